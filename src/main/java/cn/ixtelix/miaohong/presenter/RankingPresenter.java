/*
 * Drives the ranking screen by turning each view request into one RetrofitHelper call and routing
 * the outcome back to the attached view. Every public method follows the same steps: build the
 * observable, compose it with RxUtil.rxSchedulerHelper, and subscribe with two actions. The
 * success action forwards the result to mView. The error action logs the throwable and maps it
 * through RxUtil.handleError to an integer code. The subscription is then passed to addSubscrebe.
 * Every handler here signs out on code 401, and a code a method does not list produces no view
 * call.
 */
package cn.ixtelix.miaohong.presenter;

import cn.ixtelix.miaohong.base.RxPresenter;
import cn.ixtelix.miaohong.model.bean.ConfirmBean;
import cn.ixtelix.miaohong.model.bean.EntryBean;
import cn.ixtelix.miaohong.model.bean.LikeRequestBean;
import cn.ixtelix.miaohong.model.bean.MsgBean;
import cn.ixtelix.miaohong.model.bean.RankingBean;
import cn.ixtelix.miaohong.model.db.RealmHelper;
import cn.ixtelix.miaohong.model.net.RetrofitHelper;
import cn.ixtelix.miaohong.model.net.RxUtil;
import cn.ixtelix.miaohong.presenter.contract.RankingContract;

import com.orhanobut.logger.Logger;

import java.util.ArrayList;

import javax.inject.Inject;

import rx.Subscription;
import rx.functions.Action1;

/**
 * mView and addSubscrebe are inherited from RxPresenter; the callbacks call mView directly, so the
 * view must be attached by the time a response or error is delivered.
 */
public class RankingPresenter extends RxPresenter<RankingContract.View> implements RankingContract.Presenter {

    private RetrofitHelper retrofitHelper;
    private RealmHelper realmHelper;

    /**
     * RankingPresenter_Factory calls this constructor with providers' values and then runs member
     * injection on the result.
     */
    @Inject
    public RankingPresenter(RetrofitHelper retrofitHelper, RealmHelper realmHelper) {
        this.retrofitHelper = retrofitHelper;
        this.realmHelper = realmHelper;
        registerEvent();
    }

    private void registerEvent() {

    }

    /**
     * Sends the token and photo url and hands the returned RankingBean to onUploadSuccess. On
     * error, 401 signs out, 408 shows a server-timeout prompt, and 407 calls onReUpload and then
     * shows a face-not-detected prompt. For example, a throwable that handleError maps to 407
     * gives both view calls in that order, while an unlisted code such as 500 gives none.
     */
    @Override
    public void uploadRankingPhoto(String token, String url) {
        Subscription rxSubscription = retrofitHelper.uploadRankingPhoto(token, url)
                .compose(RxUtil.rxSchedulerHelper())
                .subscribe(new Action1<RankingBean>() {
                    @Override
                    public void call(RankingBean rankingBean) {
                        mView.onUploadSuccess(rankingBean);
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        // A null throwable skips both logging and the view.
                        if (null != throwable) {
                            Logger.e(throwable.getMessage());
                            switch (RxUtil.handleError(throwable)) {
                                case 401:
                                    mView.signOut();
                                    break;
                                case 407:
                                    mView.onReUpload();
                                    mView.showMsg("没有识别到人脸，请重新上传");
                                    break;
                                case 408:
                                    mView.showMsg("服务器超时，请重新上传");
                                    break;
                            }

                        }
                    }
                });
        addSubscrebe(rxSubscription);
    }

    /**
     * Fetches the ranking entries and passes the ArrayList of EntryBean unchanged to onGetRanking;
     * errors other than 401 only reach the log.
     */
    @Override
    public void getRanking(String token) {
        Subscription rxSubscription = retrofitHelper.getRanking(token)
                .compose(RxUtil.rxSchedulerHelper())
                .subscribe(new Action1<ArrayList<EntryBean>>() {
                    @Override
                    public void call(ArrayList<EntryBean> entryBeen) {
                        mView.onGetRanking(entryBeen);
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        if (throwable != null) {
                            Logger.e(throwable.getMessage());
                            switch (RxUtil.handleError(throwable)) {
                                case 401:
                                    mView.signOut();
                            }
                        }
                    }
                });
        addSubscrebe(rxSubscription);
    }

    /**
     * Same shape as getRanking, but it calls getRandomRankingPhotos and delivers the list to
     * onGetRandomPhotos.
     */
    @Override
    public void getRandomRankingPhoto(String token) {
        Subscription rxSubscription = retrofitHelper.getRandomRankingPhotos(token)
                .compose(RxUtil.rxSchedulerHelper())
                .subscribe(new Action1<ArrayList<EntryBean>>() {
                    @Override
                    public void call(ArrayList<EntryBean> entryBeen) {
                        mView.onGetRandomPhotos(entryBeen);
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        if (throwable != null) {
                            Logger.e(throwable.getMessage());
                            switch (RxUtil.handleError(throwable)) {
                                case 401:
                                    mView.signOut();
                            }
                        }
                    }
                });
        addSubscrebe(rxSubscription);
    }

    /**
     * The success action ignores the returned MsgBean and reports likeRequestBean.getValue(), so
     * the view sees the value that was sent, not one read back from the server. The parameter is
     * final because the anonymous action captures it.
     */
    @Override
    public void changeLikeStatus(String token, final LikeRequestBean likeRequestBean) {
        Subscription rxSubscription = retrofitHelper.changeRankingLikeStatus(token, likeRequestBean)
                .compose(RxUtil.rxSchedulerHelper())
                .subscribe(new Action1<MsgBean>() {
                    @Override
                    public void call(MsgBean msgBean) {
                        mView.onChangeLikeStatus(likeRequestBean.getValue());
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        if (throwable != null) {
                            Logger.e(throwable.getMessage());
                            switch (RxUtil.handleError(throwable)) {
                                case 401:
                                    mView.signOut();
                            }
                        }
                    }
                });
        addSubscrebe(rxSubscription);
    }

    /**
     * Calls isConfirm and forwards the ConfirmBean as is to onHasRanking; the view decides what
     * the answer means.
     */
    @Override
    public void hasRanking(String token) {
        Subscription rxSubscription = retrofitHelper.isConfirm(token)
                .compose(RxUtil.rxSchedulerHelper())
                .subscribe(new Action1<ConfirmBean>() {
                    @Override
                    public void call(ConfirmBean confirmBean) {
                        mView.onHasRanking(confirmBean);
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        if (throwable != null) {
                            Logger.e(throwable.getMessage());
                            switch (RxUtil.handleError(throwable)) {
                                case 401:
                                    mView.signOut();
                                    break;
                            }
                        }
                    }
                });
        addSubscrebe(rxSubscription);
    }

    /**
     * Sends the entry id to confirmRanking; the MsgBean reply is dropped and onConfirmRanking is
     * called with no arguments.
     */
    @Override
    public void confirmRanking(String token, int id) {
        Subscription rxSubscription = retrofitHelper.confirmRanking(token, id)
                .compose(RxUtil.rxSchedulerHelper())
                .subscribe(new Action1<MsgBean>() {
                    @Override
                    public void call(MsgBean msgBean) {
                        mView.onConfirmRanking();
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        if (throwable != null) {
                            Logger.e(throwable.getMessage());
                            switch (RxUtil.handleError(throwable)) {
                                case 401:
                                    mView.signOut();
                                    break;
                            }
                        }
                    }
                });
        addSubscrebe(rxSubscription);
    }

}
