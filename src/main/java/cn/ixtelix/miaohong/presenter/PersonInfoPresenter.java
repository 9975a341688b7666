/*
 * Sends profile edits, head-photo uploads and AI naming requests for the person-info screen, and
 * reports each result to the view. setPersonInfo also writes the edited profile into
 * AccountManager, but only after the server accepts it and only when a name is present. For a
 * non-null throwable, every error handler shows a timeout message for code 504 and calls
 * uploadFail for any other code.
 */
package cn.ixtelix.miaohong.presenter;

import android.content.Context;

import cn.ixtelix.miaohong.base.RxPresenter;
import cn.ixtelix.miaohong.model.bean.AIBean;
import cn.ixtelix.miaohong.model.bean.MsgBean;
import cn.ixtelix.miaohong.model.bean.UserBean;
import cn.ixtelix.miaohong.model.bean.UserPhotoBean;
import cn.ixtelix.miaohong.model.db.AccountManager;
import cn.ixtelix.miaohong.model.db.RealmHelper;
import cn.ixtelix.miaohong.model.net.RetrofitHelper;
import cn.ixtelix.miaohong.model.net.RxUtil;
import cn.ixtelix.miaohong.presenter.contract.PersonInfoContract;

import com.orhanobut.logger.Logger;

import javax.inject.Inject;

import rx.Subscription;
import rx.functions.Action1;

public class PersonInfoPresenter extends RxPresenter<PersonInfoContract.View> implements PersonInfoContract.Presenter{
    private RetrofitHelper retrofitHelper;
    private RealmHelper realmHelper;

    @Inject
    public PersonInfoPresenter(RetrofitHelper retrofitHelper, RealmHelper realmHelper) {
        this.retrofitHelper = retrofitHelper;
        this.realmHelper = realmHelper;
        registerEvent();
    }

    private void registerEvent() {

    }

    @Override
    public void setPersonInfo(final Context mContext, final String token, final UserBean userBean) {
        Subscription rxSubscription = retrofitHelper.editUserInfo(token, userBean)
                .compose(RxUtil.<MsgBean>rxSchedulerHelper())
                .subscribe(new Action1<MsgBean>() {
                    @Override
                    public void call(MsgBean msgBean) {
                        // The local account changes only after the server succeeds, so a failed
                        // request leaves it as it was. The tab choice sends its tags alone, which
                        // must not blank the local profile.
                        if (userBean.getName() != null) {
                            AccountManager.updateUserInfo(mContext, userBean);
                        }
                        // The view is told of success whether or not the local account was
                        // updated.
                        mView.setPersonInfoSuccess();
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        // A null throwable produces no log and no view call.
                        if (throwable != null) {
                            Logger.e(throwable.getMessage());
                            // Only 504 gets a message; 401 and 404 have no case here, so they also
                            // end in uploadFail.
                            switch (RxUtil.handleError(throwable)) {
                                case 504:
                                    mView.showMsg("网络请求超时，请检查网络");
                                    break;
                                default:
                                    mView.uploadFail();
                                    break;
                            }
                        }
                    }
                });
        addSubscrebe(rxSubscription);
    }

    @Override
    public void uploadHeadPhoto(String token, String url) {
        Subscription rxSubscription = retrofitHelper.uploadPhoto(token, url)
                .compose(RxUtil.<UserPhotoBean>rxSchedulerHelper())
                .subscribe(new Action1<UserPhotoBean>() {
                    @Override
                    public void call(UserPhotoBean userPhotoBean) {
                        mView.uploadSuccess(userPhotoBean.getUrl());
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        if (throwable != null) {
                            Logger.e(throwable.getMessage());
                            // Same split as setPersonInfo: 504 shows the timeout message, and
                            // anything else calls uploadFail.
                            switch (RxUtil.handleError(throwable)) {
                                case 504:
                                    mView.showMsg("网络请求超时，请检查网络");
                                    break;
                                default:
                                    mView.uploadFail();
                                    break;
                            }
                        }
                    }
                });
        addSubscrebe(rxSubscription);
    }

    @Override
    public void nameAI(String token, String type, String name) {
        Subscription rxSubscription = retrofitHelper.createAI(token, type, name)
                .compose(RxUtil.<AIBean>rxSchedulerHelper())
                .subscribe(new Action1<AIBean>() {
                    @Override
                    public void call(AIBean aiBean) {
                        mView.createAISuccess(aiBean);
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        if (throwable != null) {
                            // As in the match handlers, the derived code is appended straight
                            // after the message in the log.
                            Logger.e(throwable.getMessage() + RxUtil.handleError(throwable));
                            // Failure reuses uploadFail, the same callback the photo upload and
                            // the profile edit use.
                            switch (RxUtil.handleError(throwable)) {
                                case 504:
                                    mView.showMsg("网络请求超时，请检查网络");
                                    break;
                                default:
                                    mView.uploadFail();
                                    break;
                            }
                        }
                    }
                });
        addSubscrebe(rxSubscription);
    }
}
