/*
 * Sends user feedback and password-change requests through RetrofitHelper and reports the outcome
 * to the attached view. Each request is composed with RxUtil.rxSchedulerHelper and subscribed with
 * a success action and an error action, and its Subscription is handed to addSubscrebe from
 * RxPresenter. Errors are reduced to an integer code by RxUtil.handleError, and that code picks
 * the view's reaction: sign out on 401, otherwise a message. mView must be attached before a
 * response arrives, since the actions call it without a null check.
 */
package cn.ixtelix.miaohong.presenter;

import cn.ixtelix.miaohong.base.RxPresenter;
import cn.ixtelix.miaohong.model.bean.MsgBean;
import cn.ixtelix.miaohong.model.net.RetrofitHelper;
import cn.ixtelix.miaohong.model.net.RxUtil;
import cn.ixtelix.miaohong.presenter.contract.FeedbackContract;

import com.orhanobut.logger.Logger;

import javax.inject.Inject;

import rx.Subscription;
import rx.functions.Action1;

public class FeedbackPresenter extends RxPresenter<FeedbackContract.View> implements FeedbackContract.Presenter {
    private RetrofitHelper retrofitHelper;

    /**
     * Constructed by Dagger through FeedbackPresenter_Factory, which supplies the RetrofitHelper.
     */
    @Inject
    public FeedbackPresenter(RetrofitHelper retrofitHelper) {
        this.retrofitHelper = retrofitHelper;
        registerEvent();
    }

    private void registerEvent() {
    }

    @Override
    public void sendFeedback(String token, String feedback) {
        Subscription rxSubscription = retrofitHelper.feedback(token, feedback)
                .compose(RxUtil.<MsgBean>rxSchedulerHelper())
                .subscribe(new Action1<MsgBean>() {
                    @Override
                    public void call(MsgBean msgBean) {
                        // The MsgBean body is not read; any emitted value counts as success.
                        mView.onSuccess();
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        Logger.e(throwable.getMessage());
                        // Example: a code of 401 calls signOut instead of showing text, 500 shows
                        // the network-timeout message, and 404 or any unlisted code shows the same
                        // submit-failed message.
                        switch (RxUtil.handleError(throwable)) {
                            case 401:
                                mView.signOut();
                                break;
                            case 404:
                                mView.showMsg("提交信息失败");
                                break;
                            case 500:
                                mView.showMsg("网络请求超时，请检查网络");
                                break;
                            default:
                                mView.showMsg("提交信息失败");
                                break;
                        }
                    }
                });
        // Keeps the Subscription with the base presenter; this method holds no other reference to
        // the running request.
        addSubscrebe(rxSubscription);
    }

    @Override
    public void changePassword(String token, String old, String newP) {
        Subscription rxSubscription = retrofitHelper.changePwd(token, old, newP)
                .compose(RxUtil.<MsgBean>rxSchedulerHelper())
                .subscribe(new Action1<MsgBean>() {
                    @Override
                    public void call(MsgBean msgBean) {
                        mView.onSuccess();
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        Logger.e(throwable.getMessage());
                        // Unlike sendFeedback there is no 404 case, so a 404 code falls to default
                        // and shows the same submit-failed message.
                        switch (RxUtil.handleError(throwable)) {
                            case 401:
                                mView.signOut();
                                break;
                            case 500:
                                mView.showMsg("网络请求超时，请检查网络");
                                break;
                            default:
                                mView.showMsg("提交信息失败");
                                break;
                        }
                    }
                });
        addSubscrebe(rxSubscription);
    }
}
