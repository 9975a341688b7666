/*
 * Presenter for an AI-related screen that issues three independent requests through RetrofitHelper
 * (AI info, AI status and the user's status) and passes each result to the matching
 * MyAIContract.View callback. Each request goes through RxUtil's scheduler transformer and is
 * registered with the RxPresenter base through addSubscrebe. RxUtil.handleError turns a failure
 * into an integer code. 401 signs the user out, 504 shows a network-timeout message, and any other
 * code shows a generic failure message.
 */
package cn.ixtelix.miaohong.presenter;

import cn.ixtelix.miaohong.base.RxPresenter;
import cn.ixtelix.miaohong.model.bean.AIBean;
import cn.ixtelix.miaohong.model.bean.AIStatusBean;
import cn.ixtelix.miaohong.model.bean.MyStatusBean;
import cn.ixtelix.miaohong.model.db.RealmHelper;
import cn.ixtelix.miaohong.model.net.RetrofitHelper;
import cn.ixtelix.miaohong.model.net.RxUtil;
import cn.ixtelix.miaohong.presenter.contract.MyAIContract;

import com.orhanobut.logger.Logger;

import javax.inject.Inject;

import rx.Subscription;
import rx.functions.Action1;

public class MyAIPresenter extends RxPresenter<MyAIContract.View> implements MyAIContract.Presenter {

    /**
     * Supplies the request observables for all three methods. It is set once in the constructor
     * and never replaced.
     */
    private RetrofitHelper retrofitHelper;
    private RealmHelper realmHelper;

    /**
     * MyAIPresenter_Factory calls this constructor before it runs members injection, so nothing
     * that injector sets is available yet inside the constructor.
     */
    @Inject
    public MyAIPresenter(RetrofitHelper retrofitHelper, RealmHelper realmHelper){
        this.retrofitHelper = retrofitHelper;
        this.realmHelper = realmHelper;
        registerEvent();
    }


    private void registerEvent() {

    }

    @Override
    public void getAIinfo(String token, String uid) {
        // Token and uid go to the request unchanged. Each call creates a new subscription, and
        // nothing here cancels an earlier one, so overlapping calls each deliver their result to
        // the view.
        Subscription rxSubscription = retrofitHelper.getAIinfo(token, uid)
                .compose(RxUtil.<AIBean>rxSchedulerHelper())
                .subscribe(new Action1<AIBean>() {
                    @Override
                    public void call(AIBean aiBean) {
                        // On success the bean goes to the view as it arrived, with no checks or
                        // changes.
                        mView.onAIinfo(aiBean);
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        Logger.e(throwable.getMessage());
                        // Example: a throwable that handleError maps to 401 calls signOut, and one
                        // mapped to 504 shows the timeout text. A 404, a 500 or any other code
                        // falls to the default and shows the generic failure message.
                        switch (RxUtil.handleError(throwable)){
                            case 401:
                                mView.signOut();
                                break;
                            case 504:
                                mView.showMsg("网络请求超时，请检查网络");
                                break;
                            default:
                                mView.showMsg("获取信息失败");
                        }
                    }
                });
        // Registers the subscription with the RxPresenter base.
        addSubscrebe(rxSubscription);
    }

    @Override
    public void getAIStatus(String token, String uid) {
        Subscription rxSubscription = retrofitHelper.getAIStatus(token, uid)
                .compose(RxUtil.<AIStatusBean>rxSchedulerHelper())
                .subscribe(new Action1<AIStatusBean>() {
                    @Override
                    public void call(AIStatusBean aiBean) {
                        mView.onAIStatus(aiBean);
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        // handleError is called twice for the same throwable, once for the log
                        // line and once for the switch.
                        Logger.e(throwable.getMessage() +" "+RxUtil.handleError(throwable));
                        switch (RxUtil.handleError(throwable)){
                            case 401:
                                mView.signOut();
                                break;
                            case 504:
                                mView.showMsg("网络请求超时，请检查网络");
                                break;
                            default:
                                mView.showMsg("获取信息失败");
                        }
                    }
                });
        addSubscrebe(rxSubscription);
    }

    @Override
    public void getUserMeili(String token) {
        // Fetches through getMyStatus and reports through onMeli. The error mapping is the same as
        // in the two methods above.
        Subscription rxSubscription = retrofitHelper.getMyStatus(token)
                .compose(RxUtil.<MyStatusBean>rxSchedulerHelper())
                .subscribe(new Action1<MyStatusBean>() {
                    @Override
                    public void call(MyStatusBean myStatusBean) {
                        mView.onMeli(myStatusBean);
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        Logger.e(throwable.getMessage());
                        switch (RxUtil.handleError(throwable)){
                            case 401:
                                mView.signOut();
                                break;
                            case 504:
                                mView.showMsg("网络请求超时，请检查网络");
                                break;
                            default:
                                mView.showMsg("获取信息失败");
                        }
                    }
                });
        addSubscrebe(rxSubscription);
    }
}
