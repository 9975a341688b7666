/*
 * Tests WeChat sign-in from the point where WeChat's reply arrives. reply builds the intent that
 * opens WXEntryActivity, with the SendAuth response in its extras and the message envelope the SDK
 * reads. A reply with OK status and the state sent with the request signs the user in and opens
 * the main screen. A denied reply, or one with another state, only closes the entry screen.
 */
package cn.ixtelix.miaohong.login;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Bundle;

import cn.ixtelix.miaohong.AppDriver;
import cn.ixtelix.miaohong.R;
import cn.ixtelix.miaohong.model.db.AccountManager;
import cn.ixtelix.miaohong.ui.activity.MainActivity;
import cn.ixtelix.miaohong.util.WechatManager;
import cn.ixtelix.miaohong.wxapi.WXEntryActivity;

import com.tencent.mm.opensdk.channel.a.a;
import com.tencent.mm.opensdk.constants.Build;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static cn.ixtelix.miaohong.AppDriver.click;
import static cn.ixtelix.miaohong.login.SignUpTest.waitToast;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * WeChat sign-in. No WeChat app runs here, so the test starts where WeChat's reply to the
 * SendAuth request arrives: WXEntryActivity, opened with the intent WeChat sends.
 */
@RunWith(RobolectricTestRunner.class)
public class WeixinTest {

    /** The intent WeChat opens the entry activity with, carrying resp as the SDK reads it. */
    static Intent reply(SendAuth.Resp resp) {
        Application app = RuntimeEnvironment.getApplication();
        Bundle extras = new Bundle();
        // toBundle writes the response fields into the extras.
        resp.toBundle(extras);
        String content = "weixin://sendresp?appid=YOUR_WECHAT_APP_ID";
        // The checksum extra is made from the same content string, SDK version and package name
        // that the other extras carry, so those values must change together.
        return new Intent().setClassName(app, WXEntryActivity.class.getName()).putExtras(extras)
                .putExtra("wx_token_key", "com.tencent.mm.openapi.token")
                .putExtra("_mmessage_content", content)
                .putExtra("_mmessage_sdkVersion", Build.SDK_INT)
                .putExtra("_mmessage_appPackage", "com.tencent.mm")
                .putExtra("_mmessage_checksum", a.a(content, Build.SDK_INT, "com.tencent.mm"));
    }

    @Test
    public void weixinReplySignsIn() throws Exception {
        AppDriver.startBackend();
        AppDriver.fresh();
        AppDriver.launch();
        Activity signIn = AppDriver.next();
        click(signIn, R.id.btn_weixin);
        // The toast shows that the authorization request was sent. That request is where
        // WechatManager.authState goes out.
        waitToast("正在进入授权界面...");

        SendAuth.Resp resp = new SendAuth.Resp();
        resp.errCode = BaseResp.ErrCode.ERR_OK;
        resp.code = "wx-13960000001";
        // The state must equal WechatManager.authState. deniedOrForgedReplyOnlyCloses shows that
        // any other state is ignored.
        resp.state = WechatManager.authState; // as sent with the request
        Activity entry = AppDriver.start(reply(resp));
        // The entry screen starts MainActivity and finishes. The account is stored as signed in
        // through WeChat.
        Activity main = AppDriver.next();
        assertTrue(main instanceof MainActivity);
        assertTrue(entry.isFinishing());
        assertTrue(AccountManager.isSignin(RuntimeEnvironment.getApplication()));
        assertTrue(AccountManager.isWeixin(RuntimeEnvironment.getApplication()));
    }

    @Test
    public void deniedOrForgedReplyOnlyCloses() throws Exception {
        AppDriver.startBackend();
        AppDriver.fresh();
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.errCode = BaseResp.ErrCode.ERR_AUTH_DENIED;
        // A denied reply finishes the entry screen without signing in.
        Activity entry = AppDriver.start(reply(resp));
        assertTrue(entry.isFinishing());
        SendAuth.Resp forged = new SendAuth.Resp(); // granted, but not for a request of this app
        forged.errCode = BaseResp.ErrCode.ERR_OK;
        forged.code = "wx-13960000002";
        forged.state = "sampleapp";
        assertTrue(AppDriver.start(reply(forged)).isFinishing());
        // The sleep and idle give any background sign-in time to complete, so the checks that
        // follow catch a late activity start or sign-in rather than passing too early.
        Thread.sleep(300);
        AppDriver.idle();
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        assertFalse(AccountManager.isSignin(RuntimeEnvironment.getApplication()));
    }
}
