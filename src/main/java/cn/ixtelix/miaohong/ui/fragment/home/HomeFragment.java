/*
 * Shows the home screen's AI companion. On setup it starts an endless idle animation, asks the
 * presenter for the AI's info and status, and asks for the info again whenever an AIRefreshEvent
 * arrives on RxBus. Presenter callbacks fill in the name, level, experience bar, chat counters and
 * two five-dot meters, or open other screens. Touches on the AI image play a one-shot click
 * animation and feed a GestureDetector. After a random number of flings, that detector triggers a
 * random recommend, charge or money request, and its callback shows a toast, an animation or a new
 * screen. The match button and onGetTask share hasMatch, so once a match flag is stored, later
 * match clicks skip the task-list request.
 */
package cn.ixtelix.miaohong.ui.fragment.home;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.BounceInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.ixtelix.miaohong.R;
import cn.ixtelix.miaohong.base.BaseFragment;
import cn.ixtelix.miaohong.model.bean.AIBean;
import cn.ixtelix.miaohong.model.bean.AIStatusBean;
import cn.ixtelix.miaohong.model.bean.ChatGroupBean;
import cn.ixtelix.miaohong.model.bean.ChatModel;
import cn.ixtelix.miaohong.model.bean.MsgBean;
import cn.ixtelix.miaohong.model.bean.RecommendBean;
import cn.ixtelix.miaohong.model.bean.TaskListBean;
import cn.ixtelix.miaohong.model.bean.UserBean;
import cn.ixtelix.miaohong.model.db.AccountManager;
import cn.ixtelix.miaohong.model.db.AiManager;
import cn.ixtelix.miaohong.model.event.AIRefreshEvent;
import cn.ixtelix.miaohong.model.event.RxBus;
import cn.ixtelix.miaohong.presenter.HomePresenter;
import cn.ixtelix.miaohong.presenter.contract.HomeContract;
import cn.ixtelix.miaohong.ui.activity.MyTaskActivity;
import cn.ixtelix.miaohong.ui.activity.SkillActivity;
import cn.ixtelix.miaohong.ui.activity.anim.AIChargeAnimActivity;
import cn.ixtelix.miaohong.ui.activity.anim.AIDoorActivity;
import cn.ixtelix.miaohong.ui.activity.anim.AIPowerActivity;
import cn.ixtelix.miaohong.ui.activity.login.PersonInfoActivity;
import cn.ixtelix.miaohong.ui.activity.test.AIDailyTrainActivity;
import cn.ixtelix.miaohong.ui.widget.MyAnimationDrawable;
import cn.ixtelix.miaohong.util.Utils;

import com.umeng.analytics.MobclickAgent;

import rx.Subscription;
import rx.functions.Action1;

/**
 * Acts as the presenter's HomeContract.View, so the on* callbacks below are how request results
 * come back; it is also the touch listener for the AI image and the gesture listener for
 * gestureDetector.
 */
public class HomeFragment extends BaseFragment<HomePresenter> implements HomeContract.View, View.OnTouchListener,GestureDetector.OnGestureListener {


    private static final String TAG = "HomeFragment";

    /**
     * Receives every touch event that onTouch forwards from the AI image; of its callbacks, only
     * onFling does any work.
     */
    private GestureDetector gestureDetector = new GestureDetector(mContext,this);

    /**
     * Number of flings that are only counted before one fires a random action, drawn as 3..7:
     * Math.random()*5 lies in [0,5), the cast gives 0..4, plus 3. With num = 3, flings one to
     * three raise count to 3 and the fourth fires and resets.
     */
    private int num = (int)(Math.random()*5)+3;
    /**
     * Flings counted since the last random action; onFling resets it to 0 when it reaches num.
     */
    private int count = 0;
    private int hasMatch = -1 ;//0 直接进入, -1 代表未获取, 其他值带匹配标记进入
    /**
     * Time in milliseconds of the last accepted match click; onClickMatch ignores clicks within
     * 5000 ms of it.
     */
    private long clickTime = 0L;
    /**
     * Kept so onDestroyView can stop listening for refresh events.
     */
    private Subscription mRefreshSubscription;

    /**
     * AI image that takes touches and plays the idle and click frame animations.
     */
    @BindView(R.id.btn_ai)
    ImageView mGestureImg;
    @BindView(R.id.ai_name)
    TextView mName;
    @BindView(R.id.level)
    TextView mLevel;
    @BindView(R.id.status)
    TextView mStatus;
    @BindView(R.id.pb_level)
    ProgressBar progressBar;
    @BindView(R.id.txt_chat)
    TextView mChatNum;
    @BindView(R.id.txt_cp)
    TextView mCPNum;
    @BindView(R.id.txt_refuse)
    TextView mReNum;
    @BindView(R.id.txt_level_name)
    TextView mLevelName;

    /**
     * Intelligence meter; getIntellLevel turns the first n of these white.
     */
    @BindView(R.id.img1)
    ImageView img1;
    @BindView(R.id.img2)
    ImageView img2;
    @BindView(R.id.img3)
    ImageView img3;
    @BindView(R.id.img4)
    ImageView img4;
    @BindView(R.id.img5)
    ImageView img5;

    /**
     * Faith meter; getFaithLevel turns the first n of these white.
     */
    @BindView(R.id.p1)
    ImageView p1;
    @BindView(R.id.p2)
    ImageView p2;
    @BindView(R.id.p3)
    ImageView p3;
    @BindView(R.id.p4)
    ImageView p4;
    @BindView(R.id.p5)
    ImageView p5;

    @BindView(R.id.main)
    RelativeLayout mMain;
    /**
     * Image that drops in during the money animation and is hidden again through mHandler.
     */
    @BindView(R.id.img_screw)
    ImageView mScrew;


    @OnClick(R.id.btn_daily_train)
    void onClickDaily(){
        startActivity(new Intent(mContext, AIDailyTrainActivity.class));
    }
    /**
     * Accepts at most one click per 5 s. With hasMatch still -1 it fetches the task list, and
     * onGetTask opens the door screen. With 0 it opens the door screen directly, and with any
     * other value it opens it with MATCH=true. Example: clicks at 0 ms and 6000 ms are accepted,
     * and a click at 3000 ms is ignored.
     */
    @OnClick(R.id.btn_ai_match)
    void onClickMatch(){
        if (System.currentTimeMillis() - clickTime > 5000){
            clickTime = System.currentTimeMillis();
            if (hasMatch == 0) {
                startActivity(new Intent(mContext,AIDoorActivity.class));
            }else if (hasMatch == -1){
                mPresenter.getTaskList(AccountManager.getKeyToken(mContext));
            }else {
                Intent intent  = new Intent(mContext,AIDoorActivity.class);
                intent.putExtra("MATCH",true);
                startActivity(intent);
            }
        }

    }
    @OnClick(R.id.btn_task)
    void onTask(){
        startActivity(new Intent(mContext, MyTaskActivity.class));
    }

    @OnClick(R.id.btn_unlock)
    void onSkill(){
        startActivity(new Intent(mContext, SkillActivity.class));
    }


    @Override
    protected void initInject() {
        getFragmentComponent().inject(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_home;
    }

    /**
     * Reads token and uid once; the refresh subscription captures them, so every later refresh
     * reuses these values.
     */
    @Override
    protected void initEventAndData() {
        playNormalAnimation();
        String token = AccountManager.getKeyToken(mContext);
        String uid = AccountManager.getKeyUid(mContext);
        mGestureImg.setOnTouchListener(this);
        mGestureImg.setLongClickable(true);
        gestureDetector.setIsLongpressEnabled(true);

        // Lets later events, such as the one onCharge posts, reload the AI info; the subscription
        // is kept so onDestroyView can end it.
        mRefreshSubscription = RxBus.getDefault().toObservable(AIRefreshEvent.class)
                .subscribe(new Action1<AIRefreshEvent>() {
                    @Override
                    public void call(AIRefreshEvent aiRefreshEvent) {

                        mPresenter.getAIinfo(token, uid);
                    }
                });

        // Initial requests; the results come back through onAIinfo and onAIStatus.
        mPresenter.getAIinfo(token, uid);
        mPresenter.getAIStatus(token, uid);

    }

    @Override
    public void onSuccess(UserBean userBean) {

    }

    /**
     * Saves the bean through AiManager before filling the views. A next level of "--" means the
     * top level: the bar is set full at 100/100 and labelled "(max)". Otherwise the next level is
     * parsed as an integer and used as the bar's maximum; with experience 40 and next level "120"
     * the label reads "(40/120)" and the bar shows 40 of 120.
     */
    @Override
    public void onAIinfo(AIBean aiBean) {
        AiManager.saveAI(mContext, aiBean);
        String name = aiBean.getName();

        mName.setText(name);
        int grade = aiBean.getGrade();
        mLevel.setText("LV."+grade);
        String pro;
        int ex = aiBean.getExperience();
        int m = 100;
        String nextlevel = aiBean.getNextlevel();
        if (nextlevel.equals("--")){
            ex = 100;
            pro = "(max)";
        }else {
            m = Integer.valueOf(nextlevel);
            pro = "(" + ex + "/" + m + ")";
        }
        mStatus.setText(pro);
        progressBar.setMax(m);
        progressBar.setProgress(ex);
        mLevelName.setText("【"+ aiBean.getTitle()+ "】");
    }

    /**
     * Refusals are derived as contacts minus matches; for example, contact 10 and match 4 show 6.
     * The two levels then light the meters.
     */
    @Override
    public void onAIStatus(AIStatusBean aiStatusBean) {
        int contact = aiStatusBean.getContact();
        int match = aiStatusBean.getMatch();
        int refuse = contact - match;
        int intell = aiStatusBean.getIntell_level();
        int faith = aiStatusBean.getFaith_level();
        mChatNum.setText(""+ contact);
        mCPNum.setText("" + match);
        mReNum.setText("" + refuse);

        getIntellLevel(intell);
        getFaithLevel(faith);
    }
    /**
     * Turns the first i of the five intelligence dots white for i from 1 to 5; any other value,
     * including 0, changes nothing, and dots already white are never reset.
     */
    private void getIntellLevel(int i) {
        switch (i) {
            case 1:
                img1.setImageResource(R.drawable.bg_btn_white);
                break;
            case 2:
                img1.setImageResource(R.drawable.bg_btn_white);
                img2.setImageResource(R.drawable.bg_btn_white);
                break;
            case 3:
                img1.setImageResource(R.drawable.bg_btn_white);
                img2.setImageResource(R.drawable.bg_btn_white);
                img3.setImageResource(R.drawable.bg_btn_white);
                break;
            case 4:
                img1.setImageResource(R.drawable.bg_btn_white);
                img2.setImageResource(R.drawable.bg_btn_white);
                img3.setImageResource(R.drawable.bg_btn_white);
                img4.setImageResource(R.drawable.bg_btn_white);
                break;
            case 5:
                img1.setImageResource(R.drawable.bg_btn_white);
                img2.setImageResource(R.drawable.bg_btn_white);
                img3.setImageResource(R.drawable.bg_btn_white);
                img4.setImageResource(R.drawable.bg_btn_white);
                img5.setImageResource(R.drawable.bg_btn_white);
                break;
        }
    }

    /**
     * Same rule as getIntellLevel, applied to the faith dots p1..p5.
     */
    private void getFaithLevel(int i) {
        switch (i) {
            case 1:
                p1.setImageResource(R.drawable.bg_btn_white);
                break;
            case 2:
                p1.setImageResource(R.drawable.bg_btn_white);
                p2.setImageResource(R.drawable.bg_btn_white);
                break;
            case 3:
                p1.setImageResource(R.drawable.bg_btn_white);
                p2.setImageResource(R.drawable.bg_btn_white);
                p3.setImageResource(R.drawable.bg_btn_white);
                break;
            case 4:
                p1.setImageResource(R.drawable.bg_btn_white);
                p2.setImageResource(R.drawable.bg_btn_white);
                p3.setImageResource(R.drawable.bg_btn_white);
                p4.setImageResource(R.drawable.bg_btn_white);
                break;
            case 5:
                p1.setImageResource(R.drawable.bg_btn_white);
                p2.setImageResource(R.drawable.bg_btn_white);
                p3.setImageResource(R.drawable.bg_btn_white);
                p4.setImageResource(R.drawable.bg_btn_white);
                p5.setImageResource(R.drawable.bg_btn_white);
                break;
        }
    }

    /**
     * Stores the match flag so later match clicks open the door screen without fetching; then it
     * opens the screen the same way onClickMatch does, plain for 0 and with MATCH=true otherwise.
     */
    @Override
    public void onGetTask(TaskListBean taskListBean) {
        hasMatch = taskListBean.getMatch();
        if (hasMatch == 0) {
            startActivity(new Intent(mContext,AIDoorActivity.class));
        }else {
            Intent intent  = new Intent(mContext,AIDoorActivity.class);
            intent.putExtra("MATCH",true);
            startActivity(intent);
        }
    }

    @Override
    public void onJoinChat(ChatGroupBean chatGroupBean) {

    }

    @Override
    public void onInitSuccess(ChatModel chatModel) {

    }

    /**
     * Opens PersonInfoActivity with DATA=2.
     */
    @Override
    public void onGetAIFail() {

        Intent intent = new Intent(mContext, PersonInfoActivity.class);
        intent.putExtra("DATA", 2);
        startActivity(intent);

    }

    /**
     * A message of "max" means the daily charge limit is reached, so only a toast appears.
     * Otherwise it posts AIRefreshEvent, which this fragment's own subscription turns into a fresh
     * AI info request, and then opens the charge animation with HOME=true.
     */
    @Override
    public void onCharge(MsgBean msgBean) {
        if (msgBean.getMsg().equals("max")){
            Utils.showToast(mContext,"今天充电已达到上限");
        }else {
            RxBus.getDefault().post(new AIRefreshEvent());
            Intent intent  =new Intent(mContext,AIChargeAnimActivity.class);
            intent.putExtra("HOME",true);
            startActivity(intent);
        }

    }

    /**
     * A message of "max" only shows a toast. Otherwise it reads the count from getMoney, saves
     * that count plus one through saveScrew, and plays the screw drop.
     */
    @Override
    public void onMoney(MsgBean msgBean) {
        if (msgBean.getMsg().equals("max")){
            Utils.showToast(mContext,"今天已经没有螺丝钉了");
        }else {
            int num = AiManager.getMoney(mContext);
            AiManager.saveScrew(mContext,num+1);
            playHeartbeatAnimation();
        }
    }

    @Override
    public void onDeleteMatch() {

    }

    /**
     * A non-null result opens AIPowerActivity; null shows the toast saying the recommendation
     * quota is used up.
     */
    @Override
    public void onRecommend(RecommendBean recommendBean) {
        if (recommendBean!=null){

            Intent intent  =new Intent(mContext,AIPowerActivity.class);

            startActivity(intent);
        }else {
            Utils.showToast(mContext,"今天已经用完推荐名额了");
        }
    }

    /**
     * Message 0 removes the finished animation, which fillAfter would otherwise keep applied, and
     * hides the screw image. It is sent 1 s after the drop animation ends.
     */
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what){
                case 0:
                    mScrew.setAnimation(null);
                    mScrew.setVisibility(View.GONE);
                    break;
            }
        }
    };

    /**
     * Over 2000 ms with a bounce, the screw image moves down 100 dp while fading from transparent
     * to opaque; fillAfter holds it at the end position. The end listener waits 1000 ms and then
     * messages mHandler to hide it. The shared-interpolator set makes both child animations use
     * the bounce.
     */
    private void playHeartbeatAnimation() {
        mScrew.setVisibility(View.VISIBLE);
        AnimationSet animationSet = new AnimationSet(true);
        float y = Utils.dip2px(mContext,100);
        TranslateAnimation alphaAnimation = new TranslateAnimation(0,0,0,y);
        animationSet.addAnimation(alphaAnimation);
        animationSet.addAnimation(new AlphaAnimation(0, 1));
        animationSet.setDuration(2000);
        animationSet.setInterpolator(new BounceInterpolator());
        animationSet.setFillAfter(true);
        animationSet.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {


            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {

                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        mHandler.sendEmptyMessage(0);

                    }
                },1000);

            }

        });
        mScrew.startAnimation(animationSet);
    }



    @Override
    public boolean onDown(MotionEvent motionEvent) {
        return false;
    }

    @Override
    public void onShowPress(MotionEvent motionEvent) {

    }

    @Override
    public boolean onSingleTapUp(MotionEvent motionEvent) {
        return false;
    }

    @Override
    public boolean onScroll(MotionEvent motionEvent, MotionEvent motionEvent1, float v, float v1) {
        return false;
    }

    @Override
    public void onLongPress(MotionEvent motionEvent) {

    }

    /**
     * When count equals num, it resets count, draws a new num of 3..7, and picks type 0..2: 0
     * requests a recommendation, 1 requests a charge only when the stored electric level is at
     * most 80, and 2 requests money. Results arrive in onRecommend, onCharge and onMoney. The
     * return value is ignored by onTouch.
     */
    @Override
    public boolean onFling(MotionEvent motionEvent, MotionEvent motionEvent1, float v, float v1) {
        if (count == num){
            count = 0;
            num = (int)(Math.random()*5)+3;
            int type = (int)(Math.random()*3);
            switch (type){
                case 0:
                    mPresenter.randomRecommend(AccountManager.getKeyToken(mContext));
                    break;
                case 1:
                    if (AiManager.getAiElectric(mContext)<=80) {
                        mPresenter.randomCharge(AccountManager.getKeyToken(mContext));
                    }
                    break;
                case 2:
                    mPresenter.randomMoney(AccountManager.getKeyToken(mContext));
                    break;
            }
        }else {
            count++;
        }
        return false;
    }
    /**
     * True while the click animation plays, so that further touch events in the same gesture don't
     * restart it.
     */
    private boolean isClick = false;
    /**
     * Forwards each event to gestureDetector first so that flings are still detected. It starts
     * the click animation only when none is running; that animation's end runnable clears isClick
     * and resumes the idle loop. Returning true keeps the rest of the gesture coming to this view.
     */
    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        gestureDetector.onTouchEvent(motionEvent);

        if (!isClick){

            MyAnimationDrawable.animateRawManuallyFromXML(R.drawable.ani_click,mGestureImg, new Runnable() {
                @Override
                public void run() {
                }
            }, new Runnable() {
                @Override
                public void run() {
                    isClick = false;
                    playNormalAnimation();
                }
            });
        }
        isClick = true;

        return true;
    }

    /**
     * Loops ani_normal on the AI image with no end; it runs at setup and again after each click
     * animation.
     */
    private void playNormalAnimation(){

        MyAnimationDrawable.animateRawManuallyFromXMLEndless(R.drawable.ani_normal,mGestureImg, new Runnable() {
            @Override
            public void run() {
            }
        });
    }
    /**
     * onResume and onPause pair up to report this page's start and end to analytics under TAG.
     */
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
    /**
     * Unsubscribes before the views go away, so that refresh events no longer reach the presenter
     * from this fragment.
     */
    @Override
    public void onDestroyView() {
        if (mRefreshSubscription != null && !mRefreshSubscription.isUnsubscribed()) {
            mRefreshSubscription.unsubscribe();
        }
        super.onDestroyView();
    }
}
