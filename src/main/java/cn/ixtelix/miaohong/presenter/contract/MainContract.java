/*
 * Declares the main screen contract: the presenter checks the app version and registers an
 * installation id. The view shows an update dialog from an UpdateBean or refreshes home.
 */
package cn.ixtelix.miaohong.presenter.contract;

import cn.ixtelix.miaohong.base.BasePresenter;
import cn.ixtelix.miaohong.base.BaseView;
import cn.ixtelix.miaohong.model.bean.UpdateBean;

public interface MainContract {
    interface Presenter extends BasePresenter<View>{
        void checkVersion(String userId, String currentVersion);

        void uploadInstallationId(String userId, String installationId);

    }
    interface View extends BaseView{
        void showUpdateDialog(UpdateBean version);

        @Override
        void signOut();

        void updateHome();

        void FirstAIMatch();
    }

}
