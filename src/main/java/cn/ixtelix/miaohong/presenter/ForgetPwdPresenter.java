/*
 * Sets a new password for the account identified by a token and passes the returned AccountBean or
 * an error message to the view. changePwd composes RetrofitHelper.setPassword with
 * RxUtil.rxSchedulerHelper. It then subscribes with one action for the result and one for errors,
 * and keeps the Subscription through addSubscrebe from RxPresenter. RealmHelper is injected and
 * stored alongside RetrofitHelper.
 */
package cn.ixtelix.miaohong.presenter;

import cn.ixtelix.miaohong.base.RxPresenter;
import cn.ixtelix.miaohong.model.bean.AccountBean;
import cn.ixtelix.miaohong.model.db.RealmHelper;
import cn.ixtelix.miaohong.model.net.RetrofitHelper;
import cn.ixtelix.miaohong.model.net.RxUtil;
import cn.ixtelix.miaohong.presenter.contract.ForgetPwdContract;

import com.orhanobut.logger.Logger;

import javax.inject.Inject;

import rx.Subscription;
import rx.functions.Action1;

public class ForgetPwdPresenter extends RxPresenter<ForgetPwdContract.View> implements ForgetPwdContract.Presenter {
    private RetrofitHelper retrofitHelper;
    private RealmHelper realmHelper;
    @Inject
    public ForgetPwdPresenter(RetrofitHelper retrofitHelper, RealmHelper realmHelper) {
        this.retrofitHelper = retrofitHelper;
        this.realmHelper = realmHelper;
        registerEvent();
    }

    private void registerEvent() {

    }

    @Override
    public void changePwd(String token, String pwd) {
        Subscription rxSubscription = retrofitHelper.setPassword(token, pwd)
                .compose(RxUtil.<AccountBean>rxSchedulerHelper())
                .subscribe(new Action1<AccountBean>() {
                    @Override
                    public void call(AccountBean accountBean) {
                        // The AccountBean from the server is forwarded unchanged to the view.
                        mView.pwdChangeSuccess(accountBean);
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        // A null throwable is ignored, so the view gets no message in that case.
                        if (throwable != null) {
                            Logger.e(throwable.getMessage());
                            // There is no 401 case here: a 401 code falls to default and shows the
                            // password-change-failed message, while 404 reports a bad password
                            // format and 500 shows the timeout message.
                            switch (RxUtil.handleError(throwable)) {
                                case 404:
                                    mView.showMsg("密码格式错误");
                                    break;
                                case 500:
                                    mView.showMsg("网络请求超时，请检查网络");
                                    break;
                                default:
                                    mView.showMsg("密码修改失败");
                                    break;
                            }
                        }
                    }
                });
        addSubscrebe(rxSubscription);
    }


}
