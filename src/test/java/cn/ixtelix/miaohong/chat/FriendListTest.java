package cn.ixtelix.miaohong.chat;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import cn.ixtelix.miaohong.AppDriver;
import cn.ixtelix.miaohong.R;
import cn.ixtelix.miaohong.model.bean.AccountBean;
import cn.ixtelix.miaohong.ui.activity.ChatActivity;
import cn.ixtelix.miaohong.ui.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * C1: the chat tab lists the chats others started ("choose me") and those the user started ("I
 * choose"); tapping a row opens that chat.
 */
@RunWith(RobolectricTestRunner.class)
public class FriendListTest {

    @Test
    public void chatTabListsBothSidesAndOpensAChat() throws Exception {
        AppDriver.startBackend();
        AppDriver.fresh();
        AccountBean me = AppDriver.signedIn("13931000001");
        Peer liker = Peer.register("13931000002", "Liker");
        Peer liked = Peer.register("13931000003", "Liked");
        String group = liker.chatWith(me.getUser().getUid()).getConversationId();
        Peer.API.joinChat(AppDriver.token(), liked.uid).toBlocking().single();

        final Activity main = AppDriver.start(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        AppDriver.view(main, R.id.tv_chat).performClick();
        AppDriver.idle();
        final RecyclerView left = ((android.view.View) AppDriver.view(main, R.id.chat_left)).findViewById(R.id.recycler_friend);
        AppDriver.waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return AppDriver.screen(main).contains("Liker");
            }
        });
        AppDriver.view(main, R.id.btn_i_choose).performClick();
        AppDriver.waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return AppDriver.screen(main).contains("Liked");
            }
        });
        AppDriver.view(main, R.id.btn_choose_me).performClick();
        AppDriver.idle();
        left.getChildAt(0).findViewById(R.id.layout_content).performClick();
        Activity chat = AppDriver.next();
        assertTrue(chat instanceof ChatActivity);
        assertEquals(group, chat.getIntent().getStringExtra("CONVERSATIONID"));
        assertTrue(AppDriver.screen(chat).contains("Liker"));
    }
}
