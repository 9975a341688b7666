/*
 * Hands Butter Knife's bind request to AIChargeActivity_ViewBinding, whose constructor performs
 * the view lookups and which serves as the Unbinder.
 */
package cn.ixtelix.miaohong.ui.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class AIChargeActivity_ViewBinder implements ViewBinder<AIChargeActivity> {
  @Override public Unbinder bind(Finder finder, AIChargeActivity target, Object source) {
    return new AIChargeActivity_ViewBinding<>(target, finder, source);
  }
}
