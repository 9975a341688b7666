/*
 * Creates the binding that assigns CreateTopicActivity's views from a view source and returns it
 * as the Unbinder.
 */
package cn.ixtelix.miaohong.ui.activity.square;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class CreateTopicActivity_ViewBinder implements ViewBinder<CreateTopicActivity> {
  @Override
  public Unbinder bind(Finder finder, CreateTopicActivity target, Object source) {
    return new CreateTopicActivity_ViewBinding<CreateTopicActivity>(target, finder, source);
  }
}
