/*
 * Answers ButterKnife's bind request for AISleepActivity by building an
 * AISleepActivity_ViewBinding and returning it as the Unbinder.
 */
package cn.ixtelix.miaohong.ui.activity.anim;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class AISleepActivity_ViewBinder implements ViewBinder<AISleepActivity> {
  @Override
  public Unbinder bind(Finder finder, AISleepActivity target, Object source) {
    return new AISleepActivity_ViewBinding<>(target, finder, source);
  }
}
