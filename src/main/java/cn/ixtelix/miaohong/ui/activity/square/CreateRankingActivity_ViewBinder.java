/*
 * Creates the binding that wires CreateRankingActivity's views and click handlers to a view source
 * and hands it back as the Unbinder.
 */
package cn.ixtelix.miaohong.ui.activity.square;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class CreateRankingActivity_ViewBinder implements ViewBinder<CreateRankingActivity> {
  @Override
  public Unbinder bind(Finder finder, CreateRankingActivity target, Object source) {
    return new CreateRankingActivity_ViewBinding<CreateRankingActivity>(target, finder, source);
  }
}
