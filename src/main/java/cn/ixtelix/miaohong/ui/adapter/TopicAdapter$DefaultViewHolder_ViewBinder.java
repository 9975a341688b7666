/*
 * Creates the ButterKnife binding for a header-row holder; each bind call returns a new Unbinder
 * that fills that holder's views and later clears them.
 */
package cn.ixtelix.miaohong.ui.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class TopicAdapter$DefaultViewHolder_ViewBinder implements ViewBinder<TopicAdapter.DefaultViewHolder> {
  @Override
  public Unbinder bind(Finder finder, TopicAdapter.DefaultViewHolder target, Object source) {
    return new TopicAdapter$DefaultViewHolder_ViewBinding<>(target, finder, source);
  }
}
