/*
 * Drives the main screen of a signed-in user whose profile is already complete. The helper main
 * signs a user in through AppDriver, stores a name and head image both on the server and in the
 * local account store, then starts MainActivity directly. installationId reads the server's
 * per-user record by reflection. One test waits for the push alias and the installation id to
 * reach their destinations and then visits every tab; the other presses back twice.
 */
package cn.ixtelix.miaohong.login;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Process;
import android.support.v4.app.FragmentActivity;
import android.view.KeyEvent;

import cn.ixtelix.miaohong.AppDriver;
import cn.ixtelix.miaohong.R;
import cn.ixtelix.miaohong.model.bean.AccountBean;
import cn.ixtelix.miaohong.model.bean.UserBean;
import cn.ixtelix.miaohong.model.db.AccountManager;
import cn.ixtelix.miaohong.model.net.RetrofitHelper;
import cn.ixtelix.miaohong.ui.activity.MainActivity;
import cn.ixtelix.miaohong.util.JPushUtils;

import com.avos.avoscloud.AVInstallation;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowProcess;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.Map;

import backend.BackendServer;

import static cn.ixtelix.miaohong.AppDriver.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/**
 * The main screen of a signed-in user with a complete profile: four tabs, the push alias,
 * the installation id sent to the server and the double-back exit.
 */
@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {

    /** Signs in a user whose profile is complete and opens the main screen as sign-in does. */
    static Activity main(String phone) throws Exception {
        AppDriver.startBackend();
        AppDriver.fresh();
        // The returned account's user bean is completed twice: the server gets editUserInfo, and
        // the call blocks until its single reply; the local store gets updateUserInfo. ProfileTest
        // shows that an incomplete profile makes the main screen hand off to PersonInfoActivity.
        AccountBean account = AppDriver.signedIn(phone);
        UserBean user = account.getUser();
        user.setName("小明");
        // The head URL is built on the miaohong.host system property, the same host that
        // ProfileTest checks uploaded head URLs against.
        user.setHeadUrl(System.getProperty("miaohong.host") + "/miaohong-img/a.png");
        new RetrofitHelper().editUserInfo(AppDriver.token(), user).toBlocking().single();
        AccountManager.updateUserInfo(RuntimeEnvironment.getApplication(), user);
        return AppDriver.start(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
    }

    /** The installation id the backend stand-in keeps for the user (it has no API that reads it). */
    static String installationId(String uid) throws Exception {
        // server is read with get(null), which only works while it is a static field; the users
        // map is keyed by uid. A renamed field throws NoSuchFieldException, and a uid with no
        // entry leads to a NullPointerException at getClass.
        Field server = AppDriver.class.getDeclaredField("server");
        Field users = BackendServer.class.getDeclaredField("users");
        server.setAccessible(true);
        users.setAccessible(true);
        Object user = ((Map<?, ?>) users.get(server.get(null))).get(uid);
        Field id = user.getClass().getDeclaredField("installationId");
        id.setAccessible(true);
        return (String) id.get(user);
    }

    @Test
    public void tabsPushAliasAndInstallationId() throws Exception {
        final Activity main = main("13990000001");
        final Application app = RuntimeEnvironment.getApplication();
        final String uid = AccountManager.getKeyUid(app);
        // The expected alias is "pro" followed by the uid. waitFor polls until the condition
        // holds, since neither the alias nor the server's copy of the installation id is in place
        // the moment the screen starts.
        AppDriver.waitFor(() -> ("pro" + uid).equals(JPushUtils.getAlias(app)));
        final String id = AVInstallation.getCurrentInstallation().getInstallationId();
        AppDriver.waitFor(() -> id.equals(installationId(uid)));

        // tabs and tags are parallel arrays. Each click must leave that tab's view selected and a
        // fragment with the matching tag in the support fragment manager. home comes last, so it
        // is checked as a switch back from another tab.
        int[] tabs = {R.id.tv_chat, R.id.tv_square, R.id.tv_me, R.id.tv_home};
        String[] tags = {"chat", "square", "me", "home"};
        for (int i = 0; i < tabs.length; i++) {
            click(main, tabs[i]);
            assertTrue(AppDriver.view(main, tabs[i]).isSelected());
            assertNotNull(tags[i], ((FragmentActivity) main).getSupportFragmentManager().findFragmentByTag(tags[i]));
        }
    }

    @Test
    public void backTwiceExits() throws Exception {
        Activity main = main("13990000002");
        // One ACTION_DOWN event is reused for both presses. The first press only shows the toast
        // and leaves the activity running. The second press, with no time advanced in between,
        // finishes the activity and kills the process, and ShadowProcess records the kill.
        KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
        main.onKeyDown(KeyEvent.KEYCODE_BACK, back);
        assertEquals("再按一次退出程序", ShadowToast.getTextOfLatestToast());
        assertFalse(main.isFinishing());
        main.onKeyDown(KeyEvent.KEYCODE_BACK, back);
        assertTrue(main.isFinishing());
        assertTrue(ShadowProcess.wasKilled(Process.myPid()));
    }
}
