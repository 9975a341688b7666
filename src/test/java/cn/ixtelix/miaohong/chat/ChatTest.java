/*
 * Runs ChatActivity under Robolectric against a locally started backend, with a Peer account on
 * the other side that posts into the chat through the IM relay's HTTP endpoint. A typical test
 * resets state, signs in a user by phone, registers a peer, lets the peer join a chat group with
 * the user, and opens that group with the extras ID, NICKNAME and CONVERSATIONID. The fields peer
 * and group carry that setup into chat(), so they must be set first. Results are read from the
 * screen text, from the message list's adapter, and from the peer's inbox on the relay;
 * asynchronous work is awaited by polling Callables.
 */
package cn.ixtelix.miaohong.chat;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Environment;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;

import cn.ixtelix.miaohong.AppDriver;
import cn.ixtelix.miaohong.R;
import cn.ixtelix.miaohong.app.Constants;
import cn.ixtelix.miaohong.model.bean.AccountBean;
import cn.ixtelix.miaohong.model.bean.ChatGroupBean;
import cn.ixtelix.miaohong.model.db.AiManager;
import cn.ixtelix.miaohong.ui.activity.ChatActivity;
import cn.ixtelix.miaohong.ui.activity.MainActivity;
import cn.ixtelix.miaohong.ui.widget.ptr.CustomPtrFrameLayout;
import cn.ixtelix.miaohong.util.chat.EaseVoiceRecorderView;

import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMTextMessageBody;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import me.nereo.multi_image_selector.MultiImageSelectorActivity;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * One chat between the signed-in user and a peer who talks through the IM relay.
 */
@RunWith(RobolectricTestRunner.class)
public class ChatTest {
    /**
     * Set by open or inline in a test before chat() runs; chat() passes its uid as the ID extra.
     */
    private Peer peer;
    /**
     * Conversation id returned by the peer's joinChat, used both as the CONVERSATIONID extra and
     * as the target of peer.say.
     */
    private String group;

    /** Signs in, lets the peer start a chat with the user, and opens it as the friend list does. */
    private Activity open(String phone) throws Exception {
        AppDriver.startBackend();
        AppDriver.fresh();
        AccountBean me = AppDriver.signedIn(phone);
        // The peer's phone is the user's first ten digits plus "9", e.g. "13932000011" gives
        // "13932000019", so the two accounts differ whenever the user's number does not end in 9.
        peer = Peer.register(phone.substring(0, 10) + "9", "Peer");
        // The group must exist before chat() builds its intent, since the activity is opened on
        // this conversation id.
        group = peer.chatWith(me.getUser().getUid()).getConversationId();
        return chat();
    }

    /**
     * Reads the peer and group fields, so it is valid only after open or an equivalent inline
     * setup; it is also reused to reopen the chat after the app relaunches.
     */
    private Activity chat() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ChatActivity.class)
                .putExtra("ID", peer.uid).putExtra("NICKNAME", "Peer").putExtra("CONVERSATIONID", group);
        return AppDriver.start(intent);
    }

    /**
     * Counts adapter items of every message type, so text, image and voice each add one row.
     */
    static int rows(Activity chat) {
        return ((RecyclerView) AppDriver.view(chat, R.id.recycler_message)).getAdapter().getItemCount();
    }

    /** The messages the relay keeps for the user, as its GET /im/messages returns them. */
    static String inbox(String uid) throws Exception {
        // The uid goes into the query string as is, with no URL encoding.
        Request request = new Request.Builder().url(Constants.HOST + "/im/messages?username=" + uid).build();
        // Try-with-resources closes the response after the body has been read fully into a string.
        try (Response response = new OkHttpClient().newCall(request).execute()) {
            return response.body().string();
        }
    }

    @Test
    public void openingAChatShowsThePeerItsStateAndTheConversation() throws Exception {
        AppDriver.startBackend();
        AppDriver.fresh();
        AccountBean me = AppDriver.signedIn("13932000001");
        peer = Peer.register("13932000009", "Peer");
        group = peer.chatWith(me.getUser().getUid()).getConversationId();
        // Said before the chat is opened, so this message must come from the stored conversation
        // rather than a live push.
        peer.say(group, "早上好");
        inbox(peer.uid); // the peer's IM client polls: it is online
        // Waits until the IM client holds a local conversation for the group (the create flag is
        // false, so null means nothing has arrived yet), so the chat opens with the history
        // present.
        AppDriver.waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return com.hyphenate.chat.EMClient.getInstance().chatManager().getConversation(group, null, false) != null;
            }
        });
        Activity chat = chat();
        AppDriver.await(chat, "在线");
        String screen = AppDriver.screen(chat);
        assertTrue(screen, screen.contains("Peer") && screen.contains("早上好"));
    }

    @Test
    public void sendsTextEmojiImageAndVoice() throws Exception {
        Activity chat = open("13932000011");
        // Sending with an empty field only shows the toast checked below.
        AppDriver.click(chat, R.id.txt_btn_send);
        assertEquals("内容不能为空", ShadowToast.getTextOfLatestToast());

        EditText text = AppDriver.view(chat, R.id.et_message);
        text.setText("你好呀");
        AppDriver.click(chat, R.id.txt_btn_send);
        AppDriver.click(chat, R.id.txt_btn_emoji);
        GridView emojis = AppDriver.view(chat, R.id.grid_emojis);
        String emoji = emojis.getAdapter().getItem(0).toString();
        // Item 0 is put into the field; the equality below also shows the previous send emptied
        // it, since the field holds the emoji alone.
        emojis.performItemClick(null, 0, 0);
        assertEquals(emoji, text.getText().toString());
        AppDriver.click(chat, R.id.txt_btn_send);
        AppDriver.await(chat, emoji);
        assertTrue(AppDriver.screen(chat).contains("你好呀"));

        // The image button must start the multi-image selector, read back from the application's
        // next started intent.
        AppDriver.click(chat, R.id.txt_btn_img);
        Intent pick = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(MultiImageSelectorActivity.class.getName(), pick.getComponent().getClassName());
        // A real 40×30 PNG is written to the public pictures folder so the image message has a
        // file to send.
        File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        dir.mkdirs();
        File png = new File(dir, "chat.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        ArrayList<String> picked = new ArrayList<>();
        picked.add(png.getPath());
        // The selector's answer comes back under "select_result" as a list of paths.
        shadowOf(chat).receiveResult(pick, Activity.RESULT_OK, new Intent().putStringArrayListExtra("select_result", picked));
        AppDriver.idle();
        // Three rows: the plain text, the emoji text and the image.
        assertEquals(3, rows(chat));

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        AppDriver.click(chat, R.id.btn_voice);
        EaseVoiceRecorderView recorder = AppDriver.view(chat, R.id.recorder_view);
        assertEquals(View.VISIBLE, recorder.getVisibility());
        View hold = recorder.getChildAt(1);
        long t = SystemClock.uptimeMillis();
        // Down at t, then 1100 ms of wall-clock sleep, then up stamped t + 1100, so the hold lasts
        // as long as its event times say.
        hold.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 10, 0));
        Thread.sleep(1100);
        hold.dispatchTouchEvent(MotionEvent.obtain(t, t + 1100, MotionEvent.ACTION_UP, 10, 10, 0));
        AppDriver.idle();
        // The voice message is the fourth row, and the recorder hides once the finger lifts.
        assertEquals(4, rows(chat));
        assertEquals(View.GONE, recorder.getVisibility());

        // Uploads reach the relay asynchronously, so this polls until the peer's inbox shows an
        // IMAGE-typed message before reading it once more.
        AppDriver.waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() throws Exception {
                return inbox(peer.uid).contains("\"IMAGE\"");
            }
        });
        String got = inbox(peer.uid);
        assertTrue(got, got.contains("你好呀") && got.contains(emoji) && got.contains("/im/files/"));
    }

    @Test
    public void receivesThePeersMessagesLive() throws Exception {
        Activity chat = open("13932000021");
        // Said after the chat is open, so it has to reach the screen as a live message.
        peer.say(group, "在吗");
        AppDriver.await(chat, "在吗");
        assertTrue(AppDriver.screen(chat).contains("在线"));
        com.google.gson.JsonObject body = new com.google.gson.JsonObject();
        body.addProperty("message", "我是TA的AI");
        // Carries a sender attribute of "ai" plus the peer's uid; the chat must still display it.
        peer.say(group, "TXT", body, "sender", "ai" + peer.uid);
        AppDriver.await(chat, "我是TA的AI");
    }

    @Test
    public void pullsEarlierHistoryAndFiltersToHumans() throws Exception {
        AppDriver.startBackend();
        AppDriver.fresh();
        AccountBean me = AppDriver.signedIn("13932000031");
        peer = Peer.register("13932000039", "Peer");
        group = peer.chatWith(me.getUser().getUid()).getConversationId();
        // 21 messages plus the AI message and "last" make 23 in the history.
        for (int i = 1; i <= 21; i++) {
            peer.say(group, "h" + i);
        }
        com.google.gson.JsonObject body = new com.google.gson.JsonObject();
        body.addProperty("message", "AI的话");
        peer.say(group, "TXT", body, "sender", "ai" + peer.uid);
        peer.say(group, "last");
        // The app starts again: the splash screen logs in to the IM and loads the stored chats.
        AppDriver.launch();
        // After the splash screen the next activity must be the main screen.
        assertTrue(AppDriver.next() instanceof MainActivity);
        final Activity chat = chat();
        AppDriver.waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // the newest page of the history is loaded on opening
                return texts(chat).contains("last") && rows(chat) == 20;
            }
        });

        // Only humans: pulling through every page gives 22, i.e. 23 less the single AI message.
        AppDriver.click(chat, R.id.btn_user); // only humans
        pullUntilEnd(chat);
        assertEquals(22, rows(chat));
        assertFalse(texts(chat).contains("AI的话"));

        AppDriver.click(chat, R.id.btn_user); // everyone again
        // Switching back to everyone restores all 23, including the AI message.
        assertEquals(23, rows(chat));
        assertTrue(texts(chat).contains("AI的话"));
    }

    /** Pulls the list down again and again until the screen says there is nothing more. */
    private static void pullUntilEnd(Activity chat) throws Exception {
        // Clears old toasts so a null latest toast means the end has not been reported yet.
        ShadowToast.reset();
        final CustomPtrFrameLayout pull = AppDriver.view(chat, R.id.cpfl_message);
        AppDriver.frames(new Callable<Boolean>() {
            // Counts frames after the end toast has appeared.
            int after;

            @Override
            public Boolean call() {
                // A new pull starts only when the last one has finished and no end toast exists,
                // so pages load one at a time.
                if (!pull.isRefreshing() && ShadowToast.getTextOfLatestToast() == null) {
                    pull.autoRefresh();
                }
                // once at the end, lets the header scroll back before the looper may idle again
                return ShadowToast.getTextOfLatestToast() != null && after++ > 150;
            }
        });
        assertEquals("没有更多了", ShadowToast.getTextOfLatestToast());
    }

    /** The texts of the chat's messages, from the list the screen shows. */
    static List<String> texts(Activity chat) {
        List<String> out = new ArrayList<>();
        cn.ixtelix.miaohong.ui.adapter.MessageAdapter adapter = (cn.ixtelix.miaohong.ui.adapter.MessageAdapter)
                ((RecyclerView) AppDriver.view(chat, R.id.recycler_message)).getAdapter();
        // Only text bodies are collected; image and voice messages are skipped.
        for (EMMessage m : adapter.getItems()) {
            if (m.getBody() instanceof EMTextMessageBody) {
                out.add(((EMTextMessageBody) m.getBody()).getMessage());
            }
        }
        return out;
    }

    @Test
    public void cutsTheMatch() throws Exception {
        Activity chat = open("13932000041");
        // The fab opens its menu, and fab_3 is the action that brings up the confirm popup.
        AppDriver.click(chat, R.id.fab);
        AppDriver.click(chat, R.id.fab_3);
        // The popup held in assistantDialog must be showing; its left button confirms.
        Screens.tap(Screens.popup(chat, "assistantDialog"), R.id.txt_left);
        AppDriver.waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return "取消配对".equals(ShadowToast.getTextOfLatestToast());
            }
        });
        assertTrue(chat.isFinishing()); // the cut chat closes
        // The server's "likeme" chat list must be empty once the match is cut.
        List<ChatGroupBean> chats = Peer.API.getChatList(AppDriver.token(), "likeme").toBlocking().single();
        assertTrue(chats.isEmpty());
    }

    @Test
    public void leavingReportsTheTalkAndTakesTheServersPower() throws Exception {
        final Activity chat = open("13932000051");
        Peer.API.createAI(AppDriver.token(), "A", "小红").toBlocking().single();
        // Local power is set to 30 so a later value of 100 can only come from a change made after
        // leaving.
        AiManager.setAiElectric(chat, 30);
        AppDriver.click(chat, R.id.btn_back);
        assertTrue(chat.isFinishing());
        AppDriver.waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // Polls until the locally stored power reads 100 instead of the 30 set before.
                return AiManager.getAiElectric(chat) == 100;
            }
        });
    }
}
