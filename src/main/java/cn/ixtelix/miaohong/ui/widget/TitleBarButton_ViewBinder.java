/*
 * ButterKnife entry point for TitleBarButton; it hands all view lookups to
 * TitleBarButton_ViewBinding and returns that object as the Unbinder.
 */
package cn.ixtelix.miaohong.ui.widget;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class TitleBarButton_ViewBinder implements ViewBinder<TitleBarButton> {
  @Override
  public Unbinder bind(Finder finder, TitleBarButton target, Object source) {
    return new TitleBarButton_ViewBinding<>(target, finder, source);
  }
}
