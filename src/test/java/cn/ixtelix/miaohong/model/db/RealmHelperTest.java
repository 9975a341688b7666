/*
 * Exercises how RealmHelper stores users, likes, match models, notifications and delete records,
 * and how each clear or remove call narrows what is left. Small builders make minimal models with
 * only the fields under test. Several checks open a second RealmHelper on the same context to show
 * that the data outlives the helper that wrote it.
 */
package cn.ixtelix.miaohong.model.db;

import android.content.Context;

import cn.ixtelix.miaohong.model.bean.DeleteModel;
import cn.ixtelix.miaohong.model.bean.LikeModel;
import cn.ixtelix.miaohong.model.bean.NotifyModel;
import cn.ixtelix.miaohong.model.bean.PageMatchBean;
import cn.ixtelix.miaohong.model.bean.PageMatchModel;
import cn.ixtelix.miaohong.model.bean.UserModel;

import com.google.gson.Gson;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class RealmHelperTest {
    private Context context;
    private RealmHelper helper;

    @Before
    public void setUp() {
        context = RuntimeEnvironment.getApplication();
        // Each test gets a new helper on the application context.
        helper = new RealmHelper(context);
    }

    @Test
    public void usersAreReplacedByUidAndKeptForANewHelper() {
        // The second insert under u1 replaces the first, so u1 reads back with the second name and
        // there are two users in all.
        helper.insertUser(user("u1", "Ann"));
        helper.insertUser(user("u1", "Bea"));
        helper.insertUser(user("u2", "Cid"));

        // A new helper reads the same store, so the replaced name and u2 are still there, and the
        // unknown u3 gives null.
        RealmHelper reopened = new RealmHelper(context);
        assertEquals("Bea", reopened.getUser("u1").getName());
        assertEquals("Cid", reopened.getUser("u2").getName());
        assertNull(reopened.getUser("u3"));
    }

    @Test
    public void likesComeNewestFirstAndReadAllClearsTheUnreadCount() {
        helper.addLikeModel(like(100, "a"));
        helper.addLikeModel(like(300, "b"));
        helper.addLikeModel(like(200, "c"));
        // A like with a time already stored replaces that row: four adds leave three likes, and
        // the row at time 100 holds the later text.
        helper.addLikeModel(like(100, "a again"));

        List<LikeModel> likes = helper.getAllLikeModel();
        assertEquals(3, likes.size());
        // Likes come back newest first: 300, 200, then 100.
        assertEquals(300, likes.get(0).getTime());
        assertEquals(200, likes.get(1).getTime());
        assertEquals("a again", likes.get(2).getText());
        // All three stored likes count as unread until they are marked read.
        assertEquals(3, helper.getLikeUnReadCount());

        helper.readAllLikeNotificationModel();
        // The read state is kept for a new helper, while the like rows themselves stay.
        assertEquals(0, new RealmHelper(context).getLikeUnReadCount());
        assertEquals(3, helper.getAllLikeModel().size());

        helper.removeAllLikeNotificationModel();
        assertTrue(helper.getAllLikeModel().isEmpty());
    }

    @Test
    public void removeMatchModelDeletesTheListedUidsOrAllForAnEmptyList() {
        for (String uid : Arrays.asList("a", "b", "c")) {
            PageMatchModel model = new PageMatchModel();
            // Each model wraps a PageMatchBean with percent 80 and a nested user uid; getUid and
            // getPercent read through to it.
            model.setData(new Gson().fromJson("{\"percent\":80,\"user\":{\"uid\":\"" + uid + "\"}}", PageMatchBean.class));
            helper.insertMatchModel(model);
        }
        assertEquals(3, helper.getMatchModelCount());

        // Removing a and c leaves only b, with its percent kept.
        helper.removeMatchModel(Arrays.asList("a", "c"));
        List<PageMatchModel> left = helper.getAllMatchModel();
        assertEquals(1, left.size());
        assertEquals("b", left.get(0).getUid());
        assertEquals(80, left.get(0).getPercent());

        // An empty list removes every match model.
        helper.removeMatchModel(Collections.<String>emptyList());
        assertEquals(0, helper.getMatchModelCount());
    }

    @Test
    public void clearNotifyKeepsOtherRowsAndClearWipesEverything() {
        helper.addNotify(notify("n1"));
        helper.addNotify(notify("n2"));
        // The duplicate answerId n1 replaces its row, so three adds count as two notifications.
        helper.addNotify(notify("n1"));
        DeleteModel deleteModel = new DeleteModel();
        deleteModel.setUid("gone");
        helper.addDelete(deleteModel);
        helper.insertUser(user("u1", "Ann"));
        assertEquals(2, helper.getNotifyNum());

        // clearNotify removes only notifications; the delete record for "gone" is kept, and an
        // unknown uid is not reported as deleted.
        helper.clearNotify();
        assertFalse(helper.hasNotify());
        assertTrue(helper.isDelete("gone"));
        assertFalse(helper.isDelete("other"));

        // clear wipes every kind of row, delete records and users alike, as a new helper also
        // sees.
        helper.clear();
        assertFalse(new RealmHelper(context).isDelete("gone"));
        assertNull(helper.getUser("u1"));
    }

    private static UserModel user(String uid, String name) {
        UserModel user = new UserModel();
        user.setUid(uid);
        user.setName(name);
        return user;
    }

    private static LikeModel like(long time, String text) {
        LikeModel like = new LikeModel();
        like.setTime(time);
        like.setText(text);
        return like;
    }

    private static NotifyModel notify(String answerId) {
        NotifyModel notify = new NotifyModel();
        notify.realmSet$answerId(answerId);
        return notify;
    }
}
