/*
 * Entry screen for picture training with no presenter. Its only action posts BeautyEvent PIC_TRAIN
 * with true, where BeautyTestEndFragment posts false, and it records page visits under TAG.
 */
package cn.ixtelix.miaohong.ui.fragment.test;

import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.ixtelix.miaohong.R;
import cn.ixtelix.miaohong.base.SimpleFragment;
import cn.ixtelix.miaohong.model.event.BeautyEvent;
import cn.ixtelix.miaohong.model.event.RxBus;

import com.umeng.analytics.MobclickAgent;

public class BeautyTrainFragment extends SimpleFragment {

    private static final String TAG = "BeautyTrainFragment";

    @BindView(R.id.img_ai)
    ImageView mImg;

    @OnClick(R.id.btn_train)
    void onTrain() {
        RxBus.getDefault().post(new BeautyEvent(BeautyEvent.PIC_TRAIN, true));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_beauty_train;
    }

    /**
     * Nothing to initialise; the tap is handled entirely by onTrain.
     */
    @Override
    protected void initEventAndData() {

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
