/*
 * Answers ButterKnife's bind request for MatchLikeListActivity by building a
 * MatchLikeListActivity_ViewBinding and returning it as the Unbinder.
 */
package cn.ixtelix.miaohong.ui.activity.home;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MatchLikeListActivity_ViewBinder implements ViewBinder<MatchLikeListActivity> {
  @Override
  public Unbinder bind(Finder finder, MatchLikeListActivity target, Object source) {
    return new MatchLikeListActivity_ViewBinding<>(target, finder, source);
  }
}
