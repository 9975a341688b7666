/*
 * Gives ButterKnife the Unbinder for an AIChooseFragment by constructing
 * AIChooseFragment_ViewBinding over the target and its view source.
 */
package cn.ixtelix.miaohong.ui.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class AIChooseFragment_ViewBinder implements ViewBinder<AIChooseFragment> {
  @Override
  public Unbinder bind(Finder finder, AIChooseFragment target, Object source) {
    return new AIChooseFragment_ViewBinding<>(target, finder, source);
  }
}
