/*
 * Entry point ButterKnife uses for NewUserDialog; it returns a new binding, which does the lookups
 * and also serves as the Unbinder.
 */
package cn.ixtelix.miaohong.ui.widget;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class NewUserDialog_ViewBinder implements ViewBinder<NewUserDialog> {
  @Override
  public Unbinder bind(Finder finder, NewUserDialog target, Object source) {
    return new NewUserDialog_ViewBinding<>(target, finder, source);
  }
}
