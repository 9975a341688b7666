/*
 * Checks screens that work from local data or intent extras alone, so no test here starts the
 * backend; each still calls AppDriver.fresh first. Screw counts come from AiManager and the
 * analysis list from a Gson-built bean list in the DATA extra. The help page takes its title from
 * TYPE. Each animation screen is played with Steps.play until it finishes, and the intent it
 * started is then read; playThenNext does this for three of the four animation screens.
 */
package cn.ixtelix.miaohong.training;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;

import cn.ixtelix.miaohong.AppDriver;
import cn.ixtelix.miaohong.R;
import cn.ixtelix.miaohong.model.bean.SameQuestsBean;
import cn.ixtelix.miaohong.model.db.AiManager;
import cn.ixtelix.miaohong.ui.activity.AIChargeActivity;
import cn.ixtelix.miaohong.ui.activity.AnalysisActivity;
import cn.ixtelix.miaohong.ui.activity.CommonActivity;
import cn.ixtelix.miaohong.ui.activity.RecommendActivity;
import cn.ixtelix.miaohong.ui.activity.UnlockActivity;
import cn.ixtelix.miaohong.ui.activity.UnlockDetailActivity;
import cn.ixtelix.miaohong.ui.activity.anim.AIChargeAnimActivity;
import cn.ixtelix.miaohong.ui.activity.anim.AIDoorActivity;
import cn.ixtelix.miaohong.ui.activity.anim.AIPowerActivity;
import cn.ixtelix.miaohong.ui.activity.anim.AISleepActivity;
import cn.ixtelix.miaohong.ui.activity.test.AIReportActivity;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * Screens that need no request: screw count (Unlock / UnlockDetail), the answers in common
 * (Analysis), a help page (Common), and the AI animation screens, each of which leads on when its
 * frames have played.
 */
@RunWith(RobolectricTestRunner.class)
public class LocalScreensTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void unlockScreensShowTheScrewCount() throws Exception {
        AppDriver.fresh();
        // Three saved screws must show as "| 3" on the unlock screen and again on the detail
        // screen its AI button opens.
        AiManager.saveScrew(app, 3);
        Activity unlock = AppDriver.start(new Intent(app, UnlockActivity.class));
        assertTrue(AppDriver.screen(unlock).contains("| 3"));
        AppDriver.click(AppDriver.view(unlock, R.id.btn_ai));
        Activity detail = AppDriver.next();
        assertTrue(detail instanceof UnlockDetailActivity);
        assertTrue(AppDriver.screen(detail).contains("| 3"));
    }

    /** As ChatActivity's snackbar opens it: all questions in common, up to the one tapped (QID). */
    @Test
    public void analysisListsAnswersUpToTheTappedQuestion() throws Exception {
        AppDriver.fresh();
        // Gson parses leniently here, accepting the unquoted keys and single quotes; only the
        // first question carries answers and an analysis.
        ArrayList<SameQuestsBean> common = new Gson().fromJson("[{qid:1,title:'周末你更喜欢？',myAnswer:'宅在家里',"
                + "friendAnswer:'宅在家里',myAnalysis:'喜欢安静独处'},{qid:2,title:'吵架后你会？'},{qid:3,title:'第三题'}]",
                new TypeToken<ArrayList<SameQuestsBean>>() { }.getType());
        Bundle bundle = new Bundle();
        bundle.putParcelableArrayList("DATA", common);
        // QID 2 cuts the list at the second question, so two of the three rows are expected.
        Activity analysis = AppDriver.start(new Intent(app, AnalysisActivity.class).putExtra("QID", 2).putExtras(bundle));
        RecyclerView list = AppDriver.view(analysis, R.id.rl_analysis);
        assertEquals(2, list.getAdapter().getItemCount());
        String shown = AppDriver.screen(analysis);
        // The first row must join the question number and title, both answers, and the analysis
        // prefixed with "AI分析：".
        assertTrue(shown, shown.contains("Q1: 周末你更喜欢？ | 宅在家里 | 宅在家里 | AI分析：喜欢安静独处"));
    }

    /** As the training screens' "训练说明" opens it. */
    @Test
    public void helpPageTakesItsTitleFromTheType() throws Exception {
        AppDriver.fresh();
        // COMMON false together with TYPE 3 must select the training help title.
        Activity page = AppDriver.start(new Intent(app, CommonActivity.class).putExtra("COMMON", false).putExtra("TYPE", 3));
        assertTrue(AppDriver.screen(page).contains("训练说明"));
    }

    @Test
    public void animationScreensLeadOnWhenPlayed() throws Exception {
        AppDriver.fresh();
        // Once played, the door screen must lead to the report screen and the power screen to the
        // recommendation screen.
        assertEquals(AIReportActivity.class.getName(), playThenNext(new Intent(app, AIDoorActivity.class)).getComponent().getClassName());
        assertEquals(RecommendActivity.class.getName(), playThenNext(new Intent(app, AIPowerActivity.class)).getComponent().getClassName());
        // The charge animation intent comes from its Builder; the id 7 set there must reach the
        // charge screen as the ID extra.
        Intent charge = playThenNext(new AIChargeAnimActivity.Builder(app).setChargeId("7").create());
        assertEquals(AIChargeActivity.class.getName(), charge.getComponent().getClassName());
        assertEquals("7", charge.getStringExtra("ID"));
        // For the sleep screen the test only checks that it finishes; no next screen is read.
        final Activity sleep = AppDriver.start(new Intent(app, AISleepActivity.class));
        Steps.play(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return sleep.isFinishing();
            }
        });
    }

    /**
     * Starts the screen, plays its frames until it finishes, then returns the intent it started;
     * AppDriver.started is read only after the finish.
     */
    private Intent playThenNext(Intent intent) throws Exception {
        final Activity screen = AppDriver.start(intent);
        Steps.play(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return screen.isFinishing();
            }
        });
        return AppDriver.started();
    }
}
