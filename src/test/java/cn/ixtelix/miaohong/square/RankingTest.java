/*
 * Covers the square's ranking page in Robolectric. One test has a second account upload and
 * confirm an entry through the API; the signed-in user then likes it from the random list, checks
 * the like through the API and opens a board picture full screen. Another test drives the
 * countdown view alone with two fixed dates. The last enters the board through the create screen
 * with a picker result, and checks the score on screen against the API, also after reopening.
 * Pictures are written as small PNG files by png, and list rows are awaited while frames advance.
 */
package cn.ixtelix.miaohong.square;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Environment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import cn.ixtelix.miaohong.AppDriver;
import cn.ixtelix.miaohong.R;
import cn.ixtelix.miaohong.model.bean.EntryBean;
import cn.ixtelix.miaohong.ui.activity.ImageDisplayActivity;
import cn.ixtelix.miaohong.ui.activity.square.CreateRankingActivity;
import cn.ixtelix.miaohong.ui.fragment.square.SquareFragment;
import cn.ixtelix.miaohong.util.TimeTextView;
import cn.ixtelix.miaohong.util.oss.OSSHelper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import java.awt.image.BufferedImage;
import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.concurrent.Callable;

import javax.imageio.ImageIO;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The ranking board and entering it. */
@RunWith(RobolectricTestRunner.class)
public class RankingTest {

    /**
     * Runs before each test; each test then signs in its own account.
     */
    @Before
    public void signIn() throws Exception {
        AppDriver.startBackend();
        AppDriver.fresh();
    }

    /**
     * Writes an 8×8 PNG whose top-left pixel is rgb into the public pictures directory, named
     * after rgb, so different colours give different files; returns its path for upload or for use
     * as a picker result.
     */
    private static String png(int rgb) throws Exception {
        File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        dir.mkdirs();
        File file = new File(dir, "face" + rgb + ".png");
        BufferedImage image = new BufferedImage(8, 8, BufferedImage.TYPE_INT_RGB);
        image.setRGB(0, 0, rgb);
        ImageIO.write(image, "png", file);
        return file.getPath();
    }

    /**
     * Each poll also lets a frame pass, since rows are laid out only on the next frame after the
     * adapter changes.
     */
    private static void waitRows(final RecyclerView list) throws Exception {
        AppDriver.waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                Square.frame();
                return list.getChildCount() > 0;
            }
        });
    }

    /**
     * Reads the adapter's entry at position through reflection on its getItem(int) method, so
     * entries can be matched by id rather than by view text.
     */
    private static EntryBean item(RecyclerView list, int position) {
        return ReflectionHelpers.callInstanceMethod(list.getAdapter(), "getItem",
                ReflectionHelpers.ClassParameter.from(int.class, position));
    }

    /** Board and random entries show; liking one counts on the board; a picture opens full screen. */
    @Test
    public void boardLikeAndPicture() throws Exception {
        AppDriver.signedIn("13970001001");
        String other = Square.other("13970001002");
        // nanoTime makes the object name unique across runs, so an earlier upload is not reused.
        String name = "ranking/board" + System.nanoTime() + ".png";
        OSSHelper.uploadImage(png(0x3366cc), name);
        // The other account registers the uploaded picture's URL as an entry and confirms it; the
        // returned id is used to find that entry in the lists.
        int id = Square.API.uploadRankingPhoto(other, OSSHelper.getImgUrl(name)).toBlocking().single().getId();
        Square.API.confirmRanking(other, id).toBlocking().single();

        // square() opens the main screen on the square tab, and the feed's context is that
        // activity; the SquareFragment's right button switches to the ranking page.
        FragmentActivity main = (FragmentActivity) Square.square().getContext();
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof SquareFragment) f.getView().findViewById(R.id.btn_right).performClick();
        }
        AppDriver.idle();
        RecyclerView board = AppDriver.view(main, R.id.rl_ranking);
        RecyclerView random = AppDriver.view(main, R.id.rl_random);
        // Both the board and the random list must have rows before they are read.
        waitRows(board);
        waitRows(random);

        // Scans positions until the other account's entry is found among the random entries; the
        // child at the same index holds its like button.
        int row = 0;
        while (item(random, row).getEntryId() != id) row++;
        random.getChildAt(row).findViewById(R.id.layout_like).performClick();
        // The like counts once the API, asked with this user's token, reports a like count of 1
        // and hasLiked for that entry.
        AppDriver.waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                for (EntryBean e : Square.API.getRanking(AppDriver.token()).toBlocking().single()) {
                    if (e.getEntryId() == id) return e.getLikeCount() == 1 && e.isHasLiked();
                }
                return false;
            }
        });

        // The first board picture starts the image screen, which is started by hand from the
        // recorded intent; its extra.url must equal board item 0's URL.
        board.getChildAt(0).findViewById(R.id.img_pic).performClick();
        Activity picture = AppDriver.start(AppDriver.started());
        assertTrue(picture instanceof ImageDisplayActivity);
        assertEquals(item(board, 0).getUrl(), picture.getIntent().getStringExtra("extra.url"));
    }

    /** The board's countdown to the next midnight, as the ranking page starts it. */
    @Test
    public void countdownShowsTheTimeLeftToMidnight() {
        // The view is built standalone on the application context, with no activity.
        TimeTextView timer = new TimeTextView(RuntimeEnvironment.getApplication());
        // The deprecated Date constructor counts years from 1900 and months from 0; only the gap
        // matters here. From 15:42:10 to the following midnight is 8 h 17 min 50 s, shown unpadded
        // as 8, 17, 50.
        timer.dealTime(new Date(126, 11, 19, 0, 0, 0), new Date(126, 11, 18, 15, 42, 10));
        assertEquals(Arrays.asList("8", "17", "50"), Arrays.asList(
                ((TextView) timer.findViewById(R.id.txt_hour)).getText().toString(),
                ((TextView) timer.findViewById(R.id.txt_minute)).getText().toString(),
                ((TextView) timer.findViewById(R.id.txt_second)).getText().toString()));
    }

    /** No entry yet → pick a photo, it is scored and ranked, then confirmed. */
    @Test
    public void enterTheBoard() throws Exception {
        AppDriver.signedIn("13970001101");
        // Storage and camera are granted so the create screen's picker can be opened.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.CAMERA);
        final Activity enter = AppDriver.start(new Intent(RuntimeEnvironment.getApplication(), CreateRankingActivity.class));
        // The pick button is polled until it is shown, and only then clicked.
        final View pick = AppDriver.view(enter, R.id.btn_upload_img);
        AppDriver.waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return pick.isShown();
            }
        });
        pick.performClick();
        // The picker's answer carries the new PNG's path under select_result, keyed to the intent
        // the pick button started.
        shadowOf(enter).receiveResult(AppDriver.started(), Activity.RESULT_OK, new Intent()
                .putStringArrayListExtra("select_result", new ArrayList<>(Collections.singletonList(png(0xcc6633)))));
        final View confirm = AppDriver.view(enter, R.id.btn_upload);
        AppDriver.waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // the result shows once the upload has been scored
                return confirm.isShown() && AppDriver.screen(enter).contains("打擂结果");
            }
        });
        // The score text is kept to compare with the API after confirming, and with the screen
        // again after reopening.
        String score = ((TextView) enter.findViewById(R.id.txt_ranking)).getText().toString();

        confirm.performClick();
        Square.toast("已提交打擂");
        // After the submitted toast appears, the stored entry's score, turned into a string, must
        // equal the shown score.
        assertEquals(score, Square.API.isConfirm(AppDriver.token()).toBlocking().single().getScore() + "");

        // opened again, the screen shows the entry
        final Activity again = AppDriver.start(new Intent(RuntimeEnvironment.getApplication(), CreateRankingActivity.class));
        // Reopened with an entry already confirmed, the screen shows the re-upload button; it is
        // awaited together with the result text.
        final View reupload = AppDriver.view(again, R.id.btn_reupload);
        AppDriver.waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // every view shows until the entry is answered
                return reupload.isShown() && AppDriver.screen(again).contains("打擂结果");
            }
        });
        // The reopened screen shows the same score that was confirmed.
        assertEquals(score, ((TextView) again.findViewById(R.id.txt_ranking)).getText().toString());
    }
}
