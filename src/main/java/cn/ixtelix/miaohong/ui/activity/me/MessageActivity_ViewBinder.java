/*
 * ButterKnife calls this to bind a MessageActivity; the returned binding's unbind() later undoes
 * the wiring.
 */
package cn.ixtelix.miaohong.ui.activity.me;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MessageActivity_ViewBinder implements ViewBinder<MessageActivity> {
  @Override public Unbinder bind(Finder finder, MessageActivity target, Object source) {
    return new MessageActivity_ViewBinding<>(target, finder, source);
  }
}
