/*
 * Declares the own-profile contract: both presenter calls take the same user and object ids. The
 * view has callbacks for a UserModel and a UserBean, so a screen may receive either form.
 */
package cn.ixtelix.miaohong.presenter.contract;

import cn.ixtelix.miaohong.base.BasePresenter;
import cn.ixtelix.miaohong.base.BaseView;
import cn.ixtelix.miaohong.model.bean.UserBean;
import cn.ixtelix.miaohong.model.bean.UserModel;

public interface MeContract {

    interface Presenter extends BasePresenter<View>{
        void initData(String userId, String objId);
        void getUserInfo(String userId, String objId);
    }

    interface View extends BaseView{
        void initUserInfo(UserModel userModel);

        void onSuccess(UserBean userBean);
    }
}
