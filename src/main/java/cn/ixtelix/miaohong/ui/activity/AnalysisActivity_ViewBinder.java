/*
 * Hands Butter Knife's bind request to AnalysisActivity_ViewBinding, whose constructor performs
 * the view lookups and which serves as the Unbinder.
 */
package cn.ixtelix.miaohong.ui.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class AnalysisActivity_ViewBinder implements ViewBinder<AnalysisActivity> {
  @Override public Unbinder bind(Finder finder, AnalysisActivity target, Object source) {
    return new AnalysisActivity_ViewBinding<>(target, finder, source);
  }
}
