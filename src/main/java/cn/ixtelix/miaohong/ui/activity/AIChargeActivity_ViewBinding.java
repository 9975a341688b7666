/*
 * Binds AIChargeActivity's annotated fields to views in the activity layout and wires the back
 * button to onBack. The constructor does every lookup; unbind nulls each field and removes the
 * click listener so the activity no longer holds the views.
 */
package cn.ixtelix.miaohong.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import cn.ixtelix.miaohong.R;

public class AIChargeActivity_ViewBinding<T extends AIChargeActivity> implements Unbinder {
  protected T target;

  private View btnBack;

  /**
   * Each required lookup fails if its id is missing or of another type, and the description string
   * names the field in that failure.
   */
  public AIChargeActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    target.mName = finder.findRequiredViewAsType(source, R.id.txt_name1, "field 'mName'", TextView.class);
    target.mProgress = finder.findRequiredViewAsType(source, R.id.progress1, "field 'mProgress'", ProgressBar.class);
    target.mPercent = finder.findRequiredViewAsType(source, R.id.percent1, "field 'mPercent'", TextView.class);
    target.fName = finder.findRequiredViewAsType(source, R.id.txt_name2, "field 'fName'", TextView.class);
    target.fProgress = finder.findRequiredViewAsType(source, R.id.progress2, "field 'fProgress'", ProgressBar.class);
    target.fPercent = finder.findRequiredViewAsType(source, R.id.percent2, "field 'fPercent'", TextView.class);
    target.mGestureImg = finder.findRequiredViewAsType(source, R.id.img_charge, "field 'mGestureImg'", ImageView.class);
    View view;
    view = finder.findRequiredView(source, R.id.btn_back, "method 'onBack'");
    btnBack = view;
    // The debouncing listener ignores a click that arrives before the previous one has been
    // handled, so a double tap does not run onBack twice.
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
    // A second unbind throws, since the first one clears target at its end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mName = null;
    target.mProgress = null;
    target.mPercent = null;
    target.fName = null;
    target.fProgress = null;
    target.fPercent = null;
    target.mGestureImg = null;

    // btnBack is kept only so its listener can be removed here.
    btnBack.setOnClickListener(null);
    btnBack = null;

    this.target = null;
  }
}
