/*
 * Stores the root view of source in the fragment's mRootView as a plain View, throwing if it is
 * missing. unbind clears it and throws on a second call.
 */
package cn.ixtelix.miaohong.ui.fragment.home;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import cn.ixtelix.miaohong.R;

public class NewHomeFragment_ViewBinding<T extends NewHomeFragment> implements Unbinder {
  protected T target;

  public NewHomeFragment_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.mRootView = finder.findRequiredView(source, R.id.root, "field 'mRootView'");
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mRootView = null;

    this.target = null;
  }
}
