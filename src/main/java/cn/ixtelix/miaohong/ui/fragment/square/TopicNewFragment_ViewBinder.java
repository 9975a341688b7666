/*
 * Binds a TopicNewFragment by building a TopicNewFragment_ViewBinding from the target, finder and
 * source, and returns it as the Unbinder.
 */
package cn.ixtelix.miaohong.ui.fragment.square;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class TopicNewFragment_ViewBinder implements ViewBinder<TopicNewFragment> {
  @Override public Unbinder bind(Finder finder, TopicNewFragment target, Object source) {
    return new TopicNewFragment_ViewBinding<>(target, finder, source);
  }
}
