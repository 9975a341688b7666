/*
 * Binds UnlockActivity's count text and routes btn_ai and btn_back taps to onDetail and onBack
 * through debouncing listeners. Neither button has an activity field, so their views are kept here
 * only for unbind. unbind clears the text field and both listeners, and throws if called again.
 */
package cn.ixtelix.miaohong.ui.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import cn.ixtelix.miaohong.R;

public class UnlockActivity_ViewBinding<T extends UnlockActivity> implements Unbinder {
  protected T target;

  private View detailView;

  private View backView;

  public UnlockActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // Throws if the layout lacks txt_screw_num or if that view is not a TextView.
    target.mScrewNum = finder.findRequiredViewAsType(source, R.id.txt_screw_num, "field 'mScrewNum'", TextView.class);
    view = finder.findRequiredView(source, R.id.btn_ai, "method 'onDetail'");
    detailView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDetail();
      }
    });
    view = finder.findRequiredView(source, R.id.btn_back, "method 'onBack'");
    backView = view;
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
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mScrewNum = null;

    detailView.setOnClickListener(null);
    detailView = null;
    backView.setOnClickListener(null);
    backView = null;

    this.target = null;
  }
}
