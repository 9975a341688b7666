/*
 * Answers ButterKnife's bind request for ArticleH5Activity by building an
 * ArticleH5Activity_ViewBinding and returning it as the Unbinder.
 */
package cn.ixtelix.miaohong.ui.activity.home;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ArticleH5Activity_ViewBinder implements ViewBinder<ArticleH5Activity> {
  @Override
  public Unbinder bind(Finder finder, ArticleH5Activity target, Object source) {
    return new ArticleH5Activity_ViewBinding<>(target, finder, source);
  }
}
