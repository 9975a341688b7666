/*
 * Declares the chat list contract: the presenter loads chat groups or deletes a chat, both by user
 * and chat id. The view gets a ChatGroupBean list, a bare delete confirmation or a bare failure.
 */
package cn.ixtelix.miaohong.presenter.contract;

import cn.ixtelix.miaohong.base.BasePresenter;
import cn.ixtelix.miaohong.base.BaseView;
import cn.ixtelix.miaohong.model.bean.ChatGroupBean;

import java.util.ArrayList;

public interface FriendListContract {

    interface Presenter extends BasePresenter<FriendListContract.View>{

        void loadChatList(String userId, String chatId);

        void deleteChat(String userId, String chatId);
    }

    interface View extends BaseView {

        void onGetChatList(ArrayList<ChatGroupBean> chatGroupList);

        void onFail();

        void onDelete();
    }

}
