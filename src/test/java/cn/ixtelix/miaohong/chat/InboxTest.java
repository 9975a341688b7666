/*
 * Runs the say-hi inbox, the user's AI screen, its tasks and its skills against the backend. Small
 * helpers open a screen with a bare intent, fetch its rv_content list and poll until the list has
 * an exact row count. The say-hi tests have peers greet the user, act on rows through the UI, and
 * then check the server's chat list and say-hi list to confirm each action reached the backend.
 */
package cn.ixtelix.miaohong.chat;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import cn.ixtelix.miaohong.AppDriver;
import cn.ixtelix.miaohong.R;
import cn.ixtelix.miaohong.model.bean.AccountBean;
import cn.ixtelix.miaohong.model.bean.ChatGroupBean;
import cn.ixtelix.miaohong.ui.activity.MyAIActivity;
import cn.ixtelix.miaohong.ui.activity.MyTaskActivity;
import cn.ixtelix.miaohong.ui.activity.SkillActivity;
import cn.ixtelix.miaohong.ui.activity.me.SayHiListActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;
import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * The say-hi inbox, and my AI with its tasks and skills (the message centre: me/MessageCentreTest).
 */
@RunWith(RobolectricTestRunner.class)
public class InboxTest {

    private static Activity open(Class<? extends Activity> screen) throws Exception {
        return AppDriver.start(new Intent(RuntimeEnvironment.getApplication(), screen));
    }

    private static RecyclerView list(Activity activity) {
        return AppDriver.view(activity, R.id.rv_content);
    }

    /**
     * Polls until the adapter holds exactly count rows, not at least count.
     */
    private static void waitRows(final RecyclerView rows, final int count) throws Exception {
        AppDriver.waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return rows.getAdapter().getItemCount() == count;
            }
        });
    }

    @Test
    public void sayHiInboxAcceptsAndIgnores() throws Exception {
        AppDriver.startBackend();
        AppDriver.fresh();
        AccountBean me = AppDriver.signedIn("13933000001");
        String uid = me.getUser().getUid();
        // Each peer greets the user with its own token, giving the inbox two rows.
        Peer.API.sayHi(Peer.register("13933000002", "Amy").token, uid).toBlocking().single();
        Peer.API.sayHi(Peer.register("13933000003", "Bob").token, uid).toBlocking().single();

        final Activity inbox = open(SayHiListActivity.class);
        AppDriver.await(inbox, "Bob");
        assertTrue(AppDriver.screen(inbox).contains("Amy"));
        final RecyclerView rows = list(inbox);
        // Row order is not assumed: Amy's index comes from which name appears first on screen,
        // e.g. Amy before Bob gives 0.
        int amy = AppDriver.screen(inbox).indexOf("Amy") < AppDriver.screen(inbox).indexOf("Bob") ? 0 : 1;
        rows.getChildAt(amy).findViewById(R.id.btn_accept).performClick();
        waitRows(rows, 1);
        // Ignoring needs confirmation: the popup held in mAssistantDialog must be showing, and its
        // right button confirms.
        rows.getChildAt(0).findViewById(R.id.btn_ignore).performClick();
        AppDriver.idle();
        Screens.tap(Screens.popup(inbox, "mAssistantDialog"), R.id.txt_right);
        waitRows(rows, 0);
        // Only the accepted greeting became a chat, and both accept and ignore empty the server's
        // say-hi list.
        List<ChatGroupBean> chats = Peer.API.getChatList(AppDriver.token(), null).toBlocking().single();
        assertEquals(1, chats.size());
        assertEquals("Amy", chats.get(0).getName());
        assertTrue(Peer.API.getSayHiList(AppDriver.token()).toBlocking().single().getUsers().isEmpty());
    }

    @Test
    public void sayHiBatchAcceptTakesTheRowsChosenEachTime() throws Exception {
        AppDriver.startBackend();
        AppDriver.fresh();
        String uid = AppDriver.signedIn("13933000021").getUser().getUid();
        Peer.API.sayHi(Peer.register("13933000022", "Amy").token, uid).toBlocking().single();
        Peer.API.sayHi(Peer.register("13933000023", "Bob").token, uid).toBlocking().single();

        Activity inbox = open(SayHiListActivity.class);
        AppDriver.await(inbox, "Bob");
        RecyclerView rows = list(inbox);
        // Edit mode lets rows be selected and accepted through the bottom bar.
        AppDriver.click(inbox, R.id.tv_edit);
        // Each pass selects the last row (index 1, then 0), accepts it and waits for the count to
        // drop to that index, so every batch accept takes only the newly chosen row.
        for (int last = 1; last >= 0; last--) {
            AppDriver.click(rows.getChildAt(last).findViewById(R.id.root));
            AppDriver.click(AppDriver.view(inbox, R.id.layout_bottom).findViewById(R.id.btn_accept));
            waitRows(rows, last);
        }
        assertEquals(2, Peer.API.getChatList(AppDriver.token(), null).toBlocking().single().size());
    }

    @Test
    public void myAIShowsItsStateTasksAndSkills() throws Exception {
        AppDriver.startBackend();
        AppDriver.fresh();
        AccountBean me = AppDriver.signedIn("13933000011");
        Peer.API.createAI(AppDriver.token(), "A", "小蓝").toBlocking().single();
        // Amy starts a chat today, which the task screen must count as finished.
        Peer.register("13933000012", "Amy").chatWith(me.getUser().getUid());

        Activity ai = open(MyAIActivity.class);
        AppDriver.await(ai, "小蓝");
        AppDriver.click(ai, R.id.img_ai);
        AppDriver.click(ai, R.id.fab_1);
        assertTrue(Screens.popup(ai, "shareSheet").isShowing());
        Screens.popup(ai, "shareSheet").dismiss();
        // The AI image is tapped again to reopen the menu before fab_2.
        AppDriver.click(ai, R.id.img_ai);
        AppDriver.click(ai, R.id.fab_2);
        final Activity tasks = AppDriver.next();
        assertTrue(tasks instanceof MyTaskActivity);
        // the chat Amy started today fulfils the "new friend" task
        AppDriver.await(tasks, tasks.getString(R.string.txt_finish));

        // The skills screen is opened directly rather than through the menu.
        Activity skills = open(SkillActivity.class);
        AppDriver.await(skills, "智能匹配");
    }
}
