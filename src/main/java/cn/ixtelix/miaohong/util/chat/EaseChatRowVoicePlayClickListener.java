/*
 * Click handler for one voice message row; the static current and playMsgId track the single
 * playing listener across all rows. A click first stops whatever is playing, then starts this
 * message unless it was the one playing, which makes a second click a toggle. Playback is prepared
 * asynchronously and starts once prepared. Completion, player errors and setup exceptions all end
 * in stop, which releases the player and clears the shared state only if this listener still owns
 * it.
 */
package cn.ixtelix.miaohong.util.chat;

import android.content.Context;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.ImageView;

import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMVoiceMessageBody;
import com.orhanobut.logger.Logger;

import java.io.File;

/**
 * Plays a voice message: its local file when there is one, else its remote URL. Only one message
 * plays at a time; clicking the playing one stops it. The status icon blinks while it plays and
 * the failure icon shows when it cannot be played.
 */
public class EaseChatRowVoicePlayClickListener implements View.OnClickListener {

    private static EaseChatRowVoicePlayClickListener current;
    private static String playMsgId;

    private EMMessage message;
    private ImageView voiceStatus;
    private ImageView failed;
    private MediaPlayer player;

    public EaseChatRowVoicePlayClickListener(EMMessage message, ImageView voiceStatus, ImageView failed, Context context) {
        this.message = message;
        this.voiceStatus = voiceStatus;
        this.failed = failed;
    }

    @Override
    public void onClick(View v) {
        // This is read before stopping, because stop clears playMsgId.
        boolean playing = message.getMsgId().equals(playMsgId);
        if (current != null) current.stop();
        if (!playing) play();
    }

    private void play() {
        EMVoiceMessageBody body = (EMVoiceMessageBody) message.getBody();
        String local = body.getLocalUrl();
        // A local path counts only when it names an existing file; otherwise the message streams
        // from its remote URL.
        String source = local != null && new File(local).isFile() ? local : body.getRemoteUrl();
        player = new MediaPlayer();
        // Ownership is claimed before setup so that fail and stop, called from the listeners or
        // the catch, can clear it.
        current = this;
        playMsgId = message.getMsgId();
        try {
            player.setAudioStreamType(AudioManager.STREAM_MUSIC);
            player.setDataSource(source);
            player.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mp) {
                    mp.start();
                }
            });
            player.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    stop();
                }
            });
            player.setOnErrorListener(new MediaPlayer.OnErrorListener() {
                @Override
                public boolean onError(MediaPlayer mp, int what, int extra) {
                    fail();
                    // Returning true marks the error as handled, so MediaPlayer does not also call
                    // the completion listener.
                    return true;
                }
            });
            player.prepareAsync();
        } catch (Exception e) {
            Logger.e(e, "voice play " + source);
            fail();
            return;
        }
        failed.setVisibility(View.GONE);
        Animation blink = new AlphaAnimation(1f, 0.2f);
        blink.setDuration(500);
        blink.setRepeatMode(Animation.REVERSE);
        blink.setRepeatCount(Animation.INFINITE);
        voiceStatus.startAnimation(blink);
    }

    private void fail() {
        stop();
        failed.setVisibility(View.VISIBLE);
    }

    private void stop() {
        voiceStatus.clearAnimation();
        if (player != null) {
            player.release();
            player = null;
        }
        // A stop from an older listener must not clear state that another row now owns.
        if (current == this) {
            current = null;
            playMsgId = null;
        }
    }
}
