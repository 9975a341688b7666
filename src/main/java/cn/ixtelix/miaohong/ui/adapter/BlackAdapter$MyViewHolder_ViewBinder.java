/*
 * Gives ButterKnife a binder for BlackAdapter.MyViewHolder: bind creates a
 * BlackAdapter$MyViewHolder_ViewBinding that fills the holder's view fields from source and acts
 * as the Unbinder.
 */
package cn.ixtelix.miaohong.ui.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class BlackAdapter$MyViewHolder_ViewBinder implements ViewBinder<BlackAdapter.MyViewHolder> {
  @Override
  public Unbinder bind(Finder finder, BlackAdapter.MyViewHolder target, Object source) {
    return new BlackAdapter$MyViewHolder_ViewBinding<>(target, finder, source);
  }
}
