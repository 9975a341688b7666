/*
 * Drives the match-choosing screen. like and dislike send a UidListBean and, on success, hand the
 * caller's PageMatchBean back to the view. matchTenUsers fetches a batch of candidates, stores
 * each candidate's user locally and passes the batch on. Its RetrofitHelper and RealmHelper come
 * from the injected constructor, every request hands its subscription to addSubscrebe, and every
 * error handler switches on the code from RxUtil.handleError.
 */
package cn.ixtelix.miaohong.presenter;

import cn.ixtelix.miaohong.base.RxPresenter;
import cn.ixtelix.miaohong.model.bean.MsgBean;
import cn.ixtelix.miaohong.model.bean.PageMatchBean;
import cn.ixtelix.miaohong.model.bean.UidListBean;
import cn.ixtelix.miaohong.model.bean.UserModel;
import cn.ixtelix.miaohong.model.db.RealmHelper;
import cn.ixtelix.miaohong.model.net.RetrofitHelper;
import cn.ixtelix.miaohong.model.net.RxUtil;
import cn.ixtelix.miaohong.presenter.contract.PageChoseContract;

import com.orhanobut.logger.Logger;

import java.util.ArrayList;

import javax.inject.Inject;

import rx.Subscription;
import rx.functions.Action1;

public class PageChosePresenter extends RxPresenter<PageChoseContract.View> implements PageChoseContract.Presenter{

    private RetrofitHelper retrofitHelper;
    private RealmHelper realmHelper;

    /**
     * PageChosePresenter_Factory calls this with values from its providers and injects members
     * only after it returns.
     */
    @Inject
    public PageChosePresenter(RetrofitHelper retrofitHelper, RealmHelper realmHelper) {
        this.retrofitHelper = retrofitHelper;
        this.realmHelper = realmHelper;
        registerEvent();
    }

    private void registerEvent() {

    }

    @Override
    public void like(String token, UidListBean data, final PageMatchBean b) {
        Subscription rxSubscription = retrofitHelper.like(token, data)
                .compose(RxUtil.<MsgBean>rxSchedulerHelper())
                .subscribe(new Action1<MsgBean>() {
                    @Override
                    public void call(MsgBean msg) {
                        // The response body is ignored; the view gets the b captured from like,
                        // not anything read from msg.
                        mView.onLikeSuccess(b);
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        Logger.e(throwable.getMessage());
                        // Codes 401, 404 and 504 have their own reactions; every other code is
                        // passed to fail as the raw number.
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

    @Override
    public void dislike(String token, UidListBean data, final PageMatchBean b) {
        Subscription rxSubscription = retrofitHelper.dislike(token, data)
                .compose(RxUtil.<MsgBean>rxSchedulerHelper())
                .subscribe(new Action1<MsgBean>() {
                    @Override
                    public void call(MsgBean msg) {
                        mView.onDislikeSuccess(b);
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        Logger.e(throwable.getMessage());
                        // Handles codes exactly as like does.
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

    @Override
    public void matchTenUsers(String token) {
        Subscription rxSubscription = retrofitHelper.getTenMatchUsers(token)
                .compose(RxUtil.<ArrayList<PageMatchBean>>rxSchedulerHelper())
                .subscribe(new Action1<ArrayList<PageMatchBean>>() {
                    @Override
                    public void call(ArrayList<PageMatchBean> pageMatchBeen) {
                        // Each user is inserted before onMatchTenUsersSuccess runs, so the users
                        // are already stored when the view is notified.
                        for (PageMatchBean bean : pageMatchBeen) {
                            UserModel userModel = new UserModel();
                            userModel.setData(bean.getUser());
                            realmHelper.insertUser(userModel);
                        }
                        mView.onMatchTenUsersSuccess(pageMatchBeen);
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        Logger.e(throwable.getMessage() + RxUtil.handleError(throwable));
                        // Follows MatchErrorAction case by case, except that 405 calls
                        // onShouldDoBeautyTrain on this screen's view.
                        switch (RxUtil.handleError(throwable)) {
                            //match users not found
                            case 306:
                                // 306 and 404 give the same no-match message, each after onFail.
                                mView.onFail();
                                mView.showMsg("没有找到和你匹配的人");
                                break;
                            case 401:
                                mView.signOut();
                                break;
                            case 404:
                                mView.onFail();
                                mView.showMsg("没有找到和你匹配的人");
                                break;
                            case 405:
                                // 405 and 401 skip onFail, unlike the other codes.
                                mView.onShouldDoBeautyTrain();
                                break;
                            case 504:
                                mView.onFail();
                                mView.showMsg("网络请求超时，请检查网络");
                                break;
                            default:
                                mView.onFail();
                                mView.showMsg("报告获取失败");
                                break;
                        }
                    }
                });
        addSubscrebe(rxSubscription);

    }

}
