/*
 * Declares the new home contract: articles load by token and page, and themes by user and chat id.
 * getMatchUsersCount returns its int directly rather than through a callback.
 */
package cn.ixtelix.miaohong.presenter.contract;

import cn.ixtelix.miaohong.base.BasePresenter;
import cn.ixtelix.miaohong.base.BaseView;
import cn.ixtelix.miaohong.model.bean.ArticleBean;
import cn.ixtelix.miaohong.model.bean.ThemeBean;

import java.util.ArrayList;

public interface NewHomeContract {

    interface Presenter extends BasePresenter<View>{
        void getArticle(String token, int page);

        void getTheme(String userId, String chatId);

        int getMatchUsersCount();
    }

    interface View extends BaseView{
        void getArticleSuccess(ArrayList<ArticleBean> articles);

        void onFail();

        void onGetThemeSuccess(ThemeBean themeBean);
    }

}
