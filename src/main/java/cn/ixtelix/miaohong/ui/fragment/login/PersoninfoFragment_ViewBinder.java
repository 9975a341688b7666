/*
 * Gives Butter Knife a binder that creates a PersoninfoFragment_ViewBinding to wire a
 * PersoninfoFragment's views from the given source.
 */
package cn.ixtelix.miaohong.ui.fragment.login;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class PersoninfoFragment_ViewBinder implements ViewBinder<PersoninfoFragment> {
  @Override
  public Unbinder bind(Finder finder, PersoninfoFragment target, Object source) {
    return new PersoninfoFragment_ViewBinding<>(target, finder, source);
  }
}
