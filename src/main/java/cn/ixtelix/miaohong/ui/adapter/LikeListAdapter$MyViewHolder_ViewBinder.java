/*
 * Creates the view binding for a LikeListAdapter.MyViewHolder by passing the finder, holder and
 * source view to LikeListAdapter$MyViewHolder_ViewBinding, which is returned as the Unbinder.
 */
package cn.ixtelix.miaohong.ui.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class LikeListAdapter$MyViewHolder_ViewBinder implements ViewBinder<LikeListAdapter.MyViewHolder> {
  @Override
  public Unbinder bind(Finder finder, LikeListAdapter.MyViewHolder target, Object source) {
    return new LikeListAdapter$MyViewHolder_ViewBinding<>(target, finder, source);
  }
}
