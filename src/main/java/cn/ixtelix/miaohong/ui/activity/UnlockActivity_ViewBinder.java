/*
 * Returns an UnlockActivity_ViewBinding for the activity and source, used later to unbind its
 * views.
 */
package cn.ixtelix.miaohong.ui.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class UnlockActivity_ViewBinder implements ViewBinder<UnlockActivity> {
  @Override public Unbinder bind(Finder finder, UnlockActivity target, Object source) {
    return new UnlockActivity_ViewBinding<>(target, finder, source);
  }
}
