/*
 * Lets ButterKnife bind AIMatchActivity: bind returns an AIMatchActivity_ViewBinding, which looks
 * up the activity's views and click handlers.
 */
package cn.ixtelix.miaohong.ui.activity.test;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class AIMatchActivity_ViewBinder implements ViewBinder<AIMatchActivity> {
  @Override
  public Unbinder bind(Finder finder, AIMatchActivity target, Object source) {
    return new AIMatchActivity_ViewBinding<>(target, finder, source);
  }
}
