package cn.ixtelix.miaohong.chat;

import android.app.Activity;
import android.widget.PopupWindow;

import cn.ixtelix.miaohong.AppDriver;

import java.lang.reflect.Field;

import static org.junit.Assert.assertTrue;

/** What the chat tests do on a screen, on top of AppDriver. */
class Screens {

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
