/*
 * Implements ButterKnife's ViewBinder for BeautyTestFragment by creating a
 * BeautyTestFragment_ViewBinding with the given finder and source.
 */
package cn.ixtelix.miaohong.ui.fragment.test;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class BeautyTestFragment_ViewBinder implements ViewBinder<BeautyTestFragment> {
  @Override public Unbinder bind(Finder finder, BeautyTestFragment target, Object source) {
    return new BeautyTestFragment_ViewBinding<>(target, finder, source);
  }
}
