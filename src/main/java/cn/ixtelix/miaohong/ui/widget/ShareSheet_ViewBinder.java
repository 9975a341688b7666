/*
 * ButterKnife entry point for ShareSheet; the binding it returns attaches the three click
 * listeners and removes them on unbind.
 */
package cn.ixtelix.miaohong.ui.widget;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ShareSheet_ViewBinder implements ViewBinder<ShareSheet> {
  @Override
  public Unbinder bind(Finder finder, ShareSheet target, Object source) {
    return new ShareSheet_ViewBinding<>(target, finder, source);
  }
}
