/*
 * Connects a SignUpFragment to its layout. The constructor fills the fragment's four inputs and
 * four clickable views, and sends every click on those four views to the fragment's one onClick
 * method. That method tells them apart by view id. The views are also kept in this object so
 * unbind can detach their listeners. unbind nulls all eight fragment fields, and a second call
 * throws.
 */
package cn.ixtelix.miaohong.ui.fragment.login;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import cn.ixtelix.miaohong.R;

public class SignUpFragment_ViewBinding<T extends SignUpFragment> implements Unbinder {
  protected T target;

  /**
   * References held only so that unbind can remove the listeners set in the constructor.
   */
  private View btnGetCodeView;
  private View agreementView;
  private View backView;
  private View btnSignUpView;

  public SignUpFragment_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    target.mPhone = finder.findRequiredViewAsType(source, R.id.et_phone, "field 'mPhone'", EditText.class);
    target.mVcode = finder.findRequiredViewAsType(source, R.id.et_vcode, "field 'mVcode'", EditText.class);
    target.mPwd = finder.findRequiredViewAsType(source, R.id.et_pwd, "field 'mPwd'", EditText.class);
    target.mConfirm = finder.findRequiredViewAsType(source, R.id.et_confirm, "field 'mConfirm'", EditText.class);
    // One lookup serves both the field and the click, so the same view is cast and given a
    // listener.
    View view = finder.findRequiredView(source, R.id.btn_get_vcode, "field 'btnGetCode' and method 'onClick'");
    target.btnGetCode = finder.castView(view, R.id.btn_get_vcode, "field 'btnGetCode'", TextView.class);
    btnGetCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed on because the fragment's onClick switches on its id to
        // choose an action.
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.txt_agreement, "field 'mAgreement' and method 'onClick'");
    target.mAgreement = finder.castView(view, R.id.txt_agreement, "field 'mAgreement'", TextView.class);
    agreementView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.txt_back, "field 'mBack' and method 'onClick'");
    target.mBack = finder.castView(view, R.id.txt_back, "field 'mBack'", TextView.class);
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_sign_up, "field 'mBtnSignUp' and method 'onClick'");
    // mBtnSignUp is declared as a plain View, so it is assigned without a cast.
    target.mBtnSignUp = view;
    btnSignUpView = view;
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
    // A null target means bindings were already cleared, so a second unbind fails instead of
    // touching released views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mPhone = null;
    target.mVcode = null;
    target.mPwd = null;
    target.mConfirm = null;
    target.btnGetCode = null;
    target.mAgreement = null;
    target.mBack = null;
    target.mBtnSignUp = null;

    // Detaching the listeners drops the anonymous classes that capture the target, so the views
    // stop referring to the fragment.
    btnGetCodeView.setOnClickListener(null);
    btnGetCodeView = null;
    agreementView.setOnClickListener(null);
    agreementView = null;
    backView.setOnClickListener(null);
    backView = null;
    btnSignUpView.setOnClickListener(null);
    btnSignUpView = null;

    this.target = null;
  }
}
