/*
 * Keeps the main screen in step with app-wide RxBus events and runs two server calls: a version
 * check and an installation id upload. The constructor subscribes to HomeEvent and
 * FirstAIMatchEvent on RxBus.getDefault() and routes each event to mView.updateHome or
 * mView.FirstAIMatch. These bus subscriptions, like the network ones, are passed to addSubscrebe.
 * checkVersion hands the UpdateBean to showUpdateDialog, while uploadInstallationId ignores a
 * successful response.
 */
package cn.ixtelix.miaohong.presenter;

import cn.ixtelix.miaohong.base.RxPresenter;
import cn.ixtelix.miaohong.model.bean.MsgBean;
import cn.ixtelix.miaohong.model.bean.UpdateBean;
import cn.ixtelix.miaohong.model.db.RealmHelper;
import cn.ixtelix.miaohong.model.event.FirstAIMatchEvent;
import cn.ixtelix.miaohong.model.event.HomeEvent;
import cn.ixtelix.miaohong.model.event.RxBus;
import cn.ixtelix.miaohong.model.net.RetrofitHelper;
import cn.ixtelix.miaohong.model.net.RxUtil;
import cn.ixtelix.miaohong.presenter.contract.MainContract;

import com.orhanobut.logger.Logger;

import javax.inject.Inject;

import rx.Subscriber;
import rx.Subscription;
import rx.functions.Action1;

public class MainPresenter extends RxPresenter<MainContract.View> implements MainContract.Presenter {
    private RetrofitHelper retrofitHelper;
    private RealmHelper realmHelper;

    @Inject
    public MainPresenter(RetrofitHelper retrofitHelper, RealmHelper realmHelper) {
        this.retrofitHelper = retrofitHelper;
        this.realmHelper = realmHelper;
        registerEvent();
    }

    /**
     * Runs from the constructor, so both bus subscriptions are live as soon as the presenter
     * exists, before the factory's injectMembers call.
     */
    private void registerEvent() {
        //更新首页数据
        Subscription homeSubscription = RxBus.getDefault().toObservable(HomeEvent.class)
                .subscribe(new Subscriber<HomeEvent>() {
                    @Override
                    public void onCompleted() {
                    }

                    // onError and onCompleted do nothing, so onNext is the only path from a
                    // HomeEvent to the view.
                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onNext(HomeEvent homeEvent) {
                        mView.updateHome();
                    }
                });
        addSubscrebe(homeSubscription);
        // Same shape as the HomeEvent subscription, but each FirstAIMatchEvent calls
        // mView.FirstAIMatch.
        Subscription firstAIMatchSubscription = RxBus.getDefault().toObservable(FirstAIMatchEvent.class)
                .subscribe(new Subscriber<FirstAIMatchEvent>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onNext(FirstAIMatchEvent firstAIMatchEvent) {
                        mView.FirstAIMatch();
                    }
                });
        addSubscrebe(firstAIMatchSubscription);
    }

    @Override
    public void checkVersion(String token, String version) {
        // Every UpdateBean that arrives is passed to showUpdateDialog, and this presenter does no
        // version comparison itself.
        Subscription rxSubscription = retrofitHelper.checkVersion(token, version)
                .compose(RxUtil.rxSchedulerHelper())
                .subscribe(new Action1<UpdateBean>() {
                    @Override
                    public void call(UpdateBean updateBean) {
                        mView.showUpdateDialog(updateBean);
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        Logger.e(throwable.getMessage());
                        // 404 and the default branch show the same submit-failure message; 401
                        // signs out, and 504 shows the network-timeout message.
                        switch (RxUtil.handleError(throwable)) {
                            case 404:
                                mView.showMsg("提交信息失败");
                                break;
                            case 401:
                                mView.signOut();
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

    @Override
    public void uploadInstallationId(String token,String id) {
        // On success the response body is never read.
        Subscription rxSubscription = retrofitHelper.uploadInstallationId(token,id)
                .compose(RxUtil.rxSchedulerHelper())
                .subscribe(new Action1<MsgBean>() {
                    @Override
                    public void call(MsgBean msgBean) {
                        //上传成功
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        Logger.e(throwable.getMessage());
                        // The switch has only a default branch, so whatever code handleError
                        // returns, the failure is only logged and the view is not notified.
                        switch (RxUtil.handleError(throwable)) {
                            default:
                                break;
                        }
                    }
                });
        addSubscrebe(rxSubscription);
    }
}
