/*
 * Handles phone sign-up in two steps. getValidation asks RetrofitHelper to send a verification
 * code to a phone number, and signup then submits the number, that code and a password. Both calls
 * run on the RxUtil scheduler pairing and register their subscription with the RxPresenter base
 * through addSubscrebe. RxUtil.handleError maps each error to a code, and each code picks a
 * message for the view. A failed code request also calls getValFail, while a failed sign-up calls
 * onFail.
 */
package cn.ixtelix.miaohong.presenter;

import cn.ixtelix.miaohong.base.RxPresenter;
import cn.ixtelix.miaohong.model.bean.AccountBean;
import cn.ixtelix.miaohong.model.bean.MsgBean;
import cn.ixtelix.miaohong.model.db.RealmHelper;
import cn.ixtelix.miaohong.model.net.RetrofitHelper;
import cn.ixtelix.miaohong.model.net.RxUtil;
import cn.ixtelix.miaohong.presenter.contract.SignupContract;

import com.orhanobut.logger.Logger;

import javax.inject.Inject;

import rx.Subscription;
import rx.functions.Action1;

public class SignupPresenter extends RxPresenter<SignupContract.View>
        implements SignupContract.Presenter {

    private RetrofitHelper retrofitHelper;
    private RealmHelper realmHelper;

    @Inject
    public SignupPresenter(RetrofitHelper retrofitHelper, RealmHelper realmHelper) {
        this.retrofitHelper = retrofitHelper;
        this.realmHelper = realmHelper;
        registerEvent();
    }

    private void registerEvent() {

    }

    @Override
    public void getValidation(String cellphone) {
        // The phone number is passed on unchanged; no format check happens before the request is
        // sent.
        Subscription rxSubscription = retrofitHelper.getVcode(cellphone)
                .compose(RxUtil.<MsgBean>rxSchedulerHelper())
                .subscribe(new Action1<MsgBean>() {
                    @Override
                    public void call(MsgBean msgBean) {
                        // A successful code request only shows a message. getValFail is reached
                        // solely from the error branches below, always with null.
                        mView.showMsg("短信已经发出, 请稍候");
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        // A null throwable skips every view call, so the view hears nothing in
                        // that case.
                        if (throwable != null) {
                            Logger.e(throwable.getMessage());
                            // 403 means a code was already sent. 500 and 504 share the timeout
                            // message. Every branch calls getValFail(null) before its message.
                            switch (RxUtil.handleError(throwable)) {
                                case 403:
                                    mView.getValFail(null);
                                    mView.showMsg("验证码已发送, 请稍候再试");
                                    break;
                                case 500:
                                case 504:
                                    mView.getValFail(null);
                                    mView.showMsg("网络请求超时，请检查网络");
                                    break;
                                default:
                                    mView.getValFail(null);
                                    mView.showMsg("验证码获取失败");
                                    break;
                            }
                        }
                    }
                });
        // The subscription is handed to the base class like the sign-up one below, so both
        // requests live under the same presenter.
        addSubscrebe(rxSubscription);

    }

    @Override
    public void signup(String cell, String code, String pwd) {
        Subscription rxSubscription = retrofitHelper.cellphoneSignup(cell, code,pwd)
                .compose(RxUtil.<AccountBean>rxSchedulerHelper())
                .subscribe(new Action1<AccountBean>() {
                    @Override
                    public void call(AccountBean accountBean) {
                        // The returned account goes to the view as is; this method writes nothing
                        // to RealmHelper.
                        mView.signupSuccess(accountBean);
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        if (throwable != null) {
                            Logger.e(throwable.getMessage());
                            // The codes mean different things here than in getValidation. 403
                            // means the number is already registered and 404 means a wrong
                            // verification code. Only 500 gets the timeout message, so 504 falls
                            // to the default branch with the generic sign-up failure.
                            switch (RxUtil.handleError(throwable)) {
                                case 403:
                                    mView.showMsg("该手机号已注册");
                                    // Each branch shows its message before onFail, the reverse of
                                    // the order getValidation uses with getValFail.
                                    mView.onFail();
                                    break;
                                case 404:
                                    mView.showMsg("验证码错误");
                                    mView.onFail();
                                    break;
                                case 500:
                                    mView.showMsg("网络请求超时，请检查网络");
                                    mView.onFail();
                                    break;
                                default:
                                    // Only the default branch logs the bare code again on its own
                                    // line, which helps spot which unexpected code arrived.
                                    Logger.e("" + RxUtil.handleError(throwable));
                                    mView.showMsg("注册失败");
                                    mView.onFail();
                                    break;
                            }
                        }
                    }
                });
        addSubscrebe(rxSubscription);
    }
}
