/*
 * Declares the AI contract: the presenter fetches a MyStatusBean through getUserMeili, plus the
 * AI's info and status. getAIinfo takes the token first and getAIStatus takes it second, matching
 * HomeContract.
 */
package cn.ixtelix.miaohong.presenter.contract;

import cn.ixtelix.miaohong.base.BasePresenter;
import cn.ixtelix.miaohong.base.BaseView;
import cn.ixtelix.miaohong.model.bean.AIBean;
import cn.ixtelix.miaohong.model.bean.AIStatusBean;
import cn.ixtelix.miaohong.model.bean.MyStatusBean;

public interface MyAIContract {
    interface Presenter extends BasePresenter<MyAIContract.View>{
        void getUserMeili(String userId);

        void getAIinfo(String token, String uid);

        void getAIStatus(String userId, String token);
    }

    interface View extends BaseView{
        void onMeli(MyStatusBean myStatusBean);

        void onAIinfo(AIBean aiBean);

        void onAIStatus(AIStatusBean bean);
    }
}
