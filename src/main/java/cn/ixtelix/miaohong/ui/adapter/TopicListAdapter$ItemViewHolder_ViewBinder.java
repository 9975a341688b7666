/*
 * Creates the ButterKnife binding that fills a topic-list row holder's views; each bind call
 * returns a new Unbinder for that holder.
 */
package cn.ixtelix.miaohong.ui.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class TopicListAdapter$ItemViewHolder_ViewBinder implements ViewBinder<TopicListAdapter.ItemViewHolder> {
  @Override
  public Unbinder bind(Finder finder, TopicListAdapter.ItemViewHolder target, Object source) {
    return new TopicListAdapter$ItemViewHolder_ViewBinding<>(target, finder, source);
  }
}
