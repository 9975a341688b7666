/*
 * ButterKnife calls this to bind a BlackListActivity; the returned binding's unbind() later undoes
 * the wiring.
 */
package cn.ixtelix.miaohong.ui.activity.me;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class BlackListActivity_ViewBinder implements ViewBinder<BlackListActivity> {
  @Override public Unbinder bind(Finder finder, BlackListActivity target, Object source) {
    return new BlackListActivity_ViewBinding<>(target, finder, source);
  }
}
