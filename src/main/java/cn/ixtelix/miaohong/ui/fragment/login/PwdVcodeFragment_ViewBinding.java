/*
 * Connects a PwdVcodeFragment to its layout. The constructor puts the phone and code inputs and
 * the get-code label into the fragment's fields. It also routes clicks on the get-code and next
 * views to the fragment's getCode and onNext methods. unbind undoes all of this, and a second call
 * to it throws.
 */
package cn.ixtelix.miaohong.ui.fragment.login;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import cn.ixtelix.miaohong.R;

public class PwdVcodeFragment_ViewBinding<T extends PwdVcodeFragment> implements Unbinder {
  protected T target;

  /**
   * These views are kept only so that unbind can detach their click listeners; next has no field
   * on the fragment.
   */
  private View btnGetCodeView;
  private View btnNextView;

  public PwdVcodeFragment_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    target.mPhone = finder.findRequiredViewAsType(source, R.id.et_phone, "field 'mPhone'", EditText.class);
    target.mVcode = finder.findRequiredViewAsType(source, R.id.et_vcode, "field 'mVcode'", EditText.class);
    // One lookup serves both the btnGetCode field and the getCode click, so the view is cast and
    // given a listener from the same reference.
    View view = finder.findRequiredView(source, R.id.btn_get_vcode, "field 'btnGetCode' and method 'getCode'");
    target.btnGetCode = finder.castView(view, R.id.btn_get_vcode, "field 'btnGetCode'", TextView.class);
    btnGetCodeView = view;
    // ButterKnife's debouncing listener filters rapid repeat clicks before the call reaches the
    // fragment.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.getCode();
      }
    });
    view = finder.findRequiredView(source, R.id.btn_next, "method 'onNext'");
    btnNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onNext();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A null target means unbind already ran, so a second call fails at once instead of touching
    // views that were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mPhone = null;
    target.mVcode = null;
    target.btnGetCode = null;

    // Removing the listeners drops the anonymous classes that capture the target, so the views no
    // longer refer to the fragment.
    btnGetCodeView.setOnClickListener(null);
    btnGetCodeView = null;
    btnNextView.setOnClickListener(null);
    btnNextView = null;

    this.target = null;
  }
}
