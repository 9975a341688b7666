/*
 * Runs a picture-rating screen. After the view is set up it asks the presenter for training
 * pictures, and onGetTrainPic fills the parallel pid and URL lists and builds a horizontal pager.
 * The four rating buttons call scroll with 25, 50, 75 or 100, which records the score under the
 * current picture id and moves to the next page. Rating the last page sends the whole pid-to-score
 * map, and the presenter answers through onSuccess or onFail. isDaily, fixed at construction,
 * changes the texts and which events are posted, and a toggled menu layer offers four actions that
 * post DailyTrainEvents or open CommonActivity.
 */
package cn.ixtelix.miaohong.ui.fragment.test;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.AnimationSet;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnTouch;

import cn.ixtelix.miaohong.R;
import cn.ixtelix.miaohong.app.Vars;
import cn.ixtelix.miaohong.base.BaseFragment;
import cn.ixtelix.miaohong.model.bean.PicScoreBean;
import cn.ixtelix.miaohong.model.bean.PicTestBean;
import cn.ixtelix.miaohong.model.bean.QuestionTrainBean;
import cn.ixtelix.miaohong.model.db.AccountManager;
import cn.ixtelix.miaohong.model.event.BeautyEvent;
import cn.ixtelix.miaohong.model.event.DailyTrainEvent;
import cn.ixtelix.miaohong.model.event.RxBus;
import cn.ixtelix.miaohong.presenter.BeautyPresenter;
import cn.ixtelix.miaohong.presenter.contract.BeautyContract;
import cn.ixtelix.miaohong.ui.activity.CommonActivity;
import cn.ixtelix.miaohong.ui.activity.anim.AINoteActivity;
import cn.ixtelix.miaohong.ui.adapter.ImageAdapter;
import cn.ixtelix.miaohong.ui.widget.MyAnimationDrawable;
import cn.ixtelix.miaohong.util.Utils;

import com.lsjwzh.widget.recyclerviewpager.RecyclerViewPager;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class BeautyPicFragment extends BaseFragment<BeautyPresenter> implements BeautyContract.View {

    @BindView(R.id.viewpager)
    RecyclerViewPager mRecyclerView;
    @BindView(R.id.bg_ugly)
    RelativeLayout bgUgly;
    @BindView(R.id.bg_common)
    RelativeLayout bgCommon;
    @BindView(R.id.bg_nice)
    RelativeLayout bgNice;
    @BindView(R.id.bg_perfect)
    RelativeLayout bgPerfect;

    @BindView(R.id.fab_1)
    TextView fab1;
    @BindView(R.id.fab_2)
    TextView fab2;
    @BindView(R.id.fab_3)
    TextView fab3;
    @BindView(R.id.fab_4)
    TextView fab4;
    @BindView(R.id.layout_button)
    FrameLayout button;
    @BindView(R.id.click_bg)
    RelativeLayout mBG;

    private static final String TAG = "BeautyPicFragment";

    private ImageAdapter mAdapter;
    /**
     * URLs shown by the pager, index-aligned with pids; the adapter is built over this same list.
     */
    private ArrayList<String> imgs;
    private ArrayList<String> pids;
    /**
     * Scores entered so far, keyed by picture id; a repeated id overwrites its earlier score.
     */
    private Map<String, Integer> map;
    /**
     * Time of the last submission attempt; starting at 0 lets the first attempt pass the 5000 ms
     * check in scroll.
     */
    private long clickTime = 0;
    /**
     * Selects daily mode, which changes the intro and menu texts, the success path and the failure
     * event.
     */
    private boolean isDaily = false;

    @BindView(R.id.btn_fab)
    ImageView mImg;
    @BindView(R.id.txt_leave)
    TextView mLeave;
    @BindView(R.id.txt_intro)
    TextView mIntro;

    public BeautyPicFragment() {
        this.isDaily = false;
        imgs = new ArrayList<>();
        pids = new ArrayList<>();
        map = new HashMap<>();
    }

    /**
     * Sets the mode at construction; the annotation silences the lint check that flags fragment
     * constructors taking arguments.
     */
    @SuppressLint("ValidFragment")
    public BeautyPicFragment(boolean isDaily) {
        this.isDaily = isDaily;
        imgs = new ArrayList<>();
        pids = new ArrayList<>();
        map = new HashMap<>();
    }

    /**
     * Whether the menu layer is open; read by onClickBg and by the btn_fab toggle.
     */
    private boolean FAB_Status = false;

    /**
     * Tapping the dimmed background closes the menu, but only when it is open.
     */
    @OnClick(R.id.click_bg)
    void onClickBg() {
        if (FAB_Status) hideFAB();
    }

    @OnClick({R.id.btn_fab, R.id.fab_1, R.id.fab_2, R.id.fab_3, R.id.fab_4})
    void onClickfan(View view) {
        // btn_fab toggles the menu; each of the four menu buttons first closes it and then acts.
        switch (view.getId()) {
            case R.id.btn_fab:
                if (FAB_Status) hideFAB();
                else expandFAB();
                break;
            case R.id.fab_1:
                hideFAB();
                RxBus.getDefault().post(new DailyTrainEvent(DailyTrainEvent.FINISH));
                break;
            case R.id.fab_2:
                hideFAB();
                RxBus.getDefault().post(new DailyTrainEvent(DailyTrainEvent.AI_MATCH));
                break;
            case R.id.fab_3:
                hideFAB();
                RxBus.getDefault().post(new DailyTrainEvent(DailyTrainEvent.MY_TASK));
                break;
            case R.id.fab_4:
                hideFAB();
                // Opens CommonActivity with COMMON set to false and TYPE set to 3 as extras.
                Intent i = new Intent(mContext, CommonActivity.class);
                i.putExtra("COMMON", false);
                i.putExtra("TYPE", 3);
                startActivity(i);
                break;
        }
    }


    @OnClick(R.id.txt_leave)
    void onLeave() {
        RxBus.getDefault().post(new DailyTrainEvent(DailyTrainEvent.FINISH));
    }

    @Override
    protected void initInject() {
        getFragmentComponent().inject(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_beauty_pic;
    }

    @Override
    protected void initEventAndData() {

        // Starts the endless frame animation on the menu button; the completion callback does
        // nothing.
        MyAnimationDrawable.animateRawManuallyFromXMLEndless(R.drawable.ani_normal, mImg, new Runnable() {
            @Override
            public void run() {

            }
        });

        // Both modes show the leave text; only the intro text differs.
        if (isDaily) {
            mIntro.setText(getString(R.string.txt_daily_pic_train));
            mLeave.setVisibility(View.VISIBLE);
        } else {
            mIntro.setText(getString(R.string.txt_beauty_pic_train));
            mLeave.setVisibility(View.VISIBLE);
        }

        // Menu labels are replaced only in daily mode; otherwise the layout's own labels stay.
        if (isDaily) {
            fab1.setText("离开\n训练");
            fab2.setText("去匹配");
            fab3.setText("日常\n任务");
            fab4.setText("训练\n说明");
        }

        // The result arrives in onGetTrainPic, which builds the pager, so no picture can be rated
        // before this request returns.
        mPresenter.getTrainPic(AccountManager.getKeyToken(mContext), 6);
    }

    /**
     * Builds the pager over imgs. Each child's scale depends on its distance from the centred
     * slot: scroll callbacks keep it updated while paging, and layout changes shrink the
     * neighbours so only the centred picture shows at full size.
     */
    protected void initViewPager() {

        mAdapter = new ImageAdapter(mContext, imgs);
        LinearLayoutManager layout = new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false);
        mRecyclerView.setLayoutManager(layout);
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int scrollState) {
                // Rebinds every item whenever the scroll state changes.
                mAdapter.notifyDataSetChanged();
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                int childCount = mRecyclerView.getChildCount();
                int width = mRecyclerView.getChildAt(0).getWidth();
                // padding is the left edge of a centred child: for a 1000 px pager and an 800 px
                // child it is 100.
                int padding = (mRecyclerView.getWidth() - width) / 2;
                for (int j = 0; j < childCount; j++) {
                    View v = recyclerView.getChildAt(j);
                    float rate = 0;
                    // Children left of the slot shrink as they move away. With padding 100 and
                    // width 800, left -300 gives rate 0.5 and scale 0.95; at left -700 or beyond,
                    // rate is 1 and scale is 0.9.
                    if (v.getLeft() <= padding) {
                        if (v.getLeft() >= padding - v.getWidth()) {
                            rate = (padding - v.getLeft()) * 1f / v.getWidth();
                        } else {
                            rate = 1;
                        }
                        v.setScaleY(1 - rate * 0.1f);
                        v.setScaleX(1 - rate * 0.1f);
                    } else {
                        // Children right of the slot grow toward full size as they approach. Left
                        // 500 gives rate (1000-100-500)/800 = 0.5 and scale 0.95; a left edge past
                        // 900 keeps rate 0 and scale 0.9.
                        if (v.getLeft() <= recyclerView.getWidth() - padding) {
                            rate = (recyclerView.getWidth() - padding - v.getLeft()) * 1f / v.getWidth();
                        }
                        v.setScaleY(0.9f + rate * 0.1f);
                        v.setScaleX(0.9f + rate * 0.1f);
                    }
                }
            }
        });
        // Consuming every touch stops the user from dragging the pager, so pages change only
        // through scroll.
        mRecyclerView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                return true;
            }
        });
        mRecyclerView.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                // With fewer than three children the pager is at an end: at position 0 the
                // neighbour is child 1, otherwise child 0 is the previous page.
                if (mRecyclerView.getChildCount() < 3) {
                    if (mRecyclerView.getChildAt(1) != null) {
                        if (mRecyclerView.getCurrentPosition() == 0) {
                            View v1 = mRecyclerView.getChildAt(1);
                            v1.setScaleY(0.9f);
                            v1.setScaleX(0.9f);
                        } else {
                            View v1 = mRecyclerView.getChildAt(0);
                            v1.setScaleY(0.9f);
                            v1.setScaleX(0.9f);
                        }
                    }
                } else {
                    // With three or more children, children 0 and 2 sit on either side of the
                    // centred child 1.
                    if (mRecyclerView.getChildAt(0) != null) {
                        View v0 = mRecyclerView.getChildAt(0);
                        v0.setScaleY(0.9f);
                        v0.setScaleX(0.9f);
                    }
                    if (mRecyclerView.getChildAt(2) != null) {
                        View v2 = mRecyclerView.getChildAt(2);
                        v2.setScaleY(0.9f);
                        v2.setScaleX(0.9f);
                    }
                }
            }
        });
        mRecyclerView.setAdapter(mAdapter);
    }

    /**
     * Index of the picture being rated; only scroll changes it, and only upward.
     */
    private int page = 0;

    /**
     * Each rating button maps to a score of 25, 50, 75 or 100 and then hides the pressed highlight
     * that onTouch showed.
     */
    @OnClick({R.id.btn_ugly, R.id.btn_commom, R.id.btn_nice, R.id.btn_perfect})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_ugly:
                scroll(25);
                clearSelection();
                break;
            case R.id.btn_commom:
                scroll(50);
                clearSelection();
                break;
            case R.id.btn_nice:
                scroll(75);
                clearSelection();
                break;
            case R.id.btn_perfect:
                scroll(100);
                clearSelection();
                break;
            default:
                break;
        }
    }

    /**
     * Shows the pressed highlight for the touched button on each touch event. Returning false
     * leaves the event unconsumed, so the click still reaches onClick.
     */
    @OnTouch({R.id.btn_ugly, R.id.btn_commom, R.id.btn_nice, R.id.btn_perfect})
    boolean onTouch(View view) {
        switch (view.getId()) {
            case R.id.btn_ugly:
                bgUgly.setVisibility(View.VISIBLE);
                break;
            case R.id.btn_commom:
                bgCommon.setVisibility(View.VISIBLE);
                break;
            case R.id.btn_nice:
                bgNice.setVisibility(View.VISIBLE);
                break;
            case R.id.btn_perfect:
                bgPerfect.setVisibility(View.VISIBLE);
                break;
            default:
                break;
        }
        return false;
    }

    private void clearSelection() {
        bgUgly.setVisibility(View.GONE);
        bgCommon.setVisibility(View.GONE);
        bgNice.setVisibility(View.GONE);
        bgPerfect.setVisibility(View.GONE);
    }

    /**
     * Stores the score for the current picture and advances. On the last picture it sends the
     * whole map instead. Before a picture is loaded it does nothing.
     */
    private void scroll(int score) {
        if (imgs.isEmpty()) return;
        // On the last page a submission is sent at most once per 5000 ms, so a second tap 3 s
        // after the first is ignored. clickTime is set even if the request later fails.
        if (page == imgs.size() - 1) {
            if (System.currentTimeMillis() - clickTime > 5000) {
                map.put(pids.get(page), score);
                PicScoreBean picScoreBean = new PicScoreBean(map);
                mPresenter.beautyTrain(AccountManager.getKeyToken(mContext), picScoreBean);
                clickTime = System.currentTimeMillis();
            }
        } else {
            // page is incremented before scrolling, so the next tap scores the newly shown
            // picture.
            map.put(pids.get(page), score);
            mRecyclerView.scrollToPosition(++page);
        }
    }

    /**
     * Clears the pending-training flag. The daily host gets RESULT_OK and the daily result note;
     * the first training goes on to its label step.
     */
    @Override
    public void onSuccess() {
        Vars.mShouldDoBeautyTrain = false;
        Utils.showToast(mContext, "训练成功");
        if (isDaily) {
            getActivity().setResult(Activity.RESULT_OK);
            startActivity(new Intent(mContext, AINoteActivity.class).putExtra("TYPE", AINoteActivity.TYPE_DAILY_PIC));
        } else {
            RxBus.getDefault().post(new BeautyEvent(BeautyEvent.FIRST_TRAIN));
        }
    }

    @Override
    public void onFail() {
        // The score map is kept as it is; daily mode posts TEST and the other mode posts
        // BEGIN_TRAIN.
        if (isDaily)
            RxBus.getDefault().post(new BeautyEvent(BeautyEvent.TEST));
        else
            RxBus.getDefault().post(new BeautyEvent(BeautyEvent.BEGIN_TRAIN));
    }

    @Override
    public void onGetTrainPic(Map<String, String> map) {
        // The parameter shadows the score field map. Keys and values are appended in the same
        // loop, so pids and imgs stay index-aligned. Each call appends to both lists and builds a
        // new adapter.
        for (String pid : map.keySet()) {
            pids.add(pid);
            imgs.add(map.get(pid));
        }
        initViewPager();
    }

    @Override
    public void onGetTestPic(PicTestBean picTestBean) {

    }

    @Override
    public void onGetQuestion(QuestionTrainBean questionTrainBean) {

    }

    /**
     * Shows the menu and background and fades the background in over 500 ms; hideFAB removes both
     * at once without animation.
     */
    private void expandFAB() {
        FAB_Status = true;
        button.setVisibility(View.VISIBLE);
        mBG.setVisibility(View.VISIBLE);
        AlphaAnimation alphaAnimation = new AlphaAnimation(0, 1);
        AnimationSet animationSet = new AnimationSet(true);
        animationSet.addAnimation(alphaAnimation);
        animationSet.setDuration(500);
        mBG.startAnimation(animationSet);
    }

    private void hideFAB() {
        FAB_Status = false;
        button.setVisibility(View.GONE);
        mBG.setVisibility(View.GONE);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Page start and page end use the same name so the analytics calls pair up.
        MobclickAgent.onPageStart("BeautyPicFragment");
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("BeautyPicFragment");
    }
}
