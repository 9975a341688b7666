/*
 * Gives ButterKnife a factory for ItemViewHolder bindings: bind creates a binding object that
 * fills the holder's four text fields and returns it as the Unbinder.
 */
package cn.ixtelix.miaohong.ui.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class AnalysisAdapter$ItemViewHolder_ViewBinder implements ViewBinder<AnalysisAdapter.ItemViewHolder> {
  @Override public Unbinder bind(Finder finder, AnalysisAdapter.ItemViewHolder target, Object source) {
    return new AnalysisAdapter$ItemViewHolder_ViewBinding<>(target, finder, source);
  }
}
