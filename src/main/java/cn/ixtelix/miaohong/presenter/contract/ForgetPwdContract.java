/*
 * Declares the password-reset contract: changePwd is keyed by phone number instead of a user id,
 * and its success callback returns an AccountBean.
 */
package cn.ixtelix.miaohong.presenter.contract;

import cn.ixtelix.miaohong.base.BasePresenter;
import cn.ixtelix.miaohong.base.BaseView;
import cn.ixtelix.miaohong.model.bean.AccountBean;

public interface ForgetPwdContract {

    interface Presenter extends BasePresenter<ForgetPwdContract.View>{

        void changePwd(String phone,String password);
    }

    interface View extends BaseView {

        void pwdChangeSuccess(AccountBean account);
    }

}
