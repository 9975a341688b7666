/*
 * Pairs requesting a code for a phone number, and checking a number with its code, against the
 * view callbacks getValSuccess and onVcodeSend.
 */
package cn.ixtelix.miaohong.presenter.contract;

import cn.ixtelix.miaohong.base.BasePresenter;
import cn.ixtelix.miaohong.base.BaseView;

public interface ValidationContract {

    interface View extends BaseView {

        void getValSuccess(String vcode);
        void onVcodeSend();
    }

    interface Presenter extends BasePresenter<View> {

        void getValidation(String tel);
        void checkVcode(String tel, String code);
    }

}
