/*
 * Binds a TopicNewFragment's topic RecyclerView and its pull-to-refresh layout, and routes
 * debounced clicks on btn_send to onClickSend. Each lookup throws if its id is missing, and the
 * typed lookups also throw if the class differs.
 */
package cn.ixtelix.miaohong.ui.fragment.square;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import cn.ixtelix.miaohong.R;
import cn.ixtelix.miaohong.ui.widget.ptr.CustomPtrFrameLayout;

public class TopicNewFragment_ViewBinding<T extends TopicNewFragment> implements Unbinder {
  protected T target;

  /**
   * Kept so that unbind can remove the send button's listener, which holds the fragment.
   */
  private View viewbtn_send;

  public TopicNewFragment_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.recyclerView = finder.findRequiredViewAsType(source, R.id.rl_topic, "field 'recyclerView'", RecyclerView.class);
    target.mPullRefresh = finder.findRequiredViewAsType(source, R.id.cpfl_message, "field 'mPullRefresh'", CustomPtrFrameLayout.class);
    view = finder.findRequiredView(source, R.id.btn_send, "method 'onClickSend'");
    viewbtn_send = view;
    // The debouncing listener ignores a second tap that arrives before the previous click's reset
    // has run.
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
    // A second unbind throws, since the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.recyclerView = null;
    target.mPullRefresh = null;

    viewbtn_send.setOnClickListener(null);
    viewbtn_send = null;

    this.target = null;
  }
}
