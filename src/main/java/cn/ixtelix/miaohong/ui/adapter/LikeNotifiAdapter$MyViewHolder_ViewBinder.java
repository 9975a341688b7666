/*
 * Creates the view binding for a LikeNotifiAdapter.MyViewHolder by passing the finder, holder and
 * source view to LikeNotifiAdapter$MyViewHolder_ViewBinding, which is returned as the Unbinder.
 */
package cn.ixtelix.miaohong.ui.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class LikeNotifiAdapter$MyViewHolder_ViewBinder implements ViewBinder<LikeNotifiAdapter.MyViewHolder> {
  @Override
  public Unbinder bind(Finder finder, LikeNotifiAdapter.MyViewHolder target, Object source) {
    return new LikeNotifiAdapter$MyViewHolder_ViewBinding<>(target, finder, source);
  }
}
