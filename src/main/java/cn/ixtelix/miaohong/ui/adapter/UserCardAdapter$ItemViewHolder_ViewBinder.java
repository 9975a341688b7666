/*
 * Supplies the Unbinder for a UserCardAdapter.ItemViewHolder by constructing the matching binding,
 * which looks up the holder's views in the given source right away.
 */
package cn.ixtelix.miaohong.ui.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class UserCardAdapter$ItemViewHolder_ViewBinder implements ViewBinder<UserCardAdapter.ItemViewHolder> {
  @Override
  public Unbinder bind(Finder finder, UserCardAdapter.ItemViewHolder target, Object source) {
    return new UserCardAdapter$ItemViewHolder_ViewBinding<>(target, finder, source);
  }
}
