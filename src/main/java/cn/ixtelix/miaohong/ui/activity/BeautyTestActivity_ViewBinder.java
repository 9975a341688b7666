/*
 * Gives ButterKnife a factory for BeautyTestActivity: bind builds a
 * BeautyTestActivity_ViewBinding, which wires the views and serves as the Unbinder.
 */
package cn.ixtelix.miaohong.ui.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class BeautyTestActivity_ViewBinder implements ViewBinder<BeautyTestActivity> {
  @Override
  public Unbinder bind(Finder finder, BeautyTestActivity target, Object source) {
    return new BeautyTestActivity_ViewBinding<>(target, finder, source);
  }
}
