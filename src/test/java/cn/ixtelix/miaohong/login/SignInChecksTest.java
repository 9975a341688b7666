/*
 * Checks the sign-in form's local and server-side rejections. The phone is registered directly
 * through the API with the code the backend recorded, then the app is launched to the sign-in
 * form. Each click shows one error: the phone format is checked before the password length, and
 * only a well-formed pair reaches the server.
 */
package cn.ixtelix.miaohong.login;

import android.app.Activity;

import cn.ixtelix.miaohong.AppDriver;
import cn.ixtelix.miaohong.R;
import cn.ixtelix.miaohong.model.net.RetrofitHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import backend.BackendServer;

import static cn.ixtelix.miaohong.AppDriver.click;
import static cn.ixtelix.miaohong.login.SignUpTest.error;
import static cn.ixtelix.miaohong.login.SignUpTest.type;
import static cn.ixtelix.miaohong.login.SignUpTest.waitToast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * The sign-in form's checks: a bad phone, a short password and a wrong phone/password pair.
 */
@RunWith(RobolectricTestRunner.class)
public class SignInChecksTest {

    @Test
    public void signInChecksShowTheirErrors() throws Exception {
        AppDriver.startBackend();
        AppDriver.fresh();
        String phone = "13920000001";
        RetrofitHelper api = new RetrofitHelper();
        // Registers the phone with password secret1, so the later secret2 is a wrong password for
        // a known phone.
        api.getVcode(phone).toBlocking().single();
        api.cellphoneSignup(phone, BackendServer.lastCode(phone), "secret1").toBlocking().single();
        AppDriver.launch();
        Activity signIn = AppDriver.next();

        // "139" is too short to pass the phone format check, so only et_phone gets an error.
        type(signIn, R.id.et_phone, "139");
        click(signIn, R.id.btn_sign_in);
        assertEquals("手机号格式不正确", error(signIn, R.id.et_phone));
        type(signIn, R.id.et_phone, phone);
        // Five characters is one below the six-character minimum.
        type(signIn, R.id.et_pwd, "12345");
        click(signIn, R.id.btn_sign_in);
        assertEquals("密码不能少于6位", error(signIn, R.id.et_pwd));
        type(signIn, R.id.et_pwd, "secret2");
        click(signIn, R.id.btn_sign_in);
        waitToast("手机号/密码 错误");
        // After the server rejects the pair, the button is clickable again and the form stays
        // open, so the user can retry.
        assertTrue(AppDriver.view(signIn, R.id.btn_sign_in).isClickable());
        assertTrue(!signIn.isFinishing());
    }
}
