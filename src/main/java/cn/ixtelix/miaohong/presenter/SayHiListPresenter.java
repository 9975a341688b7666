/*
 * Backs the say-hi list screen: it loads pending greetings and accepts or ignores selected users.
 * Each action is one RetrofitHelper call composed with RxUtil.rxSchedulerHelper, subscribed with a
 * success and an error action, and registered through addSubscrebe. All three methods share one
 * error mapping from RxUtil.handleError: 401 signs out, 404 shows a failed-to-get-info message,
 * and 504 shows a network-timeout message. Any other code is passed to mView.fail.
 */
package cn.ixtelix.miaohong.presenter;

import cn.ixtelix.miaohong.base.RxPresenter;
import cn.ixtelix.miaohong.model.bean.ChatGroupBean;
import cn.ixtelix.miaohong.model.bean.MsgBean;
import cn.ixtelix.miaohong.model.bean.SayHiContainerBean;
import cn.ixtelix.miaohong.model.bean.UidListBean;
import cn.ixtelix.miaohong.model.net.RetrofitHelper;
import cn.ixtelix.miaohong.model.net.RxUtil;
import cn.ixtelix.miaohong.presenter.contract.SayHiListContract;

import com.orhanobut.logger.Logger;

import java.util.ArrayList;

import javax.inject.Inject;

import rx.Subscription;
import rx.functions.Action1;

public class SayHiListPresenter extends RxPresenter<SayHiListContract.View> implements SayHiListContract.Presenter {
    private static final String TAG = "SayHiListPresenter";

    private RetrofitHelper retrofitHelper;

    /**
     * Only a RetrofitHelper is needed, which is why SayHiListPresenter_Factory holds a single
     * provider.
     */
    @Inject
    public SayHiListPresenter(RetrofitHelper retrofitHelper) {
        this.retrofitHelper = retrofitHelper;
        registerEvent();
    }

    private void registerEvent() {

    }

    /**
     * Passes the whole SayHiContainerBean to getSayHiListSuccess without unpacking it.
     */
    @Override
    public void getSayHiList(String token) {
        Subscription rxSubscription =
                retrofitHelper.getSayHiList(token)
                        .compose(RxUtil.rxSchedulerHelper())
                        .subscribe(new Action1<SayHiContainerBean>() {
                            @Override
                            public void call(SayHiContainerBean bean) {
                                mView.getSayHiListSuccess(bean);
                            }
                        }, new Action1<Throwable>() {
                            @Override
                            public void call(Throwable throwable) {
                                Logger.e(throwable.getMessage());
                                // Each listed case breaks, so a 404 shows its message and neither
                                // signOut nor fail is called.
                                switch (RxUtil.handleError(throwable)) {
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
                                        // fail receives handleError's result for the same
                                        // throwable, so an unlisted code such as 500 reaches the
                                        // view as fail(500).
                                        mView.fail(RxUtil.handleError(throwable));
                                        break;
                                }
                            }
                        });
        addSubscrebe(rxSubscription);
    }

    /**
     * Sends the UidListBean of chosen users. The returned ChatGroupBean list is not passed on;
     * instead the caller's positionList is echoed to acceptUserSuccess, so the view gets back
     * exactly the positions it supplied. The list is final because the anonymous action captures
     * it.
     */
    @Override
    public void acceptUser(String token, UidListBean bean, final ArrayList<Integer> positionList) {
        Subscription rxSubscription =
                retrofitHelper.acceptUser(token, bean)
                        .compose(RxUtil.rxSchedulerHelper())
                        .subscribe(new Action1<ArrayList<ChatGroupBean>>() {
                            @Override
                            public void call(ArrayList<ChatGroupBean> bean) {
                                mView.acceptUserSuccess(positionList);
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
                                        mView.showMsg("获取信息失败");
                                        break;
                                    case 504:
                                        mView.showMsg("网络请求超时，请检查网络");
                                        break;
                                    default:
                                        mView.fail(RxUtil.handleError(throwable));
                                        break;
                                }
                            }
                        });
        addSubscrebe(rxSubscription);
    }

    /**
     * Mirrors acceptUser, calling ignoreUser on the server and ingnoreUserSuccess on the view. The
     * MsgBean reply is discarded and positionList is echoed unchanged.
     */
    @Override
    public void ignoreUser(String token, UidListBean bean, final ArrayList<Integer> positionList) {
        Subscription rxSubscription =
                retrofitHelper.ignoreUser(token, bean)
                        .compose(RxUtil.rxSchedulerHelper())
                        .subscribe(new Action1<MsgBean>() {
                            @Override
                            public void call(MsgBean bean) {
                                mView.ingnoreUserSuccess(positionList);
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
                                        mView.showMsg("获取信息失败");
                                        break;
                                    case 504:
                                        mView.showMsg("网络请求超时，请检查网络");
                                        break;
                                    default:
                                        mView.fail(RxUtil.handleError(throwable));
                                        break;
                                }
                            }
                        });
        addSubscrebe(rxSubscription);
    }

}
