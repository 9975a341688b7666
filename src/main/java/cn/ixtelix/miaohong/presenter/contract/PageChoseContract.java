/*
 * Declares the paged matching contract: the presenter loads a batch of matches, then likes or
 * dislikes one. It passes the PageMatchBean along, and the success callbacks take the same type,
 * so the view can tell which match changed.
 */
package cn.ixtelix.miaohong.presenter.contract;

import cn.ixtelix.miaohong.base.BasePresenter;
import cn.ixtelix.miaohong.base.BaseView;
import cn.ixtelix.miaohong.model.bean.PageMatchBean;
import cn.ixtelix.miaohong.model.bean.UidListBean;

import java.util.ArrayList;

public interface PageChoseContract {

    interface Presenter extends BasePresenter<PageChoseContract.View>{

        void matchTenUsers(String uId);

        void like(String uId, UidListBean uidListBean, PageMatchBean likeOrDislikeMatch);

        void dislike(String uId, UidListBean uidListBean, PageMatchBean likeOrDislikeMatch);
    }

    interface View extends BaseView {

        void onLikeSuccess(PageMatchBean likeMatch);

        void onDislikeSuccess(PageMatchBean disLikeMatch);

        void onMatchTenUsersSuccess(ArrayList<PageMatchBean> matchBeanList);

        void onFail();

        void fail(int errCode);

        /**
         * A third outcome, distinct from both failure callbacks and carrying no data.
         */
        void onShouldDoBeautyTrain();
    }

}
