/*
 * Hosts sign-in and sign-up as fragments in R.id.container, starting with sign-in. A
 * SigninSwitchEvent on RxBus flips between the two, and a SignInEndEvent closes the screen. Both
 * subscriptions are made in initEventAndData and ended in onDestroy. The back key needs two
 * presses within two seconds to exit the app.
 */
package cn.ixtelix.miaohong.ui.activity.login;

import android.os.Build;
import android.support.v4.app.Fragment;
import android.view.KeyEvent;

import cn.ixtelix.miaohong.R;
import cn.ixtelix.miaohong.app.App;
import cn.ixtelix.miaohong.base.SimpleActivity;
import cn.ixtelix.miaohong.model.event.RxBus;
import cn.ixtelix.miaohong.model.event.SignInEndEvent;
import cn.ixtelix.miaohong.model.event.SigninSwitchEvent;
import cn.ixtelix.miaohong.ui.fragment.login.SignInFragment;
import cn.ixtelix.miaohong.ui.fragment.login.SignUpFragment;
import cn.ixtelix.miaohong.util.Utils;

import java.util.Timer;
import java.util.TimerTask;

import rx.Subscription;
import rx.functions.Action1;

/**
 * 登录容器页面
 */

public class SignInActivity extends SimpleActivity {

    /**
     * Last fragment committed, used to skip swaps to the page already shown.
     */
    private Fragment currentFragment;
    private Subscription mSwitchSubscription;
    private Subscription mEndSubscription;
    //退出标记
    private static volatile Boolean isExit = false;

    @Override
    protected int getLayout() {
        return R.layout.activity_signin;
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Only the bar colour is set, on API 23 and up; the system UI flags are left as they are.
        if(Build.VERSION.SDK_INT >= 23){
            getWindow().setStatusBarColor(getResources().getColor(R.color.statusbar_blue));
        }
    }
    @Override
    protected void initEventAndData() {
        switchFragment(new SignInFragment());
        mSwitchSubscription = RxBus.getDefault().toObservable(SigninSwitchEvent.class)
                .subscribe(new Action1<SigninSwitchEvent>() {
                    @Override
                    public void call(SigninSwitchEvent signinSwitchEvent) {
                        // isSignUp true shows the sign-up page, and false returns to sign-in.
                        if (signinSwitchEvent.isSignUp()) {
                            switchFragment(new SignUpFragment());
                        } else {
                            switchFragment(new SignInFragment());
                        }
                    }
                });

        mEndSubscription = RxBus.getDefault().toObservable(SignInEndEvent.class)
                .subscribe(new Action1<SignInEndEvent>() {
                    @Override
                    public void call(SignInEndEvent signInEndEvent) {
                        // Any SignInEndEvent closes this activity, whichever fragment is showing.
                        finish();
                    }
                });
    }

    /**
     * Returns when mContext is null, finishing or, on API 17 and up, destroyed. A fragment whose
     * class matches the current one is dropped, so repeated events cause no redraw.
     * commitAllowingStateLoss avoids the exception a plain commit throws after state is saved.
     */
    private void switchFragment(Fragment fragment) {
        if (mContext == null || mContext.isFinishing()) {
            return;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            if (mContext.isDestroyed()) {
                return;
            }
        }
        if (currentFragment == null || !fragment.getClass().getName().equals(currentFragment.getClass().getName())) {
            getSupportFragmentManager().beginTransaction().replace(R.id.container, fragment).commitAllowingStateLoss();
            currentFragment = fragment;
        }
    }

    @Override
    protected void onDestroy() {
        // RxJava's unsubscribe may be called on an already ended Subscription, so only null is
        // checked. Ending both keeps RxBus from reaching this destroyed activity.
        if (mSwitchSubscription != null) {
            mSwitchSubscription.unsubscribe();
        }
        if (mEndSubscription != null) {
            mEndSubscription.unsubscribe();
        }
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back goes to exitBy2Click. The method returns false without calling super.onKeyDown.
        if(keyCode == KeyEvent.KEYCODE_BACK){
            exitBy2Click();
        }
        return false;
    }
    /**
     * The first press arms isExit and a 2000 ms reset. A second press before the reset calls
     * exitApp. A later press starts the cycle again.
     */
    private void exitBy2Click() {
        if (!isExit) {
            isExit = true; // 准备退出
            Utils.showToast(this, "再按一次退出程序");
            final Timer tExit = new Timer();
            tExit.schedule(new TimerTask() {
                @Override
                public void run() {
                    isExit = false; // 取消退出
                    tExit.cancel();
                }
            }, 2000); // 如果2秒钟内没有按下返回键，则启动定时器取消掉刚才执行的任务
        } else {
            App.getInstance().exitApp();
        }
    }

}
