/*
 * Plays the power animation in the shared sleep layout's image. When the second callback runs, it
 * opens RecommendActivity.
 */
package cn.ixtelix.miaohong.ui.activity.anim;

import android.content.Intent;
import android.widget.ImageView;

import butterknife.BindView;

import cn.ixtelix.miaohong.R;
import cn.ixtelix.miaohong.base.SimpleActivity;
import cn.ixtelix.miaohong.ui.activity.RecommendActivity;
import cn.ixtelix.miaohong.ui.widget.MyAnimationDrawable;

/**
 * Power-up animation played before the random recommendation opens.
 */
public class AIPowerActivity extends SimpleActivity {

    @BindView(R.id.img_door)
    ImageView mAnimImg;

    @Override
    protected int getLayout() {
        return R.layout.activity_ai_sleep;
    }

    @Override
    protected void initEventAndData() {
        MyAnimationDrawable.animateRawManuallyFromXML(R.drawable.anim_ai_power, mAnimImg, new Runnable() {
            @Override
            public void run() {

            }
        }, new Runnable() {
            @Override
            public void run() {
                startActivity(new Intent(mContext, RecommendActivity.class));
                // Finishing means back from the recommendation does not return to the animation.
                finish();
            }
        });
    }
}
