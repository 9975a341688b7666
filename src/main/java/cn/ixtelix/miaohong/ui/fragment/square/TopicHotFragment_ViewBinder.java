/*
 * Creates the view binding for TopicHotFragment from the given target, finder and source.
 */
package cn.ixtelix.miaohong.ui.fragment.square;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class TopicHotFragment_ViewBinder implements ViewBinder<TopicHotFragment> {
  @Override
  public Unbinder bind(Finder finder, TopicHotFragment target, Object source) {
    return new TopicHotFragment_ViewBinding<>(target, finder, source);
  }
}
