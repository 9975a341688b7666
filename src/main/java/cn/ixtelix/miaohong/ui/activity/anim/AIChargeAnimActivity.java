/*
 * Plays the charge animation in the shared sleep layout's image. The charge id read from the
 * intent decides what happens when the second callback runs: with an id, AIChargeActivity starts
 * with it; without one, the screen just finishes. The nested Builder puts that id into the intent.
 */
package cn.ixtelix.miaohong.ui.activity.anim;

import android.content.Context;
import android.content.Intent;
import android.widget.ImageView;

import butterknife.BindView;

import cn.ixtelix.miaohong.R;
import cn.ixtelix.miaohong.base.ActivityBuilder;
import cn.ixtelix.miaohong.base.SimpleActivity;
import cn.ixtelix.miaohong.ui.activity.AIChargeActivity;
import cn.ixtelix.miaohong.ui.widget.MyAnimationDrawable;

/**
 * Charge animation. Opened with a charge id ("ID", from a chat's charge prompt) it goes on to
 * AIChargeActivity; opened from home ("HOME", the charge is already done) it only closes.
 */
public class AIChargeAnimActivity extends SimpleActivity {

    @BindView(R.id.img_door)
    ImageView mAnimImg;

    @Override
    protected int getLayout() {
        return R.layout.activity_ai_sleep;
    }

    @Override
    protected void initEventAndData() {
        // Made final so the callback can read it. The value is null when no "ID" extra was set.
        final String chargeId = getIntent().getStringExtra("ID");
        MyAnimationDrawable.animateRawManuallyFromXML(R.drawable.anim_ai_charge, mAnimImg, new Runnable() {
            @Override
            public void run() {

            }
        }, new Runnable() {
            @Override
            public void run() {
                // A Builder used without setChargeId stores a null extra, and this branch is
                // skipped.
                if (chargeId != null) {
                    new AIChargeActivity.Builder(mContext)
                            .setChargeId(chargeId)
                            .start();
                }
                // Runs in both cases, so the animation screen never stays on the back stack.
                finish();
            }
        });
    }

    public static class Builder extends ActivityBuilder {

        private String chargeId;

        public Builder(Context context) {
            super(context);
        }

        @Override
        public Intent create() {
            Intent intent = new Intent(getContext(), AIChargeAnimActivity.class);
            // A null id is still put into the intent, and reading it back gives null.
            intent.putExtra("ID", chargeId);
            return intent;
        }

        public Builder setChargeId(String cid) {
            this.chargeId = cid;
            return this;
        }
    }
}
