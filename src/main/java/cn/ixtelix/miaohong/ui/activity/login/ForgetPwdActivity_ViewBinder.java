/*
 * Creates the ForgetPwdActivity_ViewBinding for target, which binds the views at once and is
 * returned as the Unbinder that later clears them.
 */
package cn.ixtelix.miaohong.ui.activity.login;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ForgetPwdActivity_ViewBinder implements ViewBinder<ForgetPwdActivity> {
  @Override public Unbinder bind(Finder finder, ForgetPwdActivity target, Object source) {
    return new ForgetPwdActivity_ViewBinding<>(target, finder, source);
  }
}
