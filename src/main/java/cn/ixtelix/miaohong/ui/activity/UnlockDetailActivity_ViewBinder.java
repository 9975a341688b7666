/*
 * Returns the UnlockDetailActivity_ViewBinding for the activity and source, which ButterKnife
 * keeps as that activity's Unbinder.
 */
package cn.ixtelix.miaohong.ui.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class UnlockDetailActivity_ViewBinder implements ViewBinder<UnlockDetailActivity> {
  @Override public Unbinder bind(Finder finder, UnlockDetailActivity target, Object source) {
    return new UnlockDetailActivity_ViewBinding<>(target, finder, source);
  }
}
