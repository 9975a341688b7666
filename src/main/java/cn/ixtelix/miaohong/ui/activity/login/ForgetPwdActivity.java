/*
 * Runs the password-recovery flow by swapping two fragments in R.id.container: the
 * verification-code step and the new-password step. PwdSwitchEvent posts on RxBus pick the step,
 * and the title bar back button steps back or closes the screen. currentFragment records which
 * step is showing, and the subscription made in initEventAndData is released in onDestroy.
 */
package cn.ixtelix.miaohong.ui.activity.login;

import android.graphics.Color;
import android.os.Build;
import android.support.v4.app.Fragment;
import android.view.View;

import butterknife.BindView;

import cn.ixtelix.miaohong.R;
import cn.ixtelix.miaohong.base.SimpleActivity;
import cn.ixtelix.miaohong.model.event.PwdSwitchEvent;
import cn.ixtelix.miaohong.model.event.RxBus;
import cn.ixtelix.miaohong.ui.fragment.login.PwdChangeFragment;
import cn.ixtelix.miaohong.ui.fragment.login.PwdVcodeFragment;
import cn.ixtelix.miaohong.ui.widget.TitleBar;

import rx.Subscription;
import rx.functions.Action1;

/**
 * 忘记密码页面 控制fragment跳转
 */

public class ForgetPwdActivity extends SimpleActivity {
    @BindView(R.id.titleBar)
    TitleBar titleBar;
    /**
     * Last fragment committed by switchFragment; the back button reads its class to choose between
     * closing and stepping back.
     */
    private Fragment currentFragment;

    private Subscription pwdSwitchSubscription;

    @Override
    protected int getLayout() {
        return R.layout.activity_forget;
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Below API 23 the status bar is left as it is; on 23 and up, dark icons over a white bar
        // are reapplied on each focus change.
        if(Build.VERSION.SDK_INT >= 23){
            // 设置状态栏黑色字体  和 亮色 状态栏配色方案
            getWindow().getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            getWindow().setStatusBarColor(Color.WHITE);
        }
    }

    @Override
    protected void initEventAndData() {
        titleBar.setTitle(R.string.get_pwd);
        titleBar.addButton(R.mipmap.ic_back_gray, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // On the code step, back closes the activity; from any other step, such as
                // PwdChangeFragment, it returns to the code step.
                if (currentFragment.getClass().getName().equals(PwdVcodeFragment.class.getName())) {
                    finish();
                } else {
                    switchFragment(new PwdVcodeFragment());
                }
            }
        }, true);
        pwdSwitchSubscription = RxBus.getDefault().toObservable(PwdSwitchEvent.class)
                .subscribe(new Action1<PwdSwitchEvent>() {
                    @Override
                    public void call(PwdSwitchEvent pwdSwitchEvent) {
                        // isNext true moves to the password step, and false goes back to the code
                        // step.
                        if (pwdSwitchEvent.isNext()) {
                            switchFragment(new PwdChangeFragment());
                        } else {
                            switchFragment(new PwdVcodeFragment());
                        }
                    }
                });
        // The code step is the first page, and this call also sets currentFragment, which the back
        // button handler reads.
        switchFragment(new PwdVcodeFragment());
    }

    @Override
    protected void onDestroy() {
        // Unsubscribing stops RxBus from calling the anonymous Action1, which holds this activity,
        // after it is destroyed.
        if (pwdSwitchSubscription != null && !pwdSwitchSubscription.isUnsubscribed()) {
            pwdSwitchSubscription.unsubscribe();
        }
        super.onDestroy();
    }

    /**
     * Skips the swap when mContext is null, finishing or, on API 17 and up, destroyed. A fragment
     * of the class already shown is dropped, so posting the same step twice does not rebuild it.
     * commitAllowingStateLoss commits even after state was saved, where commit would throw.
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
}
