/*
 * Gives ButterKnife a TopicFragment_ViewBinding for the target and source it is passed, and that
 * binding's unbind undoes the work.
 */
package cn.ixtelix.miaohong.ui.fragment.square;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class TopicFragment_ViewBinder implements ViewBinder<TopicFragment> {
  @Override public Unbinder bind(Finder finder, TopicFragment target, Object source) {
    return new TopicFragment_ViewBinding<>(target, finder, source);
  }
}
