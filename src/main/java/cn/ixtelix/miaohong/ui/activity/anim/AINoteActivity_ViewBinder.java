/*
 * Answers ButterKnife's bind request for AINoteActivity by building an AINoteActivity_ViewBinding
 * and returning it as the Unbinder.
 */
package cn.ixtelix.miaohong.ui.activity.anim;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class AINoteActivity_ViewBinder implements ViewBinder<AINoteActivity> {
  @Override
  public Unbinder bind(Finder finder, AINoteActivity target, Object source) {
    return new AINoteActivity_ViewBinding<>(target, finder, source);
  }
}
