// Stand-in for the Hyphenate IM SDK's com.hyphenate.chat.EMClient (with its chat and group managers):
// logs in to the IM relay of the backend at Constants.HOST, polls it every second for the user's
// messages while logged in, and sends through it. Callbacks and listeners run on the main thread.
package com.hyphenate.chat;

import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.hyphenate.EMCallBack;
import com.hyphenate.EMMessageListener;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

import cn.ixtelix.miaohong.app.Constants;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class EMClient {
    static final Gson GSON = new Gson();
    private static final OkHttpClient HTTP = new OkHttpClient();
    private static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");
    private static final EMClient INSTANCE = new EMClient();

    private final EMChatManager chatManager = new EMChatManager();
    private final EMGroupManager groupManager = new EMGroupManager();
    /**
     * The logged-in user, the sender of new messages; set on the main thread.
     */
    String currentUser;
    /**
     * Raised by every login. A poll loop ends once it no longer matches its own.
     */
    private volatile int session;

    public static EMClient getInstance() {
        return INSTANCE;
    }

    public EMChatManager chatManager() {
        return chatManager;
    }

    public EMGroupManager groupManager() {
        return groupManager;
    }

    public void login(final String username, final String password, final EMCallBack callback) {
        final int s = ++session;
        Thread t = new Thread(() -> run(s, username, password, callback), "im-poll");
        t.setDaemon(true);
        t.start();
    }

    /**
     * Logs in, loads the history the relay kept for the user, then polls until the next login.
     */
    private void run(int s, String username, String password, EMCallBack callback) {
        long after;
        try {
            JsonObject json = new JsonObject();
            json.addProperty("username", username);
            json.addProperty("password", password);
            int code = request(Constants.HOST + "/im/login", "POST", RequestBody.create(JSON, json.toString()));
            if (code != 200) {
                onMain(() -> callback.onError(code, "IM login failed: HTTP " + code));
                return;
            }
            List<EMMessage> history = fetch(username, 0);
            after = lastTime(history, 0);
            onMain(() -> {
                if (s == session) {
                    currentUser = username;
                    chatManager.conversations.clear();
                    chatManager.receive(history, true);
                }
                callback.onSuccess();
            });
        } catch (IOException | RuntimeException e) {
            onMain(() -> callback.onError(-1, e.toString()));
            return;
        }
        while (s == session) {
            try {
                Thread.sleep(1000);
                List<EMMessage> got = fetch(username, after);
                after = lastTime(got, after);
                if (!got.isEmpty()) {
                    onMain(() -> {
                        if (s == session) {
                            chatManager.receive(got, false);
                        }
                    });
                }
            } catch (InterruptedException e) {
                return;
            } catch (IOException | RuntimeException e) {
                // The relay is unreachable or answered badly: try again next round.
            }
        }
    }

    /**
     * The user's messages after the given time, oldest first.
     */
    private static List<EMMessage> fetch(String username, long after) throws IOException {
        HttpUrl url = HttpUrl.parse(Constants.HOST + "/im/messages").newBuilder()
                .addQueryParameter("username", username)
                .addQueryParameter("after", String.valueOf(after)).build();
        try (Response response = HTTP.newCall(new Request.Builder().url(url).build()).execute()) {
            if (!response.isSuccessful()) {
                throw new IOException("HTTP " + response.code());
            }
            List<EMMessage> messages = new ArrayList<>();
            for (JsonElement e : new JsonParser().parse(response.body().string()).getAsJsonArray()) {
                messages.add(EMMessage.received(e.getAsJsonObject()));
            }
            return messages;
        }
    }

    private static long lastTime(List<EMMessage> messages, long after) {
        return messages.isEmpty() ? after : messages.get(messages.size() - 1).getMsgTime();
    }

    private static int request(String url, String method, RequestBody body) throws IOException {
        try (Response response = HTTP.newCall(new Request.Builder().url(url).method(method, body).build()).execute()) {
            return response.code();
        }
    }

    static void onMain(Runnable r) {
        new Handler(Looper.getMainLooper()).post(r);
    }

    public static class EMChatManager {
        private final List<EMMessageListener> listeners = new ArrayList<>();
        final Map<String, EMConversation> conversations = new HashMap<>();
        /**
         * One thread sends, so messages reach the relay in the order they were sent.
         */
        private final Executor sender = Executors.newSingleThreadExecutor(r -> {
            Thread t = new Thread(r, "im-send");
            t.setDaemon(true);
            return t;
        });

        public void addMessageListener(EMMessageListener listener) {
            if (!listeners.contains(listener)) {
                listeners.add(listener);
            }
        }

        public void removeMessageListener(EMMessageListener listener) {
            listeners.remove(listener);
        }

        public EMConversation getConversation(String id, EMConversation.EMConversationType type, boolean createIfNotExists) {
            EMConversation conversation = conversations.get(id);
            if (conversation == null && createIfNotExists) {
                conversation = new EMConversation();
                conversations.put(id, conversation);
            }
            return conversation;
        }

        /**
         * Brings each conversation's latest stored message into memory.
         */
        public void loadAllConversations() {
            for (EMConversation c : conversations.values()) {
                c.loadLatest();
            }
        }

        /**
         * Adds the message to its conversation (commands are not kept), uploads its file if it has
         * one, then posts it to the relay; its status becomes SUCCESS or FAIL.
         */
        public void sendMessage(final EMMessage message) {
            if (message.getType() != EMMessage.Type.CMD) {
                getConversation(message.getUserName(), null, true).add(message, true);
            }
            sender.execute(() -> {
                boolean ok;
                try {
                    if (message.getBody() instanceof EMFileMessageBody) {
                        EMFileMessageBody body = (EMFileMessageBody) message.getBody();
                        File file = new File(body.localUrl);
                        String url = HttpUrl.parse(Constants.HOST + "/im/files/").newBuilder()
                                .addPathSegment(message.getMsgId() + "-" + file.getName()).build().toString();
                        int code = request(url, "PUT", RequestBody.create(MediaType.parse("application/octet-stream"), file));
                        if (code / 100 != 2) {
                            throw new IOException("upload: HTTP " + code);
                        }
                        body.remoteUrl = url;
                    }
                    ok = request(Constants.HOST + "/im/messages", "POST",
                            RequestBody.create(JSON, GSON.toJson(message))) / 100 == 2;
                } catch (IOException | RuntimeException e) {
                    ok = false;
                }
                EMMessage.Status status = ok ? EMMessage.Status.SUCCESS : EMMessage.Status.FAIL;
                onMain(() -> message.status = status);
            });
        }

        /**
         * Files delivered messages into their conversations (history: as stored ones, with no
         * listener told) and hands new ones to the listeners.
         */
        void receive(List<EMMessage> received, boolean history) {
            List<EMMessage> messages = new ArrayList<>();
            List<EMMessage> commands = new ArrayList<>();
            for (EMMessage m : received) {
                if (m.getType() == EMMessage.Type.CMD) {
                    commands.add(m);
                    continue;
                }
                EMConversation conversation = getConversation(m.getUserName(), null, true);
                conversation.add(m, !history);
                messages.add(m);
            }
            if (history) {
                return;
            }
            for (EMMessageListener listener : new ArrayList<>(listeners)) {
                if (!messages.isEmpty()) {
                    listener.onMessageReceived(messages);
                }
                if (!commands.isEmpty()) {
                    listener.onCmdMessageReceived(commands);
                }
            }
        }
    }

    public static class EMGroupManager {

        /**
         * Groups live on the relay, which delivers their messages; there is nothing to load.
         */
        public void loadAllGroups() {
        }
    }
}
