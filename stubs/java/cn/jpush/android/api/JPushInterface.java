// Stand-in for JPush's cn.jpush.android.api.JPushInterface (the push service is not rebuilt): the
// alias is taken as set, and the custom messages that the backend stand-in at Constants.HOST keeps
// for it are fetched every second and broadcast as JPush's custom-message intent. As the SDK keeps
// its registration on the device, the alias and how many of its messages were delivered are kept in
// the stand-in's own SharedPreferences, so init resumes delivery after a restart.
package cn.jpush.android.api;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;

import cn.ixtelix.miaohong.app.Constants;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class JPushInterface {
    public static final String ACTION_MESSAGE_RECEIVED = "cn.jpush.android.intent.MESSAGE_RECEIVED";
    public static final String EXTRA_MESSAGE = "cn.jpush.android.MESSAGE";
    public static final String EXTRA_EXTRA = "cn.jpush.android.EXTRA";

    private static final OkHttpClient HTTP = new OkHttpClient();
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    /**
     * Raised by every start of delivery. A poll loop ends once it no longer matches its own.
     */
    private static volatile int session;
    private static final String KEY_ALIAS = "alias";
    private static final String KEY_DELIVERED = "delivered";

    /**
     * Resumes delivery for the alias last set, from the first message not yet delivered.
     */
    public static void init(Context context) {
        Context app = context.getApplicationContext();
        String alias = registration(app).getString(KEY_ALIAS, null);
        if (alias != null) {
            start(app, alias);
        }
    }

    /**
     * Answers code 0 on the main thread and delivers the alias's messages from then on.
     */
    public static void setAlias(Context context, final String alias, final TagAliasCallback callback) {
        final Context app = context.getApplicationContext();
        if (!alias.equals(registration(app).getString(KEY_ALIAS, null))) {
            registration(app).edit().putString(KEY_ALIAS, alias).putInt(KEY_DELIVERED, 0).commit();
        }
        start(app, alias);
        MAIN.post(() -> callback.gotResult(0, alias, null));
    }

    private static SharedPreferences registration(Context context) {
        return context.getSharedPreferences("jpush", Context.MODE_PRIVATE);
    }

    private static void start(Context context, String alias) {
        final int s = ++session;
        Thread t = new Thread(() -> poll(context, alias, s), "push-poll");
        t.setDaemon(true);
        t.start();
    }

    private static void poll(Context context, String alias, int s) {
        int seen = registration(context).getInt(KEY_DELIVERED, 0);
        while (s == session) {
            try {
                Thread.sleep(1000);
                HttpUrl url = HttpUrl.parse(Constants.HOST + "/push/messages").newBuilder()
                        .addQueryParameter("alias", alias).addQueryParameter("after", String.valueOf(seen)).build();
                JsonArray got;
                try (Response response = HTTP.newCall(new Request.Builder().url(url).build()).execute()) {
                    got = new JsonParser().parse(response.body().string()).getAsJsonArray();
                }
                if (got.size() > 0) {
                    seen += got.size();
                    registration(context).edit().putInt(KEY_DELIVERED, seen).commit();
                }
                for (JsonElement e : got) {
                    JsonObject push = e.getAsJsonObject();
                    Intent intent = new Intent(ACTION_MESSAGE_RECEIVED).setPackage(context.getPackageName())
                            .putExtra(EXTRA_MESSAGE, push.get("message").getAsString())
                            .putExtra(EXTRA_EXTRA, push.get("extras").toString());
                    MAIN.post(() -> {
                        if (s == session) {
                            context.sendBroadcast(intent);
                        }
                    });
                }
            } catch (InterruptedException e) {
                return;
            } catch (IOException | RuntimeException e) {
                // The backend is unreachable or answered badly: try again next round.
            }
        }
    }
}
