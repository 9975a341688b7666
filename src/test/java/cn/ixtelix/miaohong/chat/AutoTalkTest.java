/*
 * Tests AI auto-talk in a chat between a signed-in user and a second account, Peer, against the
 * test backend. open registers both accounts, creates the user's AI and uploads both sides'
 * answers, then opens ChatActivity on their shared conversation. The tests tap the floating
 * buttons and the assistantDialog and newUserDialog popups, send the peer's IM commands, and step
 * the shadow clock through runUntil so timed posts fire. open sets peer and group, which later
 * steps read, so each test must call it first.
 */
package cn.ixtelix.miaohong.chat;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import cn.ixtelix.miaohong.AppDriver;
import cn.ixtelix.miaohong.R;
import cn.ixtelix.miaohong.model.bean.AccountBean;
import cn.ixtelix.miaohong.model.bean.AnswerBean;
import cn.ixtelix.miaohong.model.db.AccountManager;
import cn.ixtelix.miaohong.model.db.AiManager;
import cn.ixtelix.miaohong.ui.activity.AIChargeActivity;
import cn.ixtelix.miaohong.ui.activity.AnalysisActivity;
import cn.ixtelix.miaohong.ui.activity.ChatActivity;
import cn.ixtelix.miaohong.ui.activity.anim.AIChargeAnimActivity;
import cn.ixtelix.miaohong.ui.activity.anim.AISleepActivity;

import com.google.gson.JsonObject;
import com.hyphenate.chat.EMCmdMessageBody;
import com.hyphenate.chat.EMMessage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The AIs talk for their users (explained in the first chat; common questions, both analyses,
 * own question, answering the peer's), and the low-power prompts that lead to charging or sleep.
 */
@RunWith(RobolectricTestRunner.class)
public class AutoTalkTest {
    private Peer peer;
    private String group;

    /** Both have answered the given questions; the chat is open with auto-talk off. */
    private Activity open(String phone, int... qids) throws Exception {
        AppDriver.startBackend();
        AppDriver.fresh();
        AccountBean me = AppDriver.signedIn(phone);
        Peer.API.createAI(AppDriver.token(), "A", "小红").toBlocking().single();
        // The peer's phone is the user's with its last digit replaced by 9, e.g. 13934000001
        // becomes 13934000009, so the tests' phones never collide.
        peer = Peer.register(phone.substring(0, 10) + "9", "Peer");
        Map<String, Integer> answers = new HashMap<>();
        for (int qid : qids) {
            // The user answers every given question with option 0; the same map, extended, becomes
            // the peer's answers, so the two agree on these.
            answers.put(String.valueOf(qid), 0);
        }
        Peer.API.uploadQuestionAnswer(AppDriver.token(), new AnswerBean(answers)).toBlocking().single();
        answers.put("4", 1); // two the user has not answered
        answers.put("5", 2);
        // The peer uploads after the two extra entries, so it has answers to questions 4 and 5
        // where the user has none.
        Peer.API.uploadQuestionAnswer(peer.token, new AnswerBean(answers)).toBlocking().single();
        group = peer.chatWith(me.getUser().getUid()).getConversationId();
        Activity chat = AppDriver.start(new Intent(RuntimeEnvironment.getApplication(), ChatActivity.class)
                .putExtra("ID", peer.uid).putExtra("NICKNAME", "Peer").putExtra("CONVERSATIONID", group));
        AppDriver.await(chat, "离线"); // joined: the peer's IM is not polling
        return chat;
    }

    /** Lets timed steps (the 3 s exchange, animations) run while requests finish. */
    private static void runUntil(final Callable<Boolean> done) throws Exception {
        // Each poll moves the shadow clock 300 ms and runs at most 50 main-looper tasks, so a task
        // that reposts itself cannot spin forever; waitFor's 15 s real-time limit still applies.
        final ShadowLooper looper = shadowOf(Looper.getMainLooper());
        AppDriver.waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() throws Exception {
                ShadowSystemClock.advanceBy(Duration.ofMillis(300));
                for (int i = 0; i < 50 && !looper.isIdle(); i++) {
                    looper.runOneTask();
                }
                return done.call();
            }
        });
    }

    private static void talkUntil(final Activity activity, final String text) throws Exception {
        runUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return AppDriver.screen(activity).contains(text);
            }
        });
    }

    private static void prompt(final Activity chat) throws Exception {
        runUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() throws Exception {
                // assistantDialog is a private PopupWindow field of ChatActivity, read by
                // reflection.
                java.lang.reflect.Field f = ChatActivity.class.getDeclaredField("assistantDialog");
                f.setAccessible(true);
                return ((android.widget.PopupWindow) f.get(chat)).isShowing();
            }
        });
    }

    /**
     * Taps the prompt; the requests the tap sends are served last first, as when the first is
     * slow, so one that needs an earlier one stored has to wait for it.
     */
    private static void tapServedLastFirst(final Activity chat, final int id) throws Exception {
        List<Runnable> sent = new ArrayList<>();
        AppDriver.holdingRequests(sent, new Callable<Void>() {
            @Override
            public Void call() throws Exception {
                Screens.tap(Screens.popup(chat, "assistantDialog"), id);
                return null;
            }
        });
        // Reversed, requests sent as A then B run as B then A, on this thread.
        Collections.reverse(sent);
        for (Runnable request : sent) {
            request.run();
        }
    }

    private static Activity next(Class<?> type) throws Exception {
        final Intent[] started = new Intent[1];
        // Unlike AppDriver.started, this waits with the clock moving, since timed steps may start
        // the next screen.
        runUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                started[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
                return started[0] != null;
            }
        });
        assertEquals(type.getName(), started[0].getComponent().getClassName());
        return AppDriver.start(started[0]);
    }

    @Test
    public void aisTalkAnalyseAskAndAnswerUntilSwitchedOff() throws Exception {
        final Activity chat = open("13934000001", 1, 2);
        // fab opens the floating menu and fab_1 switches auto-talk; the same pair, followed by
        // txt_left, switches it off at the end.
        AppDriver.click(chat, R.id.fab);
        AppDriver.click(chat, R.id.fab_1);
        talkUntil(chat, "点击查看");
        String screen = AppDriver.screen(chat);
        assertTrue(screen, screen.contains("周末你更喜欢？") && screen.contains("宅在家里") && screen.contains("喜欢安静独处"));
        // The snackbar action starts the analysis screen; only its class is checked, and chat
        // stays the screen under test.
        chat.findViewById(android.support.design.R.id.snackbar_action).performClick();
        next(AnalysisActivity.class);

        talkUntil(chat, "你更看重对方的？"); // both common questions done: the peer's own one
        JsonObject analysis = new JsonObject();
        analysis.addProperty("action", "cn.ixtelix.AI_ANALYSIS");
        peer.say(group, "CMD", analysis, "msg", "热爱探索新鲜事物"); // the peer's AI shares its analysis
        talkUntil(chat, "热爱探索新鲜事物");
        JsonObject ask = new JsonObject();
        ask.addProperty("action", "cn.ixtelix.AI_NO_ANSWER");
        peer.say(group, "CMD", ask, "msg", "4"); // the peer's AI asks question 4
        prompt(chat);
        tapServedLastFirst(chat, R.id.txt_answer1);
        talkUntil(chat, "性格");
        runUntil(new Callable<Boolean>() { // the next own question, once the answer is stored
            @Override
            public Boolean call() {
                List<String> texts = ChatTest.texts(chat);
                return texts.contains("你习惯几点睡？") || Collections.frequency(texts, "你更看重对方的？") > 1;
            }
        });
        // Exactly one copy of the peer's question, although its answer was stored out of order.
        assertEquals(1, Collections.frequency(ChatTest.texts(chat), "你更看重对方的？"));
        AppDriver.waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return Peer.API.getTrainQuestions(AppDriver.token(), 5).toBlocking().single().getQuestions().size() == 2;
            }
        });

        AppDriver.click(chat, R.id.fab);
        AppDriver.click(chat, R.id.fab_1);
        Screens.tap(Screens.popup(chat, "assistantDialog"), R.id.txt_left);
        AppDriver.waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return "自动聊天关闭".equals(ShadowToast.getTextOfLatestToast());
            }
        });
    }

    @Test
    public void firstChatExplainsTheAIThenLaterChatsTalkOnEntry() throws Exception {
        Activity chat = open("13934000031", 1);
        chat.onWindowFocusChanged(true); // as the shown window gets focus on a device
        Screens.tap(Screens.popup(chat, "newUserDialog"), R.id.btn_cancel);
        // Both AIs are on now: the chat, opened again, talks from the start.
        Peer.API.switchAIAuto(AppDriver.token(), peer.uid, 1).toBlocking().single();
        Peer.API.switchAIAuto(peer.token, AccountManager.getKeyUid(chat), 1).toBlocking().single();
        // Starting the same intent again is the later visit: with both switches at 1, the chat
        // talks without any tap.
        Activity later = AppDriver.start(chat.getIntent());
        talkUntil(later, "喜欢安静独处");
    }

    @Test
    public void halfPowerOffersCharging() throws Exception {
        Activity chat = open("13934000011", 1);
        AiManager.setAiElectric(chat, 55); // as drained by earlier talks
        AppDriver.click(chat, R.id.fab);
        AppDriver.click(chat, R.id.fab_1);
        // At 55 the power prompt shows once auto-talk starts; txt_right leads through the charge
        // animation screen to the charge screen.
        prompt(chat);
        Screens.tap(Screens.popup(chat, "assistantDialog"), R.id.txt_right); // "好"
        next(AIChargeAnimActivity.class);
        Activity charge = next(AIChargeActivity.class);
        AppDriver.await(charge, "Peer");
    }

    @Test
    public void lowPowerPutsTheAIToSleep() throws Exception {
        Activity chat = open("13934000021", 1);
        // At 25 the prompt offers sleep: txt3 picks it, then txt_middle on the same popup leads to
        // AISleepActivity.
        AiManager.setAiElectric(chat, 25);
        AppDriver.click(chat, R.id.fab);
        AppDriver.click(chat, R.id.fab_1);
        prompt(chat);
        Screens.tap(Screens.popup(chat, "assistantDialog"), R.id.txt3); // sleep
        Screens.tap(Screens.popup(chat, "assistantDialog"), R.id.txt_middle);
        next(AISleepActivity.class);
    }

    /** The peer's AI goes off while a prompt shows; the SDK hands the command over on its thread. */
    @Test
    public void peerSwitchingOffClosesThePrompt() throws Exception {
        final Activity chat = open("13934000041", 1);
        AiManager.setAiElectric(chat, 55);
        AppDriver.click(chat, R.id.fab);
        AppDriver.click(chat, R.id.fab_1);
        prompt(chat);
        final android.widget.PopupWindow shown = Screens.popup(chat, "assistantDialog");
        // A CMD message with action cn.ixtelix.AI_OFFLINE, addressed to the group, as the peer's
        // IM would deliver it.
        final EMMessage off = EMMessage.createSendMessage(EMMessage.Type.CMD);
        off.setTo(group);
        off.addBody(new EMCmdMessageBody("cn.ixtelix.AI_OFFLINE"));
        final Throwable[] failed = new Throwable[1];
        // The callback runs off the main thread as the SDK runs it; a throwable there would not
        // fail the test, so it is kept and asserted null.
        Thread sdk = new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    ((ChatActivity) chat).onCmdMessageReceived(Collections.singletonList(off));
                } catch (Throwable e) {
                    failed[0] = e;
                }
            }
        });
        sdk.start();
        sdk.join();
        assertNull(failed[0]);
        // The popup's closing is awaited while the main looper runs.
        runUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return !shown.isShowing();
            }
        });
    }
}
