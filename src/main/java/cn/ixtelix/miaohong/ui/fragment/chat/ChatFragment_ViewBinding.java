/*
 * Connects ChatFragment to its inflated layout by assigning the pull-to-refresh frame and the
 * message RecyclerView to the fragment's fields; ButterKnife's required lookup fails on a missing
 * or mistyped id. unbind nulls both fields and the target.
 */
package cn.ixtelix.miaohong.ui.fragment.chat;

import android.support.v7.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import cn.ixtelix.miaohong.R;
import cn.ixtelix.miaohong.ui.widget.ptr.CustomPtrFrameLayout;

public class ChatFragment_ViewBinding<T extends ChatFragment> implements Unbinder {
  protected T target;

  public ChatFragment_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.mPullRefresh = finder.findRequiredViewAsType(source, R.id.cpfl_message, "field 'mPullRefresh'", CustomPtrFrameLayout.class);
    target.mMessageRecycler = finder.findRequiredViewAsType(source, R.id.recycler_message, "field 'mMessageRecycler'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A null target means unbind already ran; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mPullRefresh = null;
    target.mMessageRecycler = null;

    this.target = null;
  }
}
