/*
 * Stores one push alias string in a private preference file, caching the SharedPreferences object
 * statically so later calls reuse it whichever Context they pass.
 */
package cn.ixtelix.miaohong.util;

import android.content.Context;
import android.content.SharedPreferences;

public class JPushUtils {

    private static final String PREFERENCES_NAME = "JPushUtils";
    private static final String KEY_ALIAS = "alias";

    private static SharedPreferences preferences;

    public static String getAlias(Context context) {
        // Returns an empty string when no alias has been saved.
        return getSharedPreferences(context).getString(KEY_ALIAS, "");
    }

    public static void saveAlias(Context context, String alias) {
        getSharedPreferences(context).edit().putString(KEY_ALIAS, alias).apply();
    }

    private static SharedPreferences getSharedPreferences(Context context) {
        if (preferences == null)
            preferences = context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE);
        return preferences;
    }
}
