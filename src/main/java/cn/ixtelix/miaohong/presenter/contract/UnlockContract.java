/*
 * Pairs one token-only request, getAllAI, with a view told only of success or failure.
 */
package cn.ixtelix.miaohong.presenter.contract;

import cn.ixtelix.miaohong.base.BasePresenter;
import cn.ixtelix.miaohong.base.BaseView;

public interface UnlockContract {

    interface View extends BaseView {

        void onSuccess();
        void onFail();
    }

    interface Presenter extends BasePresenter<View> {

        void getAllAI(String tk);
    }

}
