/*
 * Declares the blocked-users contract: the presenter loads the list or restores users, and the
 * view gets a list of UserBean, the restored ids, or an int error code.
 */
package cn.ixtelix.miaohong.presenter.contract;

import cn.ixtelix.miaohong.base.BasePresenter;
import cn.ixtelix.miaohong.base.BaseView;
import cn.ixtelix.miaohong.model.bean.UidListBean;
import cn.ixtelix.miaohong.model.bean.UserBean;

import java.util.ArrayList;

public interface BlackListContract {
    interface Presenter extends BasePresenter<BlackListContract.View> {

        void getBlackList(String Uid);

        /**
         * Takes both a UidListBean and a separate integer id list; recoverUserSuccess receives an
         * integer list of the same type.
         */
        void recoverUser(String Uid, UidListBean uidListBean, ArrayList<Integer> uidList);//单个或者批量恢复用户

    }

    interface View extends BaseView {

        void getBlackListSuccess(ArrayList<UserBean> blackList);

        void recoverUserSuccess(ArrayList<Integer> recoverList);

        void fail(int errCode);

    }
}
