/*
 * Gives ButterKnife a factory for ChangePwdActivity whose bind returns a new
 * ChangePwdActivity_ViewBinding as the Unbinder.
 */
package cn.ixtelix.miaohong.ui.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ChangePwdActivity_ViewBinder implements ViewBinder<ChangePwdActivity> {
  @Override
  public Unbinder bind(Finder finder, ChangePwdActivity target, Object source) {
    return new ChangePwdActivity_ViewBinding<>(target, finder, source);
  }
}
