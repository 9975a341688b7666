/*
 * Checks the me tab of the main screen and the AI fragment against the test backend. meTab signs a
 * user in, writes a full profile to the server and the matching name, gender and photo to local
 * storage, then opens the main screen on its me tab. The tests then cause server-side events,
 * often from a second registered user, and wait for the screens to reflect them. waitText, part
 * and in look views up afresh on each call, so they can be polled while fragments reload; in fails
 * at once if a view is missing.
 */
package cn.ixtelix.miaohong.me;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Environment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TabHost;
import android.widget.TextView;

import cn.ixtelix.miaohong.AppDriver;
import cn.ixtelix.miaohong.R;
import cn.ixtelix.miaohong.model.bean.PostRequestBean;
import cn.ixtelix.miaohong.model.bean.SysNotificationBean;
import cn.ixtelix.miaohong.model.bean.UidListBean;
import cn.ixtelix.miaohong.model.bean.UserBean;
import cn.ixtelix.miaohong.model.db.AccountManager;
import cn.ixtelix.miaohong.model.db.RealmHelper;
import cn.ixtelix.miaohong.model.event.BeautyTestEvent;
import cn.ixtelix.miaohong.model.event.RxBus;
import cn.ixtelix.miaohong.model.net.RetrofitHelper;
import cn.ixtelix.miaohong.presenter.NotificationServicePresenter;
import cn.ixtelix.miaohong.ui.activity.BeautyTestActivity;
import cn.ixtelix.miaohong.ui.activity.MainActivity;
import cn.ixtelix.miaohong.ui.activity.me.BlackListActivity;
import cn.ixtelix.miaohong.ui.activity.me.MessageActivity;
import cn.ixtelix.miaohong.ui.activity.me.MyDynamicsActivity;
import cn.ixtelix.miaohong.ui.activity.me.SayHiListActivity;
import cn.ixtelix.miaohong.ui.fragment.me.MyAIFragment;

import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The me header and its profile / charm sub-tabs, the menu counts and rows, and the AI card.
 */
@RunWith(RobolectricTestRunner.class)
public class MeTest {

    /**
     * Polls until a view with this id exists under root and shows exactly this text; the view is
     * assumed to be a TextView.
     */
    private static void waitText(final View root, final int id, final String text) throws Exception {
        AppDriver.waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                View v = root.findViewById(id);
                return v != null && text.equals(((TextView) v).getText().toString());
            }
        });
    }

    /** The shown view of a fragment of the main screen, by tag. */
    private static View part(Activity main, String tag) {
        // Throws a NullPointerException if no fragment has this tag or its view is not created
        // yet.
        return ((FragmentActivity) main).getSupportFragmentManager().findFragmentByTag(tag).getView();
    }

    private static <T extends View> T in(View root, int id) {
        T view = root.findViewById(id);
        assertNotNull(view);
        return view;
    }

    /** Signs in with a complete profile and opens the me tab of the main screen. */
    private static Activity meTab(String phone) throws Exception {
        MeDriver.signIn(phone);
        Application app = RuntimeEnvironment.getApplication();
        UserBean profile = new UserBean();
        profile.setName("小明");
        profile.setSex(1);
        profile.setCity("上海 上海");
        profile.setStarSign("白羊座");
        profile.setTag(new java.util.ArrayList<>(Arrays.asList("旅行", "音乐")));
        new RetrofitHelper().editUserInfo(AppDriver.token(), profile).toBlocking().single();
        AccountManager.saveNameAndGender(app, "小明", 1);
        // The miaohong.host system property gives the test backend's base address, so the photo
        // URL points at the backend.
        AccountManager.savePhoto(app, System.getProperty("miaohong.host") + "/seed/u1.png");
        Activity main = AppDriver.start(new Intent(app, MainActivity.class));
        // Drops the activity starts recorded so far, so getNextStartedActivity later returns only
        // starts caused by the test's own clicks.
        shadowOf(app).clearNextStartedActivities();
        AppDriver.view(main, R.id.tv_me).performClick();
        AppDriver.idle();
        return main;
    }

    @Test
    public void headerAndSubTabs() throws Exception {
        // Starts the backend and resets local state without signing in, so a second user can be
        // registered before meTab signs in the user under test.
        MeDriver.signIn(null);
        String other = BlackListTest.register("13950000111", "小芳");
        Activity main = meTab("13950000101");
        View me = part(main, "me");
        waitText(me, R.id.txt_place, "上海 上海");
        assertEquals("小明", ((TextView) in(me, R.id.name)).getText().toString());
        assertEquals("白羊座", ((TextView) in(me, R.id.txt_scope)).getText().toString());
        assertEquals(2, ((RecyclerView) in(me, R.id.rv_label)).getAdapter().getItemCount());

        // someone likes me: the charm tab counts it
        UidListBean uids = new UidListBean();
        uids.addUid(AccountManager.getKeyUid(main));
        // The other user likes the signed-in one, which the charm page is expected to count as one
        // like.
        new RetrofitHelper().like(other, uids).toBlocking().single();
        in(me, R.id.btn_meili).performClick();
        AppDriver.idle();
        assertEquals(View.VISIBLE, in(me, R.id.tab_meili).getVisibility());
        assertEquals("MEILI", ((TabHost) in(me, R.id.tabHost)).getCurrentTabTag());
        // the charm page reloads when a beauty test ends
        View charm = part(main, "MEILI");
        // The event makes the charm page reload, so the like count appears without reopening the
        // tab; with no scored photo yet, its empty layout stays visible.
        RxBus.getDefault().post(new BeautyTestEvent());
        waitText(charm, R.id.txt_like, "1");
        assertEquals(View.VISIBLE, in(charm, R.id.empty_layout).getVisibility());
        in(charm, R.id.btn_test).performClick();
        AppDriver.idle();
        // the face-score test opened from it scores a photo; the charm page then sets the photo on its bar
        Activity test = AppDriver.next();
        assertTrue(test instanceof BeautyTestActivity);
        File png = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "charm.png");
        png.getParentFile().mkdirs();
        FileOutputStream out = new FileOutputStream(png);
        Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        out.close();
        shadowOf(test.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        AppDriver.click(test, R.id.btn_upload_img);
        // Returns one picked file under select_result to the intent that the upload button
        // started, as the image picker would.
        shadowOf(test).receiveResult(AppDriver.started(), Activity.RESULT_OK,
                new Intent().putStringArrayListExtra("select_result", new ArrayList<>(Arrays.asList(png.getPath()))));
        waitText(test.getWindow().getDecorView(), R.id.txt_result, "你的颜值指数为");
        // The shown ranking must equal the percentage the server now reports, and the charm page
        // shows the same number followed by %, e.g. 73 as 73%.
        int score = new RetrofitHelper().getMyStatus(AppDriver.token()).toBlocking().single().getPercentage();
        assertEquals(String.valueOf(score), ((TextView) AppDriver.view(test, R.id.txt_ranking)).getText().toString());
        waitText(charm, R.id.txt_defeat, score + "%");
        AppDriver.idle();
        assertEquals(View.GONE, in(charm, R.id.empty_layout).getVisibility());
        // A left edge above 0 shows the photo has been placed along its bar rather than left at
        // the bar's start.
        assertTrue(in(charm, R.id.img_photo).getLeft() > 0);
        in(me, R.id.btn_ai).performClick();
        AppDriver.idle();
        // The AI button switches the tab host to the tab tagged MINE.
        assertEquals("MINE", ((TabHost) in(me, R.id.tabHost)).getCurrentTabTag());
    }

    @Test
    public void menuCountsAndRows() throws Exception {
        MeDriver.signIn(null);
        String other = BlackListTest.register("13950000211", "小芳");
        Application app = RuntimeEnvironment.getApplication();
        Activity main = meTab("13950000201");
        RetrofitHelper api = new RetrofitHelper();
        // One post, one greeting and one system notice set up the counts checked below; getPost is
        // expected to store a like notice for the post, which the poll confirms through the unread
        // like count.
        int post = BlackListTest.post(AppDriver.token(), "第一条");
        api.sayHi(other, AccountManager.getKeyUid(app)).toBlocking().single();
        NotificationServicePresenter notices = new NotificationServicePresenter(app, null);
        notices.saveNotification(new Gson().fromJson("{\"text\":\"欢迎\",\"time\":1}", SysNotificationBean.class));
        notices.getPost(AppDriver.token(), post, null, "小芳", 2);
        final RealmHelper realm = new RealmHelper(app);
        AppDriver.waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return realm.getLikeUnReadCount() == 1;
            }
        });

        // back on the me tab, the counts are fetched again
        AppDriver.view(main, R.id.tv_home).performClick();
        AppDriver.idle();
        AppDriver.view(main, R.id.tv_me).performClick();
        AppDriver.idle();
        final RecyclerView menu = in(part(main, "MINE"), R.id.rv_content);
        // Expected counts: one post on the dynamics row, one greeting on row 1, and on row 2 one
        // like plus one system notice, 1 + 1 = 2.
        waitText(menu, R.id.tv_article_num, "1条动态");
        waitText(menu.getChildAt(1), R.id.tv_notification_num, "1");
        waitText(menu.getChildAt(2), R.id.tv_notification_num, "2");

        Class<?>[] rows = {MyDynamicsActivity.class, SayHiListActivity.class, MessageActivity.class, BlackListActivity.class};
        for (int i = 0; i < rows.length; i++) {
            menu.getChildAt(i).performClick();
            // Each click's start is popped in order; the queue was cleared in meTab, so the next
            // start belongs to row i.
            Intent intent = shadowOf(app).getNextStartedActivity();
            assertEquals(rows[i].getName(), intent.getComponent().getClassName());
            // Row 2 opens the message centre with the two counts that make up its total.
            if (i == 2) {
                assertEquals(1, intent.getIntExtra("likeCount", 0));
                assertEquals(1, intent.getIntExtra("sysCount", 0));
            }
        }
    }

    @Test
    public void aiCard() throws Exception {
        MeDriver.signIn("13950000901");
        new RetrofitHelper().createAI(AppDriver.token(), "A", "小红").toBlocking().single();
        // Hosts MyAIFragment in a bare FragmentActivity; commitNow attaches it synchronously, so
        // its views exist before polling starts.
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new MyAIFragment()).commitNow();
        View root = host.getWindow().getDecorView();
        waitText(root, R.id.ai_name, "小红");
        // A freshly created AI is expected at level 1 with zero of 100 points, and with zero chats
        // and zero refusals.
        assertEquals("LV.1", ((TextView) AppDriver.view(host, R.id.level)).getText().toString());
        assertEquals("(0/100)", ((TextView) AppDriver.view(host, R.id.status)).getText().toString());
        waitText(root, R.id.txt_chat, "0");
        assertEquals("0", ((TextView) AppDriver.view(host, R.id.txt_refuse)).getText().toString());
    }
}
