/*
 * Reads connectivity through the application instance, so callers need no context.
 */
package cn.ixtelix.miaohong.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import cn.ixtelix.miaohong.app.App;

public class SystemUtil {

    /**
     * True while the device has a connected network.
     */
    public static boolean isNetworkConnected() {
        ConnectivityManager cm = (ConnectivityManager) App.getInstance().getSystemService(Context.CONNECTIVITY_SERVICE);
        // No active network gives null, which counts as disconnected.
        NetworkInfo info = cm.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }
}
