package cn.ixtelix.miaohong.ui.widget;

import android.content.res.Resources;
import android.content.res.XmlResourceParser;
import android.widget.ImageView;

import com.orhanobut.logger.Logger;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

/**
 * Plays the frames of an animation-list drawable on an ImageView one image at a time, so only
 * the current frame is loaded. A new animation on the same view stops the one running there.
 */
public class MyAnimationDrawable {

    private static final String ANDROID_NS = "http://schemas.android.com/apk/res/android";

    /**
     * The token of the animation currently allowed to run on each view.
     */
    private static final Map<ImageView, Object> sRunning = new WeakHashMap<>();

    /**
     * Plays the animation once; onComplete runs after the last frame's duration.
     */
    public static void animateRawManuallyFromXML(int resourceId, ImageView imageView, Runnable onStart, Runnable onComplete) {
        play(resourceId, imageView, onStart, onComplete, false);
    }

    /**
     * Loops the animation until another one is started on the view or the view is detached.
     */
    public static void animateRawManuallyFromXMLEndless(int resourceId, ImageView imageView, Runnable onStart) {
        play(resourceId, imageView, onStart, null, true);
    }

    private static void play(int resourceId, ImageView imageView, Runnable onStart, Runnable onComplete, boolean endless) {
        List<int[]> frames = loadFrames(imageView.getResources(), resourceId);
        Object token = new Object();
        sRunning.put(imageView, token);
        if (onStart != null) onStart.run();
        showFrame(imageView, frames, 0, token, endless && !frames.isEmpty(), onComplete);
    }

    private static void showFrame(final ImageView imageView, final List<int[]> frames, final int index,
                                  final Object token, final boolean endless, final Runnable onComplete) {
        if (sRunning.get(imageView) != token) return;
        if (index == frames.size()) {
            if (endless) {
                showFrame(imageView, frames, 0, token, true, onComplete);
            } else {
                sRunning.remove(imageView);
                if (onComplete != null) onComplete.run();
            }
            return;
        }
        imageView.setImageResource(frames.get(index)[0]);
        imageView.postDelayed(new Runnable() {
            @Override
            public void run() {
                showFrame(imageView, frames, index + 1, token, endless, onComplete);
            }
        }, frames.get(index)[1]);
    }

    /**
     * Reads the items of the animation-list as {drawable id, duration in ms}.
     */
    private static List<int[]> loadFrames(Resources res, int resourceId) {
        List<int[]> frames = new ArrayList<>();
        XmlResourceParser parser = res.getXml(resourceId);
        try {
            int type;
            while ((type = parser.next()) != XmlPullParser.END_DOCUMENT) {
                if (type == XmlPullParser.START_TAG && "item".equals(parser.getName())) {
                    frames.add(new int[]{parser.getAttributeResourceValue(ANDROID_NS, "drawable", 0),
                            parser.getAttributeIntValue(ANDROID_NS, "duration", 0)});
                }
            }
        } catch (XmlPullParserException | IOException e) {
            Logger.e(e, e.getMessage());
        } finally {
            parser.close();
        }
        return frames;
    }
}
