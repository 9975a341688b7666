/*
 * Answers a bind request for an AIReportActivity by creating an AIReportActivity_ViewBinding and
 * returning it as the Unbinder.
 */
package cn.ixtelix.miaohong.ui.activity.test;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class AIReportActivity_ViewBinder implements ViewBinder<AIReportActivity> {
  @Override public Unbinder bind(Finder finder, AIReportActivity target, Object source) {
    return new AIReportActivity_ViewBinding<>(target, finder, source);
  }
}
