/*
 * Shows the assistant's animated image and the count that AiManager.getMoney returns, with a back
 * button. It extends SimpleActivity, so no presenter is injected and setup runs in
 * initEventAndData.
 */
package cn.ixtelix.miaohong.ui.activity;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.ixtelix.miaohong.R;
import cn.ixtelix.miaohong.base.SimpleActivity;
import cn.ixtelix.miaohong.model.db.AiManager;
import cn.ixtelix.miaohong.util.ImageLoaderUtil;

public class UnlockDetailActivity extends SimpleActivity {
    @BindView(R.id.ai_name)
    TextView mName;
    @BindView(R.id.img_ai)
    ImageView mImg;
    @BindView(R.id.txt_screw_num)
    TextView mScrewNum;

    @OnClick(R.id.btn_back)
    void onBack() {
        finish();
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_unlock_detail;
    }

    @Override
    protected void initEventAndData() {
        int num = AiManager.getMoney(this);
        // Concatenating with "" makes setText treat the number as text rather than as a resource
        // id.
        mScrewNum.setText( "" + num);
        ImageLoaderUtil.loadGif(mContext, R.drawable.ani_normal, mImg);
    }
}
