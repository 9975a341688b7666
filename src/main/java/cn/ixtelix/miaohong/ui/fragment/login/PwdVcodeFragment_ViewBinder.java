/*
 * Gives Butter Knife a binder that creates a PwdVcodeFragment_ViewBinding to wire a
 * PwdVcodeFragment's views from the given source.
 */
package cn.ixtelix.miaohong.ui.fragment.login;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class PwdVcodeFragment_ViewBinder implements ViewBinder<PwdVcodeFragment> {
  @Override
  public Unbinder bind(Finder finder, PwdVcodeFragment target, Object source) {
    return new PwdVcodeFragment_ViewBinding<>(target, finder, source);
  }
}
