/*
 * Checks the like box in its empty state, then likes the top card by a right swipe. It waits until
 * the server's like list holds one entry, then reopens the box and finds exactly that card by
 * name. Two taps on the card's view are made before the started intent is read. The profile's UID
 * extra must equal the uid the server reports for the liked user.
 */
package cn.ixtelix.miaohong.home;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import cn.ixtelix.miaohong.AppDriver;
import cn.ixtelix.miaohong.R;
import cn.ixtelix.miaohong.ui.activity.MainActivity;
import cn.ixtelix.miaohong.ui.activity.UserInfoActivity;
import cn.ixtelix.miaohong.ui.activity.home.MatchLikeListActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The like box (MatchLikeListActivity, GET friends/userList) says when you have liked nobody;
 * a card liked by swiping shows once in it; tapping the card twice opens that user's profile.
 */
@RunWith(RobolectricTestRunner.class)
public class LikeListTest {

    @Test
    public void likedCardShowsInLikeBoxAndOpensProfile() throws Exception {
        Home.member("13966000005", true);
        MainActivity main = Home.home();
        RecyclerView cards = Home.cards();
        AppDriver.click(main, R.id.iv_like_box);
        // The box is opened before any like, so it has to show its empty-state text.
        AppDriver.await(AppDriver.next(), "你还没有喜欢过谁");

        // The name is read before the swipe, because the swipe removes the top card from the
        // stack.
        String liked = ((TextView) Home.top(cards).findViewById(R.id.tv_name)).getText().toString();
        Home.swipe(cards, true);
        // The like is posted asynchronously, so the test polls the server until its list has one
        // entry.
        AppDriver.waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() throws Exception {
                return Home.api().getLikeList(AppDriver.token()).toBlocking().single().size() == 1;
            }
        });

        AppDriver.click(main, R.id.iv_like_box);
        Activity box = AppDriver.next();
        assertTrue(box instanceof MatchLikeListActivity);
        // Declared final for the Callable below.
        final RecyclerView pager = AppDriver.view(box, R.id.rv_content);
        AppDriver.waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return pager.getChildCount() > 0;
            }
        });
        // The adapter count checks that the box holds a single item, not merely that one child has
        // been laid out.
        assertEquals(1, pager.getAdapter().getItemCount());
        assertTrue(AppDriver.screen(box), AppDriver.screen(box).contains(liked));

        // Only after the second tap is the next started activity read; nothing is asserted about
        // the first tap alone.
        AppDriver.click(pager.getChildAt(0).findViewById(R.id.card_view));
        AppDriver.click(pager.getChildAt(0).findViewById(R.id.card_view));
        // The intent is read from the application's shadow rather than the box activity's.
        Intent profile = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(UserInfoActivity.class.getName(), profile.getComponent().getClassName());
        assertEquals(Home.api().getLikeList(AppDriver.token()).toBlocking().single().get(0).getUser().getUid(),
                profile.getStringExtra("UID"));
    }
}
