package cn.ixtelix.miaohong.chat;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import cn.ixtelix.miaohong.AppDriver;
import cn.ixtelix.miaohong.R;
import cn.ixtelix.miaohong.model.bean.AccountBean;
import cn.ixtelix.miaohong.ui.activity.ChatActivity;
import cn.ixtelix.miaohong.ui.activity.MainActivity;
import cn.ixtelix.miaohong.ui.widget.ptr.CustomPtrFrameLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The chat tab lists the chats others started ("choose me") and those the user started ("I
 * choose"); tapping a row opens that chat. Once the matches are cut, a pull shows each side empty.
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
        // Liker starts the chat, so it belongs on the "choose me" side; its group id is checked
        // against the opened chat.
        String group = liker.chatWith(me.getUser().getUid()).getConversationId();
        Peer.API.joinChat(AppDriver.token(), liked.uid).toBlocking().single();

        final Activity main = AppDriver.start(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        // Clears earlier started activities so the next one fetched is the one the row tap opens.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        AppDriver.view(main, R.id.tv_chat).performClick();
        AppDriver.idle();
        // The left side's list is searched inside chat_left, since each side holds its own
        // recycler_friend.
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
        // Switches back so the left list's first row is Liker's before it is tapped.
        AppDriver.view(main, R.id.btn_choose_me).performClick();
        AppDriver.idle();
        left.getChildAt(0).findViewById(R.id.layout_content).performClick();
        Activity chat = AppDriver.next();
        assertTrue(chat instanceof ChatActivity);
        // The opened chat must carry the same conversation id that Liker's joinChat returned.
        assertEquals(group, chat.getIntent().getStringExtra("CONVERSATIONID"));
        assertTrue(AppDriver.screen(chat).contains("Liker"));

        // Both matches are cut, as 斩桃花 does it; each side, pulled again, has nobody left.
        Peer.API.deleteChat(AppDriver.token(), liker.uid).toBlocking().single();
        Peer.API.deleteChat(AppDriver.token(), liked.uid).toBlocking().single();
        pullUntilEmpty(main, R.id.chat_left);
        assertFalse(AppDriver.screen(main).contains("Liker"));
        AppDriver.view(main, R.id.btn_i_choose).performClick();
        // The right side only refreshes after being selected, so the tab is switched first.
        pullUntilEmpty(main, R.id.chat_right);
        assertFalse(AppDriver.screen(main).contains("Liked"));
    }

    /** Pulls the side's list down until it has no rows and shows its empty layout. */
    private static void pullUntilEmpty(Activity main, int side) throws Exception {
        // side is a container id; its pull layout, list and empty view are looked up inside it so
        // each side's own views are used.
        View tab = AppDriver.view(main, side);
        final CustomPtrFrameLayout pull = tab.findViewById(R.id.cpfl_chat);
        final RecyclerView list = tab.findViewById(R.id.recycler_friend);
        final View empty = tab.findViewById(R.id.layout_empty);
        // A single refresh is started; frames then run until the list is empty, the empty layout
        // shows and the refresh has finished.
        pull.autoRefresh();
        AppDriver.frames(new Callable<Boolean>() {
            int after;

            @Override
            public Boolean call() {
                // once empty, lets the header scroll back before the looper may idle again
                return list.getAdapter().getItemCount() == 0 && empty.getVisibility() == View.VISIBLE
                        && !pull.isRefreshing() && after++ > 150;
            }
        });
        // The empty layout's text must be on screen.
        assertTrue(AppDriver.screen(main).contains("这里还没有人哦"));
    }
}
