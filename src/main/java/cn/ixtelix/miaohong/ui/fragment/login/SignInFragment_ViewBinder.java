/*
 * Creates the SignInFragment_ViewBinding for a fragment and source, and returns it as the Unbinder
 * that clears those bindings.
 */
package cn.ixtelix.miaohong.ui.fragment.login;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class SignInFragment_ViewBinder implements ViewBinder<SignInFragment> {
  @Override
  public Unbinder bind(Finder finder, SignInFragment target, Object source) {
    return new SignInFragment_ViewBinding<>(target, finder, source);
  }
}
