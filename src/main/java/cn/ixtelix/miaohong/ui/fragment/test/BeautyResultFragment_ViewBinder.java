/*
 * Creates a BeautyResultFragment_ViewBinding for the given target and view source, and returns it
 * as the Unbinder that later releases those bindings.
 */
package cn.ixtelix.miaohong.ui.fragment.test;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class BeautyResultFragment_ViewBinder implements ViewBinder<BeautyResultFragment> {
  @Override
  public Unbinder bind(Finder finder, BeautyResultFragment target, Object source) {
    return new BeautyResultFragment_ViewBinding<>(target, finder, source);
  }
}
