/*
 * Handles phone-number sign-in. signIn sends the cell number and password through RetrofitHelper
 * and runs the call on the RxUtil scheduler pairing. On success it stores the returned user with
 * RealmHelper before telling the view. On error, RxUtil.handleError turns the throwable into a
 * code, and each code maps to a message followed by onFail. The package-private realmHelper field
 * and attachedView let this package's SignIn callback classes reach the same database helper and
 * view.
 */
package cn.ixtelix.miaohong.presenter;

import cn.ixtelix.miaohong.base.RxPresenter;
import cn.ixtelix.miaohong.model.bean.AccountBean;
import cn.ixtelix.miaohong.model.bean.UserModel;
import cn.ixtelix.miaohong.model.db.RealmHelper;
import cn.ixtelix.miaohong.model.net.RetrofitHelper;
import cn.ixtelix.miaohong.model.net.RxUtil;
import cn.ixtelix.miaohong.presenter.contract.SignInContract;

import com.orhanobut.logger.Logger;

import javax.inject.Inject;

import rx.Subscription;
import rx.functions.Action1;

public class SignInPresenter extends RxPresenter<SignInContract.View>
        implements SignInContract.Presenter {
    private RetrofitHelper retrofitHelper;
    /**
     * Package-private, unlike retrofitHelper, so SignInMatchAction can read it directly.
     */
    RealmHelper realmHelper;

    @Inject
    public SignInPresenter(RetrofitHelper retrofitHelper, RealmHelper realmHelper) {
        this.retrofitHelper = retrofitHelper;
        this.realmHelper = realmHelper;
        registerEvent();
    }

    private void registerEvent() {

    }

    // Lets the callback classes of this package reach the attached view.
    SignInContract.View attachedView() {
        return mView;
    }

    @Override
    public void signIn(String cell, String pwd) {
        Subscription rxSubscription = retrofitHelper.cellPhoneSignin(cell, pwd)
                .compose(RxUtil.<AccountBean>rxSchedulerHelper())
                .subscribe(new Action1<AccountBean>() {
                    @Override
                    public void call(AccountBean accountBean) {
                        // 保存至数据库
                        UserModel userModel = new UserModel();
                        // The user is written to the database before phoneSigninSuccess, so the
                        // view can already read it when notified.
                        userModel.setData(accountBean.getUser());
                        realmHelper.insertUser(userModel);
                        mView.phoneSigninSuccess(accountBean);

                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        if (throwable != null) {
                            Logger.e(throwable.getMessage() + RxUtil.handleError(throwable));
                            // 404 means a wrong phone number or password, and 504 means a timeout.
                            // Every branch shows its message first and then calls onFail. For
                            // example, a code of 500 gets the generic sign-in failure message.
                            switch (RxUtil.handleError(throwable)) {
                                case 404:
                                    mView.showMsg("手机号/密码 错误");
                                    mView.onFail();
                                    break;
                                case 504:
                                    mView.showMsg("网络请求超时，请检查网络");
                                    mView.onFail();
                                    break;
                                default:
                                    mView.showMsg("登陆失败");
                                    mView.onFail();
                                    break;

                            }
                        }
                    }
                });
        // Registers the subscription with the RxPresenter base through addSubscrebe.
        addSubscrebe(rxSubscription);

    }

}
