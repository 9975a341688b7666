/*
 * Plays the sleep animation in the layout's image. Nothing is started afterwards, so the user
 * lands on whatever screen lies below.
 */
package cn.ixtelix.miaohong.ui.activity.anim;

import android.widget.ImageView;

import butterknife.BindView;

import cn.ixtelix.miaohong.R;
import cn.ixtelix.miaohong.base.SimpleActivity;
import cn.ixtelix.miaohong.ui.widget.MyAnimationDrawable;

/**
 * The AI falls asleep (out of power); the screen closes when the animation ends.
 */
public class AISleepActivity extends SimpleActivity {

    @BindView(R.id.img_door)
    ImageView mAnimImg;

    @Override
    protected int getLayout() {
        return R.layout.activity_ai_sleep;
    }

    @Override
    protected void initEventAndData() {
        MyAnimationDrawable.animateRawManuallyFromXML(R.drawable.anim_ai_sleep, mAnimImg, new Runnable() {
            @Override
            public void run() {

            }
        }, new Runnable() {
            @Override
            public void run() {
                // This is the only action in the second callback; the first callback is empty.
                finish();
            }
        });
    }
}
