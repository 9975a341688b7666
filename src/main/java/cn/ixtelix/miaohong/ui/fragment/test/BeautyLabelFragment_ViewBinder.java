/*
 * Butter Knife entry point for BeautyLabelFragment: binding creates a
 * BeautyLabelFragment_ViewBinding, which also serves as the Unbinder that later clears it.
 */
package cn.ixtelix.miaohong.ui.fragment.test;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class BeautyLabelFragment_ViewBinder implements ViewBinder<BeautyLabelFragment> {
  @Override
  public Unbinder bind(Finder finder, BeautyLabelFragment target, Object source) {
    return new BeautyLabelFragment_ViewBinding<>(target, finder, source);
  }
}
