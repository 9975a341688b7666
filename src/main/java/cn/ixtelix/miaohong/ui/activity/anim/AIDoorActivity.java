package cn.ixtelix.miaohong.ui.activity.anim;

import android.content.Intent;
import android.widget.ImageView;

import butterknife.BindView;

import cn.ixtelix.miaohong.R;
import cn.ixtelix.miaohong.base.SimpleActivity;
import cn.ixtelix.miaohong.ui.activity.test.AIMatchActivity;
import cn.ixtelix.miaohong.ui.activity.test.AIReportActivity;
import cn.ixtelix.miaohong.ui.widget.MyAnimationDrawable;

/**
 * The AI goes out through its door to match. With the "MATCH" extra (today's match is already
 * done) the matched cards open, otherwise the match report, which runs the match.
 */
public class AIDoorActivity extends SimpleActivity {

    @BindView(R.id.img_door)
    ImageView mAnimImg;

    @Override
    protected int getLayout() {
        return R.layout.activity_ai_sleep;
    }

    @Override
    protected void initEventAndData() {
        final boolean match = getIntent().getBooleanExtra("MATCH", false);
        MyAnimationDrawable.animateRawManuallyFromXML(R.drawable.anim_ai_door, mAnimImg, new Runnable() {
            @Override
            public void run() {

            }
        }, new Runnable() {
            @Override
            public void run() {
                startActivity(new Intent(mContext, match ? AIMatchActivity.class : AIReportActivity.class));
                finish();
            }
        });
    }
}
