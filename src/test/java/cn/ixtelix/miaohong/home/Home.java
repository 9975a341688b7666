package cn.ixtelix.miaohong.home;

import android.app.Activity;
import android.app.Application;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.PopupWindow;

import cn.ixtelix.miaohong.AppDriver;
import cn.ixtelix.miaohong.R;
import cn.ixtelix.miaohong.model.bean.AccountBean;
import cn.ixtelix.miaohong.model.bean.PicScoreBean;
import cn.ixtelix.miaohong.model.bean.UserBean;
import cn.ixtelix.miaohong.model.db.AccountManager;
import cn.ixtelix.miaohong.model.net.RetrofitHelper;
import cn.ixtelix.miaohong.ui.activity.MainActivity;
import cn.ixtelix.miaohong.ui.fragment.home.PageChoseFragment;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.Collections;
import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

import backend.BackendServer;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Shared steps of the home-area job tests: a signed-in member with a finished profile (so that
 * MainActivity shows the home tab), the home tab opened from the launcher, and card swipes made
 * by touch as a finger would.
 */
class Home {

    /** Signs up a man with name and photo; trained = he rated a picture today (else matchData gives 405). */
    static void member(String phone, boolean trained) throws Exception {
        AppDriver.startBackend();
        AppDriver.fresh();
        AppDriver.signedIn(phone);
        Application app = RuntimeEnvironment.getApplication();
        UserBean me = new UserBean();
        me.setName("阿" + phone.substring(7));
        me.setHeadUrl(System.getProperty("miaohong.host") + "/seed/u3.png");
        me.setSex(1);
        api().editUserInfo(AppDriver.token(), me).toBlocking().single();
        AccountManager.saveNameAndGender(app, me.getName(), 1);
        AccountManager.savePhoto(app, me.getHeadUrl());
        if (trained) {
            train();
        }
    }

    /** Signs up a woman with a finished profile through the API (the app's session stays); returns her uid. */
    static String woman(String phone, String name) throws Exception {
        api().getVcode(phone).toBlocking().single();
        AccountBean account = api().cellphoneSignup(phone, BackendServer.lastCode(phone), "secret1").toBlocking().single();
        UserBean woman = new UserBean();
        woman.setName(name);
        woman.setSex(0);
        woman.setBirth("1997-01-01");
        woman.setCity("北京 北京");
        woman.setHeadUrl(System.getProperty("miaohong.host") + "/seed/u2.png");
        api().editUserInfo(account.getToken(), woman).toBlocking().single();
        return account.getUser().getUid();
    }

    static void train() {
        api().uploadPicScore(AppDriver.token(), new PicScoreBean(Collections.singletonMap("1", 5))).toBlocking().single();
    }

    static RetrofitHelper api() {
        return new RetrofitHelper();
    }

    /** Launcher → splash (match prefetch) → MainActivity on the home tab. */
    static MainActivity home() throws Exception {
        AppDriver.launch();
        Activity main = AppDriver.next();
        assertTrue(AppDriver.screen(main), main instanceof MainActivity);
        return (MainActivity) main;
    }

    /** The card stack of the home tab, once it shows a card. */
    static RecyclerView cards() throws Exception {
        final RecyclerView[] rv = new RecyclerView[1];
        AppDriver.waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                View root = PageChoseFragment.getInstance().getView();
                rv[0] = root == null ? null : (RecyclerView) root.findViewById(R.id.rv_content);
                return rv[0] != null && rv[0].getChildCount() > 0;
            }
        });
        return rv[0];
    }

    /** The card on top of the stack (laid out last). */
    static View top(RecyclerView rv) {
        return rv.getChildAt(rv.getChildCount() - 1);
    }

    /** Drags the top card by a finger past the swipe threshold and lets the swipe animation end. */
    static void swipe(RecyclerView rv, boolean right) {
        View card = top(rv);
        float x = card.getLeft() + card.getWidth() / 2f, y = card.getTop() + card.getHeight() / 2f;
        float dx = (right ? 1 : -1) * rv.getWidth() * 0.8f;
        long t = SystemClock.uptimeMillis();
        rv.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int i = 1; i <= 4; i++) {
            rv.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 40, MotionEvent.ACTION_MOVE, x + dx * i / 4, y, 0));
        }
        rv.dispatchTouchEvent(MotionEvent.obtain(t, t + 200, MotionEvent.ACTION_UP, x + dx, y, 0));
        for (int i = 0; i < 10; i++) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        }
    }

    static PopupWindow popup() {
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }
}
