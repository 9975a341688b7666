/*
 * Gives ButterKnife a RecommendActivity_ViewBinding for the activity and source; the returned
 * Unbinder clears it later.
 */
package cn.ixtelix.miaohong.ui.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class RecommendActivity_ViewBinder implements ViewBinder<RecommendActivity> {
  @Override public Unbinder bind(Finder finder, RecommendActivity target, Object source) {
    return new RecommendActivity_ViewBinding<>(target, finder, source);
  }
}
