/*
 * Sets a FriendRightFragment's recycler_friend RecyclerView, its cpfl_chat pull-to-refresh layout
 * and its layout_empty LinearLayout from source. Construction throws at once when any id is
 * missing or the view has a different class.
 */
package cn.ixtelix.miaohong.ui.fragment.chat;

import android.support.v7.widget.RecyclerView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import cn.ixtelix.miaohong.R;
import cn.ixtelix.miaohong.ui.widget.ptr.CustomPtrFrameLayout;

public class FriendRightFragment_ViewBinding<T extends FriendRightFragment> implements Unbinder {
  protected T target;

  public FriendRightFragment_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.mRecyclerView = finder.findRequiredViewAsType(source, R.id.recycler_friend, "field 'mRecyclerView'", RecyclerView.class);
    target.mPullRefresh = finder.findRequiredViewAsType(source, R.id.cpfl_chat, "field 'mPullRefresh'", CustomPtrFrameLayout.class);
    target.mEmpty = finder.findRequiredViewAsType(source, R.id.layout_empty, "field 'mEmpty'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A repeated unbind throws, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // From here on, the fragment's three view fields are null.
    target.mRecyclerView = null;
    target.mPullRefresh = null;
    target.mEmpty = null;

    this.target = null;
  }
}
