/*
 * Logs a user in through weixinLogin and records the result. register sends the union id and name
 * to RetrofitHelper. On success it stores the returned user through RealmHelper, then tells the
 * view. Any error, whatever its status, ends in LoginFail.
 */
package cn.ixtelix.miaohong.presenter;

import cn.ixtelix.miaohong.base.RxPresenter;
import cn.ixtelix.miaohong.model.bean.AccountBean;
import cn.ixtelix.miaohong.model.bean.UserModel;
import cn.ixtelix.miaohong.model.db.RealmHelper;
import cn.ixtelix.miaohong.model.net.RetrofitHelper;
import cn.ixtelix.miaohong.model.net.RxUtil;
import cn.ixtelix.miaohong.presenter.contract.WeixinContract;

import com.orhanobut.logger.Logger;

import javax.inject.Inject;

import rx.Subscription;
import rx.functions.Action1;

public class WeixinPresenter extends RxPresenter<WeixinContract.View> implements WeixinContract.Presenter {
    private RetrofitHelper retrofitHelper;
    private RealmHelper realmHelper;

    @Inject
    public WeixinPresenter(RetrofitHelper retrofitHelper, RealmHelper realmHelper) {
        this.retrofitHelper =retrofitHelper;
        this.realmHelper = realmHelper;
        registerEvent();
    }

    private void registerEvent() {

    }

    @Override
    public void register(String unionid, String name, String headImage) {
        Subscription rxSubscription = retrofitHelper.weixinLogin(unionid, name)
                .compose(RxUtil.<AccountBean>rxSchedulerHelper())
                .subscribe(new Action1<AccountBean>() {
                    @Override
                    public void call(AccountBean accountBean) {
                        // The user from the response is wrapped in a new UserModel and written
                        // with insertUser before LoginSuccess, so the view is told only after that
                        // call returns.
                        UserModel userModel = new UserModel();
                        userModel.setData(accountBean.getUser());
                        realmHelper.insertUser(userModel);
                        mView.LoginSuccess(accountBean);
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        Logger.e(throwable.getMessage());
                        // The mapped code is discarded, and the view receives LoginFail for every
                        // error.
                        RxUtil.handleError(throwable);
                       mView.LoginFail();
                    }
                });
        addSubscrebe(rxSubscription);
    }
}
