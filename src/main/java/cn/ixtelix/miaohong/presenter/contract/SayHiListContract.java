/*
 * Declares the greetings contract: the presenter loads greetings and ignores or accepts users.
 * Ignoring and accepting each take a UidListBean plus an integer id list, and their success
 * callbacks receive integer lists of the same type.
 */
package cn.ixtelix.miaohong.presenter.contract;

import cn.ixtelix.miaohong.base.BasePresenter;
import cn.ixtelix.miaohong.base.BaseView;
import cn.ixtelix.miaohong.model.bean.SayHiContainerBean;
import cn.ixtelix.miaohong.model.bean.UidListBean;

import java.util.ArrayList;

public interface SayHiListContract {

    interface Presenter extends BasePresenter<SayHiListContract.View> {

        void getSayHiList(String userId);

        /**
         * Takes the same three arguments as acceptUser; only the method chosen decides the
         * outcome.
         */
        void ignoreUser(String Uid, UidListBean uidListBean, ArrayList<Integer> uidList);

        void acceptUser(String Uid, UidListBean uidListBean, ArrayList<Integer> uidList);
    }

    interface View extends BaseView {

        void getSayHiListSuccess(SayHiContainerBean sayHiContainerBean);

        void ingnoreUserSuccess(ArrayList<Integer> ignoreList);

        void acceptUserSuccess(ArrayList<Integer> acceptList);

        void fail(int errCode);

    }
}
