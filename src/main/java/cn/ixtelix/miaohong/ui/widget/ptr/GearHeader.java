package cn.ixtelix.miaohong.ui.widget.ptr;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.ixtelix.miaohong.R;

import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrUIHandler;
import in.srain.cube.views.ptr.indicator.PtrIndicator;

import java.util.ArrayList;
import java.util.List;

/**
 * Pull-to-refresh header. While pulling, it steps through gear frames by pull percent. At full
 * pull it plays the ready animation, and during refresh it plays the loading animation.
 */
public class GearHeader extends FrameLayout implements PtrUIHandler {

    @BindView(R.id.img_anim)
    ImageView mAnim;
    @BindView(R.id.txt_hint)
    TextView mHint;

    /**
     * Resource currently shown in mAnim. onUIPositionChange compares against it so the drawable is
     * reloaded only when the frame changes.
     */
    int drawableRes;
    private List<Integer> mAnimResIdList;

    public GearHeader(Context context) {
        super(context);
        initView();
    }

    public GearHeader(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public GearHeader(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        // The six frames are repeated 10 times, giving 60 entries, so one full pull cycles the
        // gear ten times. For example, percent 0.5 gives index 30, which is anim_gear_1.
        mAnimResIdList = new ArrayList<>();
        for (int i = 0; i < 10; i++) {
            mAnimResIdList.add(R.mipmap.anim_gear_1);
            mAnimResIdList.add(R.mipmap.anim_gear_2);
            mAnimResIdList.add(R.mipmap.anim_gear_3);
            mAnimResIdList.add(R.mipmap.anim_gear_4);
            mAnimResIdList.add(R.mipmap.anim_gear_5);
            mAnimResIdList.add(R.mipmap.anim_gear_6);
        }

        // Inflates into this view before binding. ButterKnife needs img_anim and txt_hint to
        // exist, or binding throws.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.ptr_header_gear, this);
        ButterKnife.bind(this, view);
    }

    @Override
    public void onUIReset(PtrFrameLayout frame) {
    }

    @Override
    public void onUIRefreshPrepare(PtrFrameLayout frame) {
        mHint.setText("");
    }

    @Override
    public void onUIRefreshBegin(PtrFrameLayout frame) {
        drawableRes = R.drawable.anim_loading_gear;
        AnimationDrawable drawable = (AnimationDrawable) getResources().getDrawable(drawableRes);
        mAnim.setImageDrawable(drawable);
        drawable.start();

        mHint.setText(R.string.ptr_refreshing);

    }

    @Override
    public void onUIRefreshComplete(PtrFrameLayout frame) {
        // Back to the first frame, keeping drawableRes in step with the image for the next pull.
        drawableRes = mAnimResIdList.get(0);
        mAnim.setImageResource(drawableRes);

        mHint.setText(R.string.ptr_refresh_complete);
    }

    @Override
    public void onUIPositionChange(PtrFrameLayout frame, boolean isUnderTouch, byte status, PtrIndicator ptrIndicator) {
        if (status == PtrFrameLayout.PTR_STATUS_PREPARE) {
            // The pull percent can exceed 1 past the refresh offset. It is capped so that any full
            // pull maps to the ready state.
            float percent = Math.min(1f, ptrIndicator.getCurrentPercent());

            // Truncates, e.g. 60 * 0.99 = 59.4 becomes 59. The clamps below keep index within
            // 0..59.
            int index = (int) (mAnimResIdList.size() * (percent));
            if (index < 0) {
                index = 0;
            }
            if (index >= mAnimResIdList.size()) {
                index = mAnimResIdList.size() - 1;
            }

            int newDrawableRes;
            boolean isAnim = false;
            // Only a capped full pull shows the ready animation and the release hint.
            if (percent == 1f) {
                newDrawableRes = R.drawable.anim_loading_gear_ready;
                isAnim = true;

                mHint.setText(R.string.ptr_release);
            } else {
                newDrawableRes = mAnimResIdList.get(index);
                mHint.setText(R.string.ptr_pull_down);
            }

            // Skips reloading when the resource is unchanged, so the ready animation is not
            // restarted on every move event.
            if (drawableRes != newDrawableRes) {
                drawableRes = newDrawableRes;

                Drawable drawable;
                if (isAnim) {
                    drawable = (AnimationDrawable) getResources().getDrawable(drawableRes);
                    mAnim.setImageDrawable(drawable);
                    ((AnimationDrawable) drawable).start();
                } else {
                    drawable = getResources().getDrawable(drawableRes);
                    mAnim.setImageDrawable(drawable);
                }
            }
        }
    }
}
