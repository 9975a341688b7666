/*
 * Keeps three notification switches (vibrate, sound and the AI disturb flag) in a private
 * SharedPreferences file as ints, with 1 for on and 0 for off. Each setter writes one key with
 * apply(), which saves in the background. The getters return 1 when a key has never been written,
 * or after clear() has removed all keys. The SharedPreferences object is cached in a static field
 * on first use, so later calls never consult the context they are passed.
 */
package cn.ixtelix.miaohong.model.db;

import android.content.Context;
import android.content.SharedPreferences;
import android.support.annotation.NonNull;

import java.util.ArrayList;

public class SettingManager {
    public static final String PREFERENCES_NAME = "SETTTING";

    public static final String BOOLEAN_NOTIFY_VIBRATE = "notify.vibrate";
    public static final String BOOLEAN_NOTIFY_SOUND = "notify.sound";
    public static final String BOOLEAN_AI_DISTURB = "flag.ai.disturb";

    private static SharedPreferences preferences;

    public static void saveSetttings(@NonNull Context context, ArrayList<Integer> list) {
        // The list is read by position: index 0 is vibrate, 1 is sound and 2 is disturb. A null or
        // empty list writes nothing. A list with one or two items throws IndexOutOfBoundsException
        // at get(1) or get(2), before apply() runs, so nothing is saved.
        if (list != null && !list.isEmpty()) {
            getSharedPreferences(context)
                    .edit()
                    .putInt(BOOLEAN_NOTIFY_VIBRATE, list.get(0))
                    .putInt(BOOLEAN_NOTIFY_SOUND, list.get(1))
                    .putInt(BOOLEAN_AI_DISTURB, list.get(2))
                    .apply();
        }
    }



    public static void clear(@NonNull Context context) {
        getSharedPreferences(context).edit()
                .clear().apply();
    }

    public static void setBooleanNotifyVibrate(@NonNull Context context, boolean boo) {
        // true becomes 1 and false becomes 0, the same encoding the getters return.
        int value;
        if (boo) {
            value = 1;
        } else {
            value = 0;
        }
        getSharedPreferences(context)
                .edit()
                .putInt(BOOLEAN_NOTIFY_VIBRATE, value)
                .apply();
    }



    public static void setBooleanNotifySound(@NonNull Context context, boolean boo) {
        int value;
        if (boo) {
            value = 1;
        } else {
            value = 0;
        }
        getSharedPreferences(context)
                .edit()
                .putInt(BOOLEAN_NOTIFY_SOUND, value)
                .apply();
    }

    public static void setBooleanAiDisturb(@NonNull Context context, boolean boo) {
        int value;
        if (boo) {
            value = 1;
        } else {
            value = 0;
        }
        getSharedPreferences(context)
                .edit()
                .putInt(BOOLEAN_AI_DISTURB, value)
                .apply();
    }



    public static int getVibrate(@NonNull Context context) {
        // A default of 1 means vibrate counts as on until it is set to 0.
        return getSharedPreferences(context)
                .getInt(BOOLEAN_NOTIFY_VIBRATE, 1);
    }

    public static int getSound(@NonNull Context context) {
        return getSharedPreferences(context)
                .getInt(BOOLEAN_NOTIFY_SOUND, 1);
    }

    public static int getDisturb(@NonNull Context context) {
        return getSharedPreferences(context)
                .getInt(BOOLEAN_AI_DISTURB, 1);
    }





    private static SharedPreferences getSharedPreferences(@NonNull Context context) {
        if (preferences == null) {
            preferences = context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE);
        }
        return preferences;
    }

}
