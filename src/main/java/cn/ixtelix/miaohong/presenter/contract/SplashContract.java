package cn.ixtelix.miaohong.presenter.contract;

import cn.ixtelix.miaohong.base.BasePresenter;
import cn.ixtelix.miaohong.base.BaseView;

public interface SplashContract {

    interface View extends BaseView {

        void onNoPower();
        void onFail();
    }

    /**
     * Declares nothing beyond BasePresenter. The view only receives onNoPower and onFail.
     */
    interface Presenter extends BasePresenter<View> {

    }

}
