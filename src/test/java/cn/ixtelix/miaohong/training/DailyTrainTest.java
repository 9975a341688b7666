/*
 * Two tests drive the daily training screen against the backend, each with its own signed-in user.
 * The first creates an AI and holds the screen's first requests, so an early rating tap lands
 * before any pictures exist. It then releases them and checks the floating menu, the help page,
 * four ratings, the result page, the OK result and the AI's faith level. The second seeds two
 * album photos and jumps to the result page by posting the event the note screen would post. It
 * then answers five questions and checks that the screen picks the higher-scored of two test
 * photos.
 */
package cn.ixtelix.miaohong.training;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import cn.ixtelix.miaohong.AppDriver;
import cn.ixtelix.miaohong.R;
import cn.ixtelix.miaohong.model.bean.AccountBean;
import cn.ixtelix.miaohong.model.bean.PicBean;
import cn.ixtelix.miaohong.model.event.DailyTrainEvent;
import cn.ixtelix.miaohong.model.event.RxBus;
import cn.ixtelix.miaohong.model.net.RetrofitHelper;
import cn.ixtelix.miaohong.ui.activity.CommonActivity;
import cn.ixtelix.miaohong.ui.activity.anim.AINoteActivity;
import cn.ixtelix.miaohong.ui.activity.test.AIDailyTrainActivity;
import cn.ixtelix.miaohong.util.oss.OSSHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Daily training. Its menu; picture rating (GET / POST task/pic) leads through AINoteActivity
 * to the result page; the Q&A (GET / POST task/questions, then AINoteActivity) and the photo test
 * (GET task/photoTest) follow the result page.
 */
@RunWith(RobolectricTestRunner.class)
public class DailyTrainTest {
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * One API client serves both tests, for setup calls and for reading server state after the
     * screen has acted.
     */
    private final RetrofitHelper api = new RetrofitHelper();

    @Test
    public void menuAndPictureRatingLeadToTheResultPage() throws Exception {
        AppDriver.startBackend();
        AppDriver.fresh();
        AccountBean account = AppDriver.signedIn("13981000003");
        // The AI is created and blocked on before the screen starts, so both the screen and the
        // faith check below find it.
        api.createAI(AppDriver.token(), "A", "小红").toBlocking().single();
        // A rating tapped before the pictures come does nothing: the requests wait until then.
        List<Runnable> held = new ArrayList<>();
        // Starting the screen and tapping btn_nice both happen inside the callable, so both run
        // under the hold; the activity is returned to be used after the hold ends.
        final Activity train = AppDriver.holdingRequests(held, new Callable<Activity>() {
            @Override
            public Activity call() throws Exception {
                Activity train = AppDriver.start(new Intent(app, AIDailyTrainActivity.class));
                AppDriver.click(AppDriver.view(train, R.id.btn_nice));
                return train;
            }
        });
        // Releasing the held requests lets the pictures load; the pager must then hold all four,
        // so the early tap rated none.
        for (Runnable request : held) {
            request.run();
        }
        final RecyclerView pager = AppDriver.view(train, R.id.viewpager);
        AppDriver.waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return pager.getAdapter() != null && pager.getAdapter().getItemCount() == 4;
            }
        });
        // The training menu opens and closes on its button; 训练说明 opens the help page.
        View menu = AppDriver.view(train, R.id.layout_button);
        // btn_fab toggles the menu open and shut; choosing fab_4 must also hide it before the help
        // page is started.
        AppDriver.click(train, R.id.btn_fab);
        assertEquals(View.VISIBLE, menu.getVisibility());
        AppDriver.click(train, R.id.btn_fab);
        assertEquals(View.GONE, menu.getVisibility());
        AppDriver.click(train, R.id.btn_fab);
        AppDriver.click(train, R.id.fab_4);
        assertEquals(View.GONE, menu.getVisibility());
        Intent help = AppDriver.started();
        assertEquals(CommonActivity.class.getName(), help.getComponent().getClassName());
        // TYPE 3 is the value the help page reads for its title, the same one LocalScreensTest
        // checks against the training help title.
        assertEquals(3, help.getIntExtra("TYPE", 0));

        // Four btn_nice taps rate all four pictures, after which the next started activity must be
        // the note screen with TYPE_DAILY_PIC.
        for (int i = 0; i < 4; i++) {
            AppDriver.click(AppDriver.view(train, R.id.btn_nice));
        }
        final Activity note = AppDriver.next();
        assertEquals("训练成功", ShadowToast.getTextOfLatestToast());
        assertEquals(AINoteActivity.TYPE_DAILY_PIC, note.getIntent().getIntExtra("TYPE", -1));
        Steps.play(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return note.isFinishing();
            }
        });
        assertTrue(AppDriver.screen(train).contains("日常训练结果"));
        // The training screen's result code must be RESULT_OK once the round is done, read through
        // its shadow.
        assertEquals(Activity.RESULT_OK, shadowOf(train).getResultCode());
        // Four nice ratings on a freshly created AI are expected to leave faith level 5 on the
        // server.
        assertEquals(5, api.getAIStatus(AppDriver.token(), account.getUser().getUid()).toBlocking().single().getFaith_level());
    }

    @Test
    public void questionsThenPhotoTest() throws Exception {
        AppDriver.startBackend();
        AppDriver.fresh();
        AccountBean account = AppDriver.signedIn("13981000004");
        String uid = account.getUser().getUid();
        // Two solid-colour photos are uploaded to object storage and registered with the backend,
        // giving the photo test two photos to compare. rgb prints in decimal, so 0xff0000 gives
        // the key photo/<uid>_16711680.png and 0x0000ff gives photo/<uid>_255.png.
        for (int rgb : new int[]{0xff0000, 0x0000ff}) {
            String key = "photo/" + uid + "_" + rgb + ".png";
            OSSHelper.uploadImage(Steps.png("album" + rgb, rgb), key);
            api.uploadPhoto(AppDriver.token(), OSSHelper.getImgUrl(key)).toBlocking().single();
        }
        Activity train = AppDriver.start(new Intent(app, AIDailyTrainActivity.class));
        // What AINoteActivity (TYPE_DAILY_PIC) posts after a picture round: the result page.
        RxBus.getDefault().post(new DailyTrainEvent(2));
        // Idling runs the posted event through the main looper before the screen text is read.
        AppDriver.idle();
        assertTrue(AppDriver.screen(train).contains("日常训练结果"));
        AppDriver.click(AppDriver.view(train, R.id.btn_daily_answer));

        final TextView page = AppDriver.view(train, R.id.page);
        // Waits until the first of five questions has loaded and the page counter shows it.
        AppDriver.waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return page.getText().toString().equals("题目 1/5");
            }
        });
        // Tapping next without a choice is refused with a toast and does not advance the counter.
        AppDriver.click(AppDriver.view(train, R.id.btn_next));
        assertEquals("你还没有选择选项", ShadowToast.getTextOfLatestToast());
        // Each of the five rounds picks btn1 and then taps next; the fifth next ends the questions
        // and starts the note screen.
        for (int i = 0; i < 5; i++) {
            AppDriver.click(AppDriver.view(train, R.id.btn1));
            AppDriver.click(AppDriver.view(train, R.id.btn_next));
        }
        final Activity note = AppDriver.next();
        assertTrue(note instanceof AINoteActivity);
        Steps.play(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return note.isFinishing();
            }
        });
        // Asking the server for questions again, with 6 as the argument, must now return an empty
        // list.
        assertEquals(0, api.getTrainQuestions(AppDriver.token(), 6).toBlocking().single().getQuestions().size());
        assertTrue(AppDriver.screen(train).contains("答题训练"));

        AppDriver.click(AppDriver.view(train, R.id.btn_test));
        // The test fetches the same test photos itself and picks the choose view over the higher
        // score; on a tie, 0 > 1 is false, so img2_choose is expected.
        final ArrayList<PicBean> photos = api.getTestPic(AppDriver.token()).toBlocking().single().getPhotos();
        final View better = AppDriver.view(train, photos.get(0).getScore() > photos.get(1).getScore() ? R.id.img1_choose : R.id.img2_choose);
        // The screen marks the photo it picks by showing its choose view, so waiting for that view
        // confirms the pick matches the higher score.
        AppDriver.waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return better.getVisibility() == View.VISIBLE;
            }
        });
        // btn_right confirms the pick, after which the agreement message must be on screen.
        AppDriver.click(AppDriver.view(train, R.id.btn_right));
        assertTrue(AppDriver.screen(train).contains("主人，我还是一如既往地懂你哦"));
    }
}
