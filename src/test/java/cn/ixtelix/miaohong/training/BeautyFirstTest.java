/*
 * Walks a new user's first aesthetic training from launch to its end in a single test. Name,
 * gender and photo are saved locally first, so the main screen, started first, opens the training
 * screen right after itself. Several steps follow in order on that one activity, each relying on
 * the screen state the step before left: picture rating, label picking with its two refusals, the
 * note animation, a wrong photo-test answer, a retrain and the AI button. The ratePictures helper
 * serves both the first round and the retrain.
 */
package cn.ixtelix.miaohong.training;

import android.app.Activity;
import android.app.Application;
import android.support.v7.widget.RecyclerView;

import cn.ixtelix.miaohong.AppDriver;
import cn.ixtelix.miaohong.R;
import cn.ixtelix.miaohong.model.db.AccountManager;
import cn.ixtelix.miaohong.ui.activity.MainActivity;
import cn.ixtelix.miaohong.ui.activity.anim.AIDoorActivity;
import cn.ixtelix.miaohong.ui.activity.anim.AINoteActivity;
import cn.ixtelix.miaohong.ui.activity.test.BeautyFirstActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * The first training, which the main screen opens once for a new user with a complete
 * profile. Pictures (GET / POST task/pic), labels (POST task/label, two needed) and AINoteActivity
 * lead to the result page and the photo test; a wrong guess offers retraining (GET task/reset),
 * whose pictures lead without labels to the result page, and its AI button ends the training at
 * the AI's door.
 */
@RunWith(RobolectricTestRunner.class)
public class BeautyFirstTest {

    @Test
    public void picturesLabelsTestAndRetrainEndTheFirstTraining() throws Exception {
        AppDriver.startBackend();
        AppDriver.fresh();
        AppDriver.newUserSignedIn("13981000006");
        Application app = RuntimeEnvironment.getApplication();
        AccountManager.saveNameAndGender(app, "小新", 1);
        // The photo URL is built from the miaohong.host system property, so the test run must set
        // it to the backend's address.
        AccountManager.savePhoto(app, System.getProperty("miaohong.host") + "/seed/u3.png");
        // Launch order matters here: the first activity started must be the main screen and the
        // next one the training screen.
        AppDriver.launch();
        assertTrue(AppDriver.next() instanceof MainActivity);
        final Activity first = AppDriver.next();
        assertTrue(first instanceof BeautyFirstActivity);

        AppDriver.click(first, R.id.btn_train);
        ratePictures(first);
        // img_start exists only once rating has ended; tapping it leads to the label step, where
        // finishing is refused first with no label and then with one.
        AppDriver.click(AppDriver.view(first, R.id.img_start));
        AppDriver.click(AppDriver.view(first, R.id.btn_finish));
        assertEquals("请选择标签", ShadowToast.getTextOfLatestToast());
        Steps.tap(first, "萝莉");
        AppDriver.click(AppDriver.view(first, R.id.btn_finish));
        assertEquals("需要选择两个标签", ShadowToast.getTextOfLatestToast());
        Steps.tap(first, "清纯");
        AppDriver.click(AppDriver.view(first, R.id.btn_finish));

        final Activity note = AppDriver.next();
        assertTrue(note instanceof AINoteActivity);
        // Steps.play advances the main looper clock until the note animation finishes, and the
        // training screen then shows its result page.
        Steps.play(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return note.isFinishing();
            }
        });
        assertTrue(AppDriver.screen(first).contains("审美训练"));
        AppDriver.click(AppDriver.view(first, R.id.btn_test));
        // Answering the photo test wrongly brings up the retrain offer that the next assertion
        // reads.
        AppDriver.click(AppDriver.view(first, R.id.btn_wrong));
        assertTrue(AppDriver.screen(first).contains("糟糕"));

        AppDriver.click(AppDriver.view(first, R.id.btn_train));
        ratePictures(first);
        // A retrain skips the labels.
        AppDriver.click(AppDriver.view(first, R.id.img_start));
        assertTrue(AppDriver.screen(first).contains("审美训练"));
        // The AI button ends the training: the screen finishes, the door screen is the next
        // started, and the user is no longer marked new.
        AppDriver.click(AppDriver.view(first, R.id.btn_ai));
        assertTrue(first.isFinishing());
        assertTrue(AppDriver.next() instanceof AIDoorActivity);
        assertFalse(AccountManager.isNewUser(app));
    }

    /**
     * Waits until the pager holds exactly four pictures, so all four btn_perfect taps land on
     * loaded pictures. It then waits for img_start to show that the round has ended.
     */
    private static void ratePictures(final Activity first) throws Exception {
        AppDriver.waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                RecyclerView pager = first.findViewById(R.id.viewpager);
                return pager != null && pager.getAdapter() != null && pager.getAdapter().getItemCount() == 4;
            }
        });
        for (int i = 0; i < 4; i++) {
            AppDriver.click(AppDriver.view(first, R.id.btn_perfect));
        }
        AppDriver.waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return first.findViewById(R.id.img_start) != null;
            }
        });
        // Only the latest toast is read, so the success message must be the last toast raised
        // after the fourth rating.
        assertEquals("训练成功", ShadowToast.getTextOfLatestToast());
    }
}
