/*
 * Creates the SignUpFragment_ViewBinding for a fragment and source, and returns it as the Unbinder
 * that clears those bindings.
 */
package cn.ixtelix.miaohong.ui.fragment.login;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class SignUpFragment_ViewBinder implements ViewBinder<SignUpFragment> {
  @Override
  public Unbinder bind(Finder finder, SignUpFragment target, Object source) {
    return new SignUpFragment_ViewBinding<>(target, finder, source);
  }
}
