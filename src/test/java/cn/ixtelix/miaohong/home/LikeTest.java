/*
 * Likes one card by a right swipe and one with the like button. Passes one by a left swipe and one
 * with the dislike button. It then asks the server that none of the four is offered again and that
 * exactly two are liked. Each step reads the top card's name through name, acts on the card, and
 * waits for the result. A like is confirmed by polling the server's like list; a pass only by the
 * top card's name changing. names turns server PageMatchBean lists into user names so they can be
 * compared with the names on screen.
 */
package cn.ixtelix.miaohong.home;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import cn.ixtelix.miaohong.AppDriver;
import cn.ixtelix.miaohong.R;
import cn.ixtelix.miaohong.model.bean.PageMatchBean;
import cn.ixtelix.miaohong.ui.fragment.home.PageChoseFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;

/**
 * Swiping the top card right, or its 喜欢 button, likes that user (POST friends/like); left, or
 * 跳过, passes over them (POST friends/unlike); the stand-in then lists the liked and offers neither
 * any more.
 */
@RunWith(RobolectricTestRunner.class)
public class LikeTest {

    @Test
    public void swipeOrButtonLikesOrPasses() throws Exception {
        Home.member("13966000002", true);
        // Two more women, so that four cards are offered whatever other tests left.
        Home.woman("13966000012", "小叶");
        Home.woman("13966000013", "小禾");
        Home.home();
        // Declared final because the Callables read it.
        final RecyclerView rv = Home.cards();
        final String liked = name(rv);
        Home.swipe(rv, true);
        AppDriver.waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() throws Exception {
                return names(Home.api().getLikeList(AppDriver.token()).toBlocking().single()).contains(liked);
            }
        });
        final String passed = name(rv);
        // A different name on top proves the stack advanced past the liked card.
        assertNotEquals(liked, passed);
        Home.swipe(rv, false);
        // A pass is not checked on the server here; the check for offers at the end covers it.
        AppDriver.waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // name returns "" for an empty stack, so a stack that ran out also counts as
                // changed.
                return !passed.equals(name(rv));
            }
        });
        // 喜欢 and 跳过 under the cards do to the top card what the swipes do.
        View buttons = PageChoseFragment.getInstance().getView();
        final String tapLiked = name(rv);
        AppDriver.click(buttons.findViewById(R.id.btn_like));
        AppDriver.waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() throws Exception {
                return names(Home.api().getLikeList(AppDriver.token()).toBlocking().single()).contains(tapLiked);
            }
        });
        final String tapPassed = name(rv);
        assertNotEquals(tapLiked, tapPassed);
        AppDriver.click(buttons.findViewById(R.id.btn_dislike));
        AppDriver.waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return !tapPassed.equals(name(rv));
            }
        });
        // getTenMatchUsers asks the server for fresh offers, which must exclude every user acted
        // on above.
        ArrayList<String> offered = names(Home.api().getTenMatchUsers(AppDriver.token()).toBlocking().single());
        assertFalse(offered.contains(passed));
        assertFalse(offered.contains(liked));
        assertFalse(offered.contains(tapPassed));
        assertFalse(offered.contains(tapLiked));
        // Only the two likes count; passes never enter the like list.
        assertEquals(2, names(Home.api().getLikeList(AppDriver.token()).toBlocking().single()).size());
    }

    private static String name(RecyclerView rv) {
        // When the stack is empty, top would get child -1, which ViewGroup answers with null;
        // returning "" avoids dereferencing that null.
        return rv.getChildCount() == 0 ? "" : ((TextView) Home.top(rv).findViewById(R.id.tv_name)).getText().toString();
    }

    private static ArrayList<String> names(ArrayList<PageMatchBean> list) {
        ArrayList<String> out = new ArrayList<>();
        for (PageMatchBean bean : list) {
            // Everything is compared by name only, so two seeded users with the same name would
            // make the checks ambiguous.
            out.add(bean.getUser().getName());
        }
        return out;
    }
}
