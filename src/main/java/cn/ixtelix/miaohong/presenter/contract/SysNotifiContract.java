/*
 * Mixes a synchronous read, getAllSysNotification returning a list directly, with void calls for
 * reading all, removing all and fetching a theme; the view offers removeAllSuccess,
 * getThemeSuccess and fail with an int rootId.
 */
package cn.ixtelix.miaohong.presenter.contract;

import cn.ixtelix.miaohong.base.BasePresenter;
import cn.ixtelix.miaohong.base.BaseView;
import cn.ixtelix.miaohong.model.bean.SysNotificationModel;
import cn.ixtelix.miaohong.model.bean.ThemeBean;

import java.util.List;

/**
 *  系统通知管理
 */

public interface SysNotifiContract {

    interface View extends BaseView {

        void removeAllSuccess();
        void getThemeSuccess(ThemeBean bean);
        void fail(int rootId);
    }

    interface Presenter extends BasePresenter<View> {

        List<SysNotificationModel> getAllSysNotification();
        void readAllSysNotification();
        void removeAll();
        void getTheme(String tk, String tid);
    }
}
