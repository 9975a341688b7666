package cn.ixtelix.miaohong.me;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import cn.ixtelix.miaohong.AppDriver;
import cn.ixtelix.miaohong.R;
import cn.ixtelix.miaohong.model.bean.LikeRequestBean;
import cn.ixtelix.miaohong.model.bean.ThemeBean;
import cn.ixtelix.miaohong.model.bean.UserBean;
import cn.ixtelix.miaohong.model.db.AccountManager;
import cn.ixtelix.miaohong.model.db.RealmHelper;
import cn.ixtelix.miaohong.model.net.RetrofitHelper;
import cn.ixtelix.miaohong.service.NotificationService;
import cn.ixtelix.miaohong.ui.activity.MainActivity;
import cn.ixtelix.miaohong.ui.activity.me.MessageActivity;
import cn.ixtelix.miaohong.ui.activity.square.TopicActivity;
import cn.jpush.android.api.JPushInterface;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * A like and a topic notice come as JPush messages to the alias MainActivity sets, are stored
 * by NotificationService and listed in the message centre; a notice opens its topic; clear all.
 * A push sent while the app is closed arrives once it starts again.
 */
@RunWith(RobolectricTestRunner.class)
public class MessageCentreTest {

    /** The list of the centre's like ("tab_like") or notice ("tab_notification") tab. */
    private static RecyclerView list(Activity centre, String tab) {
        return ((FragmentActivity) centre).getSupportFragmentManager().findFragmentByTag(tab).getView()
                .findViewById(R.id.rv_content);
    }

    private static void clearAll(Activity centre) {
        AppDriver.click(centre, R.id.tv_clear);
        AppDriver.click(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
                .findViewById(R.id.txt_right));
    }

    /** Signs in a user with a complete profile and opens the main screen, which sets the push alias. */
    private static Activity mainScreen(String phone) throws Exception {
        MeDriver.signIn(phone);
        Application app = RuntimeEnvironment.getApplication();
        UserBean profile = new UserBean();
        profile.setName("小明");
        profile.setHeadUrl(System.getProperty("miaohong.host") + "/seed/u1.png");
        new RetrofitHelper().editUserInfo(AppDriver.token(), profile).toBlocking().single();
        AccountManager.saveNameAndGender(app, "小明", 1);
        AccountManager.savePhoto(app, profile.getHeadUrl());
        AppDriver.launch();
        Activity main = AppDriver.next();
        assertTrue(AppDriver.screen(main), main instanceof MainActivity);
        return main;
    }

    /** Waits for the service start that PushReceiver makes of the next delivered push. */
    private static Intent nextPush() throws Exception {
        final Intent[] started = new Intent[1];
        AppDriver.waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                started[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
                return started[0] != null;
            }
        });
        assertEquals(NotificationService.class.getName(), started[0].getComponent().getClassName());
        return started[0];
    }

    private static int likedPost(Intent push) {
        return new Gson().fromJson(push.getStringExtra(JPushInterface.EXTRA_EXTRA), JsonObject.class)
                .get("postId").getAsInt();
    }

    @Test
    public void pushedLikeAndNoticeListOpenAndClear() throws Exception {
        MeDriver.signIn(null);
        String other = BlackListTest.register("13950001002", "小芳");
        Activity main = mainScreen("13950001001");
        final Application app = RuntimeEnvironment.getApplication();
        RetrofitHelper api = new RetrofitHelper();

        int post = BlackListTest.post(AppDriver.token(), "楼下的猫");
        String topic = "消息中心的猫";
        api.createTheme(AppDriver.token(), topic).toBlocking().single();
        api.changePostLikeStatus(other, new LikeRequestBean(post, 1)).toBlocking().single();

        // each push reaches PushReceiver, which starts the service: the test runs it as the system would
        for (int i = 0; i < 2; i++) {
            Robolectric.buildService(NotificationService.class, nextPush()).create().startCommand(0, 1);
        }
        // the like is stored once the liker and the post are fetched
        final RealmHelper store = new RealmHelper(app);
        AppDriver.waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return store.getLikeUnReadCount() == 1;
            }
        });

        // 我的 → 消息通知
        AppDriver.click(main, R.id.tv_me);
        final RecyclerView menu = ((FragmentActivity) main).getSupportFragmentManager().findFragmentByTag("MINE")
                .getView().findViewById(R.id.rv_content);
        AppDriver.waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                View row = menu.getChildAt(2);
                return row != null && "2".equals(((TextView) row.findViewById(R.id.tv_notification_num)).getText().toString());
            }
        });
        AppDriver.click(menu.getChildAt(2));
        Activity centre = AppDriver.next();
        assertTrue(centre instanceof MessageActivity);
        AppDriver.await(centre, "小芳");
        assertTrue(AppDriver.screen(centre).contains("楼下的猫"));

        AppDriver.click(centre, R.id.btn_right);
        AppDriver.await(centre, topic);
        list(centre, "tab_notification").getChildAt(0).performClick();
        Intent opened = AppDriver.started();
        assertEquals(TopicActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals(topic, ((ThemeBean) opened.getParcelableExtra("DATA")).getTitle());

        // clear all, on each tab
        clearAll(centre);
        assertEquals(0, list(centre, "tab_notification").getAdapter().getItemCount());
        assertFalse(AppDriver.screen(centre).contains(topic));
        AppDriver.click(centre, R.id.btn_left);
        clearAll(centre);
        assertEquals(0, list(centre, "tab_like").getAdapter().getItemCount());
        assertFalse(AppDriver.screen(centre).contains("小芳"));

        // opened again, both lists are empty
        Activity again = AppDriver.start(new Intent(app, MessageActivity.class));
        for (String tab : new String[]{"tab_like", "tab_notification"}) {
            View page = ((FragmentActivity) again).getSupportFragmentManager().findFragmentByTag(tab).getView();
            assertEquals(tab, View.VISIBLE, page.findViewById(R.id.layout_empty).getVisibility());
        }
    }

    @Test
    public void pushSentWhileClosedArrivesOnceAfterRestart() throws Exception {
        MeDriver.signIn(null);
        String other = BlackListTest.register("13950001004", "小芳");
        mainScreen("13950001003");
        RetrofitHelper api = new RetrofitHelper();
        int first = BlackListTest.post(AppDriver.token(), "晒太阳的猫");
        int second = BlackListTest.post(AppDriver.token(), "打哈欠的猫");
        api.changePostLikeStatus(other, new LikeRequestBean(first, 1)).toBlocking().single();
        assertEquals(first, likedPost(nextPush()));

        // the app is closed: its process, and the push SDK's poll loop with it, ends
        for (Thread t : Thread.getAllStackTraces().keySet()) {
            while (t.getName().equals("push-poll") && t.isAlive()) {
                t.interrupt();
                t.join(100);
            }
        }
        api.changePostLikeStatus(other, new LikeRequestBean(second, 1)).toBlocking().single();

        // started again with the same account: only the like sent meanwhile arrives
        RuntimeEnvironment.getApplication().onCreate();
        assertEquals(second, likedPost(nextPush()));
        Thread.sleep(2500);
        AppDriver.idle();
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService());
    }
}
