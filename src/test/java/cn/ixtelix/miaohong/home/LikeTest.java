package cn.ixtelix.miaohong.home;

import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import cn.ixtelix.miaohong.AppDriver;
import cn.ixtelix.miaohong.R;
import cn.ixtelix.miaohong.model.bean.PageMatchBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;

/**
 * H2: swiping the top card right likes that user (POST friends/like), left passes over them
 * (POST friends/unlike); the stand-in then lists the one as liked and offers the other no more.
 */
@RunWith(RobolectricTestRunner.class)
public class LikeTest {

    @Test
    public void swipeRightLikesSwipeLeftPasses() throws Exception {
        Home.member("13966000002", true);
        Home.home();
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
        assertNotEquals(liked, passed);
        Home.swipe(rv, false);
        AppDriver.waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return !passed.equals(name(rv));
            }
        });
        ArrayList<String> offered = names(Home.api().getTenMatchUsers(AppDriver.token()).toBlocking().single());
        assertFalse(offered.contains(passed));
        assertFalse(offered.contains(liked));
        assertEquals(1, names(Home.api().getLikeList(AppDriver.token()).toBlocking().single()).size());
    }

    private static String name(RecyclerView rv) {
        return rv.getChildCount() == 0 ? "" : ((TextView) Home.top(rv).findViewById(R.id.tv_name)).getText().toString();
    }

    private static ArrayList<String> names(ArrayList<PageMatchBean> list) {
        ArrayList<String> out = new ArrayList<>();
        for (PageMatchBean bean : list) {
            out.add(bean.getUser().getName());
        }
        return out;
    }
}
