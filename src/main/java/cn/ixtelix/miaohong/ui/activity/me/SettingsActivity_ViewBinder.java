/*
 * Lets ButterKnife bind a SettingsActivity by creating a SettingsActivity_ViewBinding, which the
 * caller later releases through the returned Unbinder.
 */
package cn.ixtelix.miaohong.ui.activity.me;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class SettingsActivity_ViewBinder implements ViewBinder<SettingsActivity> {
  @Override
  public Unbinder bind(Finder finder, SettingsActivity target, Object source) {
    return new SettingsActivity_ViewBinding<>(target, finder, source);
  }
}
