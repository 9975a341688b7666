/*
 * Assigns EditInfoActivity's title bar, input field and counter from views in the source. It also
 * routes clicks on the root layout view to the activity's OnClick handler through a debouncing
 * listener. unbind nulls those fields, detaches the listener and clears the target, so a second
 * call throws.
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

public class EditInfoActivity_ViewBinding<T extends EditInfoActivity> implements Unbinder {
  protected T target;

  /**
   * Holds the layout view that received a listener, so unbind can remove that listener again.
   */
  private View view2131558662;

  public EditInfoActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    target.titleBar = finder.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", TitleBar.class);
    target.edit = finder.findRequiredViewAsType(source, R.id.et_input, "field 'edit'", EditText.class);
    target.mCounter = finder.findRequiredViewAsType(source, R.id.txt_counter, "field 'mCounter'", EditTextCounter.class);
    // The layout view is required; if it is missing, binding fails with this description in the
    // message.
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
    // Being non-null here shows this binding has not been released yet.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.titleBar = null;
    target.edit = null;
    target.mCounter = null;

    view2131558662.setOnClickListener(null);
    view2131558662 = null;

    this.target = null;
  }
}
