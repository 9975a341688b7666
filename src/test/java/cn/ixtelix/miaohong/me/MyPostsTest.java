/*
 * Signs one account in, posts 25 topics through the API and then drives the my-posts screen
 * through paging, the row menu, delete confirmation and voice playback. The helpers work together
 * so that each screen action can be checked against the server: waitCount polls the adapter, mine
 * reads page 0 straight from the API, and menu taps the first row's menu and then an entry in the
 * popup it opens. The steps depend on their order. Both pages must be loaded before the menu
 * actions, and every delete relies on row 0 holding the newest remaining post.
 */
package cn.ixtelix.miaohong.me;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import cn.ixtelix.miaohong.AppDriver;
import cn.ixtelix.miaohong.R;
import cn.ixtelix.miaohong.model.bean.MyPostsBean;
import cn.ixtelix.miaohong.model.bean.PostRequestBean;
import cn.ixtelix.miaohong.model.net.RetrofitHelper;
import cn.ixtelix.miaohong.ui.activity.me.MyDynamicsActivity;
import cn.ixtelix.miaohong.ui.widget.ptr.CustomPtrFrameLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.time.Duration;
import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * My posts (GET post/myPosts with paging), private / public (PUT post/selfOnly), delete
 * (GET post/del) and a voice clip.
 */
@RunWith(RobolectricTestRunner.class)
public class MyPostsTest {

    /**
     * Blocks through AppDriver.waitFor until the adapter holds exactly count items, so a count
     * that overshoots keeps it waiting.
     */
    private static void waitCount(final RecyclerView list, final int count) throws Exception {
        AppDriver.waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return list.getAdapter().getItemCount() == count;
            }
        });
    }

    /**
     * Blocks on the single emission of page 0 for the signed-in token, giving the server's view to
     * compare with the list.
     */
    private static MyPostsBean mine() {
        return new RetrofitHelper().getMyPosts(AppDriver.token(), 0).toBlocking().single();
    }

    /** Taps a row's menu button, then an entry of the menu it opens. */
    private static void menu(RecyclerView list, int entry) {
        // Always acts on the first child shown, so callers scroll to position 0 first.
        list.getChildAt(0).findViewById(R.id.btn_menu).performClick();
        AppDriver.idle();
        // The menu opens as a popup window, so its entry is looked up in the application's latest
        // popup and not in the activity's views.
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(entry).performClick();
        AppDriver.idle();
    }

    @Test
    public void pagesHidesDeletesAndPlays() throws Exception {
        MeDriver.signIn("13950000301");
        String voice = System.getProperty("miaohong.host") + "/im/files/clip.amr";
        // Registers the clip's URL with the media player shadow as a 3000 ms clip, so the later
        // tap can start playback.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(voice), new ShadowMediaPlayer.MediaInfo(3000, 0));
        RetrofitHelper api = new RetrofitHelper();
        for (int i = 0; i < 25; i++) {
            PostRequestBean post = new PostRequestBean();
            post.setTheme("周末去哪儿");
            post.setText("动态" + i);
            // Posts 0 to 23 carry the voice clip and post 24, the newest, does not; after the two
            // deletes the top row is post 22, which has a voice.
            if (i < 24) {
                post.setVoice(voice);
                post.setSeconds(3);
            }
            api.postTopic(AppDriver.token(), post).toBlocking().single();
            Thread.sleep(2);
        }

        // the pull-to-refresh header scrolls by the clock, which stands still here: no scroll time
        ActivityController<MyDynamicsActivity> controller = Robolectric.buildActivity(MyDynamicsActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MyDynamicsActivity.class)).create().start().postCreate(null).resume();
        Activity screen = controller.get();
        CustomPtrFrameLayout pull = AppDriver.view(screen, R.id.cpfl_message);
        pull.setDurationToClose(0);
        pull.setDurationToCloseHeader(0);
        controller.visible();
        // Runs 500 ms of main-looper time so work posted during start-up, such as the first load,
        // gets done.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        final RecyclerView list = AppDriver.view(screen, R.id.rv_content);
        // With no item animator a removed row goes at once, so getChildAt(0) is the new top row as
        // soon as the count drops.
        list.setItemAnimator(null);
        // page 0 holds 20; scrolled to its end, the list asks for the last page
        waitCount(list, 20);
        // Page 0 brings 20 of the 25 posts; scrolling to index 19 loads the next page, which holds
        // the remaining 5, giving 20 + 5 = 25.
        list.scrollToPosition(19);
        waitCount(list, 25);
        list.scrollToPosition(0);
        AppDriver.idle();

        // only for me
        menu(list, R.id.tv_self_only);
        // Waits for row 0 to show its private marker before asking the server, which should then
        // report the top post as self-only.
        AppDriver.waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return list.getChildAt(0).findViewById(R.id.layout_self_only).getVisibility() == View.VISIBLE;
            }
        });
        assertTrue(mine().getPosts().get(0).isSelfOnly());

        // delete the top row twice, confirmed in the assistant's dialog: the row below moves up
        for (int left = 24; left > 22; left--) {
            menu(list, R.id.tv_del);
            // txt_right is the confirm button of the dialog that the delete entry opens, found
            // through the latest popup.
            shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.txt_right).performClick();
            waitCount(list, left);
            AppDriver.idle();
            assertEquals(left, mine().getTotal());
            assertEquals("动态" + (left - 1), mine().getPosts().get(0).getText());
            // The row shows the theme between # marks, followed by the post's text.
            assertEquals("#周末去哪儿#动态" + (left - 1),
                    ((TextView) list.getChildAt(0).findViewById(R.id.tv_content)).getText().toString());
        }

        // voice clip
        list.getChildAt(0).findViewById(R.id.voice_layout).performClick();
        AppDriver.idle();
        // The toast is what shows that tapping the voice area started playback.
        assertEquals("开始播放", ShadowToast.getTextOfLatestToast());

        // the last page is in: posts made since bring no page past it
        for (int i = 0; i < 20; i++) {
            // Adds 20 posts the list has not seen; a further page request would bring them in and
            // raise the count.
            BlackListTest.post(AppDriver.token(), "新动态" + i);
        }
        // Index 22 is the last row. The list already got a short second page of 5, so reaching the
        // end must not ask for more.
        list.scrollToPosition(22);
        // 50 rounds of a 20 ms sleep plus idle give any request about a second to land before the
        // count is checked.
        for (int i = 0; i < 50; i++) {
            Thread.sleep(20);
            AppDriver.idle();
        }
        assertEquals(23, list.getAdapter().getItemCount());
    }
}
