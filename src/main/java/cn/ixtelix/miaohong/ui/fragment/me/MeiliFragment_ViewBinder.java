/*
 * Binds a MeiliFragment by constructing a MeiliFragment_ViewBinding for it and returning that
 * binding as the Unbinder.
 */
package cn.ixtelix.miaohong.ui.fragment.me;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MeiliFragment_ViewBinder implements ViewBinder<MeiliFragment> {
  @Override public Unbinder bind(Finder finder, MeiliFragment target, Object source) {
    return new MeiliFragment_ViewBinding<>(target, finder, source);
  }
}
