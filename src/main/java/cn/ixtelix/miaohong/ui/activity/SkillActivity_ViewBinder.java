/*
 * Returns a SkillActivity_ViewBinding that binds the activity's views for this source and can
 * later unbind them.
 */
package cn.ixtelix.miaohong.ui.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class SkillActivity_ViewBinder implements ViewBinder<SkillActivity> {
  @Override public Unbinder bind(Finder finder, SkillActivity target, Object source) {
    return new SkillActivity_ViewBinding<>(target, finder, source);
  }
}
