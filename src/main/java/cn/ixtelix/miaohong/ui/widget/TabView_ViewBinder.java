/*
 * ButterKnife entry point for TabView; it returns a binding that fills four of its fields and
 * clears them on unbind.
 */
package cn.ixtelix.miaohong.ui.widget;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class TabView_ViewBinder implements ViewBinder<TabView> {
  @Override
  public Unbinder bind(Finder finder, TabView target, Object source) {
    return new TabView_ViewBinding<>(target, finder, source);
  }
}
