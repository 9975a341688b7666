/*
 * Drives the topic-creation screen against the backend. A title that is already taken must be
 * refused with a toast while the screen stays open. A fresh title must close the screen, come back
 * in the result intent and be readable from the server. Before each test, AppDriver.startBackend
 * and AppDriver.fresh run in that order, so every test starts from the same base.
 */
package cn.ixtelix.miaohong.square;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import cn.ixtelix.miaohong.AppDriver;
import cn.ixtelix.miaohong.R;
import cn.ixtelix.miaohong.model.bean.ThemeBean;
import cn.ixtelix.miaohong.ui.activity.square.TopicListActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

/** Creating a topic. */
@RunWith(RobolectricTestRunner.class)
public class TopicTest {

    @Before
    public void signIn() throws Exception {
        AppDriver.startBackend();
        AppDriver.fresh();
    }

    /**
     * Appends the last five decimal digits of System.nanoTime, zero-padded, so repeated runs get
     * distinct titles: prefix "ab" with nanoTime 1234500042 gives "ab00042". The prefix used below
     * has 15 characters, so its titles have 20.
     */
    private static String title(String prefix) {
        return prefix + String.format("%05d", System.nanoTime() % 100000);
    }

    /**
     * A new topic of 20 characters (the counter allows 24) is created and handed back; a taken
     * title is refused.
     */
    @Test
    public void createTopicOrRefused() throws Exception {
        AppDriver.signedIn("13970000071");
        Activity list = AppDriver.start(new Intent(RuntimeEnvironment.getApplication(),
                TopicListActivity.class));
        // The add button is expected to start the create screen; AppDriver.started hands back that
        // intent, which is then launched as its own activity.
        list.findViewById(R.id.iv_add).performClick();
        Activity create = AppDriver.start(AppDriver.started());
        ((EditText) create.findViewById(R.id.et_label)).setText("周末去哪儿");
        Square.click(create.getWindow().getDecorView(), "发布");
        Square.toast("该话题无法创建，请更换");
        // A refused title must leave the create screen open, so the second attempt below runs on
        // the same activity.
        assertFalse(create.isFinishing());

        final String topic = title("自建一个足足有二十个字的话题名");
        ((EditText) create.findViewById(R.id.et_label)).setText(topic + "#");
        Square.click(create.getWindow().getDecorView(), "发布");
        // Creation is asynchronous, so the test polls until the screen finishes before reading the
        // result intent.
        AppDriver.waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return create.isFinishing();
            }
        });
        ThemeBean made = shadowOf(create).getResultIntent().getParcelableExtra("DATA");
        assertEquals(topic, made.getTitle());
        // The server side is checked too, by fetching the theme by its title with the signed-in
        // user's token.
        assertEquals(topic, Square.API.getTheme(AppDriver.token(), topic).toBlocking().single().getTitle());
    }
}
