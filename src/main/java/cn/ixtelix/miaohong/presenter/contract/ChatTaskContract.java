/*
 * Declares the chat task contract: the presenter fetches an analysis and reads, changes or creates
 * a charge for a chat. The view gets an AnalysisResultBean or a ChargeBean, or an onFail with no
 * details.
 */
package cn.ixtelix.miaohong.presenter.contract;

import cn.ixtelix.miaohong.base.BasePresenter;
import cn.ixtelix.miaohong.base.BaseView;
import cn.ixtelix.miaohong.model.bean.AnalysisResultBean;
import cn.ixtelix.miaohong.model.bean.ChargeBean;

public interface ChatTaskContract {
    interface Presenter extends BasePresenter<View>{
        void getAnalysis(String userId,String chatId);

        void getChargeStatus(String userId, String chatId);

        /**
         * status is an int with no range declared; onChangeCharge receives the resulting
         * ChargeBean.
         */
        void changeCharge(String userId, String chatId, int status);

        void createCharge(String userId,String chatId);
    }

    interface View extends BaseView{
        void onGetAnalysis(AnalysisResultBean bean);

        void onFail();

        void onGetChargeStatus(ChargeBean bean);

        void onChangeCharge(ChargeBean bean);

        void onCreateCharge(ChargeBean beans);
    }
}
