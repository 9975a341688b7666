/*
 * Tests the topic page against the backend. Another account seeds a uniquely named topic with
 * posts, and the page is opened through Square.open with the theme in its DATA extra. The left
 * (newest) and right (hot) tab fragments are found by their tags and read as text. The first test
 * checks the order in both tabs, then goes through 更多 to the topic list, picks a different topic
 * and checks that both tabs now list that topic's posts. The second saves state, destroys the page
 * and builds it again from the saved bundle, then checks that both tabs still list the topic's
 * post.
 */
package cn.ixtelix.miaohong.square;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import cn.ixtelix.miaohong.AppDriver;
import cn.ixtelix.miaohong.R;
import cn.ixtelix.miaohong.model.bean.PostBean;
import cn.ixtelix.miaohong.model.bean.PostGetBean;
import cn.ixtelix.miaohong.model.bean.LikeRequestBean;
import cn.ixtelix.miaohong.model.bean.ThemeBean;
import cn.ixtelix.miaohong.ui.activity.square.TopicActivity;
import cn.ixtelix.miaohong.ui.activity.square.TopicListActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A topic's page, its newest / hot tabs, and switching to another topic. */
@RunWith(RobolectricTestRunner.class)
public class TopicPageTest {

    /**
     * Runs before each test; each test then signs in its own account.
     */
    @Before
    public void signIn() throws Exception {
        AppDriver.startBackend();
        AppDriver.fresh();
    }

    /** The texts the fragment in a tab shows, once they contain text. */
    private static String tab(final FragmentActivity screen, final String tag, final String text) throws Exception {
        // Advances frames until the fragment with tag exists, has a view and its shown texts
        // include text, so a tab is read only after its list has loaded.
        AppDriver.frames(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                Fragment shown = screen.getSupportFragmentManager().findFragmentByTag(tag);
                return shown != null && shown.getView() != null && Square.texts(shown.getView()).contains(text);
            }
        });
        // Returns all shown texts of the fragment in tree order, so indexOf on the result gives
        // the order of rows on screen.
        return Square.texts(screen.getSupportFragmentManager().findFragmentByTag(tag).getView());
    }

    @Test
    public void newestHotAndSwitch() throws Exception {
        AppDriver.signedIn("13970000701");
        String other = Square.other("13970000702");
        // A suffix of nanoTime modulo 100000, at most five digits, makes the topic name unlikely
        // to clash with earlier runs.
        String topic = "页" + System.nanoTime() % 100000;
        // The liked post is created first, so it is older: newest must list it second and hot must
        // list it first.
        PostBean liked = Square.post(other, topic, "赞多的旧帖");
        Square.post(other, topic, "没人赞的新帖");
        // The other account sends a like request with status 1 for the older post.
        Square.API.changePostLikeStatus(other, new LikeRequestBean(liked.getPostId(), 1)).toBlocking().single();

        // The page takes the theme bean fetched for the topic as its DATA extra.
        ThemeBean theme = Square.API.getTheme(AppDriver.token(), topic).toBlocking().single();
        final FragmentActivity page = (FragmentActivity) Square.open(new Intent(RuntimeEnvironment.getApplication(),
                TopicActivity.class).putExtra("DATA", theme));
        assertEquals("#" + topic + "#", ((TextView) page.findViewById(R.id.txt_topic)).getText().toString());
        // Newest lists the later post above the earlier one.
        String newest = tab(page, "left", "赞多的旧帖");
        assertTrue(newest.indexOf("没人赞的新帖") < newest.indexOf("赞多的旧帖"));

        page.findViewById(R.id.btn_right).performClick();
        // After switching to the right tab, hot ranks the liked post first.
        String hot = tab(page, "right", "没人赞的新帖");
        assertTrue(hot.indexOf("赞多的旧帖") < hot.indexOf("没人赞的新帖"));

        // 更多 → the topic list; a picked topic comes back and fills the page
        Square.settle();
        // settle steps the clock 1.5 s so the refresh headers finish scrolling before click idles
        // the looper.
        Square.click(page.getWindow().getDecorView(), "更多");
        // 更多 starts the topic list screen; its intent is started by hand and later keys the
        // result.
        Intent more = AppDriver.started();
        final Activity list = AppDriver.start(more);
        assertEquals(TopicListActivity.class.getName(), more.getComponent().getClassName());
        final RecyclerView themes = AppDriver.view(list, R.id.rl_topic_list);
        AppDriver.waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return themes.getChildCount() > 0;
            }
        });
        // another topic than this one (this one may head the list)
        int row = 0;
        while (topic.equals(((TextView) themes.getChildAt(row).findViewById(R.id.txt_topic)).getText().toString())) row++;
        // Picking a row finishes the list screen, with the picked theme under DATA in its result.
        themes.getChildAt(row).findViewById(R.id.btn_topic).performClick();
        assertTrue(list.isFinishing());
        Intent picked = shadowOf(list).getResultIntent();
        ThemeBean chosen = picked.getParcelableExtra("DATA");
        // That result is handed back to the page as the answer to the 更多 request.
        shadowOf(page).receiveResult(more, Activity.RESULT_OK, picked);
        assertEquals("#" + chosen.getTitle() + "#", ((TextView) page.findViewById(R.id.txt_topic)).getText().toString());
        // 最热 is shown: it lists the picked topic's posts, not the old topic's; so does 最新
        String hottest = Square.API.getPostList(AppDriver.token(), new PostGetBean(0, 0, "hot",
                chosen.getTitle())).toBlocking().single().getPosts().get(0).getText();
        // The chosen topic's top hot post, read through the API, is awaited in the right tab, and
        // the old topic's liked post must be absent.
        assertFalse(tab(page, "right", hottest).contains("赞多的旧帖"));
        page.findViewById(R.id.btn_left).performClick();
        // Likewise for the left tab, with the chosen topic's newest post.
        String first = Square.API.getPostList(AppDriver.token(), new PostGetBean(0, 0, "new",
                chosen.getTitle())).toBlocking().single().getPosts().get(0).getText();
        assertFalse(tab(page, "left", first).contains("赞多的旧帖"));
    }

    /** Turned, the page is made anew: both tabs list the topic's posts again. */
    @Test
    public void tabsKeepTheTopicWhenRecreated() throws Exception {
        AppDriver.signedIn("13970000711");
        String topic = "转" + System.nanoTime() % 100000;
        Square.post(Square.other("13970000712"), topic, "转屏前的帖");
        ThemeBean theme = Square.API.getTheme(AppDriver.token(), topic).toBlocking().single();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TopicActivity.class).putExtra("DATA", theme);
        // Opened through a controller so its lifecycle can be driven by hand.
        ActivityController<? extends Activity> turned = Square.open(intent, null);
        turned.get().findViewById(R.id.btn_right).performClick();
        tab((FragmentActivity) turned.get(), "right", "转屏前的帖");
        Bundle saved = new Bundle();
        // Saving state, then pausing, stopping and destroying, follows the order of a recreation;
        // the bundle then holds the fragments' saved state.
        turned.saveInstanceState(saved).pause().stop().destroy();
        // A new page is created from the same intent and the saved bundle.
        FragmentActivity page = (FragmentActivity) Square.open(intent, saved).get();
        // Both tabs of the rebuilt page must list the post again.
        tab(page, "right", "转屏前的帖");
        tab(page, "left", "转屏前的帖");
    }
}
