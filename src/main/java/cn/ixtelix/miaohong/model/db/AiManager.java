/*
 * Stores the user's AI companion in its own private SharedPreferences file: id, name, level, level
 * title, experience, electric value and screw count. saveAI writes all of these at once from an
 * AIBean, and two setters update the screw count and the electric value alone. Getters fall back
 * to fixed defaults when nothing was saved, and AccountManager.signout calls clear to remove
 * everything.
 */
package cn.ixtelix.miaohong.model.db;

import android.content.Context;
import android.content.SharedPreferences;

import cn.ixtelix.miaohong.model.bean.AIBean;

public class AiManager {

    private static final String PREFERENCES_NAME = "AIManager";

    private static final String AI_ID = "id";
    private static final String AI_NAME = "name";
    private static final String AI_LEVEL = "level";
    private static final String AI_LEVEL_NAME = "title";
    private static final String AI_EXP = "exp";
    private static final String AI_ELECTRIC = "electric";
    //金币数量
    private static final String SCREW_NUM = "screw";

    private static SharedPreferences preferences;

    public static boolean hasAI(Context context){
        // Only the name decides whether an AI exists. If saveAI received a null name, putString
        // removes the key and this reports false even though an id may be stored.
        return getSharedPreferences(context).getString(AI_NAME, null) != null;
    }

    public static void saveScrew(Context context, int totalScrew) {
        getSharedPreferences(context).edit().putInt(SCREW_NUM, totalScrew).apply();
    }

    public static void setAiElectric(Context context, int electric) {
        getSharedPreferences(context).edit().putInt(AI_ELECTRIC, electric).apply();
    }

    public static void saveAI(Context context, AIBean aiBean) {
        getSharedPreferences(context).edit()
                .putString(AI_ID, aiBean.getId())
                .putString(AI_NAME, aiBean.getName())
                .putInt(AI_LEVEL, aiBean.getGrade())
                .putInt(AI_EXP, aiBean.getExperience())
                .putString(AI_LEVEL_NAME, aiBean.getTitle())
                .putInt(SCREW_NUM, aiBean.getMoney())
                .putInt(AI_ELECTRIC, aiBean.getElectric())
                .apply();
    }

    public static void clear(Context context) {
        getSharedPreferences(context).edit().clear().apply();
    }

    public static String getAiId(Context context){
        return getSharedPreferences(context).getString(AI_ID, null);
    }

    public static String getAiName(Context context){
        return getSharedPreferences(context).getString(AI_NAME, null);
    }

    /**
     * Defaults when nothing is saved: level 1, experience 100, electric 100, money 0; id, name and
     * title are null.
     */
    public static int getLevel(Context context){
        return getSharedPreferences(context).getInt(AI_LEVEL, 1);
    }

    public static int getEXP(Context context) {
        return getSharedPreferences(context).getInt(AI_EXP, 100);
    }

    public static int getMoney(Context context) {
        return getSharedPreferences(context).getInt(SCREW_NUM, 0);
    }

    public static String getAiLevelName(Context context) {
        return getSharedPreferences(context).getString(AI_LEVEL_NAME, null);
    }

    public static int getAiElectric(Context context) {
        return getSharedPreferences(context).getInt(AI_ELECTRIC, 100);
    }

    private static SharedPreferences getSharedPreferences(Context context) {
        // Cached from the first caller's context, as in AccountManager.
        if (preferences == null) {
            preferences = context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE);
        }
        return preferences;
    }
}
