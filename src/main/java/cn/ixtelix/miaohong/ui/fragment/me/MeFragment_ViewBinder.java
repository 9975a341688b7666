/*
 * Binds a MeFragment by constructing a MeFragment_ViewBinding, whose Unbinder later undoes both
 * the view fields and the click listeners.
 */
package cn.ixtelix.miaohong.ui.fragment.me;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MeFragment_ViewBinder implements ViewBinder<MeFragment> {
  @Override public Unbinder bind(Finder finder, MeFragment target, Object source) {
    return new MeFragment_ViewBinding<>(target, finder, source);
  }
}
