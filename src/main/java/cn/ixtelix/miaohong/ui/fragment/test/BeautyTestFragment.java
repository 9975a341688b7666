/*
 * Runs one beauty test. initEventAndData starts the animation and asks the presenter for a photo
 * pair, and onGetTestPic loads the two photos and marks the higher-scoring one. The right and
 * wrong buttons then report the user's verdict as an event. isDaily, set at construction, picks
 * DailyTrainEvent or BeautyEvent for every post. On failure, both onFail and the null-photo path
 * of onGetTestPic hide the right button and relabel the wrong one.
 */
package cn.ixtelix.miaohong.ui.fragment.test;

import android.annotation.SuppressLint;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.ixtelix.miaohong.R;
import cn.ixtelix.miaohong.base.BaseFragment;
import cn.ixtelix.miaohong.model.bean.PicBean;
import cn.ixtelix.miaohong.model.bean.PicTestBean;
import cn.ixtelix.miaohong.model.bean.QuestionTrainBean;
import cn.ixtelix.miaohong.model.db.AccountManager;
import cn.ixtelix.miaohong.model.event.BeautyEvent;
import cn.ixtelix.miaohong.model.event.DailyTrainEvent;
import cn.ixtelix.miaohong.model.event.RxBus;
import cn.ixtelix.miaohong.presenter.BeautyPresenter;
import cn.ixtelix.miaohong.presenter.contract.BeautyContract;
import cn.ixtelix.miaohong.ui.widget.MyAnimationDrawable;
import cn.ixtelix.miaohong.util.ImageLoaderUtil;
import cn.ixtelix.miaohong.util.Utils;

import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.Map;

public class BeautyTestFragment extends BaseFragment<BeautyPresenter> implements BeautyContract.View {

    private static final String TAG = "BeautyTestFragment";

    @BindView(R.id.img1)
    ImageView img1;
    @BindView(R.id.img2)
    ImageView img2;
    @BindView(R.id.img1_choose)
    ImageView choose1;
    @BindView(R.id.img2_choose)
    ImageView choose2;
    @BindView(R.id.btn_right)
    TextView btnRight;
    @BindView(R.id.btn_wrong)
    TextView btnWrong;
    @BindView(R.id.img_ai)
    ImageView mImg;
    @BindView(R.id.txt_all)
    TextView mLeave;
    /**
     * Only the one-argument constructor sets this, so the no-argument constructor yields
     * standalone mode.
     */
    private boolean isDaily = false;

    @SuppressLint("ValidFragment")
    public BeautyTestFragment(boolean isDaily) {
        this.isDaily = isDaily;
    }

    public BeautyTestFragment() {
    }

    @OnClick(R.id.txt_all)
    void onLeave() {
        // Posts FINISH without the boolean that BeautyTestEndFragment adds.
        RxBus.getDefault().post(new DailyTrainEvent(DailyTrainEvent.FINISH));
    }

    @OnClick(R.id.btn_right)
    void onRight() {
        // The verdict travels as the event's boolean: true from onRight and false from onWrong.
        if (isDaily) {
            RxBus.getDefault().post(new DailyTrainEvent(DailyTrainEvent.AI_TEST_END, true));
        } else {
            RxBus.getDefault().post(new BeautyEvent(BeautyEvent.TEST_END, true));
        }
    }

    @OnClick(R.id.btn_wrong)
    void onWrong() {
        if (isDaily) {
            RxBus.getDefault().post(new DailyTrainEvent(DailyTrainEvent.AI_TEST_END, false));
        } else {
            RxBus.getDefault().post(new BeautyEvent(BeautyEvent.TEST_END, false));
        }
    }


    @Override
    protected void initInject() {
        getFragmentComponent().inject(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_beauty_test;
    }

    @Override
    protected void initEventAndData() {
        // Starts the ani_normal drawable on mImg with an empty callback, then requests the photos
        // with the stored account token.
        MyAnimationDrawable.animateRawManuallyFromXMLEndless(R.drawable.ani_normal, mImg, new Runnable() {
            @Override
            public void run() {
            }
        });
        mPresenter.getTestPic(AccountManager.getKeyToken(mContext));
    }

    @Override
    public void onSuccess() {

    }

    @Override
    public void onFail() {
        // After a failure only the wrong button remains, relabelled, and tapping it still posts a
        // false verdict through onWrong.
        btnRight.setVisibility(View.GONE);
        btnWrong.setText("重新测试");
        if (isDaily) {
            mLeave.setText("离开");
            RxBus.getDefault().post(new DailyTrainEvent(DailyTrainEvent.QA_RESULT));
        } else {
            // Returning true consumes every touch, so the click listener on mLeave stops firing in
            // standalone mode.
            mLeave.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    return true;
                }
            });
            RxBus.getDefault().post(new BeautyEvent(BeautyEvent.TRAIN_RESULT));
        }
    }

    @Override
    public void onGetTrainPic(Map<String, String> mStringStringMap) {

    }

    @Override
    public void onGetTestPic(PicTestBean picTestBean) {
        ArrayList<PicBean> pics = picTestBean.getPhotos();
        if (pics != null) {
            // At least two photos are needed; with zero or one, nothing is loaded and the marks
            // keep their layout state.
            if (pics.size() > 1) {
                ImageLoaderUtil.loadTxtImg(mContext, pics.get(0).getUrl(), img1);
                ImageLoaderUtil.loadTxtImg(mContext, pics.get(1).getUrl(), img2);
                // The mark goes to the strictly higher score and ties fall to the else branch:
                // scores 80 and 80 mark the second photo, while 90 and 70 mark the first.
                if (pics.get(0).getScore() > pics.get(1).getScore()) {
                    choose1.setVisibility(View.VISIBLE);
                    choose2.setVisibility(View.INVISIBLE);
                } else {
                    choose1.setVisibility(View.INVISIBLE);
                    choose2.setVisibility(View.VISIBLE);
                }
            }
        } else {
            // A null list gets the same screen changes as onFail plus a toast, but no event is
            // posted.
            Utils.showToast(mContext, "图片获取失败，请重新测试");
            btnRight.setVisibility(View.GONE);
            btnWrong.setText("重新测试");
        }
    }

    @Override
    public void onGetQuestion(QuestionTrainBean questionTrainBean) {

    }

    @Override
    public void onResume() {
        super.onResume();
        // Paired with onPageEnd in onPause under TAG.
        MobclickAgent.onPageStart(TAG);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(TAG);
    }
}
