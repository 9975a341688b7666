/*
 * Declares the chat contract, the largest here. Its void presenter methods cover money, questions
 * and answers, friend lists, auto-talk, online checks, analysis and charges. Most are keyed by a
 * user id plus a chat id, and the View has a typed callback for each kind of result. Failures
 * mostly go to the argument-less onFail, but auto-talk has its own onAutoTalkFail with an error
 * code.
 */
package cn.ixtelix.miaohong.presenter.contract;

import cn.ixtelix.miaohong.base.BasePresenter;
import cn.ixtelix.miaohong.base.BaseView;
import cn.ixtelix.miaohong.model.bean.AnswerBean;
import cn.ixtelix.miaohong.model.bean.ChargeBean;
import cn.ixtelix.miaohong.model.bean.ChatModel;
import cn.ixtelix.miaohong.model.bean.ElectricBean;
import cn.ixtelix.miaohong.model.bean.FriendListBean;
import cn.ixtelix.miaohong.model.bean.MsgBean;
import cn.ixtelix.miaohong.model.bean.OneAnalysisBean;
import cn.ixtelix.miaohong.model.bean.OwnQuestBean;
import cn.ixtelix.miaohong.model.bean.QuestionBean;
import cn.ixtelix.miaohong.model.bean.RecentChatBean;
import cn.ixtelix.miaohong.model.bean.SameQuestsBean;
import cn.ixtelix.miaohong.model.bean.StatusBean;

import java.util.ArrayList;

public interface ChatContract {
    interface Presenter extends BasePresenter<View>{

        void randomMoney(String userId);

        void getQuestion(String userId, String chatId);

        void uploadAnswer(String userId, AnswerBean bean);

        void getOwnQuest(String userId, String chatId);

        /**
         * questIds lists integer question ids for one call; onFinishQuests receives an
         * ElectricBean, not the ids.
         */
        void finishQuests(String userId,String chatId,ArrayList<Integer> questIds);

        void updateChat(String userId, String chatId);

        void getCommonQuests(String userId, String chatId);

        void deleteChat(String userId, String chatId);


        /**
         * status is a plain int with no range declared; a failed switch has its own callback,
         * onAutoTalkFail, which carries an error code.
         */
        void switchAutoTalk(String userId, String chatId, int status);

        /**
         * Takes a friend id rather than a chat id; onInitSuccess hands back a ChatModel, the same
         * type onJoinChat delivers.
         */
        void initChat(String userId, String friendId);

        void getFriendList(String userId, String chatId, int status);

        void deleteFriend(String userId, String chatId);

        void checkOnline(String userId, String chatId);

        void joinChat(String userId, String chatId);

        /**
         * Needs a third id, targetId, beside the user and chat ids.
         */
        void getOneAnalysis(String userId, String chatId, String targetId);

        void createCharge(String userId,String chatId);

        /**
         * time is a long, the only numeric timestamp parameter in this contract; onRecentChat
         * receives a single RecentChatBean.
         */
        void getRecentChat(String userId, long time);
    }

    interface View extends BaseView{
        void onMoney(MsgBean bean);

        void onGetQuestion(QuestionBean bean);

        void onFail();

        void onOwnQuest(OwnQuestBean bean);

        void onFinishQuests(ElectricBean bean);

        void onDelete();

        void onCommonQuests(ArrayList<SameQuestsBean> beans);

        void onUploadAnswer();

        void checkOnlineSuccess(StatusBean statusBean);

        void onSwitchAutoTalk();

        void onAutoTalkFail(int errCode);

        void onInitSuccess(ChatModel beans);

        void onFriendList(FriendListBean beans);

        void onDeleteFriend();

        void onJoinChat(ChatModel chatModel);

        void onOneAnalysis(OneAnalysisBean bean);


        void onCreateCharge(ChargeBean beans);
        void onRecentChat(RecentChatBean recentChatBean);
    }
}
