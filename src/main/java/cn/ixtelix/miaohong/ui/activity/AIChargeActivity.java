/*
 * Shows a charge between the user and a friend as two progress bars and lets the user raise their
 * own percentage by flinging on an animated image. The charge id arrives in the "ID" extra set by
 * Builder; a non-empty id triggers getChargeStatus, and onGetChargeStatus fills the bars and only
 * then attaches the touch listener. Leaving by the back button or the back key sends the local
 * percent through changeCharge when the id is set and the percent is non-zero.
 */
package cn.ixtelix.miaohong.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Handler;
import android.view.GestureDetector;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.ixtelix.miaohong.R;
import cn.ixtelix.miaohong.base.ActivityBuilder;
import cn.ixtelix.miaohong.base.BaseActivity;
import cn.ixtelix.miaohong.model.bean.AnalysisResultBean;
import cn.ixtelix.miaohong.model.bean.ChargeBean;
import cn.ixtelix.miaohong.model.db.AccountManager;
import cn.ixtelix.miaohong.presenter.ChatTaskPresenter;
import cn.ixtelix.miaohong.presenter.contract.ChatTaskContract;
import cn.ixtelix.miaohong.util.ImageLoaderUtil;
import cn.ixtelix.miaohong.util.Utils;

/**
 * ai充电
 */

public class AIChargeActivity extends BaseActivity<ChatTaskPresenter>
        implements ChatTaskContract.View, View.OnTouchListener,
                    GestureDetector.OnGestureListener {

    @BindView(R.id.img_charge) ImageView mGestureImg;
    @BindView(R.id.txt_name1)TextView mName;
    @BindView(R.id.progress1)ProgressBar mProgress;
    @BindView(R.id.percent1)TextView mPercent;
    @BindView(R.id.txt_name2)TextView fName;
    @BindView(R.id.progress2)ProgressBar fProgress;
    @BindView(R.id.percent2)TextView fPercent;

    /**
     * Finishes in every case; a percent still at 0 or a missing id sends nothing.
     */
    @OnClick(R.id.btn_back)
    void onBack() {
        // 找接口自定义充电后的数据
        if(chargeId != null && !chargeId.equals("") && percent != 0) {
            mPresenter.changeCharge(AccountManager.getKeyToken(mContext), chargeId, percent);
        }
        finish();
    }

    private String chargeId = "";
    private int percent = 0;
    private GestureDetector gestureDetector = new GestureDetector(mContext, this);
    /**
     * Math.random() * 5 lies in [0, 5), so the cast gives 0 to 4 and each fling adds 5 to 9; the
     * step is redrawn after every fling.
     */
    private int num = (int) (Math.random() * 5) + 5;

    @Override
    protected int getLayout() {
        return R.layout.activity_ai_charge;
    }

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            getWindow().setStatusBarColor(getResources().getColor(R.color.statusbar_blue));
        }
    }

    @Override
    protected void initDataAndViews() {
        // Null when Builder never set an id, which the check below covers by skipping the status
        // request.
        chargeId = getIntent().getStringExtra("ID");
        if(chargeId != null && !chargeId.equals("")){
            mPresenter.getChargeStatus(AccountManager.getKeyToken(mContext) , chargeId);
        }
        ImageLoaderUtil.loadGif(mContext, R.drawable.tired, mGestureImg);
    }

    @Override
    public void onFail() {
        finish();
    }

    @Override
    public void onGetAnalysis(AnalysisResultBean analysisResultBean) {

    }

    @Override
    public void onCreateCharge(ChargeBean chargeBean) {

    }

    @Override
    public void onGetChargeStatus(ChargeBean chargeBean) {
        // 展示数据
        chargeId = chargeBean.getChargeId();
        // Seeding percent from the server makes later flings add to the stored value instead of
        // starting from 0.
        percent = chargeBean.getOwnerPercent();
        mName.setText(AccountManager.getKeyName(mContext));
        fName.setText(chargeBean.getFriend());
        mProgress.setProgress(chargeBean.getOwnerPercent());
        fProgress.setProgress(chargeBean.getFriendPercent());
        mPercent.setText(percent + "%");
        fPercent.setText(chargeBean.getFriendPercent() + "%");

        // Gestures are enabled only here, so they stay off when the status request is skipped or
        // fails.
        mGestureImg.setOnTouchListener(this);
        mGestureImg.setLongClickable(true);
        gestureDetector.setIsLongpressEnabled(true);
    }

    @Override
    public void onChangeCharge(ChargeBean chargeBean) {

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if(keyCode == KeyEvent.KEYCODE_BACK){
            // Same save rule as onBack, so the back key and the on-screen button leave the same
            // state.
            if(chargeId != null && !chargeId.equals("") && percent != 0) {
                mPresenter.changeCharge(AccountManager.getKeyToken(mContext), chargeId, percent);
            }
        }
        // The default handling tracks back and closes the activity.
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public boolean onDown(MotionEvent e) {
        return false;
    }

    @Override
    public void onShowPress(MotionEvent e) {

    }

    @Override
    public boolean onSingleTapUp(MotionEvent e) {
        return false;
    }

    @Override
    public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
        return false;
    }

    @Override
    public void onLongPress(MotionEvent e) {

    }

    @Override
    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        // Example: at 96 with a step of 7 the sum 103 is clamped to 100; later flings only show
        // the completion toast.
        if(percent < 100) {
            percent += num;
            if(percent > 100) percent = 100;
            // set progressBar
            mProgress.setProgress(percent);
            mPercent.setText(percent + "%");
            num = (int) (Math.random() * 5) + 5;
        }else{
            Utils.showToast(mContext, "充电已完成");
        }
        return false;
    }

    /**
     * True while a happy animation is pending, so touches during the 6000 ms window neither
     * restart it nor queue more reverts.
     */
    private boolean isClick = false;

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        gestureDetector.onTouchEvent(event);
        if(!isClick) {
            ImageLoaderUtil.loadGif(mContext, R.drawable.happy, mGestureImg);
            // After 6 seconds the image reverts to the tired animation below 80 percent, or the
            // normal one at 80 or more, and the next touch may trigger it again.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    if(percent < 80) {
                        ImageLoaderUtil.loadGif(mContext, R.drawable.tired, mGestureImg);
                    }else{
                        ImageLoaderUtil.loadGif(mContext, R.drawable.ani_normal, mGestureImg);
                    }
                    isClick = false;
                }
            }, 6000);
        }
        isClick = true;
        // Consuming every event, ACTION_DOWN included, keeps the rest of the gesture coming to
        // this listener and so to the detector.
        return true;
    }

    /**
     * Builds the intent that opens this screen; the value from setChargeId travels under the "ID"
     * extra, and leaving it unset means no status is fetched.
     */
    public static class Builder extends ActivityBuilder{

        private String chargeId;

        public Builder(Context context) {
            super(context);
        }

        @Override
        public Intent create() {
            Intent intent = new Intent(getContext(), AIChargeActivity.class);
            intent.putExtra("ID", chargeId);
            return intent;
        }


        public Builder setChargeId(String cid){
            this.chargeId = cid;
            return this;
        }
    }
}
