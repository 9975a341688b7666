/*
 * Shows an AI profile: name, level, experience progress, title, chat, match and refusal counts,
 * and two rows of five level images. initEventAndData starts an animation on mImg, asks the
 * presenter for info and status with the stored token and uid, and subscribes to AIRefreshEvent on
 * the RxBus so that later events reload the info. The presenter answers through onAIinfo and
 * onAIStatus, which write into the bound views. The subscription lives from initEventAndData until
 * onDestroyView, and onResume and onPause bracket MobclickAgent page tracking under TAG.
 */
package cn.ixtelix.miaohong.ui.fragment.me;

import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;

import cn.ixtelix.miaohong.R;
import cn.ixtelix.miaohong.base.BaseFragment;
import cn.ixtelix.miaohong.model.bean.AIBean;
import cn.ixtelix.miaohong.model.bean.AIStatusBean;
import cn.ixtelix.miaohong.model.bean.MyStatusBean;
import cn.ixtelix.miaohong.model.db.AccountManager;
import cn.ixtelix.miaohong.model.event.AIRefreshEvent;
import cn.ixtelix.miaohong.model.event.RxBus;
import cn.ixtelix.miaohong.presenter.MyAIPresenter;
import cn.ixtelix.miaohong.presenter.contract.MyAIContract;
import cn.ixtelix.miaohong.ui.widget.MyAnimationDrawable;

import com.umeng.analytics.MobclickAgent;

import rx.Subscription;
import rx.functions.Action1;

public class MyAIFragment extends BaseFragment<MyAIPresenter> implements MyAIContract.View{
    /**
     * Page name reported to MobclickAgent in onResume and onPause.
     */
    private static final String TAG = "MyAiFragment";

    /**
     * Kept so onDestroyView can unsubscribe; null before initEventAndData runs and after the view
     * is destroyed.
     */
    private Subscription mRefreshSubscription;

    @BindView(R.id.img_ai)
    ImageView mImg;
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
     * img1 to img5 make up the intell_level row and p1 to p5 the faith_level row; getIntellLevel
     * and getFaithLevel fill the first N images of each row.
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


    @Override
    protected void initInject() {
        getFragmentComponent().inject(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_myai;
    }

    @Override
    protected void initEventAndData() {
        // These values serve the first two requests only; the refresh handler reads token and uid
        // again on each event.
        String token = AccountManager.getKeyToken(mContext);
        String uid = AccountManager.getKeyUid(mContext);

        MyAnimationDrawable.animateRawManuallyFromXML(R.drawable.ani_normal, mImg, new Runnable() {

            @Override
            public void run() {
            }
        }, new Runnable() {

            @Override
            public void run() {
            }
        });

        // The two requests are independent, and each result arrives through its own callback, so
        // nothing here depends on which one returns first.
        mPresenter.getAIinfo(token, uid);
        mPresenter.getAIStatus(token, uid);

        // Every AIRefreshEvent posted on the default RxBus reloads only the AI info through
        // onAIinfo, not the status counts.
        mRefreshSubscription = RxBus.getDefault().toObservable(AIRefreshEvent.class)
                .subscribe(new Action1<AIRefreshEvent>() {
                    @Override
                    public void call(AIRefreshEvent aiRefreshEvent) {
                        mPresenter.getAIinfo(AccountManager.getKeyToken(mContext),
                                AccountManager.getKeyUid(mContext));
                    }
                });
    }

    @Override
    public void onAIinfo(AIBean bean) {
        String name = bean.getName();
        mName.setText(name);
        int level = bean.getGrade();
        mLevel.setText("LV." + level);

        int exp = bean.getExperience();
        int tol;
        String tolLevel = bean.getNextlevel();
        String status;
        // A next level of "--" marks the top level: the bar shows full at 100/100 and the status
        // reads "(max)". Otherwise nextlevel is parsed as the bar's maximum. For example,
        // experience 40 with nextlevel "120" shows "(40/120)" and a bar one third full.
        if (tolLevel.equals("--")) {
            exp = 100;
            tol = 100;
            status = "(max)";
        } else {
            tol = Integer.valueOf(tolLevel);
            status = "(" + exp + "/" + tol + ")";
        }
        mStatus.setText(status);

        // setMax runs before setProgress because ProgressBar clamps progress to the current max.
        // With an old max of 100, setting progress 150 first would stick at 100.
        progressBar.setMax(tol);
        progressBar.setProgress(exp);

        mLevelName.setText("【" + bean.getTitle() + "】");
    }

    @Override
    public void onAIStatus(AIStatusBean bean) {
        int cp_num = bean.getContact();
        int cpFinish_num = bean.getMatch();
        // Refusals are contacts minus matches. For example, 12 contacts and 9 matches show 3.
        int refuse_num = cp_num - cpFinish_num;

        int intell = bean.getIntell_level();
        int love = bean.getFaith_level();

        // Appending "" turns each int into the text shown, not a resource id.
        mChatNum.setText(cp_num + "");
        mCPNum.setText(cpFinish_num + "");
        mReNum.setText(refuse_num + "");

        // Each level then fills that many images in its row.
        getIntellLevel(intell);
        getFaithLevel(love);
    }

    @Override
    public void onMeli(MyStatusBean bean) {

    }

    /**
     * Sets img1 through img<level> to btn_blue_15, so level 3 fills img1 to img3. Images above the
     * level are not touched and keep whatever they already show. A level outside 1 to 5 matches no
     * case and changes nothing.
     */
    private void getIntellLevel(int level) {
        switch (level) {
            case 1:
                img1.setImageResource(R.drawable.btn_blue_15);
                break;
            case 2:
                img1.setImageResource(R.drawable.btn_blue_15);
                img2.setImageResource(R.drawable.btn_blue_15);
                break;
            case 3:
                img1.setImageResource(R.drawable.btn_blue_15);
                img2.setImageResource(R.drawable.btn_blue_15);
                img3.setImageResource(R.drawable.btn_blue_15);
                break;
            case 4:
                img1.setImageResource(R.drawable.btn_blue_15);
                img2.setImageResource(R.drawable.btn_blue_15);
                img3.setImageResource(R.drawable.btn_blue_15);
                img4.setImageResource(R.drawable.btn_blue_15);
                break;
            case 5:
                img1.setImageResource(R.drawable.btn_blue_15);
                img2.setImageResource(R.drawable.btn_blue_15);
                img3.setImageResource(R.drawable.btn_blue_15);
                img4.setImageResource(R.drawable.btn_blue_15);
                img5.setImageResource(R.drawable.btn_blue_15);
                break;
        }
    }

    /**
     * Same rule as getIntellLevel, applied to p1 to p5 and driven by faith_level.
     */
    private void getFaithLevel(int level) {
        switch (level) {
            case 1:
                p1.setImageResource(R.drawable.btn_blue_15);
                break;
            case 2:
                p1.setImageResource(R.drawable.btn_blue_15);
                p2.setImageResource(R.drawable.btn_blue_15);
                break;
            case 3:
                p1.setImageResource(R.drawable.btn_blue_15);
                p2.setImageResource(R.drawable.btn_blue_15);
                p3.setImageResource(R.drawable.btn_blue_15);
                break;
            case 4:
                p1.setImageResource(R.drawable.btn_blue_15);
                p2.setImageResource(R.drawable.btn_blue_15);
                p3.setImageResource(R.drawable.btn_blue_15);
                p4.setImageResource(R.drawable.btn_blue_15);
                break;
            case 5:
                p1.setImageResource(R.drawable.btn_blue_15);
                p2.setImageResource(R.drawable.btn_blue_15);
                p3.setImageResource(R.drawable.btn_blue_15);
                p4.setImageResource(R.drawable.btn_blue_15);
                p5.setImageResource(R.drawable.btn_blue_15);
                break;
        }
    }

    /*** Fragment可见标记 ***/
    @Override
    public void onResume() {
        super.onResume();
        // Paired with onPageEnd in onPause, so each visible period of this page is reported under
        // TAG.
        MobclickAgent.onPageStart(TAG); //统计页面
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(TAG); //统计页面
    }

    @Override
    public void onDestroyView() {
        // Unsubscribing stops RxBus events from reaching the presenter once the views are gone.
        // Nulling the reference lets a later initEventAndData store a new subscription.
        if (mRefreshSubscription != null && !mRefreshSubscription.isUnsubscribed()) {
            mRefreshSubscription.unsubscribe();
        }
        mRefreshSubscription = null;
        super.onDestroyView();
    }
}
