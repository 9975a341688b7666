/*
 * Tests the blacklist screen against the backend. register and post create other users through the
 * API, and each writes one topic. The signed-in user then shields those posts, which puts their
 * authors on the list. The list is read from the screen by shown and from the server by blocked,
 * and the tests compare both after unblocking one row at a time, ticked rows in edit mode, and all
 * rows at once. The second test checks that unticking a row after select-all keeps that row
 * blocked.
 */
package cn.ixtelix.miaohong.me;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import cn.ixtelix.miaohong.AppDriver;
import cn.ixtelix.miaohong.R;
import cn.ixtelix.miaohong.model.bean.PostIdBean;
import cn.ixtelix.miaohong.model.bean.PostRequestBean;
import cn.ixtelix.miaohong.model.bean.UserBean;
import cn.ixtelix.miaohong.model.net.RetrofitHelper;
import cn.ixtelix.miaohong.ui.activity.me.BlackListActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Callable;

import backend.BackendServer;

import static org.junit.Assert.assertEquals;

/**
 * The blacklist (GET user/black), unblocking one row, then several at once (POST user/black).
 */
@RunWith(RobolectricTestRunner.class)
public class BlackListTest {

    /** Registers another user through the app's API; returns the session token. */
    static String register(String phone, String name) {
        // Signs up with the code the backend recorded. The header value used by later calls is
        // "token " followed by the returned token. Only the name is set in the profile.
        RetrofitHelper api = new RetrofitHelper();
        api.getVcode(phone).toBlocking().single();
        String token = "token " + api.cellphoneSignup(phone, BackendServer.lastCode(phone), "secret1").toBlocking().single().getToken();
        UserBean bean = new UserBean();
        bean.setName(name);
        api.editUserInfo(token, bean).toBlocking().single();
        return token;
    }

    static int post(String token, String text) {
        PostRequestBean request = new PostRequestBean();
        request.setTheme("周末去哪儿");
        request.setText(text);
        // Posts under a fixed theme and returns the new post's id, which shieldPost takes.
        return new RetrofitHelper().postTopic(token, request).toBlocking().single().getPostId();
    }

    private static List<String> shown(RecyclerView list) {
        List<String> names = new ArrayList<>();
        // Reads tv_name from the rows currently attached to the RecyclerView, not from its
        // adapter.
        for (int i = 0; i < list.getChildCount(); i++) {
            names.add(((TextView) list.getChildAt(i).findViewById(R.id.tv_name)).getText().toString());
        }
        return names;
    }

    private static List<String> blocked() {
        List<String> names = new ArrayList<>();
        // The server's current blacklist for the signed-in user, in the order the server returns
        // it.
        for (UserBean u : new RetrofitHelper().getBlackList(AppDriver.token()).toBlocking().single()) {
            names.add(u.getName());
        }
        return names;
    }

    private static void waitShown(final RecyclerView list, final List<String> names) throws Exception {
        AppDriver.waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // Matches only when the names and their order are exactly equal.
                return shown(list).equals(names);
            }
        });
    }

    @Test
    public void unblocksOneThenSeveral() throws Exception {
        MeDriver.signIn(null);
        List<Integer> posts = new ArrayList<>();
        for (String name : Arrays.asList("甲", "乙", "丙", "丁", "戊")) {
            // The phones run from 13950000410 to 13950000414, since posts.size() supplies the last
            // digit. Each user writes one post.
            posts.add(post(register("1395000041" + posts.size(), name), "来自" + name));
        }
        AppDriver.signedIn("13950000400");
        RetrofitHelper api = new RetrofitHelper();
        for (int id : posts) {
            // Shielding a post is what puts its author on the blacklist, as the first waitShown
            // confirms.
            api.shieldPost(AppDriver.token(), new PostIdBean(id)).toBlocking().single();
        }

        Activity black = AppDriver.start(new Intent(RuntimeEnvironment.getApplication(), BlackListActivity.class));
        RecyclerView list = AppDriver.view(black, R.id.rv_content);
        waitShown(list, Arrays.asList("甲", "乙", "丙", "丁", "戊"));

        // one at a time: the first row twice
        list.getChildAt(0).findViewById(R.id.btn_recover).performClick();
        // The first row's own recover button removes 甲, then 乙.
        waitShown(list, Arrays.asList("乙", "丙", "丁", "戊"));
        list.getChildAt(0).findViewById(R.id.btn_recover).performClick();
        waitShown(list, Arrays.asList("丙", "丁", "戊"));
        assertEquals(Arrays.asList("丙", "丁", "戊"), blocked());

        // edit: tick one and recover it, twice in a row; each time only the ticked one goes
        AppDriver.view(black, R.id.tv_edit).performClick();
        AppDriver.idle();
        // Edit mode shows the bottom bar with its own recover button.
        assertEquals(View.VISIBLE, AppDriver.view(black, R.id.layout_bottom).getVisibility());
        // Ticks 丙 and recovers it. The second round ticks index 1 (戊) and leaves 丁, which shows
        // that the earlier tick did not carry over.
        AppDriver.click(list.getChildAt(0));
        AppDriver.view(black, R.id.layout_bottom).findViewById(R.id.btn_recover).performClick();
        waitShown(list, Arrays.asList("丁", "戊"));
        AppDriver.click(list.getChildAt(1));
        AppDriver.view(black, R.id.layout_bottom).findViewById(R.id.btn_recover).performClick();
        waitShown(list, Arrays.asList("丁"));
        assertEquals(Arrays.asList("丁"), blocked());

        // several: select all, recover
        AppDriver.view(black, R.id.btn_select_all).performClick();
        AppDriver.idle();
        AppDriver.view(black, R.id.layout_bottom).findViewById(R.id.btn_recover).performClick();
        // Select all followed by recover empties both the screen and the server list.
        waitShown(list, new ArrayList<String>());
        assertEquals(new ArrayList<String>(), blocked());
    }

    @Test
    public void aRowUntickedAfterSelectAllStaysBlocked() throws Exception {
        MeDriver.signIn(null);
        int first = post(register("13950000421", "甲"), "来自甲");
        int second = post(register("13950000422", "乙"), "来自乙");
        AppDriver.signedIn("13950000420");
        RetrofitHelper api = new RetrofitHelper();
        api.shieldPost(AppDriver.token(), new PostIdBean(first)).toBlocking().single();
        api.shieldPost(AppDriver.token(), new PostIdBean(second)).toBlocking().single();

        Activity black = AppDriver.start(new Intent(RuntimeEnvironment.getApplication(), BlackListActivity.class));
        RecyclerView list = AppDriver.view(black, R.id.rv_content);
        waitShown(list, Arrays.asList("甲", "乙"));
        AppDriver.click(black, R.id.tv_edit);
        AppDriver.click(black, R.id.btn_select_all);
        // After select all, clicking row 0 unticks 甲, so only 乙 is recovered.
        AppDriver.click(list.getChildAt(0));
        AppDriver.view(black, R.id.layout_bottom).findViewById(R.id.btn_recover).performClick();
        waitShown(list, Arrays.asList("甲"));
        assertEquals(Arrays.asList("甲"), blocked());
    }
}
