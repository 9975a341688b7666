/*
 * Hosts HomeFragment in a bare AppCompatActivity and checks it against backend state made in
 * setup: an AI named 小红 and four picture scores. It waits for the AI line, then checks the fifth
 * star's drawable and the match door intent. Next it flings the AI view up to 600 times, idling
 * after each, until both a recommendation start and the out-of-screws toast have been seen. The
 * screw count saved locally must then be positive. The fling helper builds one down-move-up touch
 * sequence.
 */
package cn.ixtelix.miaohong.training;

import android.app.Application;
import android.content.Intent;
import android.os.SystemClock;
import android.support.v7.app.AppCompatActivity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.ixtelix.miaohong.AppDriver;
import cn.ixtelix.miaohong.R;
import cn.ixtelix.miaohong.model.bean.PicScoreBean;
import cn.ixtelix.miaohong.model.db.AiManager;
import cn.ixtelix.miaohong.model.net.RetrofitHelper;
import cn.ixtelix.miaohong.ui.activity.anim.AIDoorActivity;
import cn.ixtelix.miaohong.ui.activity.anim.AIPowerActivity;
import cn.ixtelix.miaohong.ui.fragment.home.HomeFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The old AI dashboard. It shows the AI (GET user/getAI) and its record (GET user/aiStatus),
 * opens the match door after GET task/list, and flinging the AI now and then earns a reward:
 * a recommendation (GET task/randomQuality, then AIPowerActivity) or a screw (GET task/randomMoney),
 * a few a day.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeDashboardTest {

    @Test
    public void dashboardShowsTheAIAndRewardsFlings() throws Exception {
        AppDriver.startBackend();
        AppDriver.fresh();
        AppDriver.signedIn("13981000007");
        Application app = RuntimeEnvironment.getApplication();
        RetrofitHelper api = new RetrofitHelper();
        api.createAI(AppDriver.token(), "A", "小红").toBlocking().single();
        // Four pictures scored 75 each; the AI line checked below is expected to read (4/100)
        // after these uploads.
        Map<String, Integer> scores = new HashMap<>();
        for (String pid : new String[]{"1", "2", "3", "4"}) {
            scores.put(pid, 75);
        }
        api.uploadPicScore(AppDriver.token(), new PicScoreBean(scores)).toBlocking().single();

        final AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        // commitNow adds the fragment synchronously, so its views exist as soon as this line
        // returns.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new HomeFragment()).commitNow();
        final TextView chats = AppDriver.view(host, R.id.txt_chat);
        // Waits for both the chat text and the LV.1 level, since they fill in from separate
        // requests and may arrive at different times.
        AppDriver.waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return chats.getText().length() > 0 && AppDriver.screen(host).contains("LV.1");
            }
        });
        String shown = AppDriver.screen(host);
        assertTrue(shown, shown.contains("小红 | LV.1 | 【见习红娘】 | (4/100)"));
        ImageView lastStar = AppDriver.view(host, R.id.p5);
        // At this level the fifth star must have been created from bg_btn_white.
        assertEquals(R.drawable.bg_btn_white, shadowOf(lastStar.getDrawable()).getCreatedFromResId());

        AppDriver.click(AppDriver.view(host, R.id.btn_ai_match));
        Intent door = AppDriver.started();
        assertEquals(AIDoorActivity.class.getName(), door.getComponent().getClassName());
        // Opened from the dashboard, the door intent must carry MATCH false or no MATCH at all,
        // since the default read here is false.
        assertFalse(door.getBooleanExtra("MATCH", false));

        View ai = AppDriver.view(host, R.id.btn_ai);
        boolean recommended = false, noScrews = false;
        // Rewards are random, so up to 600 flings are tried, each followed by a 20 ms real sleep
        // and an idle; the loop stops as soon as both outcomes have been seen.
        for (int i = 0; i < 600 && !(recommended && noScrews); i++) {
            fling(ai);
            Thread.sleep(20);
            AppDriver.idle();
            // getNextStartedActivity removes the intent it returns, so each started activity is
            // inspected once.
            Intent next = shadowOf(app).getNextStartedActivity();
            recommended |= next != null && next.getComponent().getClassName().equals(AIPowerActivity.class.getName());
            // The day's screws run out after a few.
            noScrews |= "今天已经没有螺丝钉了".equals(ShadowToast.getTextOfLatestToast());
        }
        assertTrue(recommended);
        assertTrue(noScrews);
        // The screws earned before they ran out must show in the money count kept by AiManager.
        assertTrue(AiManager.getMoney(app) > 0);
    }

    /**
     * One 20 ms gesture, all at y 10 and sharing down time t: down at x 10, a move to 200 after 10
     * ms, then up at 400 after 20 ms, 390 px to the right in all.
     */
    private static void fling(View view) {
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 10, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, 200, 10, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_UP, 400, 10, 0));
    }
}
