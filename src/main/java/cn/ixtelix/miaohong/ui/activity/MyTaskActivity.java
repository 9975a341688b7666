/*
 * Shows the daily task screen: it asks the presenter for the task list, turns each returned flag
 * into an enabled state and a finished or unfinished label, and routes taps on the task buttons
 * and the floating menu either to other screens or to a ChatTaskEvent posted on RxBus. Click
 * handling reads the boolean fields, which onGetTask writes after the request made in
 * initDataAndViews, so until that reply arrives every task counts as open. The floating menu is
 * shown and hidden only through expandFAB and hideFAB, which keep FAB_Status in step with the
 * visibility of the menu and its dimmed backdrop.
 */
package cn.ixtelix.miaohong.ui.activity;

import android.content.Intent;
import android.os.Build;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.AnimationSet;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.ixtelix.miaohong.R;
import cn.ixtelix.miaohong.base.BaseActivity;
import cn.ixtelix.miaohong.model.bean.AIBean;
import cn.ixtelix.miaohong.model.bean.AIStatusBean;
import cn.ixtelix.miaohong.model.bean.ChatGroupBean;
import cn.ixtelix.miaohong.model.bean.ChatModel;
import cn.ixtelix.miaohong.model.bean.MsgBean;
import cn.ixtelix.miaohong.model.bean.RecommendBean;
import cn.ixtelix.miaohong.model.bean.TaskListBean;
import cn.ixtelix.miaohong.model.bean.UserBean;
import cn.ixtelix.miaohong.model.db.AccountManager;
import cn.ixtelix.miaohong.model.event.ChatTaskEvent;
import cn.ixtelix.miaohong.model.event.RxBus;
import cn.ixtelix.miaohong.presenter.HomePresenter;
import cn.ixtelix.miaohong.presenter.contract.HomeContract;
import cn.ixtelix.miaohong.ui.activity.test.AIDailyTrainActivity;
import cn.ixtelix.miaohong.ui.activity.test.AIMatchActivity;
import cn.ixtelix.miaohong.ui.activity.test.AIReportActivity;
import cn.ixtelix.miaohong.ui.widget.MyAnimationDrawable;
import cn.ixtelix.miaohong.util.Utils;

/**
 * 我的任务
 */
public class MyTaskActivity extends BaseActivity<HomePresenter> implements HomeContract.View{

    @BindView(R.id.fab_1)
    TextView fab1;
    @BindView(R.id.fab_2)
    TextView fab2;
    @BindView(R.id.fab_3)
    TextView fab3;
    @BindView(R.id.layout_button)
    FrameLayout button;
    @BindView(R.id.click_bg)
    RelativeLayout mBG;
    @BindView(R.id.img_ai)
    ImageView mImg;
    @BindView(R.id.txt_power)
    TextView mPower;
    @BindView(R.id.txt_match)
    TextView isMatch;
    @BindView(R.id.txt_new_talk)
    TextView isNewTalk;
    @BindView(R.id.txt_talk_twice)
    TextView isTwice;
    @BindView(R.id.txt_task_together)
    TextView isTogether;
    @BindView(R.id.txt_cut_redline)
    TextView isCut;

    /**
     * True while the floating menu and its backdrop are visible; only expandFAB and hideFAB write
     * it, so both click handlers can rely on it as the menu state.
     */
    private boolean FAB_Status = false;
    /**
     * Master gate for onClick: when false, every task button shows the low-power toast instead of
     * acting.
     */
    private boolean enableTask= true;
    /**
     * Per-task flags start true so tasks are open before the list arrives; onGetTask can only turn
     * them false, and a false flag makes onClick show the already-done toast instead of
     * navigating.
     */
    private boolean isMatchEnable = true;
    private boolean isNewTalkEnable = true;
    private boolean isTwiceEnable = true;
    private boolean isTogetherEnable = true;
    private boolean isCutEnable = true;

    @OnClick(R.id.click_bg)
    void onClickBg() {
        if (FAB_Status){
            hideFAB();
        }
    }

    @OnClick({R.id.img_ai,R.id.fab_1,R.id.fab_2,R.id.fab_3})
    void onClickfan(View view){
           switch (view.getId()){
               // The AI image toggles the menu: a tap while closed expands it, a tap while open
               // hides it.
               case R.id.img_ai:
                   if (!FAB_Status){
                       expandFAB();
                   }else {
                       hideFAB();
                   }

                   break;
               // Each menu entry closes the menu, opens its screen, then finishes this activity so
               // pressing back from the new screen does not return here.
               case R.id.fab_1:
                   hideFAB();
                   startActivity(new Intent(this,MyAIActivity.class));
                   finish();
                   break;
               case R.id.fab_2:
                   hideFAB();
                   startActivity(new Intent(this,AIMatchActivity.class));
                   finish();
                   break;
               case R.id.fab_3:
                   hideFAB();
                   startActivity(new Intent(this,AIDailyTrainActivity.class));
                   finish();
                   break;
               default:
                   break;
           }
    }

    @OnClick(R.id.btn_back)
    void onBack() {
        finish();
    }

    @OnClick({R.id.btn_power,R.id.btn_match,R.id.btn_new_talk,R.id.btn_talk_twice,R.id.btn_task_together,R.id.btn_cut_redline})
    void onClick(View v) {
        if (enableTask) {
            switch (v.getId()) {
                // The power button posts ChatTaskEvent and closes without checking any per-task
                // flag, unlike the cases below.
                case R.id.btn_power:
                    RxBus.getDefault().post(new ChatTaskEvent());
                    finish();
                    break;  //通往匹配报告
                // Unlike the other tasks, the match task opens its screen without finishing this
                // activity, so it stays in the back stack.
                case R.id.btn_match:
                    if (isMatchEnable) {
                        startActivity(new Intent(this, AIReportActivity.class));
                    } else {
                        Utils.showToast(this, "你今天已经完成该任务了");
                    }
                    break;
                case R.id.btn_new_talk:
                    if (isNewTalkEnable) {
                        Intent intent = new Intent(this, AIMatchActivity.class);
                        startActivity(intent);
                        finish();
                    } else {
                        Utils.showToast(this, "你今天已经完成该任务了");
                    }
                    break;
                // The three chat tasks post the same ChatTaskEvent, built with no arguments, and
                // close; nothing in the event itself tells a subscriber which button was pressed.
                case R.id.btn_talk_twice:
                    if (isTwiceEnable) {
                        RxBus.getDefault().post(new ChatTaskEvent());
                        finish();
                    } else {
                        Utils.showToast(this, "你今天已经完成该任务了");
                    }
                    break;
                case R.id.btn_task_together:
                    if (isTogetherEnable) {
                        RxBus.getDefault().post(new ChatTaskEvent());
                        finish();
                    } else {
                        Utils.showToast(this, "你今天已经完成该任务了");
                    }
                    break;
                case R.id.btn_cut_redline:
                    if (isCutEnable) {
                        RxBus.getDefault().post(new ChatTaskEvent());
                        finish();
                    } else {
                        Utils.showToast(this, "你今天已经完成该任务了");
                    }
                    break;
                default:
                    break;
            }
        }else {
            Utils.showToast(this,"电量不足");
        }
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);

        // The status bar color is reapplied on every focus change, and only on API 23 (M) and
        // later.
        if (Build.VERSION.SDK_INT>= Build.VERSION_CODES.M){
            getWindow().setStatusBarColor(getResources().getColor(R.color.statusbar_blue));
        }
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_my_task;
    }

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    protected void initDataAndViews() {
        MyAnimationDrawable.animateRawManuallyFromXMLEndless(R.drawable.ani_normal, mImg, new Runnable() {
            @Override
            public void run() {

            }
        });

        // Menu labels are set in code; the third uses a line break to split over two lines.
        fab1.setText("我的AI");
        fab2.setText("去匹配");
        fab3.setText("日常\n训练");

        MyAnimationDrawable.animateRawManuallyFromXML(R.drawable.ani_normal, mImg, new Runnable() {
            @Override
            public void run() {
            }
        }, new Runnable() {
            @Override
            public void run() {
            }
        });
        // Requests today's task states with the stored token; the answer comes back through
        // onGetTask, which updates the flags and labels.
        mPresenter.getTaskList(AccountManager.getKeyToken(mContext));
    }

    /**
     * Of the contract callbacks, only onGetTask has a body on this screen; the rest are left
     * empty.
     */
    @Override
    public void onSuccess(UserBean user) {

    }

    /**
     * An enabled (not yet done) task shows the unfinished text on a gray background; a disabled
     * (done) task shows the finished text on a blue one.
     */
    private void setView(TextView textView,boolean isTaskEnable){

            if (isTaskEnable){
                textView.setText(getString(R.string.txt_unfinish));
                textView.setBackgroundResource(R.drawable.bg_btn_gray);
            }else {
                textView.setText(getString(R.string.txt_finish));
                textView.setBackgroundResource(R.drawable.btn_blue_15);
            }

    }

    @Override
    public void onAIinfo(AIBean aiBean) {

    }

    @Override
    public void onAIStatus(AIStatusBean aiStatusBean) {

    }

    /**
     * A value of 1 marks a task done and disables it; any other value leaves the flag as it was,
     * so a cleared flag stays cleared. Example: match=1 and new_friend=0 turn only isMatchEnable
     * false, giving the match row the finished label and the new-talk row the unfinished one.
     */
    @Override
    public void onGetTask(TaskListBean taskListBean) {
        if (taskListBean.getMatch()==1){
            isMatchEnable = false;
        }
        if (taskListBean.getNew_friend()==1){
            isNewTalkEnable = false;
        }
        if (taskListBean.getOld_friend()==1){
            isTwiceEnable = false;
        }
        if (taskListBean.getTogether()==1){
            isTogetherEnable = false;
        }
        if (taskListBean.getDel_friend()==1){
            isCutEnable = false;
        }

        setView(isMatch,isMatchEnable);
        setView(isNewTalk,isNewTalkEnable);
        setView(isTwice,isTwiceEnable);
        setView(isTogether,isTogetherEnable);
        setView(isCut,isCutEnable);
    }

    @Override
    public void onGetAIFail() {

    }

    @Override
    public void onCharge(MsgBean msgBean) {

    }

    @Override
    public void onMoney(MsgBean msgBean) {

    }

    @Override
    public void onRecommend(RecommendBean recommendBean) {

    }

    @Override
    public void onJoinChat(ChatGroupBean chatGroupBean) {

    }

    @Override
    public void onInitSuccess(ChatModel chatModel) {

    }

    @Override
    public void onDeleteMatch() {

    }

    /**
     * The menu container appears at once; only the backdrop fades, from transparent to opaque over
     * 500 ms.
     */
    private void expandFAB(){
        FAB_Status = true;

        button.setVisibility(View.VISIBLE);
        mBG.setVisibility(View.VISIBLE);
        AlphaAnimation alphaAnimation = new AlphaAnimation(0.0f, 1.0f);
        AnimationSet set = new AnimationSet(true);
        set.addAnimation(alphaAnimation);
        set.setDuration(500);
        mBG.startAnimation(set);
    }

    /**
     * Hides with no animation; GONE also takes the backdrop out of layout, so it stops catching
     * taps.
     */
    private void hideFAB(){
        FAB_Status = false;
        button.setVisibility(View.GONE);
        mBG.setVisibility(View.GONE);
    }
}
