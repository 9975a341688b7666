package cn.ixtelix.miaohong.chat;

import android.app.Activity;
import android.widget.PopupWindow;

import cn.ixtelix.miaohong.AppDriver;

import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.concurrent.Callable;

import static org.junit.Assert.assertTrue;

/** What the chat tests do on a screen, on top of AppDriver. */
class Screens {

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
        AppDriver.click(popup.getContentView().findViewById(id));
    }
}
