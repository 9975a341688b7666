/*
 * ButterKnife entry point that creates a TabChooseFragment_ViewBinding for the given fragment and
 * returns it as the Unbinder used to release the bindings.
 */
package cn.ixtelix.miaohong.ui.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class TabChooseFragment_ViewBinder implements ViewBinder<TabChooseFragment> {
  @Override
  public Unbinder bind(Finder finder, TabChooseFragment target, Object source) {
    return new TabChooseFragment_ViewBinding<>(target, finder, source);
  }
}
