/*
 * Shows the result screen after a training round and offers the next steps. The isFirst and isQA
 * flags, set through the constructor, select one of three texts and layouts: first training, daily
 * question training, or daily picture training. The buttons post a BeautyEvent (when isFirst is
 * true) or a DailyTrainEvent on RxBus for another component to act on. The AI button ignores taps
 * within three seconds of the last accepted one.
 */
package cn.ixtelix.miaohong.ui.fragment.test;

import android.annotation.SuppressLint;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.ixtelix.miaohong.R;
import cn.ixtelix.miaohong.base.SimpleFragment;
import cn.ixtelix.miaohong.model.event.BeautyEvent;
import cn.ixtelix.miaohong.model.event.DailyTrainEvent;
import cn.ixtelix.miaohong.model.event.RxBus;

import com.umeng.analytics.MobclickAgent;

public class BeautyResultFragment extends SimpleFragment {
    private static final String TAG = "BeautyResultFragment";
    @BindView(R.id.txt_title)
    TextView mTitle;
    @BindView(R.id.txt_congratulation)
    TextView mCon;
    @BindView(R.id.txt_intro)
    TextView mIntro;
    @BindView(R.id.layout_first_train)
    LinearLayout layoutF;
    @BindView(R.id.layout_pic_train)
    LinearLayout layoutP;
    @BindView(R.id.img_ai)
    ImageView mImg;
    @BindView(R.id.btn_ai)
    TextView mBtnAi;
    @BindView(R.id.txt_leave)
    TextView mLeave;
    @BindView(R.id.btn_daily_answer)
    TextView mBtnDailyAnswer;
    @BindView(R.id.btn_beauti_test)
    TextView mBtnBeautiTest;

    /**
     * Posts FINISH; txt_leave is hidden in the first-training layout, so this is reachable only in
     * the daily layouts.
     */
    @OnClick(R.id.txt_leave)
    void onLeave() {
        RxBus.getDefault().post(new DailyTrainEvent(DailyTrainEvent.FINISH));
    }

    /**
     * With the no-argument constructor the defaults apply, so isFirst is true, isQA is false and
     * the first-training layout is shown.
     */
    private boolean isFirst = true;
    private boolean isQA = false;
    /**
     * Time in milliseconds of the last accepted AI tap; 0 lets the first tap through.
     */
    private long clickTime = 0;

    public BeautyResultFragment() {

    }

    /**
     * The flags live only in fields, not in fragment arguments. A fragment rebuilt through the
     * no-argument constructor therefore falls back to the defaults.
     */
    @SuppressLint("ValidFragment")
    public BeautyResultFragment(boolean isFirst, boolean isQa) {
        this.isFirst = isFirst;
        isQA = isQa;
    }

    @OnClick(R.id.btn_ai)
    void onAI() {
        // A tap counts only if strictly more than 3000 ms have passed. For example, after an
        // accepted tap at 10000, a tap at 13000 is ignored and one at 13001 is accepted.
        if (System.currentTimeMillis() - clickTime > 3000) {
            clickTime = System.currentTimeMillis();
            //开启AI
            if (isFirst) {
                RxBus.getDefault().post(new BeautyEvent(BeautyEvent.AI));
            } else {
                RxBus.getDefault().post(new DailyTrainEvent(DailyTrainEvent.AI_MATCH));
            }
        }
    }

    @OnClick(R.id.btn_test)
    void onTest() {
        // As in onAI, isFirst decides whether a BeautyEvent or a DailyTrainEvent is posted.
        if (isFirst) {
            RxBus.getDefault().post(new BeautyEvent(BeautyEvent.TEST));
        } else
            RxBus.getDefault().post(new DailyTrainEvent(DailyTrainEvent.AI_TEST));
    }

    @OnClick(R.id.btn_daily_answer)
    void onDailyAnswer() {
        // onDailyAnswer and onBeautiTest post a DailyTrainEvent whatever the value of isFirst.
        RxBus.getDefault().post(new DailyTrainEvent(DailyTrainEvent.QA_TRAIN));
    }

    @OnClick(R.id.btn_beauti_test)
    void onBeautiTest() {
        RxBus.getDefault().post(new DailyTrainEvent(DailyTrainEvent.AI_TEST));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_beauty_result;
    }

    @Override
    protected void initEventAndData() {

        // First training hides txt_leave and shows layoutF. Daily training shows txt_leave and
        // then chooses between the question layout and the picture layout by isQA.
        if (isFirst) {
            mLeave.setVisibility(View.GONE);
            mTitle.setText("审美训练");
            mCon.setText(getString(R.string.txt_first_train_congratulation));
            mIntro.setText(getString(R.string.txt_first_train_intro));

            layoutF.setVisibility(View.VISIBLE);
            layoutP.setVisibility(View.GONE);
            mBtnAi.setText("AI牵线");

        } else {
            //日常训练
            mLeave.setVisibility(View.VISIBLE);
            //判断是什么训练
            if (isQA) {
                mTitle.setText("答题训练");
                mCon.setText(getString(R.string.txt_daily_qa_train_congratulation));
                mIntro.setText(getString(R.string.txt_daily_qa_train_intro));

                layoutF.setVisibility(View.VISIBLE);
                layoutP.setVisibility(View.GONE);
                mBtnAi.setText("AI匹配");
            } else {
                mTitle.setText("日常训练结果");
                mCon.setText(getString(R.string.txt_daily_pic_train_congratulation));
                mIntro.setText(getString(R.string.txt_daily_pic_train_intro));

                layoutF.setVisibility(View.GONE);
                layoutP.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Umeng page tracking under TAG; it pairs with onPageEnd in onPause.
        MobclickAgent.onPageStart(TAG);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(TAG);
    }
}
