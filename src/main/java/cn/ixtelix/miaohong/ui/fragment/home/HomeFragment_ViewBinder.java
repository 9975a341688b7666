/*
 * Lets ButterKnife bind a HomeFragment by creating its HomeFragment_ViewBinding, which is returned
 * as the Unbinder that later clears those bindings.
 */
package cn.ixtelix.miaohong.ui.fragment.home;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class HomeFragment_ViewBinder implements ViewBinder<HomeFragment> {
  @Override public Unbinder bind(Finder finder, HomeFragment target, Object source) {
    return new HomeFragment_ViewBinding<>(target, finder, source);
  }
}
