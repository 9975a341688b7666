/*
 * Declares the own-posts contract: posts load by page, while delete and visibility calls carry a
 * list position. The success callbacks also have page or position parameters, so a view can update
 * one page or row.
 */
package cn.ixtelix.miaohong.presenter.contract;

import cn.ixtelix.miaohong.base.BasePresenter;
import cn.ixtelix.miaohong.base.BaseView;
import cn.ixtelix.miaohong.model.bean.MyPostsBean;

public interface MyDynamicsContract {

    interface Presenter extends BasePresenter<MyDynamicsContract.View>{
        void getMyPosts(String userId, int page);

        void deletePost(String userId, int postId, int position);

        /**
         * setSelfOnlySuccess takes position then selfOnly, the reverse of this method's order.
         */
        void setSelfOnly(String userId, int postId, boolean selfOnly, int position);
    }

    interface View extends BaseView {
        void getMyPostsSuccess(MyPostsBean myPostsBean, int page);

        void deletePostSuccess(int position);

        void setSelfOnlySuccess(int position, boolean selfOnly);

        void fail(int errCode);


    }

}
