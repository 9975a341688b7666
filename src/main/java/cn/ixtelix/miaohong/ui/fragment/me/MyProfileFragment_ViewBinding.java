/*
 * Puts the rv_content RecyclerView from source into the fragment's mRvContent, throwing at once if
 * it is absent or is not a RecyclerView. unbind nulls the field and may run only once.
 */
package cn.ixtelix.miaohong.ui.fragment.me;

import android.support.v7.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import cn.ixtelix.miaohong.R;

public class MyProfileFragment_ViewBinding<T extends MyProfileFragment> implements Unbinder {
  protected T target;

  public MyProfileFragment_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.mRvContent = finder.findRequiredViewAsType(source, R.id.rv_content, "field 'mRvContent'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mRvContent = null;

    this.target = null;
  }
}
