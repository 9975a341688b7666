/*
 * Creates the view binding for a BeautyPicFragment by passing target, finder and source to
 * BeautyPicFragment_ViewBinding, which is returned as the Unbinder.
 */
package cn.ixtelix.miaohong.ui.fragment.test;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class BeautyPicFragment_ViewBinder implements ViewBinder<BeautyPicFragment> {
  @Override public Unbinder bind(Finder finder, BeautyPicFragment target, Object source) {
    return new BeautyPicFragment_ViewBinding<>(target, finder, source);
  }
}
