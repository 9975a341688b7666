// Stand-in for LeanCloud's com.avos.avoscloud.AVInstallation (the push service is not rebuilt).
// The installation id is made once and kept in the app's SharedPreferences.
package com.avos.avoscloud;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

import java.util.UUID;

public class AVInstallation {
    private static final String KEY_ID = "installationId";

    /** Set by PushService.setDefaultPushCallback. */
    static Context context;

    private final String installationId;

    private AVInstallation(String installationId) {
        this.installationId = installationId;
    }

    public static AVInstallation getCurrentInstallation() {
        SharedPreferences preferences = context.getSharedPreferences("AVInstallation", Context.MODE_PRIVATE);
        if (!preferences.contains(KEY_ID)) {
            preferences.edit().putString(KEY_ID, UUID.randomUUID().toString().replace("-", "")).commit();
        }
        return new AVInstallation(preferences.getString(KEY_ID, null));
    }

    public String getInstallationId() {
        return installationId;
    }

    /**
     * There is no LeanCloud server to save to; the id is already kept, so the save succeeds, on the
     * main thread.
     */
    public void saveInBackground(final SaveCallback callback) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                callback.done(null);
            }
        });
    }
}
