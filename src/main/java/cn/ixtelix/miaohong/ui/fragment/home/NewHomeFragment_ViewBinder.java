/*
 * Binds a NewHomeFragment by returning a new NewHomeFragment_ViewBinding over the given finder and
 * source, which serves as its Unbinder.
 */
package cn.ixtelix.miaohong.ui.fragment.home;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class NewHomeFragment_ViewBinder implements ViewBinder<NewHomeFragment> {
  @Override
  public Unbinder bind(Finder finder, NewHomeFragment target, Object source) {
    return new NewHomeFragment_ViewBinding<>(target, finder, source);
  }
}
