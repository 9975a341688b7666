/*
 * Binds three views of UnlockDetailActivity (mName, mImg, mScrewNum) from their layout ids and
 * routes btn_back clicks to onBack. unbind nulls those fields, detaches the back listener and then
 * clears target, so it may run only once.
 */
package cn.ixtelix.miaohong.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import cn.ixtelix.miaohong.R;

public class UnlockDetailActivity_ViewBinding<T extends UnlockDetailActivity> implements Unbinder {
  protected T target;

  /**
   * The back button has no field in the activity, so this is its only reference; unbind needs it
   * to remove the listener.
   */
  private View view2131558538;

  public UnlockDetailActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.mName = finder.findRequiredViewAsType(source, R.id.ai_name, "field 'mName'", TextView.class);
    target.mImg = finder.findRequiredViewAsType(source, R.id.img_ai, "field 'mImg'", ImageView.class);
    target.mScrewNum = finder.findRequiredViewAsType(source, R.id.txt_screw_num, "field 'mScrewNum'", TextView.class);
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
    // A second unbind finds target already null and throws instead of touching released views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mName = null;
    target.mImg = null;
    target.mScrewNum = null;

    view2131558538.setOnClickListener(null);
    view2131558538 = null;

    this.target = null;
  }
}
