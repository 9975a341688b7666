/*
 * Creates the view binding for a MyDynamicsActivity and source, and returns it as the Unbinder
 * that releases it.
 */
package cn.ixtelix.miaohong.ui.activity.me;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MyDynamicsActivity_ViewBinder implements ViewBinder<MyDynamicsActivity> {
  @Override
  public Unbinder bind(Finder finder, MyDynamicsActivity target, Object source) {
    return new MyDynamicsActivity_ViewBinding<>(target, finder, source);
  }
}
