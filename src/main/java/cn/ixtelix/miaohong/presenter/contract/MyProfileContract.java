/*
 * Declares the profile summary contract: the presenter fetches post, notification and greeting
 * counts. The view gets posts and greetings as beans and notification counts as two separate ints.
 */
package cn.ixtelix.miaohong.presenter.contract;

import cn.ixtelix.miaohong.base.BasePresenter;
import cn.ixtelix.miaohong.base.BaseView;
import cn.ixtelix.miaohong.model.bean.MyPostsBean;
import cn.ixtelix.miaohong.model.bean.SayHiContainerBean;

public interface MyProfileContract {

    interface Presenter extends BasePresenter<MyProfileContract.View>{
        void getMyPostsCount(String userId);

        /**
         * Takes no arguments, unlike the other two counts, which need the user id.
         */
        void getNotifiCount();

        void getSayHiCount(String userId);

    }

    interface View extends BaseView {
        void getMyPostsCountSuccess(MyPostsBean myPostsBean);

        void getSayHiCountSuccess(SayHiContainerBean sayHiContainerBean);

        /**
         * 点赞消息：0，系统消息:1
         * @param likeNotifiCount
         * @param sysNotifiCount
         */
        void getNotifiCountSuccess(int likeNotifiCount, int sysNotifiCount);
    }

}
