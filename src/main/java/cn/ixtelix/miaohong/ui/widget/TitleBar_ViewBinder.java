/*
 * Creates a TitleBar_ViewBinding for a TitleBar and returns it as the Unbinder that later clears
 * the bound fields.
 */
package cn.ixtelix.miaohong.ui.widget;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class TitleBar_ViewBinder implements ViewBinder<TitleBar> {
  @Override
  public Unbinder bind(Finder finder, TitleBar target, Object source) {
    return new TitleBar_ViewBinding<>(target, finder, source);
  }
}
