/*
 * Answers a bind request for an AIReportDetailActivity by creating an
 * AIReportDetailActivity_ViewBinding and returning it as the Unbinder.
 */
package cn.ixtelix.miaohong.ui.activity.test;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class AIReportDetailActivity_ViewBinder implements ViewBinder<AIReportDetailActivity> {
  @Override public Unbinder bind(Finder finder, AIReportDetailActivity target, Object source) {
    return new AIReportDetailActivity_ViewBinding<>(target, finder, source);
  }
}
