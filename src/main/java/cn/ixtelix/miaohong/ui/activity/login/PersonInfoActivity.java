/*
 * Hosts the profile-setup flow in R.id.container, starting from the fragment chosen by the DATA
 * extra. PersonInfoSwitchEvent posts on RxBus switch the fragment and set status, which
 * onWindowFocusChanged reads to colour the status bar. The END event opens MainActivity and closes
 * this screen. The back key does not leave the page; two presses within two seconds exit the whole
 * app.
 */
package cn.ixtelix.miaohong.ui.activity.login;

import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.support.v4.app.Fragment;
import android.view.KeyEvent;
import android.view.View;

import cn.ixtelix.miaohong.R;
import cn.ixtelix.miaohong.app.App;
import cn.ixtelix.miaohong.base.BaseActivity;
import cn.ixtelix.miaohong.model.bean.PageMatchBean;
import cn.ixtelix.miaohong.model.event.PersonInfoSwitchEvent;
import cn.ixtelix.miaohong.model.event.RxBus;
import cn.ixtelix.miaohong.presenter.PersonInfoAtyPresenter;
import cn.ixtelix.miaohong.presenter.contract.PersonInfoAtyContract;
import cn.ixtelix.miaohong.ui.activity.MainActivity;
import cn.ixtelix.miaohong.ui.fragment.AIChooseFragment;
import cn.ixtelix.miaohong.ui.fragment.TabChooseFragment;
import cn.ixtelix.miaohong.ui.fragment.login.AINameFragment;
import cn.ixtelix.miaohong.ui.fragment.login.FaceDetectFragment;
import cn.ixtelix.miaohong.ui.fragment.login.PersoninfoFragment;
import cn.ixtelix.miaohong.util.Utils;

import java.util.ArrayList;
import java.util.Timer;
import java.util.TimerTask;

import rx.Subscription;
import rx.functions.Action1;

/**
 * 个人信息设置的容器activity
 */

public class PersonInfoActivity extends BaseActivity<PersonInfoAtyPresenter>
        implements PersonInfoAtyContract.View {
    /**
     * Values for status: BLUE_WINDOWS_BAR and GRAY_WINDOWS_BAR pick the coloured bars in
     * onWindowFocusChanged, and any other value falls to its white default.
     */
    private final int BLUE_WINDOWS_BAR = 2, GRAY_WINDOWS_BAR = 3;
    private int status = GRAY_WINDOWS_BAR;
    private Fragment currentFragment;
    private Subscription switchSubscription;
    //退出标记
    private static volatile Boolean isExit = false;

    @Override
    protected int getLayout() {
        return R.layout.activity_personinfo;
    }

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    protected void initDataAndViews() {
        // A missing DATA extra reads as 0 and opens the profile form with the gray bar. Any other
        // value, for example 1, switches to the blue bar and the AI choice.
        int data = getIntent().getIntExtra("DATA",0);
        if(data == 0){
            switchFragment(new PersoninfoFragment());
        }else{
            status = BLUE_WINDOWS_BAR;
            // Called directly so the new bar colour shows at once instead of waiting for the next
            // real focus change.
            onWindowFocusChanged(true);
            switchFragment(new AIChooseFragment());
        }
        switchSubscription = RxBus.getDefault().toObservable(PersonInfoSwitchEvent.class)
                .subscribe(new Action1<PersonInfoSwitchEvent>() {
                    @Override
                    public void call(PersonInfoSwitchEvent personInfoSwitchEvent) {
                        // 1 shows the profile form, 2 the AI choice, 3 the tab choice, 4 the AI
                        // naming for the type in abc and 5 face detection. 6 opens MainActivity
                        // and closes this screen. Other types are ignored.
                        switch (personInfoSwitchEvent.getType()) {
                            case PersonInfoSwitchEvent.AI_CHOOSE:
                                status = BLUE_WINDOWS_BAR;
                                onWindowFocusChanged(true);
                                switchFragment(new AIChooseFragment());
                                break;
                            case PersonInfoSwitchEvent.PERSON_INFO:
                                status = GRAY_WINDOWS_BAR;
                                onWindowFocusChanged(true);
                                switchFragment(new PersoninfoFragment());
                                break;
                            case PersonInfoSwitchEvent.TAB_CHOOSE:
                                status = BLUE_WINDOWS_BAR;
                                onWindowFocusChanged(true);
                                switchFragment(new TabChooseFragment());
                                break;
                            case 4:
                                // The bar is left unchanged here, so it keeps whatever colour the
                                // previous page set.
                                switchFragment(new AINameFragment(personInfoSwitchEvent.getAbc()));
                                break;
                             case PersonInfoSwitchEvent.FACE_DEFECT:
                                // status changes but onWindowFocusChanged is not called, so the
                                // blue bar appears only on the next focus change.
                                status = BLUE_WINDOWS_BAR;
                                switchFragment(new FaceDetectFragment());
                                break;
                            case PersonInfoSwitchEvent.END:
                                // MainActivity is started before finish, so this screen is not
                                // left behind it in the back stack.
                                Intent mainAtyIntent = new Intent(PersonInfoActivity.this,MainActivity.class);
                                startActivity(mainAtyIntent);
                                finish();
                                break;
                        }
                    }
                });

    }
    @Override
    protected void onDestroy() {
        // Ends the RxBus subscription so its Action1, which references this activity, gets no
        // events after destroy.
        if (switchSubscription != null && !switchSubscription.isUnsubscribed()) {
            switchSubscription.unsubscribe();
        }
        super.onDestroy();
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Nothing changes below API 23. setSystemUiVisibility replaces all earlier flags, so
        // IMMERSIVE_STICKY alone also clears LIGHT_STATUS_BAR, giving light icons on the coloured
        // bars.
        if(Build.VERSION.SDK_INT >= 23){
            switch (status){
                case BLUE_WINDOWS_BAR:
                    getWindow().getDecorView().setSystemUiVisibility(
                            View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
                    getWindow().setStatusBarColor(getResources().getColor(R.color.statusbar_blue));
                    break;
                case GRAY_WINDOWS_BAR:
                    getWindow().getDecorView().setSystemUiVisibility(
                            View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
                    getWindow().setStatusBarColor(getResources().getColor(R.color.statusbar_gray));
                    break;
                default:
                    getWindow().setStatusBarColor(Color.WHITE);
                    getWindow().getDecorView().setSystemUiVisibility(
                            View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
                    break;
            }
        }
    }

    /**
     * Returns early when mContext is null, finishing or, on API 17 and up, destroyed. Fragments
     * are compared by class name: if the current fragment is already of that class, the new
     * instance is discarded. commitAllowingStateLoss lets the swap happen after state is saved.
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
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is routed into exitBy2Click. super.onKeyDown is never called, and false is returned
        // for every key.
        if(keyCode == KeyEvent.KEYCODE_BACK){
            exitBy2Click();
        }
        return false;
    }
    /**
     * The first press sets isExit, shows a toast and schedules a reset after 2000 ms. A press
     * while isExit is still true calls exitApp. For example, presses at 0 s and 1.5 s exit the
     * app, but a second press at 2.5 s only shows the toast again.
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
                    // Cancelling after the one run ends the Timer's thread instead of leaving it
                    // idle.
                    tExit.cancel();
                }
            }, 2000); // 如果2秒钟内没有按下返回键，则启动定时器取消掉刚才执行的任务
        } else {
            App.getInstance().exitApp();
        }
    }

    // PersonInfoAtyPresenter starts no match prefetch, so these are not called.
    @Override
    public void onMatchTenUsersSuccess(ArrayList<PageMatchBean> list) {
    }

    @Override
    public void onFail() {
    }

    @Override
    public void shouldDoBeautyTrain() {
    }
}
