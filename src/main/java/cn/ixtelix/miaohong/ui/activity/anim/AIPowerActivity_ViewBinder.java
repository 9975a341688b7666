/*
 * Answers ButterKnife's bind request for AIPowerActivity by building an
 * AIPowerActivity_ViewBinding and returning it as the Unbinder.
 */
package cn.ixtelix.miaohong.ui.activity.anim;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class AIPowerActivity_ViewBinder implements ViewBinder<AIPowerActivity> {
  @Override
  public Unbinder bind(Finder finder, AIPowerActivity target, Object source) {
    return new AIPowerActivity_ViewBinding<>(target, finder, source);
  }
}
