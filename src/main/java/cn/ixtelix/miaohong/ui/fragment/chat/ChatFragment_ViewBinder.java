/*
 * ButterKnife entry point that creates a ChatFragment_ViewBinding for the given fragment and
 * returns it as the Unbinder that releases its views.
 */
package cn.ixtelix.miaohong.ui.fragment.chat;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ChatFragment_ViewBinder implements ViewBinder<ChatFragment> {
  @Override
  public Unbinder bind(Finder finder, ChatFragment target, Object source) {
    return new ChatFragment_ViewBinding<>(target, finder, source);
  }
}
