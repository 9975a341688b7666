/*
 * Factory the binding library calls to build a SquareFragment_ViewBinding for a fragment and its
 * view source; it adds nothing else.
 */
package cn.ixtelix.miaohong.ui.fragment.square;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class SquareFragment_ViewBinder implements ViewBinder<SquareFragment> {
  @Override
  public Unbinder bind(Finder finder, SquareFragment target, Object source) {
    return new SquareFragment_ViewBinding<>(target, finder, source);
  }
}
