/*
 * Gives ButterKnife a TopicListActivity_ViewBinding built from the target activity, the finder and
 * the source, and returns it as the Unbinder.
 */
package cn.ixtelix.miaohong.ui.activity.square;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class TopicListActivity_ViewBinder implements ViewBinder<TopicListActivity> {
  @Override public Unbinder bind(Finder finder, TopicListActivity target, Object source) {
    return new TopicListActivity_ViewBinding<>(target, finder, source);
  }
}
