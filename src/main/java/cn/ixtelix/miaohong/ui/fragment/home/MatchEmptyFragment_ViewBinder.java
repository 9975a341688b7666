/*
 * Lets ButterKnife bind a MatchEmptyFragment by creating its MatchEmptyFragment_ViewBinding, which
 * serves as the Unbinder that later clears those bindings.
 */
package cn.ixtelix.miaohong.ui.fragment.home;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MatchEmptyFragment_ViewBinder implements ViewBinder<MatchEmptyFragment> {
  @Override public Unbinder bind(Finder finder, MatchEmptyFragment target, Object source) {
    return new MatchEmptyFragment_ViewBinding<>(target, finder, source);
  }
}
