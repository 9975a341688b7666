/*
 * Creates the binding for a FriendListActivity and returns it as the Unbinder that later clears
 * its progress view field.
 */
package cn.ixtelix.miaohong.ui.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class FriendListActivity_ViewBinder implements ViewBinder<FriendListActivity> {
  @Override
  public Unbinder bind(Finder finder, FriendListActivity target, Object source) {
    return new FriendListActivity_ViewBinding<>(target, finder, source);
  }
}
