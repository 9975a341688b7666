// Stand-in for JPush's cn.jpush.android.api.JPushInterface (the push service is not rebuilt).
package cn.jpush.android.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class JPushInterface {

    /** The SDK's constant that ImageLoaderUtil passes as a corner radius. */
    public static class a {
        public static final int r = 10;
    }

    /**
     * There is no push server to register with, so the alias is taken as set: code 0 on the main
     * thread.
     */
    public static void setAlias(Context context, final String alias, final TagAliasCallback callback) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                callback.gotResult(0, alias, null);
            }
        });
    }
}
