/*
 * Declares the phone sign-in contract: signIn takes a phone number and code, while the view has
 * separate callbacks for an account, a PageMatchBean match list, no power, beauty training and
 * failure.
 */
package cn.ixtelix.miaohong.presenter.contract;

import cn.ixtelix.miaohong.base.BasePresenter;
import cn.ixtelix.miaohong.base.BaseView;
import cn.ixtelix.miaohong.model.bean.AccountBean;
import cn.ixtelix.miaohong.model.bean.PageMatchBean;

import java.util.ArrayList;

public interface SignInContract {

    interface View extends BaseView {

        void onFail();
        void phoneSigninSuccess(AccountBean bean);
        void onNoPower();
        void onMatchTenUsersSuccess(ArrayList<PageMatchBean> list);
        void shouldDoBeautyTrain();
    }

    interface Presenter extends BasePresenter<View> {

        void signIn(String tel, String code);
    }

}
