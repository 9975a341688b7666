/*
 * Lets Butter Knife bind RankingAdapter.ItemViewHolder by constructing a fresh binding per call,
 * which fills the holder's view fields from the given source.
 */
package cn.ixtelix.miaohong.ui.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

// Generated code from Butter Knife. Do not modify!
public final class RankingAdapter$ItemViewHolder_ViewBinder implements ViewBinder<RankingAdapter.ItemViewHolder> {
  @Override public Unbinder bind(Finder finder, RankingAdapter.ItemViewHolder target, Object source) {
    return new RankingAdapter$ItemViewHolder_ViewBinding<>(target, finder, source);
  }
}
