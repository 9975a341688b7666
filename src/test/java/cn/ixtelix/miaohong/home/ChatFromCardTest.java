/*
 * Seeds a member and a woman through the API and has the member like her, so the like box lists
 * her without any swiping. The test then starts a chat from her card and checks the resulting
 * intent's extras against the server's "ilike" chat list. Next it opens her profile in a fresh
 * UserInfoActivity, whose chat button must yield the same conversation id and picture. started is
 * the shared check that the next started activity is ChatActivity.
 */
package cn.ixtelix.miaohong.home;

import android.app.Activity;
import android.content.Intent;

import cn.ixtelix.miaohong.AppDriver;
import cn.ixtelix.miaohong.R;
import cn.ixtelix.miaohong.model.bean.ChatGroupBean;
import cn.ixtelix.miaohong.model.bean.UidListBean;
import cn.ixtelix.miaohong.ui.activity.ChatActivity;
import cn.ixtelix.miaohong.ui.activity.MainActivity;
import cn.ixtelix.miaohong.ui.activity.UserInfoActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

/**
 * "去聊天" on the like box's card makes the chat (POST friends/{uid}) and opens ChatActivity;
 * the chat button of that user's profile then opens the same conversation, with the friend's
 * picture, from the local store.
 */
@RunWith(RobolectricTestRunner.class)
public class ChatFromCardTest {

    @Test
    public void chatFromLikedCardThenFromProfile() throws Exception {
        Home.member("13966000006", true);
        // Home.woman signs her up with her own token only, so the app stays signed in as the
        // member.
        String uid = Home.woman("13966000016", "小晴");
        UidListBean like = new UidListBean();
        like.addUid(uid);
        // The like is sent with the member's token, which is what puts her into the member's like
        // box.
        Home.api().like(AppDriver.token(), like).toBlocking().single();
        MainActivity main = Home.home();
        AppDriver.click(main, R.id.iv_like_box);
        final Activity box = AppDriver.next();
        // The like box loads its list asynchronously, so the test polls the screen text for her
        // name before tapping.
        AppDriver.waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return AppDriver.screen(box).contains("小晴");
            }
        });
        AppDriver.click(box, R.id.btn_chat);
        Intent chat = started();
        // After the chat button is tapped, exactly one conversation must exist in the member's
        // "ilike" list; its id is the one the intent has to carry.
        ArrayList<ChatGroupBean> mine = Home.api().getChatList(AppDriver.token(), "ilike").toBlocking().single();
        assertEquals(1, mine.size());
        assertEquals(uid, chat.getStringExtra("ID"));
        assertEquals("小晴", chat.getStringExtra("NICKNAME"));
        assertEquals(mine.get(0).getConversationId(), chat.getStringExtra("CONVERSATIONID"));

        // The box activity is only used as the Context for the profile intent.
        Activity profile = AppDriver.start(new Intent(box, UserInfoActivity.class).putExtra("UID", uid));
        AppDriver.click(profile, R.id.btn_chat);
        Intent again = started();
        assertEquals(mine.get(0).getConversationId(), again.getStringExtra("CONVERSATIONID"));
        // The picture must be equal between the two routes and also present, so two null extras
        // would not pass.
        assertEquals(chat.getStringExtra("PIC"), again.getStringExtra("PIC"));
        assertNotNull(again.getStringExtra("PIC"));
    }

    private static Intent started() throws Exception {
        // Whatever AppDriver.started returns must name ChatActivity, or the assertion fails.
        Intent next = AppDriver.started();
        assertEquals(ChatActivity.class.getName(), next.getComponent().getClassName());
        return next;
    }
}
