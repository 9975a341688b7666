/*
 * Connects ChangePwdActivity to its layout: the constructor finds the title bar, the three
 * password fields and the finish button in source and stores them on the target, and unbind later
 * clears those references and the button's click listener.
 */
package cn.ixtelix.miaohong.ui.activity;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import cn.ixtelix.miaohong.R;
import cn.ixtelix.miaohong.ui.widget.TitleBar;

public class ChangePwdActivity_ViewBinding<T extends ChangePwdActivity> implements Unbinder {
  protected T target;

  private View finishView;

  /**
   * Each lookup fails if its id is absent from source, so the layout must hold all five views
   * before the activity can bind.
   */
  public ChangePwdActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    target.titleBar = finder.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", TitleBar.class);
    target.mPwd = finder.findRequiredViewAsType(source, R.id.et_pwd, "field 'mPwd'", EditText.class);
    target.mConfirm = finder.findRequiredViewAsType(source, R.id.et_confirm, "field 'mConfirm'", EditText.class);
    target.mOld = finder.findRequiredViewAsType(source, R.id.et_old_pwd, "field 'mOld'", EditText.class);
    View view;
    view = finder.findRequiredView(source, R.id.btn_finish, "method 'onClick'");
    finishView = view;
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
    // A second unbind call stops here, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.titleBar = null;
    target.mPwd = null;
    target.mConfirm = null;
    target.mOld = null;

    finishView.setOnClickListener(null);
    finishView = null;

    this.target = null;
  }
}
