/*
 * Declares a contract shared by feedback and password change: both calls report through the same
 * argument-less onSuccess or onFail, so the view must track which request it sent.
 */
package cn.ixtelix.miaohong.presenter.contract;

import cn.ixtelix.miaohong.base.BasePresenter;
import cn.ixtelix.miaohong.base.BaseView;

public interface FeedbackContract {
    interface Presenter extends BasePresenter<View>{
        void sendFeedback(String userId,String content);

        void changePassword(String userId,String oldPwd,String newPwd);


    }

    interface View extends BaseView{
        void onSuccess();

        void onFail();
    }
}
