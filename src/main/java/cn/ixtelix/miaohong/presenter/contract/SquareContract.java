/*
 * Declares the square module's contract, where every presenter request takes a token string first
 * and the view has one callback per outcome plus a single shared onFail. Paging has two entry
 * points, getPostList and getMorePostList, matched by onGetPostlist and onMorePostlist in the
 * view. Post actions that take a row position have view callbacks that carry that same position.
 */
package cn.ixtelix.miaohong.presenter.contract;

import cn.ixtelix.miaohong.base.BasePresenter;
import cn.ixtelix.miaohong.base.BaseView;
import cn.ixtelix.miaohong.model.bean.ChatGroupBean;
import cn.ixtelix.miaohong.model.bean.ChatModel;
import cn.ixtelix.miaohong.model.bean.LikeRequestBean;
import cn.ixtelix.miaohong.model.bean.PostBean;
import cn.ixtelix.miaohong.model.bean.PostGetBean;
import cn.ixtelix.miaohong.model.bean.PostIdBean;
import cn.ixtelix.miaohong.model.bean.PostListBean;
import cn.ixtelix.miaohong.model.bean.PostRequestBean;
import cn.ixtelix.miaohong.model.bean.ThemeBean;
import cn.ixtelix.miaohong.model.bean.ThemeListBean;
import cn.ixtelix.miaohong.model.bean.ThemeRequestBean;

/**
 *  广场模块
 */

public interface SquareContract {

    interface View extends BaseView {

        void onSayHiSuccess();
        void onGetPostlist(PostListBean postlist);
        void onMorePostlist(PostListBean postlist);
        void onPostTopic(PostBean postBean);
        void onFail();
        void onChangeLike();
        void onGetThemeList(ThemeListBean themes);
        void onGetTheme(ThemeBean theme);
        void onCreateTheme(ThemeBean theme);
        void onDeletePost();
        void onJoinChat(ChatGroupBean bean);

        void onInitSuccess(ChatModel chatModel);

        /**
         * Receives the row position given to setSelfOnly together with the new flag, which lets
         * the view update that one item instead of reloading the list.
         */
        void setSelfOnlySuccess(int position, boolean selfOnly);

        void reportPostSuccess(int position);

        void shieldPostSuccess(int position);

        void deletePostSuccess(int position);
    }

    interface Presenter extends BasePresenter<View> {

        void sayHi(String tk, String id);
        void getPostList(String tk, PostGetBean page);
        void getMorePostList(String tk, PostGetBean page);
        void postTopic(String tk, PostRequestBean request);
        void changeLikeStatus(String tk, LikeRequestBean request);
        void getThemeList(String tk, ThemeRequestBean request);
        void getTheme(String tk, String id);
        void createTheme(String tk, String name);
        /**
         * Overloaded further down with a position argument; this form has no position and so lines
         * up with the argument-free onDeletePost rather than deletePostSuccess.
         */
        void deletePost(String tk, int postId);
        void joinChat(String tk, String tid);

        /**
         * 设置帖子仅自己可见
         * @param tk
         * @param postId
         * @param selfOnly
         */
        void setSelfOnly(String tk, int postId, boolean selfOnly, int position);

        /**
         * 帖子举报
         * @param tk
         * @param bean
         */
        void reportPost(String tk, PostIdBean bean, int position);

        /**
         * 帖子屏蔽
         * @param tk
         * @param bean
         */
        void shieldPost(String tk, PostIdBean bean, int position);

        /**
         * 删除帖子
         * @param tk
         * @param postId
         */
        void deletePost(String tk, int postId, int position);


        /**
         * Takes a token and an fid string; its view counterpart is onInitSuccess, which receives a
         * ChatModel.
         */
        void initChat(String tk, String fid);
    }

}
