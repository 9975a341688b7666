package cn.ixtelix.miaohong.chat;

import cn.ixtelix.miaohong.app.Constants;
import cn.ixtelix.miaohong.model.bean.AccountBean;
import cn.ixtelix.miaohong.model.bean.ChatGroupBean;
import cn.ixtelix.miaohong.model.bean.UserBean;
import cn.ixtelix.miaohong.model.net.RetrofitHelper;

import com.google.gson.JsonObject;

import java.util.UUID;

import backend.BackendServer;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import static org.junit.Assert.assertEquals;

/**
 * The other side of a chat: an account made through the app's API (not the signed-in one), which
 * starts chats with POST friends/{uid} and talks by posting to the IM relay as itself.
 */
class Peer {
    static final RetrofitHelper API = new RetrofitHelper();
    final String uid;
    final String token;

    private Peer(AccountBean account) {
        uid = account.getUser().getUid();
        token = "token " + account.getToken();
    }

    static Peer register(String phone, String name) {
        API.getVcode(phone).toBlocking().single();
        Peer peer = new Peer(API.cellphoneSignup(phone, BackendServer.lastCode(phone), "secret1").toBlocking().single());
        UserBean user = new UserBean();
        user.setName(name);
        API.editUserInfo(peer.token, user).toBlocking().single();
        return peer;
    }

    /** Starts (or finds) the chat group with the user, as the app does. */
    ChatGroupBean chatWith(String other) {
        return API.joinChat(token, other).toBlocking().single();
    }

    /** Posts one message of this user to the chat group through the IM relay. */
    void say(String group, String type, JsonObject body, String attribute, String value) throws Exception {
        JsonObject m = new JsonObject();
        m.addProperty("msgId", UUID.randomUUID().toString());
        m.addProperty("from", uid);
        m.addProperty("to", group);
        m.addProperty("chatType", "GroupChat");
        m.addProperty("type", type);
        m.addProperty("msgTime", System.currentTimeMillis());
        m.add("body", body);
        JsonObject attributes = new JsonObject();
        if (attribute != null) {
            attributes.addProperty(attribute, value);
        }
        m.add("attributes", attributes);
        Request request = new Request.Builder().url(Constants.HOST + "/im/messages")
                .post(RequestBody.create(MediaType.parse("application/json"), m.toString())).build();
        try (Response response = new OkHttpClient().newCall(request).execute()) {
            assertEquals(200, response.code());
        }
    }

    void say(String group, String text) throws Exception {
        JsonObject body = new JsonObject();
        body.addProperty("message", text);
        say(group, "TXT", body, null, null);
    }
}
