/*
 * Answers ButterKnife's bind request for AIDoorActivity by building an AIDoorActivity_ViewBinding
 * and returning it as the Unbinder.
 */
package cn.ixtelix.miaohong.ui.activity.anim;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class AIDoorActivity_ViewBinder implements ViewBinder<AIDoorActivity> {
  @Override
  public Unbinder bind(Finder finder, AIDoorActivity target, Object source) {
    return new AIDoorActivity_ViewBinding<>(target, finder, source);
  }
}
