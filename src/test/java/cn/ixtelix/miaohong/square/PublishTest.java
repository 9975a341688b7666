/*
 * Drives the post screen in Robolectric and checks results both on screen and through the app's
 * own API, after AppDriver.startBackend and fresh run before each test. The full test fills the
 * topic from its popup, the text, a photo handed back as a picker result, a held voice recording
 * and a place returned by the location screen. It then publishes and reads the stored post back.
 * The form test publishes three incomplete forms and checks each refusal toast, and checks that no
 * post was stored. Every publish goes through publish, which clears earlier toasts first.
 */
package cn.ixtelix.miaohong.square;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Environment;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import cn.ixtelix.miaohong.AppDriver;
import cn.ixtelix.miaohong.R;
import cn.ixtelix.miaohong.model.bean.PostBean;
import cn.ixtelix.miaohong.ui.activity.square.PostTopicActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.concurrent.Callable;

import javax.imageio.ImageIO;
import java.awt.image.BufferedImage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Publishing a post, and the checks of its form. */
@RunWith(RobolectricTestRunner.class)
public class PublishTest {

    /**
     * JUnit runs this before each test; each test then signs in its own account.
     */
    @Before
    public void signIn() throws Exception {
        AppDriver.startBackend();
        AppDriver.fresh();
    }

    /**
     * Intent for the post screen; formChecks adds a DATA extra to it so that a later attempt gets
     * past the topic check.
     */
    private static Intent screen() {
        return new Intent(RuntimeEnvironment.getApplication(), PostTopicActivity.class);
    }

    /**
     * Resets the shadow toast record before the click, so getTextOfLatestToast afterwards can only
     * report a toast raised by this publish; the button is found by its shown text 发布 anywhere in
     * the window's view tree.
     */
    private static void publish(Activity post) {
        ShadowToast.reset();
        Square.click(post.getWindow().getDecorView(), "发布");
    }

    /** Waits until the latest progress dialog is gone (an upload finished). */
    private static void uploaded() throws Exception {
        // Polls until ShadowDialog has a latest dialog and that dialog is no longer showing; while
        // no dialog has been shown at all, the condition stays false.
        AppDriver.waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                Dialog shown = ShadowDialog.getLatestDialog();
                return shown != null && !shown.isShowing();
            }
        });
    }

    /**
     * Builds a touch at (10, 10) with down time and event time both now and no meta state; only
     * the action differs between press and release.
     */
    private static MotionEvent touch(int action) {
        return MotionEvent.obtain(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), action, 10, 10, 0);
    }

    @Test
    public void publishWithTopicTextPhotoVoiceAndPlace() throws Exception {
        AppDriver.signedIn("13970000901");
        // Granting these up front lets the screen's permission checks pass for photo, voice and
        // place.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO,
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION);
        final Activity post = AppDriver.start(screen());

        // topic, picked in the topic popup (its list starts with a pull-to-refresh)
        post.findViewById(R.id.txt_topic).performClick();
        // Clicking the topic label opens a popup, and the application shadow's latest popup is
        // that one.
        final PopupWindow topics = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        final RecyclerView rows = topics.getContentView().findViewById(R.id.rv_topic_list);
        // The list fills only after its initial refresh, so frames are advanced until at least one
        // row is attached.
        AppDriver.frames(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return rows.getChildCount() > 0;
            }
        });
        // The row shows the topic wrapped in #, which is stripped here so it can be compared with
        // the stored theme later; the screen's label is expected to wrap it again as #topic#.
        String topic = ((TextView) rows.getChildAt(0).findViewById(R.id.txt_topic)).getText().toString().replace("#", "");
        // Picking a row closes the popup and copies the topic into the screen's label.
        rows.getChildAt(0).findViewById(R.id.btn_topic).performClick();
        assertFalse(topics.isShowing());
        assertEquals("#" + topic + "#", ((TextView) post.findViewById(R.id.txt_topic)).getText().toString());

        ((EditText) post.findViewById(R.id.et_content)).setText("带图带声音的帖子");

        // a photo from the picker
        Square.click(post.findViewById(R.id.snpl_moment_add_photos), "+");
        // The picker is skipped: a real 8×8 PNG is written to the public pictures directory, and
        // its path is handed back as the picker's result under the key selected, answering the
        // intent the add button started.
        File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        dir.mkdirs();
        File png = new File(dir, "post.png");
        ImageIO.write(new BufferedImage(8, 8, BufferedImage.TYPE_INT_RGB), "png", png);
        shadowOf(post).receiveResult(AppDriver.started(), Activity.RESULT_OK, new Intent()
                .putStringArrayListExtra("selected", new ArrayList<>(Collections.singletonList(png.getPath()))));

        // a voice clip held for a second (the recorder's file gets the microphone's bytes)
        post.findViewById(R.id.btn_voice).performClick();
        // Lets the recorder view appear after the voice button is clicked, before it is looked up.
        AppDriver.idle();
        View recorder = post.findViewById(R.id.recorder_view);
        // The second child of the recorder is the view that takes the press and hold.
        View hold = ((ViewGroup) recorder).getChildAt(1);
        hold.dispatchTouchEvent(touch(MotionEvent.ACTION_DOWN));
        // The recorder's output file is reached through its private mFile field and given an AMR
        // header, since no microphone supplies bytes in the test.
        try (FileOutputStream out = new FileOutputStream(ReflectionHelpers.<File>getField(recorder, "mFile"))) {
            out.write("#!AMR\n".getBytes());
        }
        // Real time passes between press and release so the clip lasts just over a second, which
        // the voice label is then expected to show as 1".
        Thread.sleep(1100);
        hold.dispatchTouchEvent(touch(MotionEvent.ACTION_UP));
        // Releasing starts the upload, and its progress dialog must close before the label is
        // read.
        uploaded();
        assertEquals("1\"", ((TextView) post.findViewById(R.id.txt_voice)).getText().toString());

        // a place
        post.findViewById(R.id.txt_place).performClick();
        // The place label starts the location screen; that intent is started by hand and also keys
        // the result delivered back.
        Intent where = AppDriver.started();
        Activity location = AppDriver.start(where);
        ((EditText) location.findViewById(R.id.et_search)).setText("西湖边");
        // Idles so the search for the typed text yields rows before the first one is clicked.
        AppDriver.idle();
        ((RecyclerView) location.findViewById(R.id.rl_location)).getChildAt(0).performClick();
        // The location screen's result intent is forwarded to the post screen as the answer to the
        // same request.
        shadowOf(post).receiveResult(where, Activity.RESULT_OK, shadowOf(location).getResultIntent());
        assertEquals("西湖边", ((TextView) post.findViewById(R.id.txt_place)).getText().toString());

        publish(post);
        // Publishing ends with the screen finishing, so waiting for that means the post has been
        // sent.
        AppDriver.waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return post.isFinishing();
            }
        });
        // Reads page 0 of the user's posts through the API with this session's token; its first
        // post is taken as the one just published and checked field by field, the theme without #
        // marks.
        PostBean mine = Square.API.getMyPosts(AppDriver.token(), 0).toBlocking().single().getPosts().get(0);
        assertEquals(topic, mine.getTheme());
        assertEquals("带图带声音的帖子", mine.getText());
        assertEquals(1, mine.getPhotos().size());
        assertNotNull(mine.getVoice());
        assertEquals("西湖边", mine.getPosition());
    }

    /** No topic, text over 140, nothing to post: each refused with its toast. */
    @Test
    public void formChecks() throws Exception {
        AppDriver.signedIn("13970000902");
        // Text but no topic is refused with the tag toast.
        Activity post = AppDriver.start(screen());
        ((EditText) post.findViewById(R.id.et_content)).setText("有字没话题");
        publish(post);
        assertEquals("请添加标签", ShadowToast.getTextOfLatestToast());

        // Started again with a DATA extra as its topic, so the remaining checks are reached.
        post = AppDriver.start(screen().putExtra("DATA", "周末去哪儿"));
        ((EditText) post.findViewById(R.id.et_content)).setText(new String(new char[141]).replace('\0', '字'));
        publish(post);
        assertEquals("超过文字最大限度", ShadowToast.getTextOfLatestToast());
        ((EditText) post.findViewById(R.id.et_content)).setText("");
        // With a topic but empty text and no photo or voice, there is nothing to post.
        publish(post);
        assertEquals("请选择发布的内容", ShadowToast.getTextOfLatestToast());
        // None of the three attempts closed the screen or stored a post.
        assertFalse(post.isFinishing());
        assertTrue(Square.API.getMyPosts(AppDriver.token(), 0).toBlocking().single().getPosts().isEmpty());
    }
}
