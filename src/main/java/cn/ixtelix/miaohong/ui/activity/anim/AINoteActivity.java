/*
 * Shows a full-screen frame animation from anim_ai_note. When the animation's finishing callback
 * runs, it posts an RxBus event chosen by the TYPE intent extra and closes the screen. TYPE
 * selects the beauty training result, the daily picture result or the daily Q&A result. The status
 * bar is kept white with dark icons on API 23 and later.
 */
package cn.ixtelix.miaohong.ui.activity.anim;

import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;

import cn.ixtelix.miaohong.R;
import cn.ixtelix.miaohong.base.SimpleActivity;
import cn.ixtelix.miaohong.model.event.BeautyEvent;
import cn.ixtelix.miaohong.model.event.DailyTrainEvent;
import cn.ixtelix.miaohong.model.event.RxBus;
import cn.ixtelix.miaohong.ui.widget.MyAnimationDrawable;

public class AINoteActivity extends SimpleActivity {

    public static final int TYPE_BEAUTY_RESULT = 0;//美颜结果
    public static final int TYPE_DAILY_PIC = 1;//日常训练照片
    public static final int TYPE_DAILY_QA = 2;//日常训练问答

    @BindView(R.id.img_door)
    ImageView mAnimImg;

    private int type;

    private AnimationDrawable animation = new AnimationDrawable();

    /**
     * Runs on every focus change, so the white bar with dark icons is applied again each time the
     * window regains focus. The light status bar flag needs API 23, so older devices keep their
     * default bar.
     */
    @Override
    public void onWindowFocusChanged(boolean hasFocus){
        super.onWindowFocusChanged(hasFocus);
        if (Build.VERSION.SDK_INT >= 23) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            getWindow().setStatusBarColor(Color.WHITE);
        }
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_ai_sleep;
    }

    @Override
    protected void initEventAndData() {

        // A missing TYPE extra counts as TYPE_BEAUTY_RESULT, so a launch without it posts the
        // beauty training event when the animation ends.
        type = getIntent().getIntExtra("TYPE", TYPE_BEAUTY_RESULT) ;

        // The first callback is left empty. Only the second one, which runs after the frames
        // finish, posts the event and closes the activity.
        MyAnimationDrawable.animateRawManuallyFromXML(R.drawable.anim_ai_note, mAnimImg, new Runnable() {
            @Override
            public void run() {

            }
        }, new Runnable() {
            @Override
            public void run() {
                //动画结束后按类型发送事件并关闭
                switch(type) {
                    case TYPE_BEAUTY_RESULT:
                        RxBus.getDefault().post(new BeautyEvent(BeautyEvent.TRAIN_RESULT));
                        finish();
                        break;
                    case TYPE_DAILY_PIC:
                        RxBus.getDefault().post(new DailyTrainEvent(DailyTrainEvent.PIC_RESULT));
                        finish();
                        break;
                    case TYPE_DAILY_QA:
                        RxBus.getDefault().post(new DailyTrainEvent(DailyTrainEvent.QA_RESULT));
                        finish();
                        break;
                    // Unknown TYPE values post no event and only close the screen.
                    default:
                        finish();
                        break;
                }
            }
        });
    }


    /**
     * 回收动画帧占用，停止动画
     */
    @SuppressWarnings("deprecation")
    private void tryRecycleAnimationDrawable(AnimationDrawable animationDrawables) {
        if (animationDrawables != null) {
            // Stops playback before touching frames. Each BitmapDrawable frame then has its bitmap
            // freed, and every frame has its callback detached so no frame keeps a reference back
            // to the container.
            animationDrawables.stop();
            for (int i = 0; i < animationDrawables.getNumberOfFrames(); i++) {
                Drawable frame = animationDrawables.getFrame(i);
                if (frame instanceof BitmapDrawable) {
                    ((BitmapDrawable) frame).getBitmap().recycle();
                }
                frame.setCallback(null);
            }
            animationDrawables.setCallback(null);
        }
    }
}
