package cn.ixtelix.miaohong;

import android.app.Activity;

import cn.ixtelix.miaohong.ui.activity.login.SignInActivity;
import cn.ixtelix.miaohong.ui.activity.login.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertTrue;

/**
 * A fresh install opens the sign-in screen from the launcher. Run alone, this is the app's
 * start: it prints what the screen shows.
 */
@RunWith(RobolectricTestRunner.class)
public class LaunchTest {

    @Test
    public void freshInstallShowsSignIn() throws Exception {
        AppDriver.startBackend();
        AppDriver.fresh();
        Activity splash = AppDriver.launch();
        assertTrue(splash instanceof SplashActivity);
        Activity next = AppDriver.next();
        System.out.println("SCREEN: " + AppDriver.screen(next));
        assertTrue(next instanceof SignInActivity);
        AppDriver.view(next, R.id.btn_sign_in);
    }
}
