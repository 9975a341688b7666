/*
 * Gives Butter Knife a binder that creates a PwdChangeFragment_ViewBinding to wire a
 * PwdChangeFragment's views from the given source.
 */
package cn.ixtelix.miaohong.ui.fragment.login;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class PwdChangeFragment_ViewBinder implements ViewBinder<PwdChangeFragment> {
  @Override
  public Unbinder bind(Finder finder, PwdChangeFragment target, Object source) {
    return new PwdChangeFragment_ViewBinding<>(target, finder, source);
  }
}
