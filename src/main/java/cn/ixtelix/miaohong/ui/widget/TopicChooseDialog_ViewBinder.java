package cn.ixtelix.miaohong.ui.widget;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

/**
 * Builds the view binding for a TopicChooseDialog and returns it as the Unbinder for its bound
 * fields.
 */
public final class TopicChooseDialog_ViewBinder implements ViewBinder<TopicChooseDialog> {
  @Override
  public Unbinder bind(Finder finder, TopicChooseDialog target, Object source) {
    return new TopicChooseDialog_ViewBinding<>(target, finder, source);
  }
}
