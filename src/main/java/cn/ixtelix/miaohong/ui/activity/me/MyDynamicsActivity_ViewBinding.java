/*
 * Fills the activity's view fields. The constructor looks up the list, the refresh layout and the
 * root from the source through Finder's required lookups, and routes back-button clicks to
 * onClickBack through a debounced listener. unbind clears those fields and the listener, and
 * throws if it is called a second time.
 */
package cn.ixtelix.miaohong.ui.activity.me;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import cn.ixtelix.miaohong.R;
import cn.ixtelix.miaohong.ui.widget.ptr.CustomPtrFrameLayout;

public class MyDynamicsActivity_ViewBinding<T extends MyDynamicsActivity> implements Unbinder {
  protected T target;

  /**
   * Kept so that unbind can detach the back button's listener.
   */
  private View backView;

  public MyDynamicsActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    target.mRvContent = finder.findRequiredViewAsType(source, R.id.rv_content, "field 'mRvContent'", RecyclerView.class);
    target.mPullRefresh = finder.findRequiredViewAsType(source, R.id.cpfl_message, "field 'mPullRefresh'", CustomPtrFrameLayout.class);
    target.mRoot = finder.findRequiredView(source, R.id.root, "field 'mRoot'");
    View view;
    view = finder.findRequiredView(source, R.id.iv_back, "method 'onClickBack'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickBack();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind fails here, because the first one nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mRvContent = null;
    target.mPullRefresh = null;
    target.mRoot = null;

    backView.setOnClickListener(null);
    backView = null;

    this.target = null;
  }
}
