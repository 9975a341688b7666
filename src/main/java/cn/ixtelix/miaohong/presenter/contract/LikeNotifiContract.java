/*
 * Declares the like-notification contract. getAllLikeList returns its List of LikeModel directly
 * instead of through a view callback. removeAll has removeAllSuccess and fail with an error code
 * on the view.
 */
package cn.ixtelix.miaohong.presenter.contract;

import cn.ixtelix.miaohong.base.BasePresenter;
import cn.ixtelix.miaohong.base.BaseView;
import cn.ixtelix.miaohong.model.bean.LikeModel;

import java.util.List;

public interface LikeNotifiContract {

    interface Presenter extends BasePresenter<LikeNotifiContract.View>{

        List<LikeModel> getAllLikeList();

        void removeAll();

        void readAllLikeNotification();
    }

    interface View extends BaseView {

        void removeAllSuccess();

        void fail(int errCode);


    }

}
