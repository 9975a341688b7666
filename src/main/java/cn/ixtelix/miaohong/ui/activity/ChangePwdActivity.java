/*
 * Lets a logged-in user change the password: onClick reads the old, new and confirmation fields,
 * compares the old value with the secret AccountManager stores, and calls the presenter's
 * changePassword with the token only when the new password has at least six characters and matches
 * its confirmation. The presenter, a FeedbackPresenter, reports back through onSuccess, which
 * saves the new password locally and closes the screen; onFail does nothing.
 */
package cn.ixtelix.miaohong.ui.activity;

import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import cn.ixtelix.miaohong.R;
import cn.ixtelix.miaohong.base.BaseActivity;
import cn.ixtelix.miaohong.model.db.AccountManager;
import cn.ixtelix.miaohong.presenter.FeedbackPresenter;
import cn.ixtelix.miaohong.presenter.contract.FeedbackContract;
import cn.ixtelix.miaohong.ui.widget.TitleBar;
import cn.ixtelix.miaohong.util.Utils;

public class ChangePwdActivity extends BaseActivity<FeedbackPresenter> implements FeedbackContract.View {
    @BindView(R.id.titleBar)
    TitleBar titleBar;
    @BindView(R.id.et_old_pwd)
    EditText mOld;
    @BindView(R.id.et_pwd)
    EditText mPwd;
    @BindView(R.id.et_confirm)
    EditText mConfirm;

    /**
     * Text read on the last click; pwd is kept so onSuccess saves the value that was sent.
     */
    private String old = "", pwd = "", pwd_confirm = "";

    @OnClick(R.id.btn_change)
    void onClick(){
        old = mOld.getText().toString();
        pwd = mPwd.getText().toString();
        pwd_confirm = mConfirm.getText().toString();
        // With no stored secret the old password cannot be checked, so the user is asked to log in
        // again.
        if (AccountManager.getKeySecret(ChangePwdActivity.this) != null) {
            if (old.equals(AccountManager.getKeySecret(ChangePwdActivity.this))) {
                // Checks run in order: abc123 twice submits; an empty new password gives the null
                // error; abc gives the too-short error even if the confirmation differs; abcdef
                // with abcdeg gives the confirm error and clears only that field.
                if (pwd.equals(pwd_confirm) && pwd.length() >= 6) {
                    mPresenter.changePassword(AccountManager.getKeyToken(ChangePwdActivity.this), old, pwd);
                } else if (pwd.length() == 0) {
                    mPwd.setError(getString(R.string.error_pwd_null));
                    mPwd.setText("");
                    mConfirm.setText("");
                } else if (pwd.length() > 0 && pwd.length() < 6) {
                    mPwd.setError(getString(R.string.error_pwd_too_short));
                    mPwd.setText("");
                    mConfirm.setText("");
                } else if (!pwd.equals(pwd_confirm)) {
                    mConfirm.setError(getString(R.string.error_pwd_confirm));
                    mConfirm.setText("");
                }
            } else {
                // A wrong old password clears all three fields.
                mOld.setError(getString(R.string.error_old_pwd));
                mPwd.setText("");
                mConfirm.setText("");
                mOld.setText("");
            }
        } else {
            Utils.showToast(ChangePwdActivity.this, "请重新登陆");
        }
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_change_pwd;
    }

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // API 23 and up only: dark status icons on a white status bar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            getWindow().setStatusBarColor(Color.WHITE);
        }


    }

    @Override
    protected void initDataAndViews() {
        titleBar.setTitle("修改密码");
        titleBar.addButton(R.mipmap.ic_back_gray, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        }, true);
    }

    @Override
    public void onSuccess() {
        // Storing the new password means the next old-password check in onClick compares against
        // it.
        AccountManager.savePassword(ChangePwdActivity.this, pwd);
        Utils.showToast(ChangePwdActivity.this, "密码修改成功");
        finish();
    }

    @Override
    public void onFail() {

    }
}
