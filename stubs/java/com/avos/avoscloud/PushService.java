// Stand-in for LeanCloud's com.avos.avoscloud.PushService (the push service is not rebuilt).
package com.avos.avoscloud;

import android.app.Activity;
import android.content.Context;

public class PushService {
    /**
     * No pushes arrive here, so there is nothing to open; the app calls this first, and the
     * installation is kept with its context.
     */
    public static void setDefaultPushCallback(Context context, Class<? extends Activity> cls) {
        AVInstallation.context = context.getApplicationContext();
    }
}
