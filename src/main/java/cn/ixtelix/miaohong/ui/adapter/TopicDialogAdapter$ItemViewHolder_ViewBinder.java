package cn.ixtelix.miaohong.ui.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class TopicDialogAdapter$ItemViewHolder_ViewBinder implements ViewBinder<TopicDialogAdapter.ItemViewHolder> {
  @Override
  public Unbinder bind(Finder finder, TopicDialogAdapter.ItemViewHolder target, Object source) {
    return new TopicDialogAdapter$ItemViewHolder_ViewBinding<>(target, finder, source);
  }
}
