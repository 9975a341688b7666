/*
 * Serves as the Butter Knife entry point for PageChoseAdapter.MyViewHolder, creating a binding
 * object that fills the holder's view fields from a source.
 */
package cn.ixtelix.miaohong.ui.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

// Generated code from Butter Knife. Do not modify!
public final class PageChoseAdapter$MyViewHolder_ViewBinder implements ViewBinder<PageChoseAdapter.MyViewHolder> {
  @Override public Unbinder bind(Finder finder, PageChoseAdapter.MyViewHolder target, Object source) {
    return new PageChoseAdapter$MyViewHolder_ViewBinding<>(target, finder, source);
  }
}
