/*
 * Registration screen that checks the phone, a 6-character code, the password and its
 * confirmation, then submits them through SignupPresenter. Requesting a code starts a 60-second
 * countdown on the code button; mCount, enablePress and mHandler are shared by onClick, the
 * runnable, getValFail and onDestroy. On signupSuccess the account is saved, a chat login runs,
 * and on either result MainActivity opens with SIGNUP set. A SignInEndEvent is then posted. The
 * back link posts SigninSwitchEvent(false), and the agreement link opens CommonActivity.
 */
package cn.ixtelix.miaohong.ui.fragment.login;

import android.content.Intent;
import android.graphics.Paint;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.ixtelix.miaohong.R;
import cn.ixtelix.miaohong.app.Vars;
import cn.ixtelix.miaohong.base.BaseFragment;
import cn.ixtelix.miaohong.model.bean.AccountBean;
import cn.ixtelix.miaohong.model.bean.MsgBean;
import cn.ixtelix.miaohong.model.db.AccountManager;
import cn.ixtelix.miaohong.model.event.RxBus;
import cn.ixtelix.miaohong.model.event.SignInEndEvent;
import cn.ixtelix.miaohong.model.event.SigninSwitchEvent;
import cn.ixtelix.miaohong.presenter.SignupPresenter;
import cn.ixtelix.miaohong.presenter.contract.SignupContract;
import cn.ixtelix.miaohong.ui.activity.CommonActivity;
import cn.ixtelix.miaohong.ui.activity.MainActivity;
import cn.ixtelix.miaohong.util.PhoneCheckUtil;
import cn.ixtelix.miaohong.util.Utils;

import com.hyphenate.EMCallBack;
import com.hyphenate.chat.EMClient;
import com.umeng.analytics.MobclickAgent;

public class SignUpFragment extends BaseFragment<SignupPresenter> implements SignupContract.View {

  private static final String TAG = "SignUpFragment";

  @BindView(R.id.et_phone)
  EditText mPhone;

  @BindView(R.id.et_vcode)
  EditText mVcode;

  @BindView(R.id.et_pwd)
  EditText mPwd;

  @BindView(R.id.et_confirm)
  EditText mConfirm;

  @BindView(R.id.btn_get_vcode)
  TextView btnGetCode;

  @BindView(R.id.txt_agreement)
  TextView mAgreement;

  @BindView(R.id.txt_back)
  TextView mBack;

  @BindView(R.id.btn_sign_up)
  View mBtnSignUp;

  /**
   * Empty defaults, so the fields are never null before the first tap fills them.
   */
  private String phone = "";
  private String vcode = "";
  private String pwd = "";
  private String pwd_confirm = "";

  private long clickTime = 0;
  /**
   * Seconds left in the code countdown.
   */
  private int mCount = 0;
  private Handler mHandler = new Handler();
  /**
   * False while a countdown runs, which blocks repeat code requests until the countdown ends or
   * getValFail resets it.
   */
  private boolean enablePress = true;

  @OnClick({R.id.btn_get_vcode, R.id.btn_sign_up, R.id.txt_back, R.id.txt_agreement})
  void onClick(View view) {
    switch (view.getId()) {
      case R.id.btn_get_vcode:
        phone = mPhone.getText().toString();

        if (!PhoneCheckUtil.isPhone(phone)) {
          mPhone.setError(getString(R.string.error_invalid_mobile));
        } else if(enablePress) {
          // The countdown starts before the request is sent, so taps during the request already
          // hit the enablePress check.
          handlerDown();
          mPresenter.getValidation(phone);
        }else{
          Utils.showToast(mContext, "已发送请求，请稍后");
        }
        break;
      case R.id.btn_sign_up:
        phone = mPhone.getText().toString();
        vcode = mVcode.getText().toString();
        pwd = mPwd.getText().toString();
        pwd_confirm = mConfirm.getText().toString();

        if (!PhoneCheckUtil.isPhone(phone)) {
          mPhone.setError(getString(R.string.error_invalid_mobile));
        } else if (vcode.length() != 6) {
          mVcode.setError(getString(R.string.error_verify_required));
        } else if (pwd.equals(pwd_confirm) && pwd.length() > 5) {
          // Submissions are throttled to one per 2 seconds, and the button stays disabled until
          // onFail re-enables it.
          if (System.currentTimeMillis() - clickTime > 2000) {
            clickTime = System.currentTimeMillis();
            mBtnSignUp.setClickable(false);
            mPresenter.signup(phone, vcode, pwd);
          }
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
        break;
      case R.id.txt_back:
        RxBus.getDefault().post(new SigninSwitchEvent(false));
        break;
      case R.id.txt_agreement:
        Intent intent = new Intent(mContext, CommonActivity.class);
        intent.putExtra("COMMON", false);
        intent.putExtra("TYPE", 0);
        startActivity(intent);
        break;
    }
  }

  // 验证码按钮每秒倒计时
  Runnable runnable =new Runnable(){
    @Override
    public void run() {
      mCount--;
      if(mCount > 0){
        btnGetCode.setText(mCount+"s");
        btnGetCode.setBackgroundResource(R.drawable.bg_vcode_corner);
        mHandler.postDelayed(this, 1000);
      }else{
        btnGetCode.setText("验证码");
        btnGetCode.setBackgroundResource(R.drawable.bg_vcode);
        enablePress = true;
        mHandler.removeCallbacks(this);
      }
    }
  };
  /**
   * onClick calls this only while enablePress is true, and enablePress comes back only with the
   * runnable stopped, so one countdown runs at a time.
   */
  protected void handlerDown(){
    mCount = 60;
    enablePress = false;
    mHandler.postDelayed(runnable, 1000);
  }

  @Override
  protected void initInject() {
    getFragmentComponent().inject(this);
  }

  @Override
  protected int getLayoutId() {
    return R.layout.fragment_sign_up;
  }

  @Override
  protected void initEventAndData() {
    mAgreement.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
    mBack.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    // Drops any pending tick so the runnable stops posting and touching btnGetCode after the
    // fragment is destroyed.
    mHandler.removeCallbacks(runnable);
  }

  @Override
  public void getValFail(MsgBean msgBean) {
    btnGetCode.setText("验证码");
    enablePress = true;
    mHandler.removeCallbacks(runnable);
    btnGetCode.setBackgroundResource(R.drawable.bg_vcode);
  }

  @Override
  public void signupSuccess(AccountBean accountBean) {

    //停止验证码倒计时
    mHandler.removeCallbacks(runnable);

    //保存密码
    AccountManager.savePassword(mContext, pwd);
    //保存账户信息
    AccountManager.CellSignin(mContext, "token " + accountBean.getToken(), accountBean.getUser());


    Vars.mIsNewSignIn = true;

    Utils.showToast(mContext, "注册成功, 请稍后...");
    //登录环信账户
    EMClient.getInstance().login(AccountManager.getKeyUid(mContext), AccountManager.getEasemobPwd(mContext), new EMCallBack() {
      // Both callbacks open MainActivity with SIGNUP set and post SignInEndEvent instead of
      // finishing the activity directly; onError only adds a log line.
      @Override
      public void onSuccess() {

        EMClient.getInstance().groupManager().loadAllGroups();
        EMClient.getInstance().chatManager().loadAllConversations();

        Intent intent = new Intent(mContext, MainActivity.class);
        intent.putExtra("SIGNUP", true);
        startActivity(intent);

        //结束SignInActivity
        RxBus.getDefault().post(new SignInEndEvent());
      }

      @Override
      public void onProgress(int i, String s) {

      }

      @Override
      public void onError(int i, String s) {

        Intent intent = new Intent(mContext, MainActivity.class);
        intent.putExtra("SIGNUP", true);
        startActivity(intent);

        //结束SignInActivity
        RxBus.getDefault().post(new SignInEndEvent());

        Log.d("main", "登陆聊天服务器失败！");
      }
    });
    //友盟账户统计
    MobclickAgent.onProfileSignIn(accountBean.getUser().getUid());
  }

  @Override
  public void onFail() {
    // Re-enables the sign-up button disabled in onClick, so the form can be submitted again.
    mBtnSignUp.setClickable(true);
  }

  @Override
  public void onResume() {
    super.onResume();
    MobclickAgent.onPageStart(TAG);
  }

  @Override
  public void onPause() {
    super.onPause();
    MobclickAgent.onPageEnd(TAG);
  }
}
