/*
 * Checks the new password against its confirmation and a six-character minimum, then asks
 * ForgetPwdPresenter to change it using the stored token. On pwdChangeSuccess it saves the
 * password and the returned session through AccountManager. It then starts an asynchronous
 * EMClient chat login, opens PersonInfoActivity and finishes the host activity.
 */
package cn.ixtelix.miaohong.ui.fragment.login;

import android.content.Intent;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import cn.ixtelix.miaohong.R;
import cn.ixtelix.miaohong.base.BaseFragment;
import cn.ixtelix.miaohong.model.bean.AccountBean;
import cn.ixtelix.miaohong.model.db.AccountManager;
import cn.ixtelix.miaohong.presenter.ForgetPwdPresenter;
import cn.ixtelix.miaohong.presenter.contract.ForgetPwdContract;
import cn.ixtelix.miaohong.ui.activity.login.PersonInfoActivity;

import com.hyphenate.EMCallBack;
import com.hyphenate.chat.EMClient;
import com.umeng.analytics.MobclickAgent;

/**
 * Last step of a password reset: sets the new password and keeps the session that comes back.
 */
public class PwdChangeFragment extends BaseFragment<ForgetPwdPresenter> implements ForgetPwdContract.View {
    private static final String TAG = "PwdChangeFragment";
    @BindView(R.id.et_pwd)
    EditText mPwd;
    @BindView(R.id.et_confirm)
    EditText mConfirm;
    private String pwd = "";
    private String pwd_confirm = "";

    @OnClick(R.id.btn_finish)
    void onClick() {
        pwd = mPwd.getText().toString();
        pwd_confirm = mConfirm.getText().toString();
        // Two empty fields are equal but fail the length test, so they fall through to the
        // empty-password branch.
        if (pwd.equals(pwd_confirm) && pwd.length() >= 6) {
            mPresenter.changePwd(AccountManager.getKeyToken(mContext), pwd);
        } else if(pwd.length() == 0){
            mPwd.setError(getString(R.string.error_pwd_null));
            mPwd.setText("");
            mConfirm.setText("");
        }
        else if (pwd.length() >0 && pwd.length() < 6) {
            mPwd.setError(getString(R.string.error_pwd_too_short));
            mPwd.setText("");
            mConfirm.setText("");
        } else if (!pwd.equals(pwd_confirm)) {
            mConfirm.setError(getString(R.string.error_pwd_confirm));
            mConfirm.setText("");
        }
    }

    @Override
    protected void initInject() {
        getFragmentComponent().inject(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_pwd_change;
    }

    @Override
    protected void initEventAndData() {
    }

    @Override
    public void pwdChangeSuccess(AccountBean accountBean) {
        // The session is kept as at sign-up; the token gets a "token " prefix, unlike the raw
        // token that PwdVcodeFragment saves.
        AccountManager.savePassword(mContext, pwd);
        AccountManager.CellSignin(mContext, "token " + accountBean.getToken(), accountBean.getUser());
        // The login is asynchronous. On success it loads groups and conversations; errors and
        // progress are ignored.
        EMClient.getInstance().login(AccountManager.getKeyUid(mContext), AccountManager.getEasemobPwd(mContext), new EMCallBack() {
            @Override
            public void onSuccess() {
                EMClient.getInstance().groupManager().loadAllGroups();
                EMClient.getInstance().chatManager().loadAllConversations();
            }

            @Override
            public void onProgress(int i, String s) {
            }

            @Override
            public void onError(int i, String s) {
            }
        });
        // Navigation does not wait for the chat login to finish.
        mActivity.startActivity(new Intent(mContext, PersonInfoActivity.class));
        mActivity.finish();
    }

    @Override
    public void showMsg(String msg) {

    }

    @Override
    public void onResume() {
        super.onResume();
        // Paired with onPageEnd in onPause under the same TAG.
        MobclickAgent.onPageStart(TAG); //统计页面
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(TAG);
    }
}
