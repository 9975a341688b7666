/*
 * Creates the TopicActivity_ViewBinding for a target activity and returns it as the Unbinder that
 * later clears those bindings.
 */
package cn.ixtelix.miaohong.ui.activity.square;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class TopicActivity_ViewBinder implements ViewBinder<TopicActivity> {
  @Override public Unbinder bind(Finder finder, TopicActivity target, Object source) {
    return new TopicActivity_ViewBinding<>(target, finder, source);
  }
}
