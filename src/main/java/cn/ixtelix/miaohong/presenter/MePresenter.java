/*
 * Shows the signed-in user's own profile: initData uses a profile cached in RealmHelper when
 * present and otherwise fetches it with getUserInfo, which caches the result and passes it to the
 * view. Failures are turned into a sign-out or a message by the code from RxUtil.handleError, and
 * the request subscription goes to addSubscrebe.
 */
package cn.ixtelix.miaohong.presenter;

import cn.ixtelix.miaohong.base.RxPresenter;
import cn.ixtelix.miaohong.model.bean.UserBean;
import cn.ixtelix.miaohong.model.bean.UserModel;
import cn.ixtelix.miaohong.model.db.RealmHelper;
import cn.ixtelix.miaohong.model.net.RetrofitHelper;
import cn.ixtelix.miaohong.model.net.RxUtil;
import cn.ixtelix.miaohong.presenter.contract.MeContract;

import com.orhanobut.logger.Logger;

import javax.inject.Inject;

import rx.Subscription;
import rx.functions.Action1;

public class MePresenter extends RxPresenter<MeContract.View>
        implements MeContract.Presenter{
    private RetrofitHelper retrofitHelper;
    private RealmHelper realmHelper;

    @Inject
    public MePresenter(RetrofitHelper retrofitHelper,RealmHelper realmHelper){
        this.retrofitHelper = retrofitHelper;
        this.realmHelper = realmHelper;
        registerEvent();
    }

    private void registerEvent() {
    }
    /**
     * The fetched profile is written to the store before onSuccess, so the next initData for the
     * same uid can skip the network.
     */
    @Override
    public void getUserInfo(String token, String uid){
        Subscription rxSubscription = retrofitHelper.getUserInfo(token, uid)
                .compose(RxUtil.<UserBean>rxSchedulerHelper())
                .subscribe(new Action1<UserBean>() {
            @Override
            public void call(UserBean userBean) {
                UserModel um = new UserModel();
                um.setData(userBean);
                realmHelper.insertUser(um);
                mView.onSuccess(userBean);
            }
        }, new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {
                Logger.e(throwable.getMessage());
                // 401 signs out, 504 reports a timeout and any other code reports a failed fetch.
                switch (RxUtil.handleError(throwable)){
                    case 401:
                        mView.signOut();
                        break;
                    // 404 shows the same text as the default branch; no failure path here calls
                    // onFail.
                    case 404:
                        mView.showMsg("获取信息失败");
                        break;
                    case 504:
                        mView.showMsg("网络请求超时，请检查网络");
                        break;
                    default:
                        mView.showMsg("获取信息失败");
                        break;
                }
            }
        });
        addSubscrebe(rxSubscription);
    }
    @Override
    public void initData(String token, String uid){
        // A cached user reaches the view through initUserInfo, a fetched one through onSuccess, so
        // the view must handle both.
        if (realmHelper.getUser(uid)!=null){
            mView.initUserInfo(realmHelper.getUser(uid));
        }else {
            getUserInfo(token,uid);
        }
    }
}
