/*
 * Butter Knife entry point for BeautyFirstFragment: binding creates a
 * BeautyFirstFragment_ViewBinding and returns it as the Unbinder.
 */
package cn.ixtelix.miaohong.ui.fragment.test;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class BeautyFirstFragment_ViewBinder implements ViewBinder<BeautyFirstFragment> {
  @Override
  public Unbinder bind(Finder finder, BeautyFirstFragment target, Object source) {
    return new BeautyFirstFragment_ViewBinding<>(target, finder, source);
  }
}
