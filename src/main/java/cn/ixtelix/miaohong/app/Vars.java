/*
 * Process-wide mutable flags, a toast type and the cached like list, shared through static fields
 * and reset together by logout.
 */
package cn.ixtelix.miaohong.app;

import cn.ixtelix.miaohong.model.bean.LikeItemBean;

import java.util.ArrayList;

public class Vars {

    public static boolean mIsNewSignIn = false;
    public static boolean mShouldDoBeautyTrain = false;
    public static boolean mHasLikeListLoaded = false;
    public static ArrayList<LikeItemBean> mLikeItemList = new ArrayList<>();
    public static int mToastType = 0;

    /**
     * Assigns a fresh list instead of clearing the old one, so any code still holding the previous
     * list keeps its items while later readers of the field see an empty list.
     */
    public static void logout() {
        mIsNewSignIn = false;
        mShouldDoBeautyTrain = false;
        mHasLikeListLoaded = false;
        mToastType = 0;
        mLikeItemList = new ArrayList<>();
    }
}
