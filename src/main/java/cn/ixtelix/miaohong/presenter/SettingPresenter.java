/*
 * Handles two network actions for the settings screen: saving edited user info and checking the
 * app version. Each is one RetrofitHelper observable composed with RxUtil.rxSchedulerHelper and
 * subscribed with a success and an error action that report to mView. The subscription is
 * registered through addSubscrebe. The two error handlers map RxUtil.handleError codes
 * differently, so a given code can lead to different view calls depending on which action failed.
 */
package cn.ixtelix.miaohong.presenter;

import cn.ixtelix.miaohong.base.RxPresenter;
import cn.ixtelix.miaohong.model.bean.MsgBean;
import cn.ixtelix.miaohong.model.bean.UpdateBean;
import cn.ixtelix.miaohong.model.bean.UserBean;
import cn.ixtelix.miaohong.model.db.RealmHelper;
import cn.ixtelix.miaohong.model.net.RetrofitHelper;
import cn.ixtelix.miaohong.model.net.RxUtil;
import cn.ixtelix.miaohong.presenter.contract.SettingContract;

import com.orhanobut.logger.Logger;

import javax.inject.Inject;

import rx.Subscription;
import rx.functions.Action1;

public class SettingPresenter extends RxPresenter<SettingContract.View> implements SettingContract.Presenter {

    private RetrofitHelper retrofitHelper;
    private RealmHelper realmHelper;

    /**
     * SettingPresenter_Factory supplies both helpers from its providers; only retrofitHelper is
     * read by the methods here.
     */
    @Inject
    public SettingPresenter(RetrofitHelper retrofitHelper, RealmHelper realmHelper) {
        this.retrofitHelper = retrofitHelper;
        this.realmHelper = realmHelper;
        registerEvent();
    }

    private void registerEvent() {

    }

    /**
     * Sends the UserBean through editUserInfo; the MsgBean reply is ignored and onSuccess is
     * called. On error, only 504 gets its own timeout message. Every other code, 401 included,
     * goes to onFail, and a null throwable produces no view call.
     */
    @Override
    public void uploadInfo(String token, UserBean userBean) {
        Subscription rxSubscription = retrofitHelper.editUserInfo(token, userBean)
                .compose(RxUtil.rxSchedulerHelper())
                .subscribe(new Action1<MsgBean>() {
                    @Override
                    public void call(MsgBean msgBean) {
                        mView.onSuccess();
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        if (null != throwable) {
                            Logger.e(throwable.getMessage());
                            switch (RxUtil.handleError(throwable)) {
                                case 504:
                                    mView.showMsg("网络请求超时，请检查网络");
                                    break;
                                default:
                                    mView.onFail();
                                    break;
                            }
                        }
                    }
                });
        addSubscrebe(rxSubscription);
    }

    /**
     * Sends the current version string and passes the UpdateBean unchanged to
     * checkVersionCallBack, leaving the comparison to the view. On error, 401 signs out and 504
     * shows the timeout message. Both 404 and every unlisted code show the same submit-failed
     * message.
     */
    @Override
    public void checkVersion(String token, final String currentVersion) {
        Subscription rxSubscription = retrofitHelper.checkVersion(token, currentVersion)
                .compose(RxUtil.rxSchedulerHelper())
                .subscribe(new Action1<UpdateBean>() {
                    @Override
                    public void call(UpdateBean updateBean) {
                        mView.checkVersionCallBack(updateBean);
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        Logger.e(throwable.getMessage());
                        switch (RxUtil.handleError(throwable)) {
                            case 401:
                                mView.signOut();
                                break;
                            case 404:
                                mView.showMsg("提交信息失败");
                                break;
                            case 504:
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
