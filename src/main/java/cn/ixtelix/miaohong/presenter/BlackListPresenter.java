/*
 * Presenter that loads the user's blacklist and restores chosen users from it, each through a
 * RetrofitHelper call. Both methods subscribe after RxUtil.rxSchedulerHelper is applied, report
 * results to mView and pass the Subscription to addSubscrebe from the RxPresenter base. Errors go
 * through RxUtil.handleError, whose int code selects the view reaction.
 */
package cn.ixtelix.miaohong.presenter;

import cn.ixtelix.miaohong.base.RxPresenter;
import cn.ixtelix.miaohong.model.bean.MsgBean;
import cn.ixtelix.miaohong.model.bean.UidListBean;
import cn.ixtelix.miaohong.model.bean.UserBean;
import cn.ixtelix.miaohong.model.net.RetrofitHelper;
import cn.ixtelix.miaohong.model.net.RxUtil;
import cn.ixtelix.miaohong.presenter.contract.BlackListContract;

import com.orhanobut.logger.Logger;

import java.util.ArrayList;

import javax.inject.Inject;

import rx.Subscription;
import rx.functions.Action1;

public class BlackListPresenter extends RxPresenter<BlackListContract.View> implements BlackListContract.Presenter {

    private static final String TAG = BlackListPresenter.class.getSimpleName();

    /**
     * Assigned once in the injected constructor and used by both request methods.
     */
    private RetrofitHelper retrofitHelper;


    @Inject
    public BlackListPresenter(RetrofitHelper retrofitHelper) {
        this.retrofitHelper = retrofitHelper;
        registerEvent();
    }

    private void registerEvent() {

    }


    @Override
    public void getBlackList(String token) {
        // Fetches the blacklist and hands the full ArrayList of UserBean to the view unchanged.
        Subscription s1 = retrofitHelper.getBlackList(token)
                .compose(RxUtil.rxSchedulerHelper())
                .subscribe(new Action1<ArrayList<UserBean>>() {
                    @Override
                    public void call(ArrayList<UserBean> list) {
                        mView.getBlackListSuccess(list);
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        Logger.e(throwable.getMessage());
                        // Unlike the beauty presenter, no generic failure call precedes the
                        // message: 401 calls signOut, 404 and 504 only show a message, and any
                        // other code goes to fail with that code, e.g. a 500 reaches the view as
                        // fail(500).
                        switch (RxUtil.handleError(throwable)){
                            case 401:
                                mView.signOut();
                                break;
                            case 404:
                                mView.showMsg("获取信息失败");
                                break;
                            case 504:
                                mView.showMsg("网络请求超时，请检查网络");
                                break;
                            default:
                                mView.fail(RxUtil.handleError(throwable));
                        }
                    }
                });
        addSubscrebe(s1);
    }

    @Override
    public void recoverUser(String token, UidListBean bean, final ArrayList<Integer> positionList) {
        Subscription s1 = retrofitHelper.recoverUser(token,bean)
                .compose(RxUtil.rxSchedulerHelper())
                .subscribe(new Action1<MsgBean>() {
                               @Override
                               public void call(MsgBean bean) {
                                   mView.recoverUserSuccess(positionList);
                               }
                           }
                        , new Action1<Throwable>() {
                            @Override
                            public void call(Throwable throwable) {
                                Logger.e(throwable.getMessage());
                                // Same code mapping as getBlackList, including the 404 message and
                                // the fail(code) fallback.
                                switch (RxUtil.handleError(throwable)){
                                    case 401:
                                        mView.signOut();
                                        break;
                                    case 404:
                                        mView.showMsg("获取信息失败");
                                        break;
                                    case 504:
                                        mView.showMsg("网络请求超时，请检查网络");
                                        break;
                                    default:
                                        mView.fail(RxUtil.handleError(throwable));
                                }
                            }
                        });
        addSubscrebe(s1);
    }
}
