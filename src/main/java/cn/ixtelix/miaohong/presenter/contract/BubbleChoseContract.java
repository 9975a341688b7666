package cn.ixtelix.miaohong.presenter.contract;

import cn.ixtelix.miaohong.base.BasePresenter;
import cn.ixtelix.miaohong.base.BaseView;

/**
 * This declares nothing of its own, so the screen uses only what BasePresenter and BaseView
 * provide.
 */
public interface BubbleChoseContract {
    interface View extends BaseView {
    }

    interface Presenter extends BasePresenter<View>{
    }
}
