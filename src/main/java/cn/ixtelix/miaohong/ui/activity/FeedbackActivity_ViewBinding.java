/*
 * Assigns FeedbackActivity's title bar, feedback field and counter from views in the source. It
 * also forwards clicks on the root layout to the activity's OnClick handler through a debouncing
 * listener. unbind nulls the fields, removes the listener and clears the target, so a second call
 * throws.
 */
package cn.ixtelix.miaohong.ui.activity;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import cn.ixtelix.miaohong.R;
import cn.ixtelix.miaohong.ui.widget.EditTextCounter;
import cn.ixtelix.miaohong.ui.widget.TitleBar;

public class FeedbackActivity_ViewBinding<T extends FeedbackActivity> implements Unbinder {
  protected T target;

  /**
   * Holds the layout view so unbind can detach the listener set in the constructor.
   */
  private View view2131558662;

  public FeedbackActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    target.titleBar = finder.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", TitleBar.class);
    target.editText = finder.findRequiredViewAsType(source, R.id.et_feedback, "field 'editText'", EditText.class);
    target.mCounter = finder.findRequiredViewAsType(source, R.id.txt_counter, "field 'mCounter'", EditTextCounter.class);
    View view = finder.findRequiredView(source, R.id.layout, "method 'OnClick'");
    view2131558662 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Checks that the bindings are still active before nulling fields on a released binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.titleBar = null;
    target.editText = null;
    target.mCounter = null;

    view2131558662.setOnClickListener(null);
    view2131558662 = null;

    this.target = null;
  }
}
