/*
 * Creates a ChatActivity_ViewBinding for the target, whose constructor does all view lookups and
 * listener wiring, and returns it for later unbinding.
 */
package cn.ixtelix.miaohong.ui.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ChatActivity_ViewBinder implements ViewBinder<ChatActivity> {
  @Override
  public Unbinder bind(Finder finder, ChatActivity target, Object source) {
    return new ChatActivity_ViewBinding<>(target, finder, source);
  }
}
