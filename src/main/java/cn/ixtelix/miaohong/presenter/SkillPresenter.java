/*
 * Loads the skill list for a token. getSkillList fetches it through RetrofitHelper on the RxUtil
 * scheduler pairing and passes the list straight to the view. The subscription is registered with
 * the RxPresenter base through addSubscrebe. On error, a 401 signs the view out and every other
 * code reports onFail with 0.
 */
package cn.ixtelix.miaohong.presenter;

import cn.ixtelix.miaohong.base.RxPresenter;
import cn.ixtelix.miaohong.model.bean.SkillBean;
import cn.ixtelix.miaohong.model.net.RetrofitHelper;
import cn.ixtelix.miaohong.model.net.RxUtil;
import cn.ixtelix.miaohong.presenter.contract.SkillContract;

import com.orhanobut.logger.Logger;

import java.util.ArrayList;

import javax.inject.Inject;

import rx.Subscription;
import rx.functions.Action1;

public class SkillPresenter extends RxPresenter<SkillContract.View>
        implements SkillContract.Presenter {

    private RetrofitHelper retrofitHelper;

    @Inject
    public SkillPresenter(RetrofitHelper retrofitHelper) {
        this.retrofitHelper = retrofitHelper;
        registerEvent();
    }

    private void registerEvent() {

    }

    @Override
    public void getSkillList(String token) {
        Subscription rxSubscription = retrofitHelper.getSkillList(token)
                .compose(RxUtil.<ArrayList<SkillBean>>rxSchedulerHelper())
                .subscribe(new Action1<ArrayList<SkillBean>>() {
                    @Override
                    public void call(ArrayList<SkillBean> skillBeanList) {
                        mView.onGetSkillList(skillBeanList);
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        // The log line joins the message and the code with no separator. For
                        // example, the message "timeout" with code 504 logs as "timeout504".
                        Logger.e(throwable.getMessage() + RxUtil.handleError(throwable));
                        switch (RxUtil.handleError(throwable)) {
                            case 401: // token 验证失败，重新登陆
                                mView.signOut();
                                break;

                            default:
                                // Every code other than 401 reports onFail with 0, so the view
                                // cannot tell a timeout from any other failure.
                                mView.onFail(0);
                                break;
                        }
                    }
                });
        addSubscrebe(rxSubscription);

    }

}
