/*
 * Declares the ranking contract: the presenter loads rankings, uploads and confirms a photo,
 * fetches random photos and toggles likes. The view gets onHasRanking with a ConfirmBean, and
 * onReUpload is a separate outcome from onFail.
 */
package cn.ixtelix.miaohong.presenter.contract;

import cn.ixtelix.miaohong.base.BasePresenter;
import cn.ixtelix.miaohong.base.BaseView;
import cn.ixtelix.miaohong.model.bean.ConfirmBean;
import cn.ixtelix.miaohong.model.bean.EntryBean;
import cn.ixtelix.miaohong.model.bean.LikeRequestBean;
import cn.ixtelix.miaohong.model.bean.RankingBean;

import java.util.ArrayList;

public interface RankingContract {
    interface Presenter extends BasePresenter<View>{
        void getRanking(String userId);//主界面排名

        void uploadRankingPhoto(String userId, String path);

        void getRandomRankingPhoto(String userId);

        void changeLikeStatus(String userId, LikeRequestBean request);

        /**
         * rankingId is an int, while the user id stays a String.
         */
        void confirmRanking(String userId, int rankingId);

        void hasRanking(String userId);
    }

    interface View extends BaseView{
        void onGetRanking(ArrayList<EntryBean> entries);

        void onUploadSuccess(RankingBean rankingBean);

        void onGetRandomPhotos(ArrayList<EntryBean> entries);

        /**
         * isLike arrives as an int, not a boolean.
         */
        void onChangeLikeStatus(int isLike);

        void onHasRanking(ConfirmBean confirmBean);

        void onConfirmRanking();

        void onReUpload();

        void onFail();
    }
}
