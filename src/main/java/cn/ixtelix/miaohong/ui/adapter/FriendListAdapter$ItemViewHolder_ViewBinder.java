/*
 * Gives ButterKnife a binder for FriendListAdapter.ItemViewHolder: bind returns a
 * FriendListAdapter$ItemViewHolder_ViewBinding that fills the holder's fields and acts as its
 * Unbinder.
 */
package cn.ixtelix.miaohong.ui.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class FriendListAdapter$ItemViewHolder_ViewBinder implements ViewBinder<FriendListAdapter.ItemViewHolder> {
  @Override
  public Unbinder bind(Finder finder, FriendListAdapter.ItemViewHolder target, Object source) {
    return new FriendListAdapter$ItemViewHolder_ViewBinding<>(target, finder, source);
  }
}
