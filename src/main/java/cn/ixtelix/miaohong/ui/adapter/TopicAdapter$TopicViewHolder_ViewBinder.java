/*
 * Creates the ButterKnife binding for a post-row holder, returning a new Unbinder that fills the
 * holder's views now and clears them on unbind.
 */
package cn.ixtelix.miaohong.ui.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class TopicAdapter$TopicViewHolder_ViewBinder implements ViewBinder<TopicAdapter.TopicViewHolder> {
  @Override
  public Unbinder bind(Finder finder, TopicAdapter.TopicViewHolder target, Object source) {
    return new TopicAdapter$TopicViewHolder_ViewBinding<>(target, finder, source);
  }
}
