/*
 * Walks a newly signed-up user through profile completion. The walk starts at the redirect from
 * the main screen, then fills each required field in the order the form complains about them. It
 * then passes the face check through a stubbed front camera and a hand-fed face, picks a tag, and
 * adopts and names an AI. Server state is checked after each step with blocking RetrofitHelper
 * calls. The run ends on the first training screen and the main screen's reaction to a chat task.
 */
package cn.ixtelix.miaohong.login;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.hardware.Camera;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;

import cn.ixtelix.miaohong.AppDriver;
import cn.ixtelix.miaohong.R;
import cn.ixtelix.miaohong.model.bean.AIBean;
import cn.ixtelix.miaohong.model.bean.UserBean;
import cn.ixtelix.miaohong.model.db.AccountManager;
import cn.ixtelix.miaohong.model.event.BeautyEvent;
import cn.ixtelix.miaohong.model.event.ChatTaskEvent;
import cn.ixtelix.miaohong.model.event.RxBus;
import cn.ixtelix.miaohong.model.net.RetrofitHelper;
import cn.ixtelix.miaohong.ui.activity.MainActivity;
import cn.ixtelix.miaohong.ui.activity.anim.AIDoorActivity;
import cn.ixtelix.miaohong.ui.activity.login.PersonInfoActivity;
import cn.ixtelix.miaohong.ui.activity.login.face.CameraActivity;
import cn.ixtelix.miaohong.ui.activity.test.BeautyFirstActivity;
import cn.ixtelix.miaohong.ui.widget.face_detect.CameraView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;

import static cn.ixtelix.miaohong.AppDriver.click;
import static cn.ixtelix.miaohong.login.SignUpTest.type;
import static cn.ixtelix.miaohong.login.SignUpTest.waitToast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Profile completion with the face check, then the tab choice and choosing and naming an
 * AI, on to the main screen and the first training, whose end opens the AI's door once.
 */
@RunWith(RobolectricTestRunner.class)
public class ProfileTest {

    /**
     * Clicks next and asserts the latest toast. The toast names the first field that is still
     * missing, so each call checks that the previous fix moved the complaint on to the next field.
     */
    private static void next(Activity activity, String toast) {
        click(activity, R.id.btn_next);
        assertEquals(toast, ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void profileFaceCheckTagsAndAIOpenMain() throws Exception {
        AppDriver.startBackend();
        AppDriver.fresh();
        AppDriver.newUserSignedIn("13980000001");
        Application app = RuntimeEnvironment.getApplication();
        // The storage permissions let the picked PNG be written and read back. The camera
        // permission is granted now and withdrawn later, to force the runtime request during the
        // face check.
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        // The main screen sends the incomplete profile to PersonInfoActivity and closes; the system
        // then destroys it.
        AppDriver.launch();
        // MainActivity is built with the intent that launch started, so the following
        // AppDriver.next returns the PersonInfoActivity it redirected to.
        ActivityController<MainActivity> first = Robolectric.buildActivity(MainActivity.class, AppDriver.started()).setup();
        Activity info = AppDriver.next();
        assertTrue(info instanceof PersonInfoActivity);
        assertTrue(first.get().isFinishing());
        first.destroy();
        ShadowActivity shadow = shadowOf(info);

        // The complaints come in this order: avatar, sex, nickname, birthday, place.
        next(info, "你还没有上传头像呢");
        click(info, R.id.btn_figure);
        // The image picker itself never runs. Its result is fed back as a "select_result" string
        // list holding the path of a 40x40 PNG written to the public pictures directory.
        Intent picker = shadow.getNextStartedActivityForResult().intent;
        File png = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "me.png");
        png.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(png)) {
            Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        shadow.receiveResult(picker, Activity.RESULT_OK, new Intent()
                .putStringArrayListExtra("select_result", new ArrayList<>(Collections.singletonList(png.getPath()))));
        next(info, "你还没有选择性别呢");
        click(info, R.id.btn_female);
        next(info, "你还没有输入昵称呢");
        type(info, R.id.et_name, "小红");
        next(info, "你还没有选择生日呢");
        click(info, R.id.tv_date);
        DatePickerDialog date = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePickerDialog months are zero-based, so updateDate(1995, 2, 25) is 25 March, which
        // the screen shows as "1995/3/25".
        date.updateDate(1995, 2, 25);
        date.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppDriver.idle();
        assertTrue(AppDriver.screen(info).contains("1995/3/25"));
        next(info, "你还没有选择所在地呢");
        click(info, R.id.tv_place);
        ((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.POSITIVE).performClick();
        // The place dialog is accepted with whatever it preselects. After that, all five fields
        // are filled and the next click produces no complaint.
        AppDriver.idle();
        click(info, R.id.btn_next);
        // The upload has finished once the screen holds iv_figure, the view of the face-check
        // step.
        AppDriver.waitFor(() -> info.findViewById(R.id.iv_figure) != null);
        UserBean me = new RetrofitHelper().getUserInfo(AppDriver.token(), null).toBlocking().single();
        assertEquals("小红", me.getName());
        // The female button is stored on the server as sex 0.
        assertEquals(0, me.getSex());
        assertTrue(me.getHeadUrl().startsWith(System.getProperty("miaohong.host")));

        // The face check: a front camera; the camera permission (withdrawn in the system settings
        // since the photo was taken), granted once, opens the camera screen, which sees a face and
        // hands the picture back.
        shadowOf(app).denyPermissions(Manifest.permission.CAMERA);
        // Robolectric has no camera until one is registered. Adding a front-facing CameraInfo at
        // index 0 gives Camera.open(0) a front camera.
        Camera.CameraInfo front = new Camera.CameraInfo();
        front.facing = Camera.CameraInfo.CAMERA_FACING_FRONT;
        ShadowCamera.addCameraInfo(0, front);
        click(info, R.id.iv_figure);
        ShadowActivity.PermissionsRequest asked = shadow.getLastRequestedPermission();
        assertTrue(Arrays.asList(asked.requestedPermissions).contains(Manifest.permission.CAMERA));
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        // A new int array is all zeros, and PERMISSION_GRANTED is 0, so every requested permission
        // is reported as granted.
        int[] granted = new int[asked.requestedPermissions.length];
        info.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, granted);
        Intent cameraIntent = shadow.getNextStartedActivityForResult().intent;
        assertEquals(CameraActivity.class.getName(), cameraIntent.getComponent().getClassName());
        Activity camera = Robolectric.buildActivity(CameraActivity.class, cameraIntent).setup().get();
        CameraView view = camera.findViewById(R.id.camera_view);
        // The surface callback and face detection are driven by hand. Camera.Face coordinates run
        // from -1000 to 1000, so a rect of -200..200 is a centred face spanning a fifth of each
        // axis.
        view.surfaceCreated(view.getHolder());
        Camera.Face face = new Camera.Face();
        face.rect = new Rect(-200, -200, 200, 200);
        view.onFaceDetection(new Camera.Face[]{face}, Camera.open(0));
        // The camera screen finishes itself with RESULT_OK. Its result intent is then handed to
        // the profile screen as if the system had delivered it.
        assertTrue(camera.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(camera).getResultCode());
        shadow.receiveResult(cameraIntent, Activity.RESULT_OK, shadowOf(camera).getResultIntent());
        AppDriver.waitFor(() -> info.findViewById(R.id.btn_complete).getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, info.findViewById(R.id.tv_tag4).getVisibility());
        click(info, R.id.btn_complete);

        // The tab choice (POST user/userInfo {tag}), then choosing and naming an AI.
        click(((ViewGroup) info.findViewById(R.id.flow_layout1)).getChildAt(1).findViewById(R.id.txt_label));
        click(info, R.id.btn_next);
        AppDriver.waitFor(() -> AppDriver.screen(info).contains("社交小达人"));
        assertEquals(Collections.singletonList("痴爱火锅"),
                new RetrofitHelper().getUserInfo(AppDriver.token(), null).toBlocking().single().getTag());
        // Moving right once shows the second AI. Adopting and naming it leads the server to store
        // the name 小白 and type "B".
        click(info, R.id.btn_right_container);
        assertTrue(AppDriver.screen(info).contains("升级小达人"));
        click(info, R.id.btn_adopt);
        click(info, R.id.btn_train);
        // Training without a name only toasts. Once a name is typed, the AI is created and the
        // main screen starts.
        assertEquals("你还没给AI取名字呢", ShadowToast.getTextOfLatestToast());
        type(info, R.id.et_name, "小白");
        click(info, R.id.btn_train);
        waitToast("AI创建成功");
        Activity main = AppDriver.next();
        assertTrue(main instanceof MainActivity);
        AIBean ai = new RetrofitHelper().getAIinfo(AppDriver.token(), null).toBlocking().single();
        assertEquals("小白", ai.getName());
        assertEquals("B", ai.getType());
        assertEquals("小红", AccountManager.getKeyName(app));
        // A new user with a complete profile takes the first training. Its result page (reached as
        // BeautyFirstTest goes) opens the AI's door once.
        Activity training = AppDriver.next();
        assertTrue(training instanceof BeautyFirstActivity);
        // Clears the queue of started activities, so the later null check sees only what the
        // training result page starts.
        shadowOf(app).clearNextStartedActivities();
        // Posting the BeautyEvent on RxBus and idling ends the training as BeautyFirstTest does.
        // btn_ai then starts AIDoorActivity, and nothing else is queued after it.
        RxBus.getDefault().post(new BeautyEvent(5));
        AppDriver.idle();
        click(AppDriver.view(training, R.id.btn_ai));
        assertTrue(AppDriver.next() instanceof AIDoorActivity);
        assertNull(shadowOf(app).getNextStartedActivity());
        // A chat task (我的任务) then switches the main screen to its chat tab; the closed one is not called.
        RxBus.getDefault().post(new ChatTaskEvent());
        // The live main screen, not the one finished earlier, handles the event and selects its
        // chat tab.
        assertTrue(main.findViewById(R.id.tv_chat).isSelected());
    }
}
