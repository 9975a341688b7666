/*
 * Hosts a daily training flow in R.id.container, starting on the picture fragment and then moving
 * on according to DailyTrainEvent messages received over RxBus. Each event type either swaps in a
 * fragment or opens another activity. Events that end the flow post an AIRefreshEvent before
 * finishing. initEventAndData opens the subscription and onDestroy releases it. switchFragment
 * ignores requests once the activity is closing, and it skips a replace when the requested
 * fragment's class matches the one already shown.
 */
package cn.ixtelix.miaohong.ui.activity.test;

import android.content.Intent;
import android.os.Build;
import android.support.v4.app.Fragment;

import cn.ixtelix.miaohong.R;
import cn.ixtelix.miaohong.base.SimpleActivity;
import cn.ixtelix.miaohong.model.event.AIRefreshEvent;
import cn.ixtelix.miaohong.model.event.DailyTrainEvent;
import cn.ixtelix.miaohong.model.event.RxBus;
import cn.ixtelix.miaohong.ui.activity.MyTaskActivity;
import cn.ixtelix.miaohong.ui.activity.anim.AIDoorActivity;
import cn.ixtelix.miaohong.ui.fragment.test.BeautyPicFragment;
import cn.ixtelix.miaohong.ui.fragment.test.BeautyQAFragment;
import cn.ixtelix.miaohong.ui.fragment.test.BeautyResultFragment;
import cn.ixtelix.miaohong.ui.fragment.test.BeautyTestEndFragment;
import cn.ixtelix.miaohong.ui.fragment.test.BeautyTestFragment;

import rx.Subscription;
import rx.functions.Action1;

/**
 * 测试入口
 */
public class AIDailyTrainActivity extends SimpleActivity {

    /**
     * The last fragment actually committed; it is read only for its class name.
     */
    private Fragment currentFragment = null;

    /**
     * Kept so onDestroy can end the RxBus subscription; otherwise events would still reach this
     * finished activity.
     */
    private Subscription trainSubscription;

    @Override
    protected int getLayout() {
        return R.layout.activity_beauty_first;
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            getWindow().setStatusBarColor(getResources().getColor(R.color.statusbar_blue));
        }
    }

    @Override
    protected void initEventAndData() {

        // The initial screen, shown before any event arrives.
        switchFragment(new BeautyPicFragment(true));

        trainSubscription = RxBus.getDefault().toObservable(DailyTrainEvent.class)
                .subscribe(new Action1<DailyTrainEvent>() {
                    @Override
                    public void call(DailyTrainEvent dailyTrainEvent) {
                        // Event types not listed here fall through the switch and are ignored.
                        switch (dailyTrainEvent.getType()) {
                            case DailyTrainEvent.PIC_TRAIN:
                                switchFragment(new BeautyPicFragment(true));
                                break;
                            case DailyTrainEvent.PIC_RESULT:
                                switchFragment(new BeautyResultFragment(false, false));
                                break;
                            case DailyTrainEvent.QA_TRAIN:
                                switchFragment(new BeautyQAFragment());
                                break;
                            case DailyTrainEvent.QA_RESULT:
                                // Same fragment class as PIC_RESULT with the second flag set to
                                // true; switchFragment compares only classes, so a QA_RESULT that
                                // arrives while a PIC_RESULT page is showing leaves that page in
                                // place.
                                switchFragment(new BeautyResultFragment(false, true));
                                break;
                            case DailyTrainEvent.AI_MATCH:
                                startActivity(new Intent(AIDailyTrainActivity.this, AIDoorActivity.class));
                                // Listeners are told to refresh before this activity finishes; the
                                // same pattern is used for FINISH and MY_TASK.
                                RxBus.getDefault().post(new AIRefreshEvent());
                                finish();
                                break;
                            case DailyTrainEvent.AI_TEST:
                                switchFragment(new BeautyTestFragment(true));
                                break;
                            case DailyTrainEvent.FINISH:
                                RxBus.getDefault().post(new AIRefreshEvent());
                                finish();
                                break;
                            case DailyTrainEvent.MY_TASK:
                                startActivity(new Intent(AIDailyTrainActivity.this, MyTaskActivity.class));
                                RxBus.getDefault().post(new AIRefreshEvent());
                                finish();
                                break;
                            case DailyTrainEvent.AI_TEST_END:
                                // The event's isRight value is passed through to the end-of-test
                                // page.
                                switchFragment(new BeautyTestEndFragment(dailyTrainEvent.isRight(), true));
                                break;
                        }
                    }
                });
    }

    @Override
    protected void onDestroy() {
        // Unsubscribing before super.onDestroy stops event handling before the base class tears
        // down.
        if (trainSubscription != null && !trainSubscription.isUnsubscribed()) {
            trainSubscription.unsubscribe();
        }
        super.onDestroy();
    }

    private void switchFragment(Fragment fragment) {

        // mContext is the base class's activity reference, and it is checked before any fragment
        // work.
        if (mContext == null) {
            return;
        }

        // isDestroyed exists only from API 17, so older devices check isFinishing alone.
        if (mContext.isFinishing() || (Build.VERSION.SDK_INT >= 17 && mContext.isDestroyed())) {
            return;
        }

        // 同类型的页面不重复替换
        if (currentFragment == null || !fragment.getClass().getName().equals(currentFragment.getClass().getName())) {
            // commitAllowingStateLoss avoids the IllegalStateException a plain commit throws after
            // state is saved, at the cost of possibly losing this change when the activity is
            // restored.
            getSupportFragmentManager().beginTransaction().replace(R.id.container, fragment).commitAllowingStateLoss();
            // Updated only when a replace is committed, so it always names the fragment on screen.
            currentFragment = fragment;
        }
    }

}
