/*
 * Entry point ButterKnife looks up for MessageAdapter.MessageViewHolder; each bind call returns a
 * new binding that wires the holder's views and can later unbind them.
 */
package cn.ixtelix.miaohong.ui.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MessageAdapter$MessageViewHolder_ViewBinder implements ViewBinder<MessageAdapter.MessageViewHolder> {
  @Override public Unbinder bind(Finder finder, MessageAdapter.MessageViewHolder target,
      Object source) {
    return new MessageAdapter$MessageViewHolder_ViewBinding<>(target, finder, source);
  }
}
