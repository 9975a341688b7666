/*
 * Declares the home screen contract, covering random rewards and recommendations, chat setup,
 * tasks, friend removal and an AI's info and status. The token-based calls order their arguments
 * differently. getAIinfo and initAIinfo put the token first, while getAIStatus puts the user id
 * first, so callers must follow each signature.
 */
package cn.ixtelix.miaohong.presenter.contract;

import cn.ixtelix.miaohong.base.BasePresenter;
import cn.ixtelix.miaohong.base.BaseView;
import cn.ixtelix.miaohong.model.bean.AIBean;
import cn.ixtelix.miaohong.model.bean.AIStatusBean;
import cn.ixtelix.miaohong.model.bean.ChatGroupBean;
import cn.ixtelix.miaohong.model.bean.ChatModel;
import cn.ixtelix.miaohong.model.bean.MsgBean;
import cn.ixtelix.miaohong.model.bean.RecommendBean;
import cn.ixtelix.miaohong.model.bean.TaskListBean;
import cn.ixtelix.miaohong.model.bean.UserBean;

public interface HomeContract {
    interface Presenter extends BasePresenter<HomeContract.View>{
        void randomMoney(String userId);

        void randomRecommend(String userId);

        void initChat(String userId, String chatId);

        void getTaskList(String userId);

        void joinChat(String userId, String chatId);

        void deleteFriend(String userId, String chatId);

        void getAIinfo(String token, String uid);

        void initAIinfo(String token, String aiId, String uid);

        void getAIStatus(String userId, String token);

        void randomCharge(String userId);
    }

    interface View extends BaseView{
        void onMoney(MsgBean bean);

        void onRecommend(RecommendBean bean);

        void onInitSuccess(ChatModel chatModel);

        void onGetTask(TaskListBean bean);

        /**
         * A joined chat arrives here as a ChatGroupBean, while ChatContract's onJoinChat takes a
         * ChatModel.
         */
        void onJoinChat(ChatGroupBean chatModel);

        void onSuccess(UserBean userBean);

        void onDeleteMatch();

        void onAIinfo(AIBean aiBean);

        void onGetAIFail();

        void onAIStatus(AIStatusBean bean);

        /**
         * Shares MsgBean with onMoney, so only the callback used, not the payload type, separates
         * a charge result from a money result.
         */
        void onCharge(MsgBean bean);
    }
}
