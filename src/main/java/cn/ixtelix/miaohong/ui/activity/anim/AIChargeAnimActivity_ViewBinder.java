/*
 * Answers ButterKnife's bind request for AIChargeAnimActivity by building an
 * AIChargeAnimActivity_ViewBinding and returning it as the Unbinder.
 */
package cn.ixtelix.miaohong.ui.activity.anim;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class AIChargeAnimActivity_ViewBinder implements ViewBinder<AIChargeAnimActivity> {
  @Override
  public Unbinder bind(Finder finder, AIChargeAnimActivity target, Object source) {
    return new AIChargeAnimActivity_ViewBinding<>(target, finder, source);
  }
}
