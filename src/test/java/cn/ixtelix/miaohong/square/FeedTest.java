/*
 * Drives the square feed against the backend started before each test, with fresh app state. The
 * Square helpers post, open the feed and find rows, popups and toasts, and AppDriver polls until a
 * condition holds. Each test signs in through me(phone), which stores the token in the field that
 * waitLikes, waitSelfOnly and ids use for API calls. Most checks compare the screen with server
 * state fetched by blocking Square.API calls, often waiting once for the server and once for the
 * list. The newest post is at row 0, the topic header at row 1, and older posts from row 2.
 */
package cn.ixtelix.miaohong.square;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import cn.bingoogolapple.photopicker.activity.BGAPhotoPreviewActivity;
import cn.ixtelix.miaohong.AppDriver;
import cn.ixtelix.miaohong.R;
import cn.ixtelix.miaohong.model.bean.PostBean;
import cn.ixtelix.miaohong.model.bean.PostGetBean;
import cn.ixtelix.miaohong.model.bean.PostRequestBean;
import cn.ixtelix.miaohong.model.db.AccountManager;
import cn.ixtelix.miaohong.ui.activity.ChatActivity;
import cn.ixtelix.miaohong.ui.adapter.TopicAdapter;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The square feed and what a user does with its posts. */
@RunWith(RobolectricTestRunner.class)
public class FeedTest {
    /**
     * Set only by me(phone), so each test must call that before any helper that reads it.
     */
    private String me;

    @Before
    public void signIn() throws Exception {
        AppDriver.startBackend();
        AppDriver.fresh();
    }

    /**
     * Signs in and keeps the token in the field as well as returning it.
     */
    private String me(String phone) throws Exception {
        AppDriver.signedIn(phone);
        return me = AppDriver.token();
    }

    /** The feed pages on while full pages come, then says there is no more. */
    @Test
    public void feedPagesUntilNoMore() throws Exception {
        me("13971000001");
        String other = Square.other("13971000002");
        // Starts from the number of posts this user can already see.
        int n = Square.visible(me);
        // Adds posts until n is at least 40 and a multiple of 20; with 3 already visible it adds
        // 37, so n = 40, and each text carries its index.
        for (; n < 40 || n % 20 != 0; n++) Square.post(other, "周末去哪儿", "第" + n + "条");
        final RecyclerView feed = Square.square();
        assertTrue(AppDriver.screen((Activity) feed.getContext()).contains("#周末去哪儿#第" + (n - 1) + "条"));
        // At most n / 20 loads, and it stops early once any toast shows. Each round scrolls to the
        // last row, then polls until the count grows or a toast appears, calling Square.frame on
        // every poll.
        for (int i = 0; i < n / 20 && toastText().isEmpty(); i++) {
            final int before = feed.getAdapter().getItemCount();
            feed.scrollToPosition(before - 1);
            AppDriver.waitFor(new Callable<Boolean>() {
                @Override
                public Boolean call() {
                    Square.frame();
                    return feed.getAdapter().getItemCount() > before || !toastText().isEmpty();
                }
            });
        }
        Square.toast("没有更多了~");
        // n posts plus one more row, the topic header.
        assertEquals(n + 1, feed.getAdapter().getItemCount());
    }

    /**
     * Gives "" when no toast has been shown, so callers can test isEmpty.
     */
    private static String toastText() {
        String t = ShadowToast.getTextOfLatestToast();
        return t == null ? "" : t;
    }

    /**
     * Like then unlike the newest post; the stand-in counts the like, then drops it, and the
     * row reads "1喜欢", then "0喜欢".
     */
    @Test
    public void likeAndUnlike() throws Exception {
        me("13971000011");
        final PostBean post = Square.post(Square.other("13971000012"), "晒晒我的猫", "点个赞吧");
        RecyclerView feed = Square.square();
        View row = Square.row(feed, 0);
        row.findViewById(R.id.btn_like).performClick();
        waitLikes(post, 1);
        assertTrue(Square.texts(row).contains("| 1喜欢"));
        row.findViewById(R.id.btn_like).performClick();
        waitLikes(post, 0);
        assertTrue(Square.texts(row).contains("| 0喜欢"));
    }

    /**
     * Polls the server's copy of the post until the like count equals count and hasLiked is true
     * for a count of 1 and false for a count of 0.
     */
    private void waitLikes(final PostBean post, final int count) throws Exception {
        AppDriver.waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                PostBean now = Square.API.getPostById(me, post.getPostId()).toBlocking().single();
                return now.getLikeCount() == count && now.isHasLiked() == (count == 1);
            }
        });
    }

    /** Saying hi reaches the author; an author who said hi first opens the chat (300). */
    @Test
    public void sayHiThenChat() throws Exception {
        me("13971000021");
        String waiting = Square.other("13971000022");
        // The waiting user says hi to this user before posting, so tapping chat on that user's
        // post later opens a chat.
        Square.API.sayHi(waiting, AccountManager.getKeyUid(RuntimeEnvironment.getApplication())).toBlocking().single();
        String waitingUid = Square.post(waiting, "周末去哪儿", "等你打招呼").getUser().getUid();
        final String author = Square.other("13971000023");
        Square.post(author, "周末去哪儿", "打个招呼吧");
        RecyclerView feed = Square.square();
        // Row 0 is the author's post, the newest; the author has not said hi, so the tap sends a
        // hi and a popup confirms it.
        Square.row(feed, 0).findViewById(R.id.btn_chat).performClick();
        Square.waitPopup("已向对方打招呼");
        assertEquals(1, Square.API.getSayHiList(author).toBlocking().single().getUsers().size());

        // Row 2 is the waiting user's post, below the author's post and the header. The tap starts
        // ChatActivity with that user's uid as "ID".
        Square.row(feed, 2).findViewById(R.id.btn_chat).performClick();
        Intent chat = AppDriver.started();
        assertEquals(ChatActivity.class.getName(), chat.getComponent().getClassName());
        assertEquals(waitingUid, chat.getStringExtra("ID"));
    }

    /** A voice clip plays and stops on a second tap; a photo opens the preview. */
    @Test
    public void voiceAndPhoto() throws Exception {
        me("13971000031");
        String voice = System.getProperty("miaohong.host") + "/seed/clip.amr";
        // The clip is reported as 60000 ms long, so the second tap finds it still playing and
        // stops it.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(voice), new ShadowMediaPlayer.MediaInfo(60000, 0));
        PostRequestBean p = new PostRequestBean();
        p.setTheme("周末去哪儿");
        p.setVoice(voice);
        p.setSeconds(6);
        String photo = System.getProperty("miaohong.host") + "/seed/p1.png";
        p.setPhotos(new ArrayList<>(Arrays.asList(photo)));
        Square.API.postTopic(Square.other("13971000032"), p).toBlocking().single();
        RecyclerView feed = Square.square();
        View row = Square.row(feed, 0);
        // The row shows the clip length as 6".
        assertTrue(Square.texts(row).contains("6\""));
        row.findViewById(R.id.voice_layout).performClick();
        Square.toast("开始播放");
        row.findViewById(R.id.voice_layout).performClick();
        Square.toast("结束播放");

        ((ViewGroup) row.findViewById(R.id.npl_item_moment_photos)).getChildAt(0).performClick();
        Intent preview = AppDriver.started();
        assertEquals(BGAPhotoPreviewActivity.class.getName(), preview.getComponent().getClassName());
        assertTrue(preview.getExtras().toString().contains(photo));
    }

    /**
     * The user's own post, below another's, made private, public again, then deleted; the
     * list keeps the other post.
     */
    @Test
    public void ownPostPrivatePublicDelete() throws Exception {
        me("13971000041");
        // This user's post comes first and the other's is newer, so this user's post sits at row
        // 2.
        final PostBean mine = Square.post(me, "周末去哪儿", "我的帖子");
        Square.post(Square.other("13971000042"), "周末去哪儿", "别人的帖子");
        RecyclerView feed = Square.square();
        // Two rounds: the menu offers to make the post private, then to make it public, and the
        // same entry does both.
        for (boolean selfOnly : new boolean[]{true, false}) {
            Square.row(feed, 2).findViewById(R.id.btn_menu).performClick();
            AppDriver.idle();
            assertTrue(Square.texts(Square.popup()).contains(selfOnly ? "设为仅自己可见" : "设为公开"));
            Square.popup().findViewById(R.id.tv_self_only).performClick();
            // The server must show the change before the row's private marker is checked.
            waitSelfOnly(mine, selfOnly);
            // the stand-in has the change before the app has its answer
            AppDriver.waitFor(new Callable<Boolean>() {
                @Override
                public Boolean call() {
                    Square.frame();
                    return Square.row(feed, 2).findViewById(R.id.layout_self_only).isShown() == selfOnly;
                }
            });
        }
        Square.row(feed, 2).findViewById(R.id.btn_menu).performClick();
        AppDriver.idle();
        Square.popup().findViewById(R.id.tv_del).performClick();
        AppDriver.idle();
        // txt_right confirms the delete in the popup opened by tv_del.
        Square.popup().findViewById(R.id.txt_right).performClick();
        AppDriver.waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // Waits until the server lists no posts for this user, then separately until the
                // feed drops the text.
                return Square.API.getMyPosts(me, 0).toBlocking().single().getPosts().isEmpty();
            }
        });
        AppDriver.waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                Square.frame();
                return !AppDriver.screen((Activity) feed.getContext()).contains("我的帖子");
            }
        });
        assertTrue(AppDriver.screen((Activity) feed.getContext()).contains("别人的帖子"));
    }

    private void waitSelfOnly(final PostBean post, final boolean selfOnly) throws Exception {
        AppDriver.waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return Square.API.getPostById(me, post.getPostId()).toBlocking().single().isSelfOnly() == selfOnly;
            }
        });
    }

    /**
     * Reporting one post hides only that post; shielding a post hides its author. The
     * dialog's button then takes the post off the list; the rows below act on their own posts,
     * also after the topic header is closed.
     */
    @Test
    public void reportAndShield() throws Exception {
        me("13971000051");
        String x = Square.other("13971000052");
        Square.post(x, "晒晒我的猫", "猫甲");
        Square.post(x, "晒晒我的猫", "猫底");
        final PostBean kept = Square.post(x, "晒晒我的猫", "猫一");
        Square.post(x, "晒晒我的猫", "猫零");
        final PostBean reported = Square.post(x, "晒晒我的猫", "猫二");
        // Newest first, the feed reads: the post of the second other user at row 0, the header at
        // row 1, then 猫二, 猫零, 猫一, 猫底, 猫甲 from row 2 down.
        final PostBean shielded = Square.post(Square.other("13971000053"), "晒晒我的猫", "狗");
        RecyclerView feed = Square.square();

        // On another user's post the tv_del entry reports it.
        Square.row(feed, 2).findViewById(R.id.btn_menu).performClick();
        AppDriver.idle();
        Square.popup().findViewById(R.id.tv_del).performClick();
        Square.waitPopup("举报成功");
        // ids reads the server's feed: the reported post is gone while 猫一 by the same author
        // stays, so a report hides one post only.
        assertFalse(ids().contains(reported.getPostId()));
        assertTrue(ids().contains(kept.getPostId()));
        // txt_middle on the result popup takes the post off the list.
        Square.popup().findViewById(R.id.txt_middle).performClick();
        Square.frame();
        assertFalse(AppDriver.screen((Activity) feed.getContext()).contains("猫二"));
        // the rows below moved up unbound: menu and like still act on their own posts
        Square.row(feed, 2).findViewById(R.id.btn_menu).performClick();
        AppDriver.idle();
        Square.popup().findViewById(R.id.tv_del).performClick();
        Square.waitPopup("举报成功");
        Square.popup().findViewById(R.id.txt_middle).performClick();
        Square.frame();
        assertFalse(AppDriver.screen((Activity) feed.getContext()).contains("猫零"));
        assertTrue(AppDriver.screen((Activity) feed.getContext()).contains("猫一"));
        Square.row(feed, 2).findViewById(R.id.btn_like).performClick();
        // Only 猫一 may be liked, which shows that the like acted on the post the row shows now.
        for (PostBean post : ((TopicAdapter) feed.getAdapter()).getItems()) {
            assertEquals("猫一".equals(post.getText()), post.isHasLiked());
        }

        Square.row(feed, 0).findViewById(R.id.btn_menu).performClick();
        AppDriver.idle();
        // On another user's post the tv_self_only entry shields the author, who must then be first
        // in the blacklist.
        Square.popup().findViewById(R.id.tv_self_only).performClick();
        Square.waitPopup("屏蔽成功");
        assertFalse(ids().contains(shielded.getPostId()));
        assertEquals(shielded.getUser().getUid(), Square.API.getBlackList(me).toBlocking().single().get(0).getUid());
        Square.popup().findViewById(R.id.txt_middle).performClick();
        Square.frame();
        String shown = AppDriver.screen((Activity) feed.getContext());
        assertFalse(shown.contains("狗"));
        assertTrue(shown.contains("猫一"));
        // Rows are checked after the shield and again after the header closes, since both change
        // positions.
        assertRowsMatch(feed);
        Square.row(feed, 1).findViewById(R.id.btn_close).performClick(); // the topic header
        assertRowsMatch(feed);
        assertTrue(AppDriver.screen((Activity) feed.getContext()).contains("猫一"));
    }

    /** Each row shown is the header or shows the post that the adapter gives its position. */
    private static void assertRowsMatch(RecyclerView feed) throws Exception {
        Square.settle();
        Square.row(feed, 0);
        TopicAdapter adapter = (TopicAdapter) feed.getAdapter();
        // Each holder's view type must equal the adapter's type for its position. A row without
        // btn_close is a post row and must show the text of the adapter's item there, unless that
        // text is null.
        for (int i = 0; i < feed.getChildCount(); i++) {
            RecyclerView.ViewHolder row = feed.getChildViewHolder(feed.getChildAt(i));
            assertEquals(adapter.getItemViewType(row.getAdapterPosition()), row.getItemViewType());
            if (row.itemView.findViewById(R.id.btn_close) == null) {
                String text = adapter.getItemByPosition(row.getAdapterPosition()).getText();
                assertTrue(text == null || Square.texts(row.itemView).contains(text));
            }
        }
    }

    /**
     * Ids of the posts on page 0 of the "new" feed, as the server gives them to the signed-in
     * user.
     */
    private ArrayList<Integer> ids() {
        ArrayList<Integer> ids = new ArrayList<>();
        for (PostBean p : Square.API.getPostList(me, new PostGetBean(0, 0, "new")).toBlocking().single().getPosts()) {
            ids.add(p.getPostId());
        }
        return ids;
    }
}
