/*
 * Follows the AI match report from MyTaskActivity through AIReportActivity and
 * AIReportDetailActivity to AIMatchActivity. The counts shown are checked against what the server
 * returns for the stored match conditions. It then checks that reset starts ResetMatchActivity for
 * a result. Finally it deletes a match through the confirm popup, checking the toast, the server
 * count and the empty layout. text reads a TextView's text by id for all of these checks.
 */
package cn.ixtelix.miaohong.home;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import cn.ixtelix.miaohong.AppDriver;
import cn.ixtelix.miaohong.R;
import cn.ixtelix.miaohong.model.bean.MatchBean;
import cn.ixtelix.miaohong.model.db.AccountManager;
import cn.ixtelix.miaohong.ui.activity.MyTaskActivity;
import cn.ixtelix.miaohong.ui.activity.test.AIMatchActivity;
import cn.ixtelix.miaohong.ui.activity.test.AIReportActivity;
import cn.ixtelix.miaohong.ui.activity.test.AIReportDetailActivity;
import cn.ixtelix.miaohong.ui.activity.test.ResetMatchActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The AI match report, opened from MyTaskActivity after the day's cards were seen (POST
 * match/users with the default conditions: women, 18–99, 北京 北京) → detail counts → matched cards with tags; delete = DELETE friends/{uid}; reset opens
 * ResetMatchActivity.
 */
@RunWith(RobolectricTestRunner.class)
public class MatchReportTest {

    @Test
    public void reportDetailCardsDeleteAndReset() throws Exception {
        Home.member("13966000007", true);
        // Seeing today's cards (GET friends/matchData) leaves the report task open in MyTaskActivity.
        Home.api().getTenMatchUsers(AppDriver.token()).toBlocking().single();
        // MyTaskActivity is started directly rather than reached through the app's menus.
        final Activity tasks = AppDriver.start(new Intent(RuntimeEnvironment.getApplication(), MyTaskActivity.class));
        AppDriver.waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // The match task's label loads asynchronously; it must reach the unfinished string
                // before its button is tapped.
                return text(tasks, R.id.txt_match).equals(tasks.getString(R.string.txt_unfinish));
            }
        });
        AppDriver.click(tasks, R.id.btn_match);
        final Activity report = AppDriver.next();
        assertTrue(report instanceof AIReportActivity);
        // The test makes the same request with the stored match conditions, so its numbers agree
        // with what the report shows.
        MatchBean expected = Home.api().getNewMatch(AppDriver.token(),
                AccountManager.getMatchParam(RuntimeEnvironment.getApplication())).toBlocking().single();
        // Declared final because the Callables read it.
        final int found = expected.getUsers().size();
        AppDriver.waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // The report button's label changes once the report has loaded; the test waits for
                // that label before tapping.
                return text(report, R.id.btn_report).equals("详细报告");
            }
        });
        // The summary sentence embeds the match count, for example "这3个我看有戏" when three users were
        // found.
        assertTrue(AppDriver.screen(report), AppDriver.screen(report).contains("这" + found + "个我看有戏"));
        AppDriver.click(report, R.id.btn_report);
        Activity detail = AppDriver.next();
        assertTrue(detail instanceof AIReportDetailActivity);
        assertEquals(String.valueOf(expected.getRefuse3()), text(detail, R.id.txt_num3)); // 小雨 lives in 上海
        assertEquals(String.valueOf(found), text(detail, R.id.txt_num4));

        AppDriver.click(detail, R.id.btn_detail);
        final Activity match = AppDriver.next();
        assertTrue(match instanceof AIMatchActivity);
        AppDriver.waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // A page indicator of "1/" plus the count shows that every found user is paged,
                // for example "1/3".
                return ("1/" + found).equals(text(match, R.id.page));
            }
        });
        String shown = AppDriver.screen(match);
        assertTrue(shown, shown.contains("小雪") && shown.contains("读书"));

        AppDriver.click(match, R.id.btn_reset);
        // Reset uses startActivityForResult, so it is read from the match activity's shadow.
        assertEquals(ResetMatchActivity.class.getName(),
                shadowOf(match).getNextStartedActivityForResult().intent.getComponent().getClassName());

        // a match screen closed before hears no more deletes
        Robolectric.buildActivity(AIMatchActivity.class, match.getIntent()).setup().destroy();
        // Delete opens a confirm popup, and tapping its txt_left view carries out the removal.
        AppDriver.click(match, R.id.btn_delete);
        AppDriver.click(Home.popup().getContentView().findViewById(R.id.txt_left));
        AppDriver.waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // The toast is polled for because the DELETE finishes asynchronously.
                return "取消配对".equals(ShadowToast.getTextOfLatestToast());
            }
        });
        // The match activity serves as the Context for reading the stored conditions; one user
        // fewer must now be returned.
        assertEquals(found - 1, Home.api().getNewMatch(AppDriver.token(),
                AccountManager.getMatchParam(match)).toBlocking().single().getUsers().size());
        // The empty layout shows only if the deleted user was the last one, for example found 1
        // gives VISIBLE and found 3 gives GONE.
        assertEquals(found == 1 ? View.VISIBLE : View.GONE, AppDriver.view(match, R.id.layout_empty).getVisibility());
    }

    private static String text(Activity activity, int id) {
        // The view with this id is cast to TextView, so any other view type throws
        // ClassCastException.
        return ((TextView) AppDriver.view(activity, id)).getText().toString();
    }
}
