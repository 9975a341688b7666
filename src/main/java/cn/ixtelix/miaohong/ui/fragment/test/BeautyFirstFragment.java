/*
 * Shows the first screen of the test flow and, when its start image is tapped, posts a BeautyEvent
 * on the RxBus singleton. The needLabel flag chosen at construction decides whether that event is
 * LABEL or TRAIN_RESULT. Resume and pause report page start and end under TAG to the analytics
 * agent.
 */
package cn.ixtelix.miaohong.ui.fragment.test;

import android.annotation.SuppressLint;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.ixtelix.miaohong.R;
import cn.ixtelix.miaohong.base.SimpleFragment;
import cn.ixtelix.miaohong.model.event.BeautyEvent;
import cn.ixtelix.miaohong.model.event.RxBus;

import com.umeng.analytics.MobclickAgent;

public class BeautyFirstFragment extends SimpleFragment{
    private static final String TAG = "BeautyFragment";
    @BindView(R.id.img_ai)
    ImageView mImg;
    /**
     * Defaults to true, so a fragment built with the no-argument constructor posts the LABEL
     * event.
     */
    private boolean needLabel = true;

    public BeautyFirstFragment() {
    }
    @SuppressLint("ValidFragment")
    public BeautyFirstFragment(boolean needLabel){
        this.needLabel = needLabel;
    }
    @Override
    protected int getLayoutId() {
        return R.layout.fragment_beauty_first;
    }



    @Override
    protected void initEventAndData() {

    }

    @OnClick(R.id.img_start)
   void onNext(){
       if (needLabel)
         RxBus.getDefault().post( new BeautyEvent(BeautyEvent.LABEL));
        else
            RxBus.getDefault().post( new BeautyEvent(BeautyEvent.TRAIN_RESULT));

    }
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


}
