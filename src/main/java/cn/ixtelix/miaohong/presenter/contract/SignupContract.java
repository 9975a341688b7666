package cn.ixtelix.miaohong.presenter.contract;

import cn.ixtelix.miaohong.base.BasePresenter;
import cn.ixtelix.miaohong.base.BaseView;
import cn.ixtelix.miaohong.model.bean.AccountBean;
import cn.ixtelix.miaohong.model.bean.MsgBean;

public interface SignupContract {

    interface View extends BaseView {

        void onFail();
        void signupSuccess(AccountBean bean);
        void getValFail(MsgBean msg);
    }

    interface Presenter extends BasePresenter<View> {

        /**
         * Requests validation for this phone number. A sent code only shows a message; a refused
         * request reaches the view through getValFail.
         */
        void getValidation(String tel);
        void signup(String tel, String code, String inviteCode);
    }

}
