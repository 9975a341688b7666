/*
 * Binds the sign-in form of a SignInFragment. The phone and password EditTexts, the sign-up
 * TextView and the sign-in view become fragment fields, and four views (sign-up, sign-in, weixin
 * and forget) send their clicks to onClick(View). Lookups throw if an id is missing or, for the
 * typed ones, if the class is wrong. unbind clears the four fields first, then the four listeners.
 */
package cn.ixtelix.miaohong.ui.fragment.login;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import cn.ixtelix.miaohong.R;

public class SignInFragment_ViewBinding<T extends SignInFragment> implements Unbinder {
  protected T target;

  private View viewbtn_sign_up;

  private View viewbtn_sign_in;

  private View viewbtn_weixin;

  private View viewbtn_forget;

  public SignInFragment_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.mPhone = finder.findRequiredViewAsType(source, R.id.et_phone, "field 'mPhone'", EditText.class);
    target.mPwd = finder.findRequiredViewAsType(source, R.id.et_pwd, "field 'mPwd'", EditText.class);
    view = finder.findRequiredView(source, R.id.btn_sign_up, "field 'mSignup' and method 'onClick'");
    // castView checks that the sign-up view is a TextView before storing it; the uncast view keeps
    // the listener.
    target.mSignup = finder.castView(view, R.id.btn_sign_up, "field 'mSignup'", TextView.class);
    viewbtn_sign_up = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_sign_in, "field 'mBtnSignIn' and method 'onClick'");
    // mBtnSignIn stays a plain View.
    target.mBtnSignIn = view;
    viewbtn_sign_in = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The weixin and forget buttons are found only for their clicks. The fragment has no field for
    // them, so only the private copies here hold them.
    view = finder.findRequiredView(source, R.id.btn_weixin, "method 'onClick'");
    viewbtn_weixin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_forget, "method 'onClick'");
    viewbtn_forget = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Calling unbind twice throws, because target is null after the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mPhone = null;
    target.mPwd = null;
    target.mSignup = null;
    target.mBtnSignIn = null;

    viewbtn_sign_up.setOnClickListener(null);
    viewbtn_sign_up = null;
    viewbtn_sign_in.setOnClickListener(null);
    viewbtn_sign_in = null;
    viewbtn_weixin.setOnClickListener(null);
    viewbtn_weixin = null;
    viewbtn_forget.setOnClickListener(null);
    viewbtn_forget = null;

    this.target = null;
  }
}
