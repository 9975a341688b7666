/*
 * Drives the home screen by fetching AI info, AI status, the task list, random charge, money and
 * recommendation results, and chat membership through retrofitHelper, and by caching users, chats
 * and deletions in realmHelper. Each network method builds an Observable, composes it with
 * RxUtil.rxSchedulerHelper, and subscribes with two actions: a success action that forwards the
 * result to mView, and a failure action that logs and switches on the int code from
 * RxUtil.handleError. The Subscription is then passed to addSubscrebe. In every network method a
 * 401 code ends in mView.signOut. initAIinfo and initChat read realmHelper first and fall back to
 * getAIinfo or joinChat only when the local lookup returns null.
 */
package cn.ixtelix.miaohong.presenter;

import cn.ixtelix.miaohong.base.RxPresenter;
import cn.ixtelix.miaohong.model.bean.AIBean;
import cn.ixtelix.miaohong.model.bean.AIStatusBean;
import cn.ixtelix.miaohong.model.bean.ChatGroupBean;
import cn.ixtelix.miaohong.model.bean.ChatModel;
import cn.ixtelix.miaohong.model.bean.DeleteModel;
import cn.ixtelix.miaohong.model.bean.MsgBean;
import cn.ixtelix.miaohong.model.bean.RecommendBean;
import cn.ixtelix.miaohong.model.bean.TaskListBean;
import cn.ixtelix.miaohong.model.bean.UserModel;
import cn.ixtelix.miaohong.model.db.RealmHelper;
import cn.ixtelix.miaohong.model.net.RetrofitHelper;
import cn.ixtelix.miaohong.model.net.RxUtil;
import cn.ixtelix.miaohong.presenter.contract.HomeContract;

import com.orhanobut.logger.Logger;

import javax.inject.Inject;

import rx.Subscription;
import rx.functions.Action1;

public class HomePresenter extends RxPresenter<HomeContract.View> implements HomeContract.Presenter {
    /**
     * Source of the Observable for each server call made here.
     */
    private RetrofitHelper retrofitHelper;
    /**
     * Read by initAIinfo and initChat, and written only after successful recommend, join and
     * delete responses.
     */
    private RealmHelper realmHelper;

    @Inject
    public HomePresenter(RetrofitHelper retrofitHelper, RealmHelper realmHelper) {
        this.retrofitHelper = retrofitHelper;
        this.realmHelper = realmHelper;
        // Both helpers are assigned before registerEvent runs, so anything it subscribes can
        // already use them.
        registerEvent();
    }

    private void registerEvent() {

    }

    @Override
    public void getAIinfo(String token, String uid) {
        // On success the AIBean goes straight to the view and is not written to realmHelper. On
        // failure, 401 signs out, 404 goes to onGetAIFail, and any other code shows a generic
        // failure message.
        Subscription rxSubscription = retrofitHelper.getAIinfo(token, uid)
                .compose(RxUtil.rxSchedulerHelper())
                .subscribe(new Action1<AIBean>() {
                    @Override
                    public void call(AIBean aiBean) {
                        mView.onAIinfo(aiBean);
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        Logger.e(throwable.getMessage());
                        // A 404 from handleError is the only case that reaches onGetAIFail; for
                        // example a 500 would fall to the default branch and only show the
                        // message.
                        switch (RxUtil.handleError(throwable)) {
                            case 401:
                                mView.signOut();
                                break;
                            case 404:
                                mView.onGetAIFail();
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
    public void getAIStatus(String token, String aiId) {
        // Same pattern as getAIinfo, with different failure codes. Code 504 shows a message asking
        // the user to check the network, and there is no 404 branch, so a 404 falls to the generic
        // failure message.
        Subscription rxSubscription = retrofitHelper.getAIStatus(token, aiId)
                .compose(RxUtil.rxSchedulerHelper())
                .subscribe(new Action1<AIStatusBean>() {
                    @Override
                    public void call(AIStatusBean aiBean) {
                        mView.onAIStatus(aiBean);
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        // handleError runs twice, once for this log line and once for the switch,
                        // both times on the same throwable.
                        Logger.e(throwable.getMessage() + " " + RxUtil.handleError(throwable));
                        switch (RxUtil.handleError(throwable)) {
                            case 401:
                                mView.signOut();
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
    public void getTaskList(String token) {
        // Failure handling matches getAIStatus: 401 signs out, 504 shows the timeout message, and
        // anything else shows the generic failure message.
        Subscription rxSubscription = retrofitHelper.getTaskList(token)
                .compose(RxUtil.rxSchedulerHelper())
                .subscribe(new Action1<TaskListBean>() {
                    @Override
                    public void call(TaskListBean taskListBean) {
                        mView.onGetTask(taskListBean);
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        Logger.e(throwable.getMessage());
                        switch (RxUtil.handleError(throwable)) {
                            case 401:
                                mView.signOut();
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
    public void initAIinfo(String token,String aiId, String uid) {
        // The cache lookup is keyed by aiId, while the fallback request uses uid, so aiId matters
        // only for the local read. A non-null cached record is fetched a second time to pass to
        // onAIinfo.
        if (realmHelper.getAI(aiId) != null) {
            mView.onAIinfo(realmHelper.getAI(aiId));
        } else {
            getAIinfo(token, uid);
        }

    }

    @Override
    public void randomCharge(String token) {
        // Only 401 produces a visible reaction. Every other failure is logged and otherwise
        // dropped, so the view gets no callback at all.
        Subscription rxSubscription = retrofitHelper.randomCharge(token)
                .compose(RxUtil.rxSchedulerHelper())
                .subscribe(new Action1<MsgBean>() {
                    @Override
                    public void call(MsgBean msgBean) {
                        mView.onCharge(msgBean);
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        Logger.e(throwable.getMessage());
                        switch (RxUtil.handleError(throwable)) {
                            case 401:
                                mView.signOut();
                                break;
                            default:
                                break;
                        }
                    }
                });
        addSubscrebe(rxSubscription);
    }

    @Override
    public void randomMoney(String token) {
        // Mirrors randomCharge but delivers the MsgBean to onMoney; errors other than 401 are
        // silent apart from the log.
        Subscription rxSubscription = retrofitHelper.randomMoney(token)
                .compose(RxUtil.rxSchedulerHelper())
                .subscribe(new Action1<MsgBean>() {
                    @Override
                    public void call(MsgBean msgBean) {
                        mView.onMoney(msgBean);
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        Logger.e(throwable.getMessage());
                        switch (RxUtil.handleError(throwable)) {
                            case 401:
                                mView.signOut();
                                break;
                            default:
                                break;
                        }
                    }
                });
        addSubscrebe(rxSubscription);
    }

    @Override
    public void randomRecommend(String token) {
        Subscription rxSubscription = retrofitHelper.randomRecommend(token)
                .compose(RxUtil.rxSchedulerHelper())
                .subscribe(new Action1<RecommendBean>() {
                    @Override
                    public void call(RecommendBean recommendBean) {
                        // A null bean skips both the user write and the view callback, so the view
                        // hears nothing on this path.
                        if (recommendBean != null) {
                            UserModel userModel = new UserModel();
                            userModel.setData(recommendBean.getUser());
                            // The user is stored before onRecommend, so by the time the view is
                            // notified, realmHelper already holds it.
                            realmHelper.insertUser(userModel);
                            mView.onRecommend(recommendBean);
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        Logger.e(throwable.getMessage() + "   " + RxUtil.handleError(throwable));
                        switch (RxUtil.handleError(throwable)) {
                            // Code 300 is the one failure that still reaches onRecommend, and it
                            // passes null. The view therefore has to accept a null RecommendBean
                            // here, even though the success path never sends one.
                            case 300:
                                mView.onRecommend(null);
                                break;
                            case 401:
                                mView.signOut();
                                break;
                            default:
                                break;
                        }
                    }
                });
        addSubscrebe(rxSubscription);
    }

    @Override
    public void initChat(String token, String aiId) {
        // A stored chat is delivered through onInitSuccess, while a network join reports through
        // onJoinChat instead. The view receives one callback or the other depending on the cache.
        if (realmHelper.getChat(aiId) != null) {
            mView.onInitSuccess(realmHelper.getChat(aiId));
        }else{
            joinChat(token, aiId);
        }
    }

    @Override
    public void joinChat(String token, String aiId) {
        Subscription rxSubscription = retrofitHelper.joinChat(token, aiId)
                .compose(RxUtil.rxSchedulerHelper())
                .subscribe(new Action1<ChatGroupBean>() {
                    @Override
                    public void call(ChatGroupBean chatGroupBean) {
                        // The chat and its user are both written to realmHelper before onJoinChat,
                        // so the view is told only after the local copy exists.
                        ChatModel chatModel = new ChatModel(chatGroupBean);
                        realmHelper.addChat(chatModel);
                        UserModel userModel = new UserModel();
                        userModel.setData(chatGroupBean.getUser());
                        realmHelper.insertUser(userModel);
                        mView.onJoinChat(chatGroupBean);
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        // With a null throwable nothing is logged and no sign-out happens.
                        if (throwable != null) {
                            Logger.e(throwable.getMessage());
                            switch (RxUtil.handleError(throwable)) {
                                case 401:
                                    mView.signOut();
                                    break;
                                default:
                                    break;
                            }
                        }
                    }
                });
        addSubscrebe(rxSubscription);
    }

    @Override
    public void deleteFriend(String token, String aiId) {
        // Calls the server's deleteChat endpoint.
        Subscription rxSubscription = retrofitHelper.deleteChat(token, aiId)
                .compose(RxUtil.rxSchedulerHelper())
                .subscribe(new Action1<MsgBean>() {
                    @Override
                    public void call(MsgBean msgBean) {
                        // The DeleteModel is stored only after the server call succeeds, with aiId
                        // as its uid. A failed request therefore leaves no local deletion record
                        // and never reaches onDeleteMatch.
                        DeleteModel deleteModel = new DeleteModel();
                        deleteModel.setUid(aiId);
                        realmHelper.addDelete(deleteModel);
                        mView.onDeleteMatch();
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
                                default:
                                    break;
                            }
                        }
                    }
                });
        addSubscrebe(rxSubscription);
    }
}
