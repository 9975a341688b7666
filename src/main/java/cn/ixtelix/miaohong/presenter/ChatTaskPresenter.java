/*
 * Drives a charge-task screen's four network calls: fetching an analysis, creating a charge,
 * polling a charge's status and changing a charge by a roll value. Each public method takes a
 * request observable from RetrofitHelper, applies RxUtil's scheduler transformer and subscribes
 * two actions: one forwards the result to mView, the other turns the throwable into a code with
 * RxUtil.handleError. A 401 code ends in mView.signOut() in every method. Any other code reaches
 * mView.onFail(), and createCharge and changeCharge show a message first. The callbacks
 * dereference mView, so a view must be attached before any response arrives.
 */
package cn.ixtelix.miaohong.presenter;

import cn.ixtelix.miaohong.base.RxPresenter;
import cn.ixtelix.miaohong.model.bean.AnalysisResultBean;
import cn.ixtelix.miaohong.model.bean.ChargeBean;
import cn.ixtelix.miaohong.model.bean.UserModel;
import cn.ixtelix.miaohong.model.db.RealmHelper;
import cn.ixtelix.miaohong.model.net.RetrofitHelper;
import cn.ixtelix.miaohong.model.net.RxUtil;
import cn.ixtelix.miaohong.presenter.contract.ChatTaskContract;

import com.orhanobut.logger.Logger;

import javax.inject.Inject;

import rx.Subscription;
import rx.functions.Action1;

public class ChatTaskPresenter extends RxPresenter<ChatTaskContract.View>
        implements ChatTaskContract.Presenter {
    /**
     * Supplies the request observables for all four calls; realmHelper is read only in
     * createCharge, to swap in a cached friend name.
     */
    private RetrofitHelper retrofitHelper;
    private RealmHelper realmHelper;

    @Inject
    public ChatTaskPresenter(RetrofitHelper retrofitHelper, RealmHelper realmHelper) {
        this.retrofitHelper = retrofitHelper;
        this.realmHelper = realmHelper;
        registerEvent();
    }

    private void registerEvent() {

    }

    @Override
    public void getAnalysis(String token, String uid) {
        Subscription rxSubscription = retrofitHelper.getAnalysis(token, uid)
                .compose(RxUtil.<AnalysisResultBean>rxSchedulerHelper())
                .subscribe(new Action1<AnalysisResultBean>() {
                    @Override
                    public void call(AnalysisResultBean analysisResultBean) {
                        mView.onGetAnalysis(analysisResultBean);
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        // The log line appends the mapped code to the message, and handleError
                        // runs again for the switch, so it must map the same throwable to the same
                        // code both times.
                        Logger.e(throwable.getMessage() + RxUtil.handleError(throwable));
                        switch (RxUtil.handleError(throwable)) {
                            // A 401 goes only to signOut and skips onFail, so the view never gets
                            // both callbacks for one error.
                            case 401:
                                mView.signOut();
                                break;
                            default:
                                mView.onFail();
                                break;
                        }
                    }
                });
        // The subscription is kept by the RxPresenter base through addSubscrebe rather than in
        // this method's local variable.
        addSubscrebe(rxSubscription);
    }

    @Override
    public void createCharge(String token, String uid) {
        Subscription rxSubscription = retrofitHelper.createCharge(token, uid)
                .compose(RxUtil.<ChargeBean>rxSchedulerHelper())
                .subscribe(new Action1<ChargeBean>() {
                    @Override
                    public void call(ChargeBean chargeBean) {
                        // The server's friend field serves as a key into the local Realm user
                        // store. When a cached user exists, the field is overwritten with that
                        // user's name before the view sees it; otherwise the raw value passes
                        // through unchanged.
                        UserModel userModel = realmHelper.getUser(chargeBean.getFriend());
                        if (userModel != null) {
                            chargeBean.setFriend(userModel.getName());
                        }
                        mView.onCreateCharge(chargeBean);
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        Logger.e(throwable.getMessage() + RxUtil.handleError(throwable));
                        switch (RxUtil.handleError(throwable)) {
                            case 401:
                                mView.signOut();
                                break;
                            default:
                                // Shows a "creating the charge task failed" message and then calls
                                // onFail, so on this path the view gets both.
                                mView.showMsg("创建充电任务失败");
                                mView.onFail();
                                break;
                        }
                    }
                });
        addSubscrebe(rxSubscription);
    }

    @Override
    public void getChargeStatus(String token, String chargeId) {
        Subscription rxSubscription = retrofitHelper.getChargeStatus(token, chargeId)
                .compose(RxUtil.<ChargeBean>rxSchedulerHelper())
                .subscribe(new Action1<ChargeBean>() {
                    @Override
                    public void call(ChargeBean chargeBean) {
                        mView.onGetChargeStatus(chargeBean);
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        Logger.e(throwable.getMessage() + RxUtil.handleError(throwable));
                        switch (RxUtil.handleError(throwable)) {
                            case 401:
                                mView.signOut();
                                break;
                            default:
                                mView.onFail();
                                break;
                        }
                    }
                });
        addSubscrebe(rxSubscription);
    }

    @Override
    public void changeCharge(String token, String chargeId, int roll) {
        // The roll value goes to the server unchanged, and the returned ChargeBean is handed to
        // onChangeCharge.
        Subscription rxSubscription = retrofitHelper.changeCharge(token, chargeId, roll)
                .compose(RxUtil.<ChargeBean>rxSchedulerHelper())
                .subscribe(new Action1<ChargeBean>() {
                    @Override
                    public void call(ChargeBean chargeBean) {
                        mView.onChangeCharge(chargeBean);
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        Logger.e(throwable.getMessage() + RxUtil.handleError(throwable));
                        switch (RxUtil.handleError(throwable)) {
                            case 401:
                                mView.signOut();
                                break;
                            default:
                                // The default path shows a "charge task failed" message before
                                // onFail, like createCharge; getAnalysis and getChargeStatus fail
                                // silently apart from onFail.
                                mView.showMsg("充电任务失败");
                                mView.onFail();
                                break;
                        }
                    }
                });
        addSubscrebe(rxSubscription);
    }
}
