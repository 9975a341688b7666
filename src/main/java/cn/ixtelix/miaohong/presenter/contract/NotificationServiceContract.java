/*
 * Declares the notification handling contract: the presenter fetches a user figure or a post with
 * a long timestamp and saves a SysNotificationBean. The view has only onSuccess or an int error
 * code.
 */
package cn.ixtelix.miaohong.presenter.contract;

import cn.ixtelix.miaohong.base.BasePresenter;
import cn.ixtelix.miaohong.base.BaseView;
import cn.ixtelix.miaohong.model.bean.SysNotificationBean;

public interface NotificationServiceContract {

    interface Presenter extends BasePresenter<NotificationServiceContract.View>{


        void getUserFigure(String userId, String userToken, int objId, long timeStamp);

        /**
         * position is a String here, unlike the int positions in other contracts.
         */
        void getPost(String userId, int postId, String postsImage, String position, long timeStamp);

        void saveNotification(SysNotificationBean sysNotifi);
    }

    interface View extends BaseView {

        void onSuccess();

        void fail(int errCode);
    }

}
