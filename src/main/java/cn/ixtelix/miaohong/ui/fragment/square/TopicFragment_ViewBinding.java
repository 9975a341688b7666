/*
 * Binds TopicFragment's root, list and pull-to-refresh views by id and wires the send-post button
 * to onClickSend. The constructor fills the fragment's fields, and unbind clears them and the
 * click listener, which can be done only once.
 */
package cn.ixtelix.miaohong.ui.fragment.square;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import cn.ixtelix.miaohong.R;
import cn.ixtelix.miaohong.ui.widget.ptr.CustomPtrFrameLayout;

public class TopicFragment_ViewBinding<T extends TopicFragment> implements Unbinder {
  protected T target;

  private View btnSendPostView;

  public TopicFragment_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    // The findRequired calls throw if the id is missing from the layout, and they name the field
    // in the message.
    target.mRoot = finder.findRequiredView(source, R.id.root, "field 'mRoot'");
    target.recyclerView = finder.findRequiredViewAsType(source, R.id.rl_topic, "field 'recyclerView'", RecyclerView.class);
    target.mPullRefresh = finder.findRequiredViewAsType(source, R.id.cpfl_message, "field 'mPullRefresh'", CustomPtrFrameLayout.class);
    View view = finder.findRequiredView(source, R.id.btn_send_post, "method 'onClickSend'");
    btnSendPostView = view;
    // DebouncingOnClickListener ignores further clicks until the current one has been handled, so
    // a quick double tap calls onClickSend once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickSend();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind finds target null and throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mRoot = null;
    target.recyclerView = null;
    target.mPullRefresh = null;

    btnSendPostView.setOnClickListener(null);
    btnSendPostView = null;

    this.target = null;
  }
}
