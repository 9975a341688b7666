/*
 * Implements ButterKnife's ViewBinder for BeautyTrainFragment by creating a
 * BeautyTrainFragment_ViewBinding with the given finder and source.
 */
package cn.ixtelix.miaohong.ui.fragment.test;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class BeautyTrainFragment_ViewBinder implements ViewBinder<BeautyTrainFragment> {
  @Override public Unbinder bind(Finder finder, BeautyTrainFragment target, Object source) {
    return new BeautyTrainFragment_ViewBinding<>(target, finder, source);
  }
}
