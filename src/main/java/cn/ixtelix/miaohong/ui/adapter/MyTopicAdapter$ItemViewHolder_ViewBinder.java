/*
 * Connects the binding framework to MyTopicAdapter.ItemViewHolder. bind creates a
 * MyTopicAdapter$ItemViewHolder_ViewBinding, which fills the holder's two text views and is
 * returned as the Unbinder.
 */
package cn.ixtelix.miaohong.ui.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MyTopicAdapter$ItemViewHolder_ViewBinder
    implements ViewBinder<MyTopicAdapter.ItemViewHolder> {
  @Override
  public Unbinder bind(Finder finder, MyTopicAdapter.ItemViewHolder target, Object source) {
    return new MyTopicAdapter$ItemViewHolder_ViewBinding<>(target, finder, source);
  }
}
