package cn.ixtelix.miaohong.presenter.contract;

import cn.ixtelix.miaohong.base.BasePresenter;
import cn.ixtelix.miaohong.base.BaseView;
import cn.ixtelix.miaohong.model.bean.PageMatchBean;

import java.util.ArrayList;

public interface BubbleChoseContract {
    interface View extends BaseView {
        void onLikeSuccess();
        void onDislikeSuccess();
        void fail(int errCode);
        void onMatchTenUsersSuccess(ArrayList<PageMatchBean> list);
        void onFail();
        void onShouldDoBeautyTrain();
    }

    /**
     * This declares nothing of its own, so the screen uses only what BasePresenter provides.
     */
    interface Presenter extends BasePresenter<View>{
    }
}
