/*
 * Creates the binding for a SayHiListActivity and source, and returns it as the Unbinder that
 * releases it.
 */
package cn.ixtelix.miaohong.ui.activity.me;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class SayHiListActivity_ViewBinder implements ViewBinder<SayHiListActivity> {
  @Override
  public Unbinder bind(Finder finder, SayHiListActivity target, Object source) {
    return new SayHiListActivity_ViewBinding<>(target, finder, source);
  }
}
