/*
 * Covers the two ways a session ends. In the first, the settings screen's sign-out button and its
 * confirming dialog end on the sign-in screen with no signed-in account and a fresh home fragment.
 * In the second, the saved token is replaced before launch, and the app drops the session on its
 * own and shows sign-in.
 */
package cn.ixtelix.miaohong.login;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import cn.ixtelix.miaohong.AppDriver;
import cn.ixtelix.miaohong.R;
import cn.ixtelix.miaohong.model.db.AccountManager;
import cn.ixtelix.miaohong.ui.activity.login.SignInActivity;
import cn.ixtelix.miaohong.ui.activity.me.SettingsActivity;
import cn.ixtelix.miaohong.ui.fragment.home.NewHomeFragment;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import static cn.ixtelix.miaohong.AppDriver.click;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

/**
 * Signing out from the settings screen, and a session the server no longer knows (401).
 */
@RunWith(RobolectricTestRunner.class)
public class SignOutTest {

    @Test
    public void settingsSignOutClearsSession() throws Exception {
        AppDriver.startBackend();
        AppDriver.fresh();
        AppDriver.signedIn("13910000001");
        Application app = RuntimeEnvironment.getApplication();
        // Keeps the current home fragment singleton, so the test can assert that sign-out leads
        // getInstance to return a different one.
        NewHomeFragment home = NewHomeFragment.getInstance();
        Activity settings = AppDriver.start(new Intent(app, SettingsActivity.class));
        click(settings, R.id.btn_sign_out);
        ((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.POSITIVE).performClick();
        // Confirming the dialog starts SignInActivity and clears the signed-in flag.
        assertTrue(AppDriver.next() instanceof SignInActivity);
        assertFalse(AccountManager.isSignin(app));
        assertNotSame(home, NewHomeFragment.getInstance());
    }

    @Test
    public void unknownSessionSignsOut() throws Exception {
        AppDriver.startBackend();
        AppDriver.fresh();
        AppDriver.signedIn("13910000002");
        Application app = RuntimeEnvironment.getApplication();
        // Overwrites the saved token with a value the backend never issued. On launch the app's
        // first authorized request fails, and the app signs out to the sign-in screen.
        AccountManager.saveToken(app, "token expired");
        AppDriver.launch();
        assertTrue(AppDriver.next() instanceof SignInActivity);
        assertFalse(AccountManager.isSignin(app));
    }
}
