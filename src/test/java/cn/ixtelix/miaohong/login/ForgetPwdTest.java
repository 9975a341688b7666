/*
 * Signs a user up through the API, then launches the app and opens the forgotten-password screen
 * from the first activity. On the code step it checks the phone-format error, the resend-throttle
 * toast, the empty-code toast and the wrong-code toast before the right code moves it on. On the
 * password step it checks the length and mismatch errors before finishing. At the end
 * PersonInfoActivity opens, the forget screen finishes and the new password signs in on the
 * server. The stored uid, the secret and the IM client's current user must also match.
 */
package cn.ixtelix.miaohong.login;

import android.app.Activity;
import android.app.Application;

import cn.ixtelix.miaohong.AppDriver;
import cn.ixtelix.miaohong.R;
import cn.ixtelix.miaohong.model.db.AccountManager;
import cn.ixtelix.miaohong.model.net.RetrofitHelper;
import cn.ixtelix.miaohong.ui.activity.login.ForgetPwdActivity;
import cn.ixtelix.miaohong.ui.activity.login.PersonInfoActivity;

import com.hyphenate.chat.EMClient;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import backend.BackendServer;

import static cn.ixtelix.miaohong.AppDriver.click;
import static cn.ixtelix.miaohong.login.SignUpTest.error;
import static cn.ixtelix.miaohong.login.SignUpTest.type;
import static cn.ixtelix.miaohong.login.SignUpTest.waitToast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/**
 * A forgotten password is reset through an SMS code, with the code step's and the new
 * password step's checks on the way, and the session is kept.
 */
@RunWith(RobolectricTestRunner.class)
public class ForgetPwdTest {

    @Test
    public void resetPasswordThroughCode() throws Exception {
        AppDriver.startBackend();
        AppDriver.fresh();
        String phone = "13970000001";
        RetrofitHelper api = new RetrofitHelper();
        // A code must be requested first, so that lastCode has one for the sign-up to use.
        api.getVcode(phone).toBlocking().single();
        String uid = api.cellphoneSignup(phone, BackendServer.lastCode(phone), "secret1").toBlocking().single().getUser().getUid();
        AppDriver.launch();
        // The first activity after launch is used as the sign-in screen and must hold btn_forget.
        Activity signIn = AppDriver.next();
        click(signIn, R.id.btn_forget);
        Activity forget = AppDriver.next();
        assertTrue(forget instanceof ForgetPwdActivity);

        // A four-digit number fails the local format check before any request is sent.
        type(forget, R.id.et_phone, "1397");
        click(forget, R.id.btn_get_vcode);
        assertEquals("手机号格式不正确", error(forget, R.id.et_phone));
        type(forget, R.id.et_phone, phone);
        // The sign-up above asked for a code for this phone a moment ago.
        click(forget, R.id.btn_get_vcode);
        // waitToast polls because the throttled reply comes back asynchronously.
        waitToast("验证码已发送, 请稍候再试");
        click(forget, R.id.btn_next);
        // An empty code is rejected locally, so its toast is there at once.
        assertEquals("验证码不能为空", ShadowToast.getTextOfLatestToast());
        String code = BackendServer.lastCode(phone);
        // This picks a code that is surely wrong: if the real code is "000000" it types "111111",
        // otherwise it types "000000".
        type(forget, R.id.et_vcode, code.equals("000000") ? "111111" : "000000");
        click(forget, R.id.btn_next);
        waitToast("验证码错误");
        type(forget, R.id.et_vcode, code);
        click(forget, R.id.btn_next);
        // The password step's views exist only after the server accepts the code, so the test
        // waits for btn_finish.
        AppDriver.waitFor(() -> forget.findViewById(R.id.btn_finish) != null);

        type(forget, R.id.et_pwd, "abc");
        type(forget, R.id.et_confirm, "abc");
        click(forget, R.id.btn_finish);
        // "abc" has three characters, below the six-character minimum, so the error lands on the
        // password field.
        assertEquals("密码不能少于6位", error(forget, R.id.et_pwd));
        type(forget, R.id.et_pwd, "newpass1");
        type(forget, R.id.et_confirm, "newpass2");
        click(forget, R.id.btn_finish);
        // The mismatch error is set on the confirm field, not on the password field.
        assertEquals("两次输入的密码不一致", error(forget, R.id.et_confirm));
        type(forget, R.id.et_confirm, "newpass1");
        click(forget, R.id.btn_finish);

        assertTrue(AppDriver.next() instanceof PersonInfoActivity);
        assertTrue(forget.isFinishing());
        // Signing in with the new password proves the server stored it.
        assertNotNull(api.cellPhoneSignin(phone, "newpass1").toBlocking().single().getToken());
        // The session is kept: the user, the new password and the IM login.
        Application app = RuntimeEnvironment.getApplication();
        assertEquals(uid, AccountManager.getKeyUid(app));
        assertEquals("newpass1", AccountManager.getKeySecret(app));
        // The IM client's currentUser field is private, so it is read by reflection; the test
        // polls because the IM login finishes asynchronously.
        AppDriver.waitFor(() -> uid.equals(ReflectionHelpers.getField(EMClient.getInstance(), "currentUser")));
    }
}
