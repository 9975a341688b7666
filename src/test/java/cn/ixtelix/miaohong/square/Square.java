package cn.ixtelix.miaohong.square;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import cn.ixtelix.miaohong.AppDriver;
import cn.ixtelix.miaohong.R;
import cn.ixtelix.miaohong.model.bean.PostBean;
import cn.ixtelix.miaohong.model.bean.PostGetBean;
import cn.ixtelix.miaohong.model.bean.PostRequestBean;
import cn.ixtelix.miaohong.model.net.RetrofitHelper;
import cn.ixtelix.miaohong.ui.activity.MainActivity;
import cn.ixtelix.miaohong.ui.widget.ptr.CustomPtrFrameLayout;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import static org.robolectric.Shadows.shadowOf;

import java.time.Duration;
import java.util.concurrent.Callable;

import backend.BackendServer;

/** Shared steps of the square tests: other users' accounts and posts, the square tab, feed rows. */
class Square {
    static final RetrofitHelper API = new RetrofitHelper();

    /** Signs up another account through the app's API and returns its Authorization value. */
    static String other(String phone) {
        API.getVcode(phone).toBlocking().single();
        return "token " + API.cellphoneSignup(phone, BackendServer.lastCode(phone), "secret1").toBlocking().single().getToken();
    }

    static PostBean post(String token, String theme, String text) {
        PostRequestBean p = new PostRequestBean();
        p.setTheme(theme);
        p.setText(text);
        return API.postTopic(token, p).toBlocking().single();
    }

    /** Opens the main screen and its square tab, and waits for the feed to show rows. */
    static RecyclerView square() throws Exception {
        Activity main = AppDriver.start(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        AppDriver.view(main, R.id.tv_square).performClick();
        AppDriver.idle();
        final RecyclerView feed = AppDriver.view(main, R.id.rl_topic);
        AppDriver.waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                frame();
                return feed.getChildCount() > 1;
            }
        });
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        return feed;
    }

    /** Number of posts the feed can show to a user. */
    static int visible(String token) {
        int n = 0;
        for (int page = 0; ; page++) {
            int size = API.getPostList(token, new PostGetBean(0, page, "new")).toBlocking().single().getPosts().size();
            if (size == 0) return n;
            n += size;
        }
    }

    /** Waits until the latest toast reads text. */
    static void toast(final String text) throws Exception {
        AppDriver.waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return text.equals(ShadowToast.getTextOfLatestToast());
            }
        });
    }

    /** The shown texts of a view tree, e.g. a popup's content. */
    static String texts(View view) {
        if (view.getVisibility() != View.VISIBLE) return "";
        String out = view instanceof TextView ? " | " + ((TextView) view).getText() : "";
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            out += texts(((ViewGroup) view).getChildAt(i));
        }
        return out;
    }

    /** Waits until the popup shown last reads text. */
    static void waitPopup(final String text) throws Exception {
        AppDriver.waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                PopupWindow shown = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
                return shown != null && shown.isShowing() && texts(shown.getContentView()).contains(text);
            }
        });
    }

    /** Clicks the shown text view that reads text, or its clickable holder (title bar buttons). */
    static boolean click(View root, String text) {
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString()) && root.isShown()) {
            View target = root;
            while (!target.hasOnClickListeners()) target = (View) target.getParent();
            target.performClick();
            AppDriver.idle();
            return true;
        }
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            if (click(((ViewGroup) root).getChildAt(i), text)) return true;
        }
        return false;
    }

    /** The popup shown last (post menu, assistant dialog). */
    static View popup() {
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
    }

    /** Steps 1.5 s of clock, so that pull-to-refresh headers finish scrolling before an idle. */
    static void settle() throws Exception {
        final long until = SystemClock.uptimeMillis() + 1500;
        AppDriver.frames(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return SystemClock.uptimeMillis() >= until;
            }
        });
    }

    /** Opens a screen whose lists start a pull-to-refresh, with no close scroll before it shows. */
    static Activity open(Intent intent) throws Exception {
        return open(intent, null).get();
    }

    /** As open, from the state that the screen saved before it was destroyed (null for none). */
    static ActivityController<? extends Activity> open(Intent intent, Bundle saved) throws Exception {
        @SuppressWarnings("unchecked")
        ActivityController<? extends Activity> controller = Robolectric.buildActivity((Class<? extends Activity>)
                Class.forName(intent.getComponent().getClassName()), intent).create(saved).start().postCreate(saved).resume();
        noScroll(controller.get().getWindow().getDecorView());
        controller.visible();
        return controller;
    }

    private static void noScroll(View view) {
        if (view instanceof CustomPtrFrameLayout) {
            ((CustomPtrFrameLayout) view).setDurationToClose(0);
            ((CustomPtrFrameLayout) view).setDurationToCloseHeader(0);
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            noScroll(((ViewGroup) view).getChildAt(i));
        }
    }

    /** Lets the next frame draw (layout after list changes waits for it). */
    static void frame() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
    }

    /** The view of a feed row, laid out. */
    static View row(RecyclerView feed, int position) {
        feed.scrollToPosition(position);
        feed.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        feed.layout(0, 0, 1080, 4000);
        return feed.findViewHolderForAdapterPosition(position).itemView;
    }
}
