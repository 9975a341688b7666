/*
 * Declares the settings screen's contract: a presenter that checks the version for a token and
 * build and uploads a UserBean, and a view receiving an UpdateBean, success or failure.
 */
package cn.ixtelix.miaohong.presenter.contract;

import cn.ixtelix.miaohong.base.BasePresenter;
import cn.ixtelix.miaohong.base.BaseView;
import cn.ixtelix.miaohong.model.bean.UpdateBean;
import cn.ixtelix.miaohong.model.bean.UserBean;

public interface SettingContract {

    interface View extends BaseView {

        void checkVersionCallBack(UpdateBean version);
        void onFail();
        void onSuccess();
    }

    interface Presenter extends BasePresenter<View> {

        void checkVersion(String token, String build);
        void uploadInfo(String token, UserBean bean);
    }
}
