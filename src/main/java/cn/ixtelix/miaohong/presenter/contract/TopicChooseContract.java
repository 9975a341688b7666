/*
 * Splits theme loading into first and further pages: getThemeList and getThemeMoreList both take a
 * ThemeRequestBean, and the view has a success callback for each plus one onFail.
 */
package cn.ixtelix.miaohong.presenter.contract;

import cn.ixtelix.miaohong.base.BasePresenter;
import cn.ixtelix.miaohong.base.BaseView;
import cn.ixtelix.miaohong.model.bean.ThemeListBean;
import cn.ixtelix.miaohong.model.bean.ThemeRequestBean;

public interface TopicChooseContract {

    interface View extends BaseView {

        void onLoadThemeListSuccess(ThemeListBean list);
        void onLoadMoreThemeSuccess(ThemeListBean list);

        void onFail();
    }

    interface Presenter extends BasePresenter<View> {

        void getThemeList(String tk, ThemeRequestBean request);
        void getThemeMoreList(String tk, ThemeRequestBean request);
    }
}
