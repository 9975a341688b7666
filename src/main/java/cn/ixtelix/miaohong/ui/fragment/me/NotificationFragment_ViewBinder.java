/*
 * Factory the binding library calls to build a NotificationFragment_ViewBinding for a fragment and
 * its view source; it adds no logic of its own.
 */
package cn.ixtelix.miaohong.ui.fragment.me;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class NotificationFragment_ViewBinder implements ViewBinder<NotificationFragment> {
  @Override
  public Unbinder bind(Finder finder, NotificationFragment target, Object source) {
    return new NotificationFragment_ViewBinding<>(target, finder, source);
  }
}
