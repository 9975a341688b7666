/*
 * Shows the outcome of one test round and offers the next step. The isRight and isDaily flags,
 * fixed at construction, decide in initEventAndData which button, message, heading and leave link
 * are visible. Taps post a DailyTrainEvent when isDaily is set and a BeautyEvent otherwise. The
 * exception is the non-daily train button, which calls the presenter, and the BeautyEvent is then
 * posted from onSuccess.
 */
package cn.ixtelix.miaohong.ui.fragment.test;

import android.annotation.SuppressLint;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.ixtelix.miaohong.R;
import cn.ixtelix.miaohong.base.BaseFragment;
import cn.ixtelix.miaohong.model.bean.PicTestBean;
import cn.ixtelix.miaohong.model.bean.QuestionTrainBean;
import cn.ixtelix.miaohong.model.db.AccountManager;
import cn.ixtelix.miaohong.model.event.BeautyEvent;
import cn.ixtelix.miaohong.model.event.DailyTrainEvent;
import cn.ixtelix.miaohong.model.event.RxBus;
import cn.ixtelix.miaohong.presenter.BeautyPresenter;
import cn.ixtelix.miaohong.presenter.contract.BeautyContract;

import com.umeng.analytics.MobclickAgent;

import java.util.Map;

public class BeautyTestEndFragment extends BaseFragment<BeautyPresenter> implements BeautyContract.View {

    private static final String TAG = "BeautyTestEndFragment";

    @BindView(R.id.txt_content)
    TextView content;
    @BindView(R.id.btn_ai)
    TextView btnAI;
    @BindView(R.id.btn_train)
    TextView btnTrain;
    @BindView(R.id.img_ai)
    ImageView mImg;
    @BindView(R.id.txt_congratulation)
    TextView mCong;
    @BindView(R.id.txt_all)
    TextView mLeave;

    private boolean isRight = true;
    private boolean isDaily = false;
    /**
     * Wall-clock ms of the last accepted AI tap; starting at 0 lets the first tap through, since
     * any current clock reading is far above 3000.
     */
    private long clickTime = 0;

    public BeautyTestEndFragment() {
    }

    /**
     * The flags live only in fields, so an instance made through the no-argument constructor runs
     * as a correct-answer, non-daily screen.
     */
    @SuppressLint("ValidFragment")
    public BeautyTestEndFragment(boolean isRight, boolean isDaily) {
        this.isRight = isRight;
        this.isDaily = isDaily;
    }

    @OnClick(R.id.btn_ai)
    void onAi() {
        if (isDaily) {
            // Drops taps within 3 s of the last accepted one: a tap at t posts, one at t+2000 is
            // ignored without moving clickTime, and one at t+3001 posts again.
            if (System.currentTimeMillis() - clickTime > 3000) {
                clickTime = System.currentTimeMillis();
                RxBus.getDefault().post(new DailyTrainEvent(DailyTrainEvent.AI_MATCH));
            }
        } else {
            if (System.currentTimeMillis() - clickTime > 3000) {
                clickTime = System.currentTimeMillis();
                RxBus.getDefault().post(new BeautyEvent(BeautyEvent.AI));
            }
        }
    }

    @OnClick(R.id.btn_train)
    void onTrain() {
        if (isDaily) {
            RxBus.getDefault().post(new DailyTrainEvent(DailyTrainEvent.PIC_TRAIN, false));
        } else {
            // Non-daily retraining goes through the presenter with the stored account token
            // instead of posting an event here.
            mPresenter.resetTrain(AccountManager.getKeyToken(mContext));
        }

    }
    @OnClick(R.id.txt_all)
    void onLeave() {
        // Posts the boolean form of FINISH; mLeave is GONE unless isDaily, so a tap only comes
        // from a daily screen.
        RxBus.getDefault().post(new DailyTrainEvent(DailyTrainEvent.FINISH, true));
    }

    @Override
    protected void initInject() {
        getFragmentComponent().inject(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_beauty_test_end;
    }

    @Override
    protected void initEventAndData() {
        // A correct answer offers the AI button and hides retraining; a wrong answer does the
        // reverse and shows the same message in both modes.
        if (isRight) {
            btnAI.setVisibility(View.VISIBLE);
            btnTrain.setVisibility(View.GONE);
            if (isDaily) {
                content.setText("主人，我还是一如既往地懂你哦");
            } else {
                content.setText(getString(R.string.txt_beauty_test_end_right));
            }
            mCong.setText("恭喜");
        } else {
            btnAI.setVisibility(View.GONE);
            btnTrain.setVisibility(View.VISIBLE);
            content.setText(getString(R.string.txt_beauty_test_end_wrong));
            mCong.setText("糟糕");
        }
        if (isDaily) {
            mLeave.setVisibility(View.VISIBLE);
        } else {
            mLeave.setVisibility(View.GONE);
        }
    }

    @Override
    public void onSuccess() {
        // Posts PIC_TRAIN with false, matching the daily branch of onTrain.
        RxBus.getDefault().post(new BeautyEvent(BeautyEvent.PIC_TRAIN, false));
    }

    @Override
    public void onFail() {

    }

    @Override
    public void onGetTrainPic(Map<String, String> mStringStringMap) {

    }

    @Override
    public void onGetTestPic(PicTestBean picTestBean) {

    }

    @Override
    public void onGetQuestion(QuestionTrainBean questionTrainBean) {

    }

    @Override
    public void onResume() {
        super.onResume();
        // Page timing is keyed by TAG, with onPageEnd in onPause closing each visit.
        MobclickAgent.onPageStart(TAG);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(TAG);
    }
}
