/*
 * Declares a view-only contract: the presenter adds nothing to BasePresenter. The view gets a
 * PageMatchBean list, a bare failure, or shouldDoBeautyTrain.
 */
package cn.ixtelix.miaohong.presenter.contract;

import cn.ixtelix.miaohong.base.BasePresenter;
import cn.ixtelix.miaohong.base.BaseView;
import cn.ixtelix.miaohong.model.bean.PageMatchBean;

import java.util.ArrayList;

public interface PersonInfoAtyContract {

    interface Presenter extends BasePresenter<PersonInfoAtyContract.View>{
    }

    interface View extends BaseView {
        void onMatchTenUsersSuccess(ArrayList<PageMatchBean> list);
        void onFail();
        void shouldDoBeautyTrain();
    }

}
