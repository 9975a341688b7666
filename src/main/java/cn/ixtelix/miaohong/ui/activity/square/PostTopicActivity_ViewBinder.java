/*
 * Creates the PostTopicActivity_ViewBinding for a target activity and returns it as the Unbinder
 * that later clears those bindings.
 */
package cn.ixtelix.miaohong.ui.activity.square;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class PostTopicActivity_ViewBinder implements ViewBinder<PostTopicActivity> {
  @Override public Unbinder bind(Finder finder, PostTopicActivity target, Object source) {
    return new PostTopicActivity_ViewBinding<>(target, finder, source);
  }
}
