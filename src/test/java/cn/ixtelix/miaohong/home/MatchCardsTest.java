/*
 * Covers two flows. In the first, a trained member's home tab must show a card with the match
 * label, one of two seeded names and their city. In the second, an untrained member gets a popup
 * with the training view, and confirming it starts AIDailyTrainActivity for a result. The test
 * then trains through the API and feeds RESULT_OK back to MainActivity. After that it passes cards
 * until MatchEmptyFragment resumes.
 */
package cn.ixtelix.miaohong.home;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import cn.ixtelix.miaohong.AppDriver;
import cn.ixtelix.miaohong.R;
import cn.ixtelix.miaohong.ui.activity.MainActivity;
import cn.ixtelix.miaohong.ui.activity.test.AIDailyTrainActivity;
import cn.ixtelix.miaohong.ui.fragment.home.MatchEmptyFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * A trained member's home tab shows the match cards that GET friends/matchData returns; the
 * 405 and empty branches.
 */
@RunWith(RobolectricTestRunner.class)
public class MatchCardsTest {

    @Test
    public void homeShowsMatchCards() throws Exception {
        Home.member("13966000001", true);
        MainActivity main = Home.home();
        // Waits for the first card before the screen text is read.
        Home.cards();
        String shown = AppDriver.screen(main);
        assertTrue(shown, shown.contains("匹配度: "));
        // Either name is accepted because the order of the cards is not fixed.
        assertTrue(shown, shown.contains("小雨") || shown.contains("小雪"));
        assertTrue(shown, shown.contains("上海")); // province and city of the seed's "上海 上海"
    }

    /** 405 (not trained today) → training prompt → AIDailyTrainActivity; its OK reloads; all seen → MatchEmptyFragment. */
    @Test
    public void trainingPromptThenCardsThenEmptyPage() throws Exception {
        Home.member("13966000003", false);
        MainActivity main = Home.home();
        // For an untrained member the prompt popup appears only after the asynchronous load, so
        // the test polls for it.
        AppDriver.waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return Home.popup() != null && Home.popup().isShowing();
            }
        });
        View prompt = Home.popup().getContentView();
        assertEquals(View.VISIBLE, prompt.findViewById(R.id.view_train).getVisibility());
        AppDriver.click(prompt.findViewById(R.id.btn_confirm));
        // The training screen is started for a result, so it is recorded on MainActivity's shadow
        // rather than on the application.
        ShadowActivity.IntentForResult started = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(AIDailyTrainActivity.class.getName(), started.intent.getComponent().getClassName());

        // Training goes through the API before RESULT_OK is delivered, so the reload gets cards
        // rather than another 405.
        Home.train();
        // receiveResult calls MainActivity's onActivityResult with RESULT_OK, which triggers the
        // reload.
        shadowOf(main).receiveResult(started.intent, Activity.RESULT_OK, null);
        RecyclerView rv = Home.cards();
        // every other test's member is a candidate too: pass them all, batch after batch
        for (int i = 0; i < 400 && !MatchEmptyFragment.getInstance().isResumed(); i++) {
            // The loop is capped at 400 rounds. When the stack is empty between batches, the sleep
            // gives network threads real time to run and the idle runs the main-thread work they
            // posted.
            if (rv.getChildCount() > 0) {
                Home.swipe(rv, false);
            } else {
                Thread.sleep(50);
                AppDriver.idle();
            }
        }
        // This final wait fails the test if the loop stopped at its cap rather than on the empty
        // page.
        AppDriver.waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return MatchEmptyFragment.getInstance().isResumed();
            }
        });
    }
}
