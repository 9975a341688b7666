/*
 * Tests the sign-up form and provides the static form helpers that the other login tests import.
 * signUpForm starts the backend, launches the app and switches the sign-in screen to its sign-up
 * form. The same activity hosts both forms, so the returned activity is the sign-in one. The tests
 * cover a successful sign-up, every validation error in the order the form raises them, and
 * switching forms while a code countdown runs.
 */
package cn.ixtelix.miaohong.login;

import android.app.Activity;
import android.os.Looper;
import android.webkit.WebView;
import android.widget.EditText;

import cn.ixtelix.miaohong.AppDriver;
import cn.ixtelix.miaohong.R;
import cn.ixtelix.miaohong.model.db.AccountManager;
import cn.ixtelix.miaohong.model.net.RetrofitHelper;
import cn.ixtelix.miaohong.ui.activity.CommonActivity;
import cn.ixtelix.miaohong.ui.activity.MainActivity;
import cn.ixtelix.miaohong.ui.activity.login.PersonInfoActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.concurrent.Callable;

import backend.BackendServer;

import static cn.ixtelix.miaohong.AppDriver.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Sign-up, switching between the sign-in and sign-up forms, and the agreement page.
 */
@RunWith(RobolectricTestRunner.class)
public class SignUpTest {

    /**
     * Sets the text directly, with no key events, so only logic that runs on submit or on text
     * change sees it.
     */
    static void type(Activity activity, int id, String text) {
        ((EditText) AppDriver.view(activity, id)).setText(text);
    }

    /**
     * Returns the field's error as a String, or null when none is set.
     */
    static String error(Activity activity, int id) {
        CharSequence error = ((EditText) AppDriver.view(activity, id)).getError();
        return error == null ? null : error.toString();
    }
    /**
     * Only the newest toast counts, so a matching toast that a later toast has replaced no longer
     * satisfies the wait.
     */
    static void waitToast(final String text) throws Exception {
        AppDriver.waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return text.equals(ShadowToast.getTextOfLatestToast());
            }
        });
    }

    /** The sign-up form, reached from the launcher through the sign-in form's link. */
    static Activity signUpForm() throws Exception {
        AppDriver.startBackend();
        AppDriver.fresh();
        AppDriver.launch();
        Activity signIn = AppDriver.next();
        click(signIn, R.id.btn_sign_up);
        // Looks up et_confirm, which only the sign-up form has; formsSwitchAndAgreementOpens shows
        // it gone after switching back.
        AppDriver.view(signIn, R.id.et_confirm);
        return signIn;
    }

    @Test
    public void signUpOpensMainThenProfileCompletion() throws Exception {
        Activity form = signUpForm();
        String phone = "13930000001";
        type(form, R.id.et_phone, phone);
        click(form, R.id.btn_get_vcode);
        waitToast("短信已经发出, 请稍候");
        // The verification code is read from what the backend recorded for this phone.
        type(form, R.id.et_vcode, BackendServer.lastCode(phone));
        type(form, R.id.et_pwd, "secret1");
        type(form, R.id.et_confirm, "secret1");
        click(form, R.id.btn_sign_up);

        Activity main = AppDriver.next();
        assertTrue(main instanceof MainActivity);
        // MainActivity is opened with SIGNUP set to true, and the sign-up form finishes. The new
        // profile is incomplete, so the main screen forwards to PersonInfoActivity.
        assertTrue(main.getIntent().getBooleanExtra("SIGNUP", false));
        assertTrue(form.isFinishing());
        assertEquals(phone, AccountManager.getTel(RuntimeEnvironment.getApplication()));
        assertTrue(AppDriver.next() instanceof PersonInfoActivity);
    }

    @Test
    public void signUpChecksShowTheirErrors() throws Exception {
        Activity form = signUpForm();
        type(form, R.id.et_phone, "1234");
        click(form, R.id.btn_get_vcode);
        assertEquals("手机号格式不正确", error(form, R.id.et_phone));

        String phone = "13930000002";
        type(form, R.id.et_phone, phone);
        click(form, R.id.btn_get_vcode);
        // The second click, made while the first code request is still marked as pending, only
        // shows the "please wait" toast.
        click(form, R.id.btn_get_vcode);
        assertTrue(ShadowToast.showedToast("已发送请求，请稍后"));
        // A two-digit code fails the code check before any password is looked at.
        type(form, R.id.et_vcode, "12");
        click(form, R.id.btn_sign_up);
        assertEquals("请输入验证码", error(form, R.id.et_vcode));
        // Picks a six-digit code that surely differs from the issued one: "000000", or "111111"
        // when "000000" was issued. This makes the final submit reach the server and fail as a
        // wrong code.
        type(form, R.id.et_vcode, "000000".equals(BackendServer.lastCode(phone)) ? "111111" : "000000");
        click(form, R.id.btn_sign_up);
        assertEquals("密码不能为空", error(form, R.id.et_pwd));
        type(form, R.id.et_pwd, "abc");
        type(form, R.id.et_confirm, "abc");
        click(form, R.id.btn_sign_up);
        // A three-character password is too short. The form also empties the confirm field when it
        // rejects the password.
        assertEquals("密码不能少于6位", error(form, R.id.et_pwd));
        assertEquals("", ((EditText) AppDriver.view(form, R.id.et_confirm)).getText().toString());
        type(form, R.id.et_pwd, "secret1");
        type(form, R.id.et_confirm, "secret2");
        click(form, R.id.btn_sign_up);
        assertEquals("两次输入的密码不一致", error(form, R.id.et_confirm));

        type(form, R.id.et_confirm, "secret1");
        click(form, R.id.btn_sign_up);
        waitToast("验证码错误");
        // After the server's rejection, the sign-up button can be pressed again.
        assertTrue(AppDriver.view(form, R.id.btn_sign_up).isClickable());

        String taken = "13930000003";
        RetrofitHelper api = new RetrofitHelper();
        api.getVcode(taken).toBlocking().single();
        // Registers the phone through the API first, so the form's sign-up with a valid code is
        // refused as already registered.
        api.cellphoneSignup(taken, BackendServer.lastCode(taken), "secret1").toBlocking().single();
        Thread.sleep(2100);
        type(form, R.id.et_phone, taken);
        type(form, R.id.et_vcode, BackendServer.lastCode(taken));
        type(form, R.id.et_pwd, "secret1");
        type(form, R.id.et_confirm, "secret1");
        click(form, R.id.btn_sign_up);
        waitToast("该手机号已注册");
    }

    @Test
    public void formsSwitchAndAgreementOpens() throws Exception {
        Activity form = signUpForm();
        click(form, R.id.txt_agreement);
        Activity agreement = AppDriver.next();
        assertTrue(agreement instanceof CommonActivity);
        // TYPE 0 selects the agreement page, which shows its title and loads URL_AGREEMENT into
        // the WebView.
        assertEquals(0, agreement.getIntent().getIntExtra("TYPE", -1));
        assertTrue(AppDriver.screen(agreement).contains("用户协议"));
        assertEquals(CommonActivity.URL_AGREEMENT,
                shadowOf((WebView) AppDriver.view(agreement, R.id.webView)).getLastLoadedUrl());

        // the code request's countdown ends with the form it ticks on
        type(form, R.id.et_phone, "13930000004");
        // Starts the code countdown, then switches back to the sign-in form, where the WeChat
        // button is present and et_confirm is gone. Running the main looper two seconds lets the
        // countdown tick against the switched form, and the test fails if those ticks throw.
        click(form, R.id.btn_get_vcode);
        click(form, R.id.txt_back);
        AppDriver.view(form, R.id.btn_weixin);
        assertNull(form.findViewById(R.id.et_confirm));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
    }
}
