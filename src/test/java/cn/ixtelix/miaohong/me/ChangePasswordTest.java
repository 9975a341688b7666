/*
 * Drives the change-password form, opened from the settings screen, against the test backend and
 * checks both outcomes. open signs a fresh user in, stores the current password locally and
 * returns the form. fill types the three fields, taps finish and lets the main looper run, so its
 * checks or request have already run when it returns. One test changes the password and proves the
 * new one works on the server; the other walks through each refusal and then checks that nothing
 * was saved, shown or closed.
 */
package cn.ixtelix.miaohong.me;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import cn.ixtelix.miaohong.AppDriver;
import cn.ixtelix.miaohong.R;
import cn.ixtelix.miaohong.model.db.AccountManager;
import cn.ixtelix.miaohong.model.net.RetrofitHelper;
import cn.ixtelix.miaohong.ui.activity.ChangePwdActivity;
import cn.ixtelix.miaohong.ui.activity.me.SettingsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * Settings → change password → POST user/reset, and the form's checks.
 */
@RunWith(RobolectricTestRunner.class)
public class ChangePasswordTest {

    /** Signs in as the sign-in screen does (it keeps the password too) and opens the form from Settings. */
    static Activity open(String phone) throws Exception {
        MeDriver.signIn(phone);
        AccountManager.savePassword(RuntimeEnvironment.getApplication(), "secret1");
        Activity settings = AppDriver.start(new Intent(RuntimeEnvironment.getApplication(), SettingsActivity.class));
        AppDriver.view(settings, R.id.btn_change_pwd).performClick();
        Activity form = AppDriver.next();
        assertTrue(form instanceof ChangePwdActivity);
        return form;
    }

    static void fill(Activity form, String old, String pwd, String confirm) {
        ((EditText) AppDriver.view(form, R.id.et_old_pwd)).setText(old);
        ((EditText) AppDriver.view(form, R.id.et_pwd)).setText(pwd);
        ((EditText) AppDriver.view(form, R.id.et_confirm)).setText(confirm);
        AppDriver.view(form, R.id.btn_finish).performClick();
        // Runs pending main-thread work, so errors and callbacks posted by the click are applied
        // before the caller checks them.
        AppDriver.idle();
    }

    @Test
    public void changesThePassword() throws Exception {
        final Activity form = open("13950000601");
        fill(form, "secret1", "newpass1", "newpass1");
        // The form closes only after the server answers, so the test polls for that rather than
        // idling once.
        AppDriver.waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return form.isFinishing();
            }
        });
        assertEquals("密码修改成功", ShadowToast.getTextOfLatestToast());
        assertEquals("newpass1", AccountManager.getKeySecret(form));
        // Signing in over the API with the new password must succeed; single() throws on an error,
        // which fails the test.
        new RetrofitHelper().cellPhoneSignin("13950000601", "newpass1").toBlocking().single();
    }

    @Test
    public void checksOldEmptyShortAndConfirm() throws Exception {
        Activity form = open("13950000602");
        EditText old = AppDriver.view(form, R.id.et_old_pwd);
        EditText pwd = AppDriver.view(form, R.id.et_pwd);
        EditText confirm = AppDriver.view(form, R.id.et_confirm);
        fill(form, "wrong11", "newpass1", "newpass1");
        // getError returns a CharSequence that may be null; String.valueOf turns null into "null",
        // so a missing error fails the comparison instead of throwing.
        assertEquals(form.getString(R.string.error_old_pwd), String.valueOf(old.getError()));
        fill(form, "secret1", "", "");
        assertEquals(form.getString(R.string.error_pwd_null), String.valueOf(pwd.getError()));
        fill(form, "secret1", "abc", "abc");
        assertEquals(form.getString(R.string.error_pwd_too_short), String.valueOf(pwd.getError()));
        fill(form, "secret1", "newpass1", "newpass2");
        assertEquals(form.getString(R.string.error_pwd_confirm), String.valueOf(confirm.getError()));
        // A mismatched confirmation is also expected to empty the confirm field.
        assertEquals("", confirm.getText().toString());
        // Gives delayed work from the four attempts time to run, so the checks below show that
        // none of them saved, closed or showed a toast.
        Thread.sleep(300);
        AppDriver.idle();
        assertTrue(!form.isFinishing());
        assertEquals("secret1", AccountManager.getKeySecret(form));
        assertNull(ShadowToast.getTextOfLatestToast());
    }
}
