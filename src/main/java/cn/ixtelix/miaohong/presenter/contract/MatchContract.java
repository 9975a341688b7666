/*
 * Declares the match contract, which mixes finding matches, opening or joining a chat, and viewing
 * a user's profile and album. The View has two profile callbacks of different types, initUserInfo
 * with a UserModel and onSuccess with a UserBean, so a screen may need to handle both.
 */
package cn.ixtelix.miaohong.presenter.contract;

import cn.ixtelix.miaohong.base.BasePresenter;
import cn.ixtelix.miaohong.base.BaseView;
import cn.ixtelix.miaohong.model.bean.AlbumBean;
import cn.ixtelix.miaohong.model.bean.ChatGroupBean;
import cn.ixtelix.miaohong.model.bean.ChatModel;
import cn.ixtelix.miaohong.model.bean.MatchBean;
import cn.ixtelix.miaohong.model.bean.MatchParamBean;
import cn.ixtelix.miaohong.model.bean.UserBean;
import cn.ixtelix.miaohong.model.bean.UserModel;

import java.util.ArrayList;

public interface MatchContract {

    interface Presenter extends BasePresenter<View>{
        void initData(String userId, String objId);
        void initChat(String userId, String friendId);
        void joinChat(String userId,String chatId);
        /**
         * Filters by an int age only; getMatches takes a whole MatchParamBean instead. The View
         * has both onMatchInfo with a plain string and onMatches with a MatchBean.
         */
        void getMatch(String userId,int age);
        void getMatches(String userId,MatchParamBean params);

        void getUserInfo(String userId, String objId);

        void getAlbum(String userId,ArrayList<Integer> photoIds);
        void deleteFriend(String userId,String chatId);

    }

    interface View extends BaseView{
        void initUserInfo(UserModel userModel);
        void onInitSuccess(ChatModel chatModel);
        void onJoinChat(ChatGroupBean chatModel);
        void onMatchInfo(String str);
        void onMatches(MatchBean bean);

        void onSuccess(UserBean userBean);
        void getAlbumSucess(AlbumBean album);
        void onFail();
        /**
         * A separate outcome from onFail, carrying no data.
         */
        void onNoPower();
    }
}
