/*
 * Phone-and-password sign-in screen, with a WeChat authorization entry and links to sign-up and
 * password recovery. Sign-in input is checked locally and then handed to SignInPresenter. The
 * presenter answers through phoneSigninSuccess or onFail. On success the account is stored through
 * AccountManager and a chat login is started. The activity then moves to MainActivity whether or
 * not that chat login works. The WeChat and sign-in buttons share one clickTime, so each of them
 * can throttle the other.
 */
package cn.ixtelix.miaohong.ui.fragment.login;

import android.content.Intent;
import android.graphics.Paint;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.ixtelix.miaohong.R;
import cn.ixtelix.miaohong.base.BaseFragment;
import cn.ixtelix.miaohong.model.bean.AccountBean;
import cn.ixtelix.miaohong.model.bean.PageMatchBean;
import cn.ixtelix.miaohong.model.db.AccountManager;
import cn.ixtelix.miaohong.model.event.RxBus;
import cn.ixtelix.miaohong.model.event.SigninSwitchEvent;
import cn.ixtelix.miaohong.presenter.SignInPresenter;
import cn.ixtelix.miaohong.presenter.contract.SignInContract;
import cn.ixtelix.miaohong.ui.activity.MainActivity;
import cn.ixtelix.miaohong.ui.activity.login.ForgetPwdActivity;
import cn.ixtelix.miaohong.util.PhoneCheckUtil;
import cn.ixtelix.miaohong.util.Utils;
import cn.ixtelix.miaohong.util.WechatManager;

import com.hyphenate.EMCallBack;
import com.hyphenate.chat.EMClient;
import com.orhanobut.logger.Logger;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.UUID;

public class SignInFragment extends BaseFragment<SignInPresenter> implements SignInContract.View {

  private static final String TAG = "SignInFragment";

  @BindView(R.id.et_phone)
  EditText mPhone;

  @BindView(R.id.et_pwd)
  EditText mPwd;

  @BindView(R.id.btn_sign_up)
  TextView mSignup;

  @BindView(R.id.btn_sign_in)
  View mBtnSignIn;

  /**
   * Cached from the inputs on each sign-in tap, so that phoneSigninSuccess can save the same
   * password that was submitted.
   */
  private String phone;
  private String pwd;

  private IWXAPI api;
  /**
   * Time of the last accepted WeChat or sign-in tap, used by both throttles. Example: WeChat
   * tapped at t=0, then sign-in at t=1500 ms is ignored because 1500 is not above 2000.
   */
  private long clickTime = 0;

  @Override
  protected void initInject() {
    getFragmentComponent().inject(this);
  }

  @Override
  protected int getLayoutId() {
    return R.layout.fragment_sign_in;
  }

  @Override
  protected void initEventAndData() {
    mSignup.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
  }


  @OnClick({R.id.btn_sign_up, R.id.btn_sign_in, R.id.btn_weixin, R.id.btn_forget})
  void onClick(View view) {
    switch (view.getId()) {
      case R.id.btn_sign_up:
        // true asks the listener of SigninSwitchEvent to show sign-up; SignUpFragment posts false
        // to come back.
        RxBus.getDefault().post(new SigninSwitchEvent(true));
        break;
      case R.id.btn_forget:
        mActivity.startActivity(new Intent(mContext, ForgetPwdActivity.class));
        break;
      case R.id.btn_weixin:
        // WeChat requests are accepted at most once per 5 seconds; a tap inside that window does
        // nothing and shows no toast.
        if (System.currentTimeMillis() - clickTime > 5000) {
          Utils.showToast(mContext, "正在进入授权界面...");
          clickTime = System.currentTimeMillis();
          api = WXAPIFactory.createWXAPI(mContext, "YOUR_WECHAT_APP_ID", true);
          api.registerApp("YOUR_WECHAT_APP_ID");
          SendAuth.Req req = new SendAuth.Req();
          req.scope = "snsapi_userinfo";
          // A fresh random state is stored in WechatManager.authState and also sent with this
          // request.
          req.state = WechatManager.authState = UUID.randomUUID().toString();
          api.sendReq(req);
        }
        break;
      case R.id.btn_sign_in:
        phone = mPhone.getText().toString();
        pwd = mPwd.getText().toString();
        if (!PhoneCheckUtil.isPhone(phone)) {
          mPhone.setError(getString(R.string.error_invalid_mobile));
        } else if (pwd.length() <= 5) {
          mPwd.setError(getString(R.string.error_pwd_too_short));
        } else {
          if (System.currentTimeMillis() - clickTime > 2000) {
            clickTime = System.currentTimeMillis();
            // Blocking further taps until onFail re-enables the button; on success the activity
            // finishes, so it is never re-enabled.
            mBtnSignIn.setClickable(false);
            mPresenter.signIn(phone, pwd);
          }
        }

        break;
    }
  }

  @Override
  public void phoneSigninSuccess(AccountBean accountBean) {

    //友盟账户统计
    MobclickAgent.onProfileSignIn(accountBean.getUser().getUid());

    // AccountManager is written first because the chat login below reads the uid and the chat
    // password back from it.
    Utils.showToast(mContext, "登陆成功, 请稍后...");
    //保存密码
    AccountManager.savePassword(mContext, pwd);
    //更新用户数据缓存
    AccountManager.updateUserInfo(getActivity(), accountBean.getUser());
    //保存账户信息
    AccountManager.CellSignin(mContext, "token " + accountBean.getToken(), accountBean.getUser());
    //登录环信服务器
    EMClient.getInstance().login(AccountManager.getKeyUid(mContext), AccountManager.getEasemobPwd(mContext), new EMCallBack() {
      @Override
      public void onSuccess() {
        // Groups and conversations are loaded before MainActivity opens. onError opens
        // MainActivity too and only logs the failure, so a chat failure never blocks sign-in.
        EMClient.getInstance().groupManager().loadAllGroups();
        EMClient.getInstance().chatManager().loadAllConversations();

        Intent intent = new Intent(getActivity(), MainActivity.class);

        mActivity.startActivity(intent);
        mActivity.finish();
      }

      @Override
      public void onProgress(int i, String s) {

      }

      @Override
      public void onError(int i, String s) {
        mActivity.startActivity(new Intent(mContext, MainActivity.class));
        mActivity.finish();
        Logger.e("登陆聊天服务器失败！" + i + s);
      }
    });
  }

  @Override
  public void onNoPower() {

  }

  @Override
  public void onFail() {
    // Re-enables the button disabled in onClick, so the user can submit again after a failed
    // sign-in.
    mBtnSignIn.setClickable(true);
  }

  @Override
  public void onResume() {
    super.onResume();
    // Paired with onPageEnd in onPause, so Umeng counts time on this page by TAG.
    MobclickAgent.onPageStart(TAG);
  }

  @Override
  public void onPause() {
    super.onPause();
    MobclickAgent.onPageEnd(TAG);
  }

  // SignInPresenter starts no match prefetch, so these are not called.
  @Override
  public void onMatchTenUsersSuccess(ArrayList<PageMatchBean> list) {
  }

  /**
   * Contract callback that this screen ignores.
   */
  @Override
  public void shouldDoBeautyTrain() {
  }
}
