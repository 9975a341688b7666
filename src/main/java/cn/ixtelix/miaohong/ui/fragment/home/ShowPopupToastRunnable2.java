package cn.ixtelix.miaohong.ui.fragment.home;

import android.view.Gravity;

/**
 * 在根布局中央弹出提示窗
 */
class ShowPopupToastRunnable2 implements Runnable{

    final NewHomeFragment fragment;

    ShowPopupToastRunnable2(NewHomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        // Centers the toast popup on the root view; the popup must already exist.
        NewHomeFragment.getPopupWindowToast(fragment).showAtLocation(fragment.mRootView, Gravity.CENTER, 0, 0);
    }
}
