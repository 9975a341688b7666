/*
 * Connects a PwdChangeFragment's two password fields and its finish button to views found through
 * a Finder, and undoes that in unbind.
 */
package cn.ixtelix.miaohong.ui.fragment.login;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import cn.ixtelix.miaohong.R;

public class PwdChangeFragment_ViewBinding<T extends PwdChangeFragment> implements Unbinder {
  protected T target;

  /**
   * Holds the finish button so unbind can clear its listener.
   */
  private View view2131558606;

  public PwdChangeFragment_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    // The "required" lookups fail at bind time if the id is absent or the view has a different
    // type.
    target.mPwd = finder.findRequiredViewAsType(source, R.id.et_pwd, "field 'mPwd'", EditText.class);
    target.mConfirm = finder.findRequiredViewAsType(source, R.id.et_confirm, "field 'mConfirm'", EditText.class);
    View view;
    view = finder.findRequiredView(source, R.id.btn_finish, "method 'onClick'");
    view2131558606 = view;
    // The debouncing listener collapses rapid repeated taps, so a double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mPwd = null;
    target.mConfirm = null;

    view2131558606.setOnClickListener(null);
    view2131558606 = null;

    this.target = null;
  }
}
