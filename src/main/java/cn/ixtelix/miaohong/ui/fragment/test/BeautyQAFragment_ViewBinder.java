/*
 * Creates a BeautyQAFragment_ViewBinding for the given target and view source, and returns it as
 * the Unbinder that later releases those bindings.
 */
package cn.ixtelix.miaohong.ui.fragment.test;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class BeautyQAFragment_ViewBinder implements ViewBinder<BeautyQAFragment> {
  @Override
  public Unbinder bind(Finder finder, BeautyQAFragment target, Object source) {
    return new BeautyQAFragment_ViewBinding<>(target, finder, source);
  }
}
