/*
 * Signs in, puts 2048 bytes of junk into the cache directory so the cache size is not zero, opens
 * the settings screen and checks each row in turn. Some checks read the activity's views. Others
 * read values kept by SettingManager, the user record returned by the server, or the activities
 * that Robolectric recorded as started. The version row is first checked against the network
 * answer, then fed a newer UpdateBean through checkVersionCallBack.
 */
package cn.ixtelix.miaohong.me;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.support.v7.widget.SwitchCompat;
import android.widget.TextView;

import cn.ixtelix.miaohong.AppDriver;
import cn.ixtelix.miaohong.R;
import cn.ixtelix.miaohong.model.bean.UpdateBean;
import cn.ixtelix.miaohong.model.bean.UserBean;
import cn.ixtelix.miaohong.model.db.AccountManager;
import cn.ixtelix.miaohong.model.db.SettingManager;
import cn.ixtelix.miaohong.model.net.RetrofitHelper;
import cn.ixtelix.miaohong.ui.activity.CommonActivity;
import cn.ixtelix.miaohong.ui.activity.me.SettingsActivity;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Arrays;
import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The settings screen: cache size and clearing, version check and the update dialog, the
 * vibrate / sound switches, do-not-disturb (POST user/userInfo), FAQ and rate rows.
 */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    /**
     * Each call takes the next intent Robolectric recorded as started, so calls must follow the
     * order in which the screens were opened.
     */
    private static Intent nextIntent() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    @Test
    public void settingsRowsAndSwitchesWork() throws Exception {
        MeDriver.signIn("13950000501");
        final Application app = RuntimeEnvironment.getApplication();
        // The 2048-byte file guarantees a cache size other than "0B" before clearing.
        FileOutputStream out = new FileOutputStream(new File(app.getCacheDir(), "junk.bin"));
        out.write(new byte[2048]);
        out.close();
        final SettingsActivity settings = (SettingsActivity) AppDriver.start(new Intent(app, SettingsActivity.class));

        // cache
        TextView cache = AppDriver.view(settings, R.id.txt_cahce);
        assertNotEquals("0B", cache.getText().toString());
        AppDriver.view(settings, R.id.btn_clear_cache).performClick();
        AppDriver.idle();
        assertEquals("缓存清理成功", ShadowToast.getTextOfLatestToast());
        assertEquals("0B", cache.getText().toString());

        // version check: the stand-in has nothing newer than 1.1.0
        final TextView version = AppDriver.view(settings, R.id.tv_version_str);
        AppDriver.waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // Polls because the version text is filled in only after the version request
                // answers.
                return version.getText().toString().equals("已是最新版本 1.1.0");
            }
        });
        // a newer version, handed over as the presenter would, makes the row open the update dialog
        settings.checkVersionCallBack(new Gson().fromJson(
                "{\"version\":\"1.2.0\",\"apkUrl\":\"http://127.0.0.1/m.apk\",\"message\":\"新功能\"}", UpdateBean.class));
        // The row text changes as soon as the callback has a version above 1.1.0, without a tap.
        assertEquals("有新版本可用", version.getText().toString());
        AppDriver.view(settings, R.id.btn_version).performClick();
        AppDriver.idle();
        MaterialDialog dialog = (MaterialDialog) ShadowDialog.getLatestDialog();
        assertEquals("新功能", dialog.getContentView().getText().toString());
        // The positive button hands the apk URL to the system as an ACTION_VIEW intent, checked
        // just below.
        dialog.getActionButton(DialogAction.POSITIVE).performClick();
        AppDriver.idle();
        Intent download = nextIntent();
        assertEquals(Intent.ACTION_VIEW, download.getAction());
        assertEquals("http://127.0.0.1/m.apk", download.getDataString());

        // vibrate and sound are kept on the phone
        SwitchCompat vibrate = AppDriver.view(settings, R.id.switch_vibrate);
        SwitchCompat sound = AppDriver.view(settings, R.id.switch_sound);
        vibrate.performClick();
        // The expected value is read from the switch after the click, with checked as 1 and
        // unchecked as 0, so the check holds whatever the starting state was.
        assertEquals(vibrate.isChecked() ? 1 : 0, SettingManager.getVibrate(app));
        sound.performClick();
        assertEquals(sound.isChecked() ? 1 : 0, SettingManager.getSound(app));

        // do-not-disturb goes to the server, then is kept
        SwitchCompat noDisturb = AppDriver.view(settings, R.id.switch_no_dis);
        // The flipped state as 0 or 1: a switch checked before the click gives 0.
        final int wanted = noDisturb.isChecked() ? 0 : 1;
        noDisturb.performClick();
        // Polls because the kept value changes only once the server request has finished.
        AppDriver.waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return SettingManager.getDisturb(app) == wanted;
            }
        });
        UserBean me = new RetrofitHelper().getUserInfo(AppDriver.token(), AccountManager.getKeyUid(app)).toBlocking().single();
        // The server's setting list is ordered vibrate, sound, do-not-disturb. The first two must
        // equal the phone's values, so they go along with the do-not-disturb change.
        assertEquals(Arrays.asList(SettingManager.getVibrate(app), SettingManager.getSound(app), wanted), me.getSetting());

        // FAQ and rate
        AppDriver.view(settings, R.id.btn_question).performClick();
        // AppDriver.next gives the activity started by the FAQ row; its COMMON extra must be true.
        Activity faq = AppDriver.next();
        assertTrue(faq instanceof CommonActivity);
        assertTrue(faq.getIntent().getBooleanExtra("COMMON", false));
        AppDriver.view(settings, R.id.btn_score).performClick();
        assertEquals("market://details?id=" + app.getPackageName(), nextIntent().getDataString());
    }
}
