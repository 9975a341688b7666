/*
 * Binds a TopicHotFragment's pull-to-refresh layout and topic RecyclerView, and sends debounced
 * clicks on the iv_add view to onClickSend, which takes no argument. unbind clears both fields and
 * the listener, and throws if it is called again.
 */
package cn.ixtelix.miaohong.ui.fragment.square;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import cn.ixtelix.miaohong.R;
import cn.ixtelix.miaohong.ui.widget.ptr.CustomPtrFrameLayout;

public class TopicHotFragment_ViewBinding<T extends TopicHotFragment> implements Unbinder {
  protected T target;

  /**
   * Only the add view's listener needs undoing, so it is the one view kept here.
   */
  private View viewiv_add;

  public TopicHotFragment_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.mPullRefresh = finder.findRequiredViewAsType(source, R.id.cpfl_message, "field 'mPullRefresh'", CustomPtrFrameLayout.class);
    target.recyclerView = finder.findRequiredViewAsType(source, R.id.rl_topic, "field 'recyclerView'", RecyclerView.class);
    view = finder.findRequiredView(source, R.id.iv_add, "method 'onClickSend'");
    viewiv_add = view;
    // The listener captures target, so leaving it set would keep the fragment reachable from the
    // view.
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
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mPullRefresh = null;
    target.recyclerView = null;

    viewiv_add.setOnClickListener(null);
    viewiv_add = null;

    this.target = null;
  }
}
