/*
 * Entry point ButterKnife uses to bind AINameFragment; it only builds the matching view binding,
 * which also serves as the Unbinder.
 */
package cn.ixtelix.miaohong.ui.fragment.login;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class AINameFragment_ViewBinder implements ViewBinder<AINameFragment> {
  @Override
  public Unbinder bind(Finder finder, AINameFragment target, Object source) {
    return new AINameFragment_ViewBinding<>(target, finder, source);
  }
}
