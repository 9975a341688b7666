/*
 * Binds AnalysisActivity's recycler to mMessageRecycler and routes clicks on the back button to
 * onBack through a debouncing listener. Both lookups throw if the id is missing from the layout.
 */
package cn.ixtelix.miaohong.ui.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import cn.ixtelix.miaohong.R;

public class AnalysisActivity_ViewBinding<T extends AnalysisActivity> implements Unbinder {
  protected T target;

  private View view2131558538;

  public AnalysisActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.mMessageRecycler = finder.findRequiredViewAsType(source, R.id.rl_analysis, "field 'mMessageRecycler'", RecyclerView.class);
    view = finder.findRequiredView(source, R.id.btn_back, "method 'onBack'");
    view2131558538 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBack();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // unbind works only once; a second call throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mMessageRecycler = null;

    // Removing the listener drops the anonymous class's hold on target.
    view2131558538.setOnClickListener(null);
    view2131558538 = null;

    this.target = null;
  }
}
