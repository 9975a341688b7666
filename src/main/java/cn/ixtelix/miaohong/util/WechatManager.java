package cn.ixtelix.miaohong.util;

import android.content.Context;
import android.graphics.Bitmap;

import cn.ixtelix.miaohong.app.App;

import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.io.ByteArrayOutputStream;

/**
 * Shares web pages to WeChat through the open SDK.
 */
public class WechatManager {

    /**
     * The app id the sign-in screen registers with.
     */
    public static final String APP_ID = "YOUR_WECHAT_APP_ID";
    /**
     * The state sent with the last sign-in request; WeChat's reply carries it back.
     */
    public static String authState;
    private static final int THUMB_SIZE = 120;

    private static IWXAPI api;

    public static void init(Context context) {
        api = WXAPIFactory.createWXAPI(context.getApplicationContext(), APP_ID, true);
        api.registerApp(APP_ID);
    }

    /**
     * Shares to a single chat.
     */
    public static void shareMediaMessage(String title, String url, Bitmap thumb, int type) {
        shareMediaMessage(title, url, thumb, false, type);
    }

    /**
     * Shares the page at url with the user's name as title; timeline posts it to Moments. type 0
     * is a face-score result, 1 the user's AI.
     */
    public static void shareMediaMessage(String title, String url, Bitmap thumb, boolean timeline, int type) {
        if (api == null) init(App.getInstance());
        WXWebpageObject page = new WXWebpageObject();
        page.webpageUrl = url;
        WXMediaMessage msg = new WXMediaMessage(page);
        msg.title = title;
        msg.description = type == 0 ? "快来看看我的颜值测试结果" : "快来看看我的AI";
        if (thumb != null) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            Bitmap.createScaledBitmap(thumb, THUMB_SIZE, THUMB_SIZE, true).compress(Bitmap.CompressFormat.PNG, 100, out);
            msg.thumbData = out.toByteArray();
        }
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = "webpage" + System.currentTimeMillis();
        req.message = msg;
        req.scene = timeline ? SendMessageToWX.Req.WXSceneTimeline : SendMessageToWX.Req.WXSceneSession;
        api.sendReq(req);
    }
}
