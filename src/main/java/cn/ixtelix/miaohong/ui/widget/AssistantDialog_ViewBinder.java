/*
 * Hands each dialog to a new AssistantDialog_ViewBinding, which finds its views and attaches their
 * click listeners.
 */
package cn.ixtelix.miaohong.ui.widget;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class AssistantDialog_ViewBinder implements ViewBinder<AssistantDialog> {
  @Override
  public Unbinder bind(Finder finder, AssistantDialog target, Object source) {
    return new AssistantDialog_ViewBinding<>(target, finder, source);
  }
}
