/*
 * Panel built in code, a hint line above a square button, whose touch listener drives one
 * recording at a time. ACTION_DOWN starts a MediaRecorder writing AMR-NB to files/voice, moves
 * update the hint, and ACTION_UP or ACTION_CANCEL stop it. A release at or below the button's top
 * edge sends, while a release above it or a cancel discards. A non-null mRecorder marks an active
 * recording, and the listener is found by walking the view's context chain.
 */
package cn.ixtelix.miaohong.util.chat;

import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Color;
import android.media.MediaRecorder;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.ixtelix.miaohong.R;
import cn.ixtelix.miaohong.util.Utils;

import com.orhanobut.logger.Logger;

import java.io.File;

/**
 * Hold-to-talk recorder panel. Holding the button records an AMR file; releasing hands it to the
 * hosting activity's onSendVoiceListener, sliding up and releasing drops it.
 */
public class EaseVoiceRecorderView extends LinearLayout {

    public interface onSendVoiceListener {
        void onSendVoice(String voiceFilePath, int voiceTimeLength);
    }

    private TextView mHint;
    private TextView mButton;
    private MediaRecorder mRecorder;
    private File mFile;
    private long mStartTime;

    public EaseVoiceRecorderView(Context context) {
        this(context, null);
    }

    public EaseVoiceRecorderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        int pad = Utils.dip2px(context, 16);
        setPadding(pad, pad, pad, pad);
        mHint = new TextView(context);
        mHint.setText("按住说话");
        mHint.setTextColor(ContextCompat.getColor(context, R.color.gray_40));
        addView(mHint);
        mButton = new TextView(context);
        mButton.setText("按住 说话");
        mButton.setGravity(Gravity.CENTER);
        mButton.setTextColor(Color.WHITE);
        mButton.setBackgroundColor(ContextCompat.getColor(context, R.color.statusbar_blue));
        int size = Utils.dip2px(context, 96);
        LayoutParams lp = new LayoutParams(size, size);
        lp.topMargin = pad;
        addView(mButton, lp);
        mButton.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        startRecording();
                        return true;
                    case MotionEvent.ACTION_MOVE:
                        // Y is relative to the button, so a negative value means the finger has
                        // moved above its top edge.
                        if (mRecorder != null) mHint.setText(event.getY() < 0 ? "松开手指，取消发送" : "手指上滑，取消发送");
                        return true;
                    case MotionEvent.ACTION_UP:
                        // Example: releasing at y = -30 passes false and the file is deleted,
                        // while y = 40 passes true.
                        stopRecording(event.getY() >= 0);
                        return true;
                    case MotionEvent.ACTION_CANCEL:
                        stopRecording(false);
                        return true;
                }
                return false;
            }
        });
    }

    private void startRecording() {
        File dir = new File(getContext().getFilesDir(), "voice");
        dir.mkdirs();
        // The timestamp in the name gives each recording its own file.
        mFile = new File(dir, "voice_" + System.currentTimeMillis() + ".amr");
        mRecorder = new MediaRecorder();
        try {
            mRecorder.setAudioSource(MediaRecorder.AudioSource.MIC);
            mRecorder.setOutputFormat(MediaRecorder.OutputFormat.AMR_NB);
            mRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB);
            mRecorder.setOutputFile(mFile.getPath());
            mRecorder.prepare();
            mRecorder.start();
        } catch (Exception e) {
            Logger.e(e, e.getMessage());
            mRecorder.release();
            mRecorder = null;
            Utils.showToast(getContext(), "录音失败");
            return;
        }
        // Timing starts only after start succeeds, so the measured length excludes setup.
        mStartTime = System.currentTimeMillis();
        mHint.setText("手指上滑，取消发送");
        mButton.setText("松开 结束");
    }

    /**
     * Ends the recording; send hands it to the listener when it lasted at least a second,
     * otherwise the file is deleted.
     */
    private void stopRecording(boolean send) {
        mHint.setText("按住说话");
        mButton.setText("按住 说话");
        // Also reached when recording failed to start; the labels above are reset in either case.
        if (mRecorder == null) return;
        // Whole seconds, truncated: 1999 ms gives 1, and 999 ms gives 0, which is refused below as
        // too short.
        int seconds = (int) ((System.currentTimeMillis() - mStartTime) / 1000);
        try {
            mRecorder.stop();
        } catch (RuntimeException e) {
            // stop() throws when nothing was recorded.
            send = false;
        }
        mRecorder.release();
        mRecorder = null;
        // A discard skips the too-short toast; only a send attempt shows it.
        if (send && seconds < 1) {
            Utils.showToast(getContext(), "录音时间太短");
            send = false;
        }
        onSendVoiceListener listener = findListener();
        if (send && listener != null) {
            listener.onSendVoice(mFile.getPath(), seconds);
        } else {
            // The file is deleted whenever it is not sent, including when no listener is found.
            mFile.delete();
        }
    }

    private onSendVoiceListener findListener() {
        Context context = getContext();
        // Unwraps ContextWrapper layers, such as a theme wrapper around the activity, until one
        // implements the listener; the self check stops at a wrapper whose base is itself.
        while (context instanceof ContextWrapper && !(context instanceof onSendVoiceListener)) {
            Context base = ((ContextWrapper) context).getBaseContext();
            if (base == context) break;
            context = base;
        }
        return context instanceof onSendVoiceListener ? (onSendVoiceListener) context : null;
    }
}
