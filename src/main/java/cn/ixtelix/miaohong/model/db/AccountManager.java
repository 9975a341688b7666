/*
 * Keeps the signed-in account in a private SharedPreferences file: session token, uid, chat
 * password, profile basics, sign-in method, first-use flags and the stored match filter. Each
 * method reaches the file through one lazily cached static instance and writes with apply, so
 * writes are asynchronous. The two sign-in methods and updateUserInfo also pass the user's
 * settings to SettingManager. signout wipes this file together with SettingManager, AiManager and
 * the Realm data through RealmHelper.
 */
package cn.ixtelix.miaohong.model.db;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import cn.ixtelix.miaohong.model.bean.AccountBean;
import cn.ixtelix.miaohong.model.bean.MatchParamBean;
import cn.ixtelix.miaohong.model.bean.UserBean;

public class AccountManager {

    private static final String PREFERENCES_NAME = "AccountManager";
    private static final String KEY_UID = "uid";
    private static final String KEY_NAME = "name";
    private static final String KEY_PHOTO_URL = "photo_url";
    private static final String KEY_GENDER = "gender";
    private static final String KEY_LOCATION = "location";

    private static final String KEY_TEL = "tel";
    private static final String KEY_TOKEN = "token";
    private static final String KEY_EASEMOB_PWD = "easemob";
    private static final String KEY_WEIXIN = "weixin";
    private static final String KEY_SECRET = "secret";

    private static final String KEY_NEW_USER = "new_user";
    private static final String KEY_FIRST_CHAT = "new_chat";

    //下次获取配对的用户资料
    private static final String KEY_MATCH_POSITION = "match_position";
    private static final String KEY_MATCH_AGE = "match_age";
    private static final String KEY_MATCH_SEX = "match_sex";

    /**
     * Cached on first use from whichever Context arrives first and reused for all later calls;
     * signout clears its contents but keeps the instance.
     */
    private static SharedPreferences preferences;

    /**
     * 用户是否登录过
     */
    public static boolean isSignin(Context context) {
        // Signed in means a non-empty token is stored; null and "" both count as signed out.
        return !TextUtils.isEmpty(getSharedPreferences(context).getString(KEY_TOKEN, null));
    }

    public static void saveToken(Context context, String token) {
        getSharedPreferences(context).edit().putString(KEY_TOKEN, token).apply();
    }

    public static void savePassword(Context context, String pwd) {
        getSharedPreferences(context).edit().putString(KEY_SECRET, pwd).apply();
    }

    public static void saveNameAndGender(Context context, String name, int sex) {
        getSharedPreferences(context).edit()
                .putString(KEY_NAME, name)
                .putInt(KEY_GENDER, sex).apply();
    }

    public static void savePhoto(Context context, String url) {
        getSharedPreferences(context).edit().putString(KEY_PHOTO_URL, url).apply();
    }

    public static void setNewUser(Context context) {
        // Stores false, so isNewUser, which defaults to true when the key is absent, reports a new
        // user until this is called.
        getSharedPreferences(context).edit().putBoolean(KEY_NEW_USER, false).apply();
    }

    public static void setNewChat(Context context) {
        // Same pattern as setNewUser: isFirstChat stays true until this stores false.
        getSharedPreferences(context).edit().putBoolean(KEY_FIRST_CHAT, false).apply();
    }

    /**
     * 保存微信登录返回的用户信息
     */
    public static void WeixinSignin(Context context, AccountBean accountBean) {
        // Stores the token with a "token " prefix, unlike CellSignin, which stores the given token
        // as it is. Derives the chat password from a fixed prefix plus the uid and sets the weixin
        // flag to true.
        getSharedPreferences(context).edit()
                .putString(KEY_TOKEN, "token " + accountBean.getToken())
                .putString(KEY_UID, accountBean.getUser().getUid())
                .putString(KEY_EASEMOB_PWD, "ixtelix" + accountBean.getUser().getUid())
                .putString(KEY_NAME, accountBean.getUser().getName())
                .putInt(KEY_GENDER, accountBean.getUser().getSex())
                .putString(KEY_PHOTO_URL, accountBean.getUser().getHeadUrl())
                .putBoolean(KEY_WEIXIN, true).apply();
        // The settings list goes to SettingManager's own storage rather than this file.
        SettingManager.saveSetttings(context, accountBean.getUser().getSetting());
    }

    public static void CellSignin(Context context, String token, UserBean userBean) {
        // Stores the token unchanged and clears the weixin flag. It also records phone and city,
        // which WeixinSignin does not.
        getSharedPreferences(context).edit()
                .putString(KEY_TOKEN, token)
                .putString(KEY_UID, userBean.getUid())
                .putString(KEY_EASEMOB_PWD, "ixtelix" + userBean.getUid())
                .putString(KEY_NAME, userBean.getName())
                .putInt(KEY_GENDER, userBean.getSex())
                .putString(KEY_PHOTO_URL, userBean.getHeadUrl())
                .putString(KEY_TEL, userBean.getPhone())
                .putBoolean(KEY_WEIXIN, false)
                .putString(KEY_LOCATION, userBean.getCity()).apply();
        SettingManager.saveSetttings(context, userBean.getSetting());
    }

    public static void updateUserInfo(Context context, UserBean userBean) {
        // Updates only the editable profile fields; token, uid, phone and the chat password stay
        // as they were.
        getSharedPreferences(context).edit()
                .putString(KEY_NAME, userBean.getName())
                .putInt(KEY_GENDER, userBean.getSex())
                .putString(KEY_PHOTO_URL, userBean.getHeadUrl())
                .putString(KEY_LOCATION, userBean.getCity()).apply();
        SettingManager.saveSetttings(context, userBean.getSetting());
    }

    public static void saveMatchParams(Context context, MatchParamBean matchParamBean) {
        getSharedPreferences(context).edit()
                .putString(KEY_MATCH_POSITION, matchParamBean.getPosition())
                .putString(KEY_MATCH_AGE, matchParamBean.getAgeRange())
                .putInt(KEY_MATCH_SEX, matchParamBean.getSex()).apply();
    }

    /**
     * 清除用户信息
     */
    public static void signout(Context context) {
        // Clears every key here, including the token, so isSignin returns false afterwards. The
        // settings, the AI file and the Realm store are then wiped in turn.
        getSharedPreferences(context).edit().clear().apply();
        SettingManager.clear(context);
        AiManager.clear(context);

        RealmHelper realmHelper = new RealmHelper(context);
        realmHelper.clear();
    }

    public static String getTel(Context context) {
        return getSharedPreferences(context).getString(KEY_TEL, null);
    }

    public static int getKeyGender(Context context) {
        return getSharedPreferences(context).getInt(KEY_GENDER, 0);
    }

    public static String getLocation(Context context) {
        return getSharedPreferences(context).getString(KEY_LOCATION, null);
    }

    public static String getKeyPhotoUrl(Context context) {
        return getSharedPreferences(context).getString(KEY_PHOTO_URL, null);
    }

    public static String getKeyName(Context context) {
        return getSharedPreferences(context).getString(KEY_NAME, null);
    }

    public static String getKeyUid(Context context) {
        return getSharedPreferences(context).getString(KEY_UID, null);
    }

    public static String getKeyToken(Context context) {
        return getSharedPreferences(context).getString(KEY_TOKEN, null);
    }

    public static String getKeySecret(Context context) {
        return getSharedPreferences(context).getString(KEY_SECRET, null);
    }

    public static String getEasemobPwd(Context context) {
        return getSharedPreferences(context).getString(KEY_EASEMOB_PWD, null);
    }

    public static boolean isWeixin(Context context) {
        return getSharedPreferences(context).getBoolean(KEY_WEIXIN, false);
    }

    public static boolean isNewUser(Context context) {
        return getSharedPreferences(context).getBoolean(KEY_NEW_USER, true);
    }

    public static boolean isFirstChat(Context context) {
        return getSharedPreferences(context).getBoolean(KEY_FIRST_CHAT, true);
    }

    public static MatchParamBean getMatchParam(Context context) {
        // Each value falls back to a fixed default when no match filter has been saved.
        String matchPosition = getSharedPreferences(context).getString(KEY_MATCH_POSITION, "北京 北京");
        String matchAge = getSharedPreferences(context).getString(KEY_MATCH_AGE, "18, 99");
        // -1 marks that no sex filter was saved, and the filter is then set opposite to the user's
        // own gender. A stored gender of 0, or no gender at all, gives 1; any other gender gives
        // 0.
        int matchSex = getSharedPreferences(context).getInt(KEY_MATCH_SEX, -1);
        if (matchSex == -1) {
            if (getSharedPreferences(context).getInt(KEY_GENDER, 0) == 0) {
                matchSex = 1;
            } else {
                matchSex = 0;
            }
        }
        return new MatchParamBean(matchPosition, matchAge, matchSex);
    }

    /**
     * Opens the file once; later calls ignore their context argument.
     */
    private static SharedPreferences getSharedPreferences(Context context) {
        if (preferences == null) {
            preferences = context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE);
        }
        return preferences;
    }
}
