/*
 * Pairs registering with an openId, unionId and token against a view told LoginSuccess with an
 * AccountBean, or LoginFail.
 */
package cn.ixtelix.miaohong.presenter.contract;

import cn.ixtelix.miaohong.base.BasePresenter;
import cn.ixtelix.miaohong.base.BaseView;
import cn.ixtelix.miaohong.model.bean.AccountBean;

public interface WeixinContract {

    interface View extends BaseView {

        void LoginSuccess(AccountBean account);
        void LoginFail();
    }

    interface Presenter extends BasePresenter<View> {

        void register(String openId, String unionId, String token);
    }

}
