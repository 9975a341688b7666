/*
 * Builds the MyAIActivity view binding for a finder, activity and source, and returns it as the
 * Unbinder that later releases it.
 */
package cn.ixtelix.miaohong.ui.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MyAIActivity_ViewBinder implements ViewBinder<MyAIActivity> {
  @Override
  public Unbinder bind(Finder finder, MyAIActivity target, Object source) {
    return new MyAIActivity_ViewBinding<>(target, finder, source);
  }
}
