/*
 * Hands ButterKnife a MyTaskActivity_ViewBinding for a MyTaskActivity and returns it as the
 * Unbinder that undoes the binding.
 */
package cn.ixtelix.miaohong.ui.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MyTaskActivity_ViewBinder implements ViewBinder<MyTaskActivity> {
  @Override
  public Unbinder bind(Finder finder, MyTaskActivity target, Object source) {
    return new MyTaskActivity_ViewBinding<>(target, finder, source);
  }
}
