/*
 * Runs the first entry test as a series of fragments in R.id.container, starting with
 * BeautyTrainFragment. It moves between fragments when BeautyEvent values arrive on RxBus. The
 * subscription is made in initEventAndData and released in onDestroy. isRetrain and needLabel
 * carry state across events: a PIC_TRAIN whose isRight() is false marks a retrain, and the next
 * FIRST_TRAIN then turns the label step off. FINISH and AI post HomeEvent or FirstAIMatchEvent and
 * close the screen, while the back key goes through a press-twice exit.
 */
package cn.ixtelix.miaohong.ui.activity.test;

import android.graphics.Color;
import android.os.Build;
import android.support.v4.app.Fragment;
import android.view.KeyEvent;

import cn.ixtelix.miaohong.R;
import cn.ixtelix.miaohong.app.App;
import cn.ixtelix.miaohong.base.SimpleActivity;
import cn.ixtelix.miaohong.model.event.BeautyEvent;
import cn.ixtelix.miaohong.model.event.FirstAIMatchEvent;
import cn.ixtelix.miaohong.model.event.HomeEvent;
import cn.ixtelix.miaohong.model.event.RxBus;
import cn.ixtelix.miaohong.ui.fragment.test.BeautyFirstFragment;
import cn.ixtelix.miaohong.ui.fragment.test.BeautyLabelFragment;
import cn.ixtelix.miaohong.ui.fragment.test.BeautyPicFragment;
import cn.ixtelix.miaohong.ui.fragment.test.BeautyResultFragment;
import cn.ixtelix.miaohong.ui.fragment.test.BeautyTestEndFragment;
import cn.ixtelix.miaohong.ui.fragment.test.BeautyTestFragment;
import cn.ixtelix.miaohong.ui.fragment.test.BeautyTrainFragment;
import cn.ixtelix.miaohong.util.Utils;

import com.orhanobut.logger.Logger;

import java.util.Timer;
import java.util.TimerTask;

import rx.Subscriber;
import rx.Subscription;

/**
 *
 * 初始入门测试
 */

public class BeautyFirstActivity extends SimpleActivity{

    /**
     * The fragment last put into the container; switchFragment compares against it to skip
     * replacing a fragment with one of the same class.
     */
    private Fragment currentFragment = null;
    /**
     * True when the last PIC_TRAIN event was not right.
     */
    private boolean isRetrain = false;
    /**
     * Once set to false by a retrain it never returns to true within this activity instance.
     */
    private boolean needLabel = true;

    private Subscription mBeautySubscription;

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        //6.0以上状态栏背景蓝色
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
            // The window background becomes blue and the status bar transparent, so the blue shows
            // through behind the status bar.
            getWindow().setBackgroundDrawableResource(R.color.statusbar_blue);
            getWindow().setStatusBarColor(Color.TRANSPARENT);
        }
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_beauty_first;
    }

    @Override
    protected void initEventAndData() {
        switchFragment(new BeautyTrainFragment());

        mBeautySubscription = RxBus.getDefault().toObservable(BeautyEvent.class)
                .subscribe(new Subscriber<BeautyEvent>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        Logger.e(e.getMessage());
                    }

                    @Override
                    public void onNext(BeautyEvent beautyEvent) {
                        switch (beautyEvent.getType()) {
                            case BeautyEvent.BEGIN_TRAIN:
                                switchFragment(new BeautyTrainFragment());
                                break;
                            case BeautyEvent.PIC_TRAIN:
                                // For example, isRight() false makes isRetrain true and isRight()
                                // true makes it false; either way the picture fragment is shown.
                                isRetrain = beautyEvent.isRight() ? false : true;
                                switchFragment(new BeautyPicFragment(false));
                                break;
                            case BeautyEvent.FIRST_TRAIN:
                                // A retrain turns off the label step for this FIRST_TRAIN and for
                                // any later one.
                                if(isRetrain){
                                    needLabel = false;
                                }
                                switchFragment(new BeautyFirstFragment(needLabel));
                                break;
                            case BeautyEvent.LABEL:
                                switchFragment(new BeautyLabelFragment());
                                break;
                            case BeautyEvent.TRAIN_RESULT:
                                switchFragment(new BeautyResultFragment(true,false));
                                break;
                            case BeautyEvent.FINISH:
                                // Home is told to refresh before this screen closes.
                                RxBus.getDefault().post(new HomeEvent());
                                finish();
                                break;
                            case BeautyEvent.TEST:
                                switchFragment(new BeautyTestFragment(false));
                                break;
                            case BeautyEvent.AI:
                                // The first AI match is handed off through the bus, and this
                                // screen closes.
                                RxBus.getDefault().post(new FirstAIMatchEvent());
                                finish();
                                break;
                            case BeautyEvent.TEST_END:
                                switchFragment(new BeautyTestEndFragment(beautyEvent.isRight(),false));
                                break;
                            default:
                                break;
                        }
                    }
                });
    }

    @Override
    protected void onDestroy() {
        // Unsubscribing stops later events from calling switchFragment on a destroyed activity.
        if (mBeautySubscription != null && !mBeautySubscription.isUnsubscribed()) {
            mBeautySubscription.unsubscribe();
        }
        super.onDestroy();
    }

    private void switchFragment(Fragment targetFragment) {
        // No transaction is started once the activity is finishing or destroyed; isDestroyed
        // exists only from API 17, hence the version check.
        if (mContext == null || mContext.isFinishing() || ((android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.JELLY_BEAN_MR1) && mContext.isDestroyed()))
            return;
        // Fragments are compared by class name, so a new instance of the current class is dropped,
        // constructor arguments included. For example, BEGIN_TRAIN while BeautyTrainFragment is
        // shown changes nothing.
        if (currentFragment == null || !targetFragment.getClass().getName().equals(currentFragment.getClass().getName())) {
            // commitAllowingStateLoss lets the replacement go through even after state has been
            // saved, where a plain commit would throw.
            getSupportFragmentManager().beginTransaction().replace(R.id.container, targetFragment).commitAllowingStateLoss();
            currentFragment = targetFragment;
        }
    }

    /**
     * Static and volatile, because the timer thread resets it and every instance of this activity
     * sees the same flag.
     */
    private static volatile Boolean isExit = false;
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key is routed to exitBy2Click; the method returns false for every key.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            exitBy2Click();
        }
        return false;
    }

    private void exitBy2Click() {
        // The first press arms the flag for 2000 ms, and a second press within that time exits the
        // app. For example, presses at 0 s and 1.5 s exit; presses at 0 s and 2.5 s only show the
        // toast twice.
        if (!isExit) {
            isExit = true; // 准备退出
            Utils.showToast(this,"再按一次退出程序");
            final Timer tExit = new Timer();
            tExit.schedule(new TimerTask() {
                @Override
                public void run() {
                    isExit = false; // 取消退出
                    // The one-shot timer is cancelled after it fires so its thread ends.
                    tExit.cancel();
                }
            }, 2000); // 如果2秒钟内没有按下返回键，则启动定时器取消掉刚才执行的任务
        } else {
            App.getInstance().exitApp();
        }
    }

}
