/*
 * Wires a TopicChooseDialog to its views. The constructor looks up two required views, stores them
 * in the target's fields and routes clicks on the cancel button to onCancel. unbind undoes each of
 * these steps and drops the target.
 */
package cn.ixtelix.miaohong.ui.widget;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import cn.ixtelix.miaohong.R;
import cn.ixtelix.miaohong.ui.widget.ptr.CustomPtrFrameLayout;

public class TopicChooseDialog_ViewBinding<T extends TopicChooseDialog> implements Unbinder {
  protected T target;

  private View viewbtn_cancel;

  public TopicChooseDialog_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.mPullRefresh = finder.findRequiredViewAsType(source, R.id.cpfl_message, "field 'mPullRefresh'", CustomPtrFrameLayout.class);
    target.recyclerView = finder.findRequiredViewAsType(source, R.id.rv_topic_list, "field 'recyclerView'", RecyclerView.class);
    view = finder.findRequiredView(source, R.id.btn_cancel, "method 'onCancel'");
    // The cancel view is kept so that unbind can remove its listener.
    viewbtn_cancel = view;
    // DebouncingOnClickListener filters out rapid repeated clicks before calling doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCancel();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because the first one sets target to null at its end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mPullRefresh = null;
    target.recyclerView = null;

    viewbtn_cancel.setOnClickListener(null);
    viewbtn_cancel = null;

    this.target = null;
  }
}
