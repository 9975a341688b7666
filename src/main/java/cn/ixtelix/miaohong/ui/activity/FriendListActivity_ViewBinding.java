/*
 * Assigns FriendListActivity's progress view field from a required view in the source, and clears
 * it again on unbind. No listeners are attached, so unbind only nulls that field and the target.
 */
package cn.ixtelix.miaohong.ui.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import cn.ixtelix.miaohong.R;
import cn.ixtelix.miaohong.ui.widget.ProgressView;

public class FriendListActivity_ViewBinding<T extends FriendListActivity> implements Unbinder {
  protected T target;

  public FriendListActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.progressView = finder.findRequiredViewAsType(source, R.id.progress, "field 'progressView'", ProgressView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second call throws, because the target reference was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.progressView = null;

    this.target = null;
  }
}
