/*
 * Pairs a presenter that asks for skills by an id string with a view that gets a SkillBean list or
 * an int failure code.
 */
package cn.ixtelix.miaohong.presenter.contract;

import cn.ixtelix.miaohong.base.BasePresenter;
import cn.ixtelix.miaohong.base.BaseView;
import cn.ixtelix.miaohong.model.bean.SkillBean;

import java.util.ArrayList;

/**
 *  技能模块
 */

public interface SkillContract {

    interface View extends BaseView {

        void onGetSkillList(ArrayList<SkillBean> list);
        void onFail(int code);
    }

    interface Presenter extends BasePresenter<View> {

        void getSkillList(String sid);
    }
}
