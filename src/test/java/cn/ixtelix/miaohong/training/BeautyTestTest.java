/*
 * Checks the face-score screen. Sharing before any score gives a refusal toast. Picking a photo is
 * simulated by feeding a generated PNG back as the selector's result. The ranking shown must equal
 * the percentage the backend reports for the user's status, and once scored, the share tap must
 * show the share popup. Storage and camera permissions are granted before the screen starts.
 */
package cn.ixtelix.miaohong.training;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.widget.TextView;

import cn.ixtelix.miaohong.AppDriver;
import cn.ixtelix.miaohong.R;
import cn.ixtelix.miaohong.model.net.RetrofitHelper;
import cn.ixtelix.miaohong.ui.activity.BeautyTestActivity;
import cn.ixtelix.miaohong.ui.widget.ShareSheet;

import me.nereo.multi_image_selector.MultiImageSelectorActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Collections;
import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The face-score test. The picked photo goes to OSS, POST user/beauty scores it, the score is
 * shown and can then be shared; sharing before a score is refused.
 */
@RunWith(RobolectricTestRunner.class)
public class BeautyTestTest {

    @Test
    public void pickedPhotoGetsAScoreToShare() throws Exception {
        AppDriver.startBackend();
        AppDriver.fresh();
        AppDriver.signedIn("13981000005");
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        Activity test = AppDriver.start(new Intent(app, BeautyTestActivity.class));
        Steps.tap(test, "分享");
        assertEquals("还没有获取到打分，无法分享哦", ShadowToast.getTextOfLatestToast());

        Steps.tap(test, "上传照片");
        // The upload tap must start the image selector; that same intent is passed to
        // receiveResult below as the request being answered.
        Intent picker = AppDriver.started();
        assertEquals(MultiImageSelectorActivity.class.getName(), picker.getComponent().getClassName());
        ArrayList<String> picked = new ArrayList<>(Collections.singletonList(Steps.png("face", 0x33aa55)));
        // receiveResult delivers the picked file path under select_result with RESULT_OK, as if
        // the selector had returned it.
        shadowOf(test).receiveResult(picker, Activity.RESULT_OK, new Intent().putStringArrayListExtra("select_result", picked));
        final TextView ranking = AppDriver.view(test, R.id.txt_ranking);
        // Upload and scoring are asynchronous, so the test polls until the ranking view is both
        // shown and non-empty.
        AppDriver.waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return ranking.isShown() && ranking.getText().length() > 0;
            }
        });
        // Prints the screen text to the test output for diagnosis; it asserts nothing.
        System.out.println("SCREEN: " + AppDriver.screen(test));
        assertTrue(AppDriver.screen(test).contains("你的颜值指数为"));
        // The ranking text is compared with String.valueOf of the backend's percentage, so the
        // view must format the number the same way.
        assertEquals(String.valueOf(new RetrofitHelper().getMyStatus(AppDriver.token())
                .toBlocking().single().getPercentage()), ranking.getText().toString());

        Steps.tap(test, "分享");
        // The latest popup window must be the share sheet, and it must still be showing.
        assertTrue(shadowOf(app).getLatestPopupWindow() instanceof ShareSheet);
        assertTrue(shadowOf(app).getLatestPopupWindow().isShowing());
    }
}
