/*
 * Opens the recommendation screen for a signed-in user, waits until the defeat line fills in from
 * the backend, and reads the name shown. The AI image then opens a menu; its chat entry must start
 * ChatActivity with that same name as NICKNAME and finish the recommendation screen.
 */
package cn.ixtelix.miaohong.training;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import cn.ixtelix.miaohong.AppDriver;
import cn.ixtelix.miaohong.R;
import cn.ixtelix.miaohong.ui.activity.ChatActivity;
import cn.ixtelix.miaohong.ui.activity.RecommendActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * The random recommendation (GET task/randomQuality) shows the best candidate; the AI menu's
 * "AI聊天" joins a chat with that user (POST friends/{uid}) and opens it.
 */
@RunWith(RobolectricTestRunner.class)
public class RecommendTest {

    @Test
    public void recommendationShowsAUserToChatWith() throws Exception {
        AppDriver.startBackend();
        AppDriver.fresh();
        AppDriver.signedIn("13981000001");
        final Activity screen = AppDriver.start(new Intent(RuntimeEnvironment.getApplication(), RecommendActivity.class));
        final TextView defeat = AppDriver.view(screen, R.id.txt_defeat);
        // The defeat text gains its fixed prefix only once the candidate has loaded, so it serves
        // as the readiness signal.
        AppDriver.waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return defeat.getText().toString().startsWith("在我眼中打败了");
            }
        });
        // Prints the screen text to the test output for diagnosis; it asserts nothing.
        System.out.println("SCREEN: " + AppDriver.screen(screen));
        String name = ((TextView) AppDriver.view(screen, R.id.txt_name)).getText().toString();
        assertTrue(name.length() > 0);

        // Tapping the AI image opens the menu whose chat entry Steps.tap then finds by its text.
        AppDriver.click(AppDriver.view(screen, R.id.img_ai));
        Steps.tap(screen, "AI聊天");
        Intent chat = AppDriver.started();
        assertEquals(ChatActivity.class.getName(), chat.getComponent().getClassName());
        assertEquals(name, chat.getStringExtra("NICKNAME"));
        assertTrue(screen.isFinishing());
    }
}
