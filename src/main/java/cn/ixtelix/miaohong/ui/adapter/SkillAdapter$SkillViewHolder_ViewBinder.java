/*
 * Entry point for the view-binding library: its one bind method builds the binding object that
 * fills, and later clears, the view fields of a skill row holder.
 */
package cn.ixtelix.miaohong.ui.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class SkillAdapter$SkillViewHolder_ViewBinder implements ViewBinder<SkillAdapter.SkillViewHolder> {
  @Override
  public Unbinder bind(Finder finder, SkillAdapter.SkillViewHolder target, Object source) {
    return new SkillAdapter$SkillViewHolder_ViewBinding<>(target, finder, source);
  }
}
