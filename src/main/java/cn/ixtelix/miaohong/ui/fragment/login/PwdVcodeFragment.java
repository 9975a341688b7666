/*
 * First step of the password reset: it requests a verification code for a phone number, then
 * checks that code. getCode starts a 60-tick countdown on mHandler and asks ValidationPresenter
 * for a code. enablePress blocks repeat requests until the countdown ends or onVcodeSend resets
 * it. onNext sends the phone number and code to checkVcode. getValSuccess stores the returned
 * token and posts PwdSwitchEvent(true) on RxBus.
 */
package cn.ixtelix.miaohong.ui.fragment.login;

import android.os.Handler;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.ixtelix.miaohong.R;
import cn.ixtelix.miaohong.base.BaseFragment;
import cn.ixtelix.miaohong.model.db.AccountManager;
import cn.ixtelix.miaohong.model.event.PwdSwitchEvent;
import cn.ixtelix.miaohong.model.event.RxBus;
import cn.ixtelix.miaohong.presenter.ValidationPresenter;
import cn.ixtelix.miaohong.presenter.contract.ValidationContract;
import cn.ixtelix.miaohong.util.PhoneCheckUtil;
import cn.ixtelix.miaohong.util.Utils;

import com.orhanobut.logger.Logger;
import com.umeng.analytics.MobclickAgent;

public class PwdVcodeFragment extends BaseFragment<ValidationPresenter> implements ValidationContract.View {

    private static final String TAG = "PwdVcodeFragment";

    @BindView(R.id.et_phone)
    EditText mPhone;
    @BindView(R.id.et_vcode)
    EditText mVcode;
    @BindView(R.id.btn_get_vcode)
    TextView btnGetCode;

    private String phone = "";
    private String vcode = "";
    private int mCount = 0;

    /**
     * Bound to the looper of the thread that creates the fragment; runnable updates views on that
     * thread.
     */
    private Handler mHandler = new Handler();
    private boolean enablePress = true;

    /**
     * 开启倒计时
     */
    protected void handlerDown() {
        // Example: mCount starts at 60, so the first tick one second later shows "59s". The label
        // counts down to "1s", and the sixtieth tick reaches 0 and restores the button.
        mCount = 60;
        enablePress = false;
        mHandler.postDelayed(runnable, 1000);
    }

    /**
     * Each tick decrements first and reschedules itself only while the count stays positive.
     */
    Runnable runnable = new Runnable() {
        @Override
        public void run() {
            mCount --;
            if(mCount > 0) {
                btnGetCode.setText(mCount + "s");
                btnGetCode.setBackgroundResource(R.drawable.bg_corner_vcode_yellow);
                btnGetCode.setTextColor(getResources().getColor(R.color.vcode_yellow));
                mHandler.postDelayed(this, 1000);
            }
            else{
                btnGetCode.setText("验证码");
                btnGetCode.setBackgroundResource(R.drawable.btn_vcode_yellow);
                btnGetCode.setTextColor(getResources().getColor(R.color.white));
                enablePress = true;
                mHandler.removeCallbacks(this);
            }
        }
    };

    @OnClick(R.id.btn_get_vcode)
    void getCode() {
        phone = mPhone.getText().toString();
        Logger.e(phone);
        if (PhoneCheckUtil.isPhone(phone)) {
            if(enablePress) {
                // The countdown starts before the request, so a second tap is blocked even while
                // the request is still pending.
                handlerDown();
                mPresenter.getValidation(phone);
            }else{
                Utils.showToast(mContext,"已发送请求，请稍后");
            }
        } else {
            mPhone.setError(getString(R.string.error_invalid_mobile));
        }
    }

    @OnClick(R.id.btn_next)
    void onNext() {
        vcode = mVcode.getText().toString();
        phone = mPhone.getText().toString();
        if (PhoneCheckUtil.isPhone(phone)) {
            // Re-reads the field, so a code typed after vcode was captured is still checked.
            if(!TextUtils.isEmpty(mVcode.getText().toString()))
            {
                mPresenter.checkVcode(phone, vcode);
            }
            else {
                Utils.showToast(mContext,"验证码不能为空");
            }
        } else {
            mPhone.setError(getString(R.string.error_invalid_mobile));
        }
    }

    @Override
    protected void initInject() {
        getFragmentComponent().inject(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_pwd_vcode;
    }

    @Override
    protected void initEventAndData() {

    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops a pending tick so runnable no longer updates views or resources after the fragment
        // is destroyed.
        mHandler.removeCallbacks(runnable);
    }

    @Override
    public void getValSuccess(String token) {
        // Stops the countdown, saves the returned token through AccountManager, then signals the
        // switch to the next step.
        mHandler.removeCallbacks(runnable);
        AccountManager.saveToken(mContext,token);
        RxBus.getDefault().post(new PwdSwitchEvent(true));
    }

    @Override
    public void onVcodeSend() {
        btnGetCode.setBackgroundResource(R.drawable.btn_vcode_yellow);
        btnGetCode.setTextColor(getResources().getColor(R.color.white));
        btnGetCode.setText("验证码");
        enablePress = true;
        mHandler.removeCallbacks(runnable);
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart(TAG); //统计页面
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(TAG);
    }


}
