/*
 * Implements ButterKnife's ViewBinder for BeautyTestEndFragment by creating a
 * BeautyTestEndFragment_ViewBinding with the given finder and source.
 */
package cn.ixtelix.miaohong.ui.fragment.test;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class BeautyTestEndFragment_ViewBinder implements ViewBinder<BeautyTestEndFragment> {
  @Override public Unbinder bind(Finder finder, BeautyTestEndFragment target, Object source) {
    return new BeautyTestEndFragment_ViewBinding<>(target, finder, source);
  }
}
