package cn.ixtelix.miaohong.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import cn.ixtelix.miaohong.R;
import cn.ixtelix.miaohong.app.Vars;
import cn.ixtelix.miaohong.model.db.AccountManager;
import cn.ixtelix.miaohong.model.db.ConversationCache;
import cn.ixtelix.miaohong.model.db.MessageCache;
import cn.ixtelix.miaohong.ui.activity.login.SignInActivity;
import cn.ixtelix.miaohong.ui.fragment.home.BubbleChoseFragment;
import cn.ixtelix.miaohong.ui.fragment.home.MatchEmptyFragment;
import cn.ixtelix.miaohong.ui.fragment.home.NewHomeFragment;
import cn.ixtelix.miaohong.ui.fragment.home.PageChoseFragment;
import cn.ixtelix.miaohong.ui.fragment.me.MyProfileFragment;

/**
 * Small helpers shared by the screens: toasts, the soft keyboard, sizes, star signs and sign-out.
 */
public class Utils {

    /**
     * First day of each month's second star sign, as the profile screens use it.
     */
    private static final int[] SIGN_START_DAY = {20, 19, 21, 20, 21, 22, 23, 23, 23, 24, 23, 22};

    public static void showToast(Context context, String msg) {
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }

    /**
     * Closes the keyboard of the activity's focused view; a context that is no activity does
     * nothing.
     */
    public static void hideSoftInput(Context context) {
        if (!(context instanceof Activity)) return;
        View view = ((Activity) context).getCurrentFocus();
        if (view == null) return;
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    public static int dip2px(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getColor(Context context, int colorId) {
        return ContextCompat.getColor(context, colorId);
    }

    public static int getStatusHeight(Context context) {
        int id = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? context.getResources().getDimensionPixelSize(id) : 0;
    }

    /**
     * Star sign of a "year/month/day" birth date from astrology_array; "" when there is no date.
     */
    public static String getConstellationByDate(Context context, String birth) {
        if (TextUtils.isEmpty(birth)) return "";
        String[] data = birth.trim().split("\\D+");
        if (data.length < 3) return "";
        int month = Integer.parseInt(data[1]);
        int day = Integer.parseInt(data[2]);
        String[] signs = context.getResources().getStringArray(R.array.astrology_array);
        return day >= SIGN_START_DAY[month - 1] ? signs[month] : signs[month - 1];
    }

    /**
     * Clears the session, the caches and the screens' shared instances, then opens sign-in as
     * the only task.
     */
    public static void signout(Context context) {
        AccountManager.signout(context);
        Vars.logout();
        ConversationCache.clear();
        MessageCache.clear();
        NewHomeFragment.logout();
        PageChoseFragment.logout();
        BubbleChoseFragment.logout();
        MatchEmptyFragment.logout();
        MyProfileFragment.logout();
        Intent intent = new Intent(context, SignInActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        context.startActivity(intent);
    }
}
