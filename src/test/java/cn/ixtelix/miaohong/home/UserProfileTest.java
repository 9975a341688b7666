/*
 * Likes the seeded user "9001" through the API so that a match exists, then opens that user's
 * profile by its UID extra. The name loads asynchronously, and the text is checked for signature,
 * city and birth date once it shows. The test then drives the floating menu, opening fab before
 * each item. fab_3 reports: it checks the toast and that the like list empties. The user is then
 * liked again. fab_4 opens help as CommonActivity with TYPE 1. fab_2 deletes through the confirm
 * popup and checks the toast and an empty like list.
 */
package cn.ixtelix.miaohong.home;

import android.app.Activity;
import android.content.Intent;

import cn.ixtelix.miaohong.AppDriver;
import cn.ixtelix.miaohong.R;
import cn.ixtelix.miaohong.model.bean.UidListBean;
import cn.ixtelix.miaohong.ui.activity.CommonActivity;
import cn.ixtelix.miaohong.ui.activity.UserInfoActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * A user's profile (GET user/userInfo, GET album/getphotos) and its menu: report and delete
 * (both DELETE friends/{uid}), help.
 */
@RunWith(RobolectricTestRunner.class)
public class UserProfileTest {

    @Test
    public void profileShowsUserAndMenuWorks() throws Exception {
        Home.member("13966000008", true);
        UidListBean like = new UidListBean();
        like.addUid("9001");
        // The like must exist before report and delete, so that their effect on the like list can
        // be seen.
        Home.api().like(AppDriver.token(), like).toBlocking().single();
        final Activity profile = AppDriver.start(new Intent(RuntimeEnvironment.getApplication(), UserInfoActivity.class)
                .putExtra("UID", "9001"));
        // The profile loads asynchronously, so the test polls for the name before reading the
        // rest.
        AppDriver.waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return AppDriver.screen(profile).contains("小雨");
            }
        });
        String shown = AppDriver.screen(profile);
        assertTrue(shown, shown.contains("想去看海") && shown.contains("上海 上海") && shown.contains("1996-05-20"));

        AppDriver.click(profile, R.id.fab);
        AppDriver.click(profile, R.id.fab_3);
        // The report toast is checked at once, without waiting.
        assertTrue(ShadowToast.showedToast("举报成功"));
        // A report ends the match on the stand-in.
        AppDriver.waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return Home.api().getLikeList(AppDriver.token()).toBlocking().single().isEmpty();
            }
        });
        // Liking again restores the match, so the later delete has something to remove.
        Home.api().like(AppDriver.token(), like).toBlocking().single();
        // Clearing the recorded toasts ensures the toast seen after the delete comes from that
        // delete.
        ShadowToast.reset();
        AppDriver.click(profile, R.id.fab);
        AppDriver.click(profile, R.id.fab_4);
        Intent help = shadowOf(profile).getNextStartedActivity();
        assertEquals(CommonActivity.class.getName(), help.getComponent().getClassName());
        // A default of 0 means that a missing TYPE extra fails the check.
        assertEquals(1, help.getIntExtra("TYPE", 0));

        AppDriver.click(profile, R.id.fab);
        AppDriver.click(profile, R.id.fab_2);
        // txt_left on the confirm popup carries out the delete.
        AppDriver.click(Home.popup().getContentView().findViewById(R.id.txt_left));
        AppDriver.waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return "取消配对".equals(ShadowToast.getTextOfLatestToast());
            }
        });
        // After the delete the like list must be empty again.
        assertEquals(0, Home.api().getLikeList(AppDriver.token()).toBlocking().single().size());
    }
}
