/*
 * Factory the binding library calls to build a RankingFragment_ViewBinding for a fragment and its
 * view source, with no logic of its own.
 */
package cn.ixtelix.miaohong.ui.fragment.square;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class RankingFragment_ViewBinder implements ViewBinder<RankingFragment> {
  @Override
  public Unbinder bind(Finder finder, RankingFragment target, Object source) {
    return new RankingFragment_ViewBinding<>(target, finder, source);
  }
}
