/*
 * Links a view to a network helper and a local Realm store through RxJava callbacks. Each nested
 * static Action1 holds the presenter and reaches its realmHelper and getView() directly. Success
 * actions change the stored match data first and only then tell the view. Error actions log the
 * throwable, turn it into a code with RxUtil.handleError, and pick the view's reaction by that
 * code. The like and dislike paths share one shape: they remove the matches for a captured
 * UidListBean and differ only in which view callback they fire.
 */
package cn.ixtelix.miaohong.presenter;

import cn.ixtelix.miaohong.base.RxPresenter;
import cn.ixtelix.miaohong.model.bean.MsgBean;
import cn.ixtelix.miaohong.model.bean.PageMatchBean;
import cn.ixtelix.miaohong.model.bean.PageMatchModel;
import cn.ixtelix.miaohong.model.bean.UidListBean;
import cn.ixtelix.miaohong.model.bean.UserModel;
import cn.ixtelix.miaohong.model.db.RealmHelper;
import cn.ixtelix.miaohong.model.net.RetrofitHelper;
import cn.ixtelix.miaohong.model.net.RxUtil;
import cn.ixtelix.miaohong.presenter.contract.BubbleChoseContract;

import com.orhanobut.logger.Logger;

import java.util.ArrayList;

import javax.inject.Inject;

import rx.functions.Action1;

public class BubbleChosePresenter extends RxPresenter<BubbleChoseContract.View> implements BubbleChoseContract.Presenter {


    private RetrofitHelper retrofitHelper;
    private RealmHelper realmHelper;

    @Inject
    public BubbleChosePresenter(RetrofitHelper retrofitHelper, RealmHelper realmHelper) {
        this.retrofitHelper = retrofitHelper;
        this.realmHelper = realmHelper;
        registerEvent();
    }

    private void registerEvent() {
    }

    /**
     * Success callback for a like request. The response body is not read, and the uids to drop
     * come from the bean captured at construction.
     */
    static class LikeSuccessAction implements Action1<MsgBean> {
        private final BubbleChosePresenter presenter;
        private final UidListBean bean;


        public LikeSuccessAction(BubbleChosePresenter presenter, UidListBean bean) {
            this.presenter = presenter;
            this.bean = bean;
        }

        @Override
        public void call(MsgBean msgBean) {

            // Storage is updated before the view is told, so a view that reloads from Realm inside
            // onLikeSuccess no longer sees the liked matches.
            presenter.realmHelper.removeMatchModel(bean.getUids());
            presenter.getView().onLikeSuccess();
        }
    }

    /**
     * Error callback for a like request. A 401 signs the user out, and 404 and 504 each show a
     * fixed message. Any other code is passed to fail as a number.
     */
    static class LikeErrorAction implements Action1<Throwable> {
        final BubbleChosePresenter presenter;

        public LikeErrorAction(BubbleChosePresenter presenter) {
            this.presenter = presenter;
        }

        @Override
        public void call(Throwable throwable) {
            Logger.e(throwable.getMessage());
            switch (RxUtil.handleError(throwable)) {
                case 401:
                    presenter.getView().signOut();
                    break;
                case 404:
                    presenter.getView().showMsg("获取信息失败");
                    break;
                case 504:
                    presenter.getView().showMsg("网络请求超时，请检查网络");
                    break;
                default:
                    // handleError is called a second time here, and its result is what fail
                    // receives.
                    presenter.getView().fail(RxUtil.handleError(throwable));
                    break;
            }

        }
    }

    /**
     * Same flow as LikeSuccessAction, but it ends in onDislikeSuccess.
     */
    static class DislikeSuccessAction implements Action1<MsgBean> {
        private final BubbleChosePresenter presenter;
        private final UidListBean bean;

        public DislikeSuccessAction(BubbleChosePresenter presenter, UidListBean bean) {
            this.presenter = presenter;
            this.bean = bean;
        }

        @Override
        public void call(MsgBean msgBean) {

            presenter.realmHelper.removeMatchModel(bean.getUids());
            presenter.getView().onDislikeSuccess();
        }
    }

    /**
     * Uses the same code-to-reaction mapping as LikeErrorAction, for dislike requests.
     */
    static class DislikeErrorAction implements Action1<Throwable> {
        final BubbleChosePresenter presenter;

        public DislikeErrorAction(BubbleChosePresenter presenter) {
            this.presenter = presenter;
        }

        @Override
        public void call(Throwable throwable) {
            Logger.e(throwable.getMessage());
            switch (RxUtil.handleError(throwable)) {
                case 401:
                    presenter.getView().signOut();
                    break;
                case 404:
                    presenter.getView().showMsg("获取信息失败");
                    break;
                case 504:
                    presenter.getView().showMsg("网络请求超时，请检查网络");
                    break;
                default:
                    presenter.getView().fail(RxUtil.handleError(throwable));
                    break;
            }

        }
    }

    /**
     * Replaces the stored match list with the list just fetched and stores each match's user
     * alongside it.
     */
    static class MatchSuccessAction implements Action1<ArrayList<PageMatchBean>> {
        final BubbleChosePresenter presenter;

        public MatchSuccessAction(BubbleChosePresenter presenter) {
            this.presenter = presenter;
        }

        @Override
        public void call(ArrayList<PageMatchBean> list) {
            // Clearing first means the store holds only this batch. With three beans, three match
            // models and three user models are inserted. An empty list leaves the store empty but
            // still reaches the view, while a null list throws at the loop after the clear has
            // already run.
            presenter.realmHelper.removeAllMatchModel();
            for (PageMatchBean pageMatchBean : list) {
                PageMatchModel pageMatchModel = new PageMatchModel();
                pageMatchModel.setData(pageMatchBean);
                presenter.realmHelper.insertMatchModel(pageMatchModel);
                UserModel userModel = new UserModel();
                userModel.setData(pageMatchBean.getUser());
                presenter.realmHelper.insertUser(userModel);
            }
            presenter.getView().onMatchTenUsersSuccess(list);
        }
    }

    /**
     * Error callback for the match request. Every branch except 401 and 405 calls onFail before
     * showing a message.
     */
    static class MatchErrorAction implements Action1<Throwable> {
        final BubbleChosePresenter presenter;

        public MatchErrorAction(BubbleChosePresenter presenter) {
            this.presenter = presenter;
        }

        @Override
        public void call(Throwable throwable) {
            Logger.e(throwable.getMessage()+ RxUtil.handleError(throwable));
            switch (RxUtil.handleError(throwable)) {
                // Codes 306 and 404 lead to the same reaction.
                case 306:
                    presenter.getView().onFail();
                    presenter.getView().showMsg("没有找到和你匹配的人");
                    break;
                case 401:
                    presenter.getView().signOut();
                    break;
                case 404:
                    presenter.getView().onFail();
                    presenter.getView().showMsg("没有找到和你匹配的人");
                    break;
                case 405:
                    // A 405 goes to its own view path without onFail or a message.
                    presenter.getView().onShouldDoBeautyTrain();
                    break;
                case 504:
                    presenter.getView().onFail();
                    presenter.getView().showMsg("网络请求超时，请检查网络");
                    break;
                default:
                    presenter.getView().onFail();
                    presenter.getView().showMsg("报告获取失败");
                    break;
            }
        }
    }
}
