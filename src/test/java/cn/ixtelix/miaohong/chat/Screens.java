package cn.ixtelix.miaohong.chat;

import android.app.Activity;
import android.os.Looper;
import android.widget.PopupWindow;

import cn.ixtelix.miaohong.AppDriver;

import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.concurrent.Callable;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** What the chat tests do on a screen, on top of AppDriver. */
class Screens {

    /**
     * Clicks a view, then idles: ButterKnife ignores every click until the previous one's
     * re-enable task has run on the main looper.
     */
    static void tap(Activity activity, int id) {
        AppDriver.view(activity, id).performClick();
        AppDriver.idle();
    }

    static void await(final Activity activity, final String text) throws Exception {
        try {
            AppDriver.waitFor(new Callable<Boolean>() {
                @Override
                public Boolean call() {
                    return AppDriver.screen(activity).contains(text);
                }
            });
        } catch (AssertionError e) {
            throw new AssertionError("no " + text + " in " + AppDriver.screen(activity) + " / "
                    + ShadowToast.getTextOfLatestToast());
        }
    }

    /** The screen's assistant popup (kept in the named field), which must be showing. */
    static PopupWindow popup(Activity activity, String field) throws Exception {
        Field f = activity.getClass().getDeclaredField(field);
        f.setAccessible(true);
        PopupWindow popup = (PopupWindow) f.get(activity);
        assertTrue(popup.isShowing());
        return popup;
    }

    static void tap(PopupWindow popup, int id) {
        popup.getContentView().findViewById(id).performClick();
        AppDriver.idle();
    }

    /**
     * Moves time on frame by frame while running what is due: some widgets (pull-to-refresh
     * scrollers) re-post themselves at once, so the looper never idles out.
     */
    static void frames(Callable<Boolean> done) throws Exception {
        ShadowLooper looper = shadowOf(Looper.getMainLooper());
        for (int frame = 0; frame < 3000 && !done.call(); frame++) {
            ShadowSystemClock.advanceBy(Duration.ofMillis(16));
            for (int i = 0; i < 20 && !looper.isIdle(); i++) {
                looper.runOneTask();
            }
        }
        assertTrue("timed out", done.call());
    }
}
