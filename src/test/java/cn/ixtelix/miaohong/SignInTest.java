/*
 * Checks phone sign-in end to end. An account is registered through the API first. The launcher's
 * second screen then gets the phone and password typed in and its button clicked. The test expects
 * MainActivity next, with the session stored for that phone.
 */
package cn.ixtelix.miaohong;

import android.app.Activity;
import android.widget.EditText;

import cn.ixtelix.miaohong.model.db.AccountManager;
import cn.ixtelix.miaohong.model.net.RetrofitHelper;
import cn.ixtelix.miaohong.ui.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import backend.BackendServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * Phone sign-in through SignInFragment's own button, against the backend stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class SignInTest {

    @Test
    public void phoneSignInOpensTheMainScreen() throws Exception {
        AppDriver.startBackend();
        AppDriver.fresh();
        String phone = "13900000001";
        RetrofitHelper api = new RetrofitHelper();
        api.getVcode(phone).toBlocking().single();
        // The account exists before the app starts; its password must match the one typed into
        // et_pwd below.
        api.cellphoneSignup(phone, BackendServer.lastCode(phone), "secret1").toBlocking().single();

        AppDriver.launch();
        Activity signIn = AppDriver.next();
        ((EditText) AppDriver.view(signIn, R.id.et_phone)).setText(phone);
        ((EditText) AppDriver.view(signIn, R.id.et_pwd)).setText("secret1");
        // No idle after the click: AppDriver.next runs the looper while it waits for the started
        // activity.
        AppDriver.view(signIn, R.id.btn_sign_in).performClick();

        Activity main = AppDriver.next();
        System.out.println("SCREEN: " + AppDriver.screen(main));
        assertTrue(main instanceof MainActivity);
        assertTrue(AccountManager.isSignin(RuntimeEnvironment.getApplication()));
        assertEquals(phone, AccountManager.getTel(RuntimeEnvironment.getApplication()));
    }
}
