/*
 * Fills the fragment's three bound view fields from the source in the constructor and sets them
 * back to null in unbind.
 */
package cn.ixtelix.miaohong.ui.fragment.me;

import android.support.v7.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import cn.ixtelix.miaohong.R;

public class NotificationFragment_ViewBinding<T extends NotificationFragment> implements Unbinder {
  protected T target;

  public NotificationFragment_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // findRequiredView throws if the id is missing from the source, and the quoted field name
    // appears in that error.
    target.mRoot = finder.findRequiredView(source, R.id.root, "field 'mRoot'");
    target.mViewEmpty = finder.findRequiredView(source, R.id.layout_empty, "field 'mViewEmpty'");
    target.mRvContent = finder.findRequiredViewAsType(source, R.id.rv_content, "field 'mRvContent'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Each binding can be unbound once: target is cleared first, so a second call hits this check
    // and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRoot = null;
    target.mViewEmpty = null;
    target.mRvContent = null;
  }
}
