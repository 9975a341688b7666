/*
 * Declares the liked-matches contract: the presenter loads the list, then can initialize a chat by
 * friend id or join one by chat id. The view gets a PageMatchBean list, a ChatModel, a
 * ChatGroupBean or a bare failure.
 */
package cn.ixtelix.miaohong.presenter.contract;

import cn.ixtelix.miaohong.base.BasePresenter;
import cn.ixtelix.miaohong.base.BaseView;
import cn.ixtelix.miaohong.model.bean.ChatGroupBean;
import cn.ixtelix.miaohong.model.bean.ChatModel;
import cn.ixtelix.miaohong.model.bean.PageMatchBean;

import java.util.ArrayList;

public interface MatchLikeListContract {

    interface Presenter extends BasePresenter<MatchLikeListContract.View> {
        void getLikeList(String userId);

        void initChat(String userId, String friendId);

        void joinChat(String userId, String chatId);
    }

    interface View extends BaseView {

        void onGetLikeListSuccess(ArrayList<PageMatchBean> pageMatches);

        void onFail();

        void onInitSuccess(ChatModel chatModel);

        void onJoinChat(ChatGroupBean chatModel);
    }

}
