/*
 * Creates the MyProfileFragment_ViewBinding that binds the fragment's views from source and
 * returns it as the Unbinder that later releases them.
 */
package cn.ixtelix.miaohong.ui.fragment.me;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MyProfileFragment_ViewBinder implements ViewBinder<MyProfileFragment> {
  @Override
  public Unbinder bind(Finder finder, MyProfileFragment target, Object source) {
    return new MyProfileFragment_ViewBinding<>(target, finder, source);
  }
}
