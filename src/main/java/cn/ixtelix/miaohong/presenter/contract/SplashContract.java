/*
 * Declares only the splash view's outcomes, which are no power, failure, a PageMatchBean list or
 * beauty training; the presenter adds nothing beyond BasePresenter.
 */
package cn.ixtelix.miaohong.presenter.contract;

import cn.ixtelix.miaohong.base.BasePresenter;
import cn.ixtelix.miaohong.base.BaseView;
import cn.ixtelix.miaohong.model.bean.PageMatchBean;

import java.util.ArrayList;

public interface SplashContract {

    interface View extends BaseView {

        void onNoPower();
        void onFail();
        void onMatchTenUsersSuccess(ArrayList<PageMatchBean> list);
        void onShouldDoBeautyTrain();
    }

    interface Presenter extends BasePresenter<View> {

    }

}
