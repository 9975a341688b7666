/*
 * Fills LikeNotiFragment's root, empty-layout and RecyclerView fields by looking each one up by id
 * in source, and clears them again in unbind.
 */
package cn.ixtelix.miaohong.ui.fragment.me;

import android.support.v7.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import cn.ixtelix.miaohong.R;

public class LikeNotiFragment_ViewBinding<T extends LikeNotiFragment> implements Unbinder {
  protected T target;

  public LikeNotiFragment_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // The required lookups fail when an id is absent, so the layout must contain all three views.
    target.mRoot = finder.findRequiredView(source, R.id.root, "field 'mRoot'");
    target.mViewEmpty = finder.findRequiredView(source, R.id.layout_empty, "field 'mViewEmpty'");
    target.mRvContent = finder.findRequiredViewAsType(source, R.id.rv_content, "field 'mRvContent'", RecyclerView.class);
  }

  @Override public void unbind() {
    T target = this.target;
    // unbind works only once; a second call throws because target was nulled at the end of the
    // first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mRoot = null;
    target.mViewEmpty = null;
    target.mRvContent = null;

    this.target = null;
  }
}
