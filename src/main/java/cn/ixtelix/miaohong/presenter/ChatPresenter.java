/*
 * Presents chat, matching, question and payment actions for a chat screen by calling one
 * RetrofitHelper request per action and forwarding each result to the attached ChatContract.View.
 * Every request follows the same path: the observable is passed through RxUtil.rxSchedulerHelper,
 * subscribed with a success action and an error action, and the subscription is handed to
 * addSubscrebe on the base presenter. Some success actions also write to the local Realm store
 * through RealmHelper, always before the view is told, so the store and the view callback agree.
 * Error actions turn the throwable into a code with RxUtil.handleError and switch on it; which
 * codes sign the user out, show a message, call onFail or are ignored differs from method to
 * method.
 */
package cn.ixtelix.miaohong.presenter;

import cn.ixtelix.miaohong.base.RxPresenter;
import cn.ixtelix.miaohong.model.bean.AnswerBean;
import cn.ixtelix.miaohong.model.bean.ChargeBean;
import cn.ixtelix.miaohong.model.bean.ChatGroupBean;
import cn.ixtelix.miaohong.model.bean.ChatModel;
import cn.ixtelix.miaohong.model.bean.DeleteModel;
import cn.ixtelix.miaohong.model.bean.ElectricBean;
import cn.ixtelix.miaohong.model.bean.FriendListBean;
import cn.ixtelix.miaohong.model.bean.MsgBean;
import cn.ixtelix.miaohong.model.bean.OneAnalysisBean;
import cn.ixtelix.miaohong.model.bean.OwnQuestBean;
import cn.ixtelix.miaohong.model.bean.QuestionBean;
import cn.ixtelix.miaohong.model.bean.RecentBean;
import cn.ixtelix.miaohong.model.bean.RecentChatBean;
import cn.ixtelix.miaohong.model.bean.SameQuestsBean;
import cn.ixtelix.miaohong.model.bean.StatusBean;
import cn.ixtelix.miaohong.model.bean.UserModel;
import cn.ixtelix.miaohong.model.db.RealmHelper;
import cn.ixtelix.miaohong.model.net.RetrofitHelper;
import cn.ixtelix.miaohong.model.net.RxUtil;
import cn.ixtelix.miaohong.presenter.contract.ChatContract;

import com.orhanobut.logger.Logger;

import java.util.ArrayList;

import javax.inject.Inject;

import rx.Subscription;
import rx.functions.Action1;

/**
 * Every public method here starts one request and returns at once; results arrive later through
 * the view callbacks, so callers must not expect the store or the view to be updated when a method
 * returns.
 */
public class ChatPresenter extends RxPresenter<ChatContract.View> implements ChatContract.Presenter {
    /**
     * Source of every remote request; each method makes exactly one call on it.
     */
    private RetrofitHelper retrofitHelper;
    /**
     * Local store for chats, users and deleted pairings; read by initChat and switchAutoTalk,
     * written by the success actions of getRecentChat, joinChat, switchAutoTalk and deleteFriend.
     */
    private RealmHelper realmHelper;

    @Inject
    public ChatPresenter(RetrofitHelper retrofitHelper, RealmHelper realmHelper) {
        this.retrofitHelper = retrofitHelper;
        this.realmHelper = realmHelper;
        // Runs inside the constructor, so it runs before the factory injects any members into this
        // instance.
        registerEvent();
    }

    private void registerEvent() {
    }

    /**
     * Loads the recent chats and caches them locally before the view sees them.
     */
    @Override
    public void getRecentChat(final String token, long id) {
        Subscription rxSubscription = retrofitHelper.getRecentChat(token, id)
                .compose(RxUtil.<RecentChatBean>rxSchedulerHelper())
                .subscribe(new Action1<RecentChatBean>() {
                    @Override
                    public void call(RecentChatBean recentChatBean) {
                        // Each result gives one user row and one chat row; with an empty results
                        // list nothing is stored but the view is still notified.
                        for (RecentBean recentBean : recentChatBean.getResults()) {
                            // A fresh UserModel is filled from the nested user data, so the stored
                            // row carries only what setData copies from that user.
                            UserModel userModel = new UserModel();
                            userModel.setData(recentBean.getUser());
                            realmHelper.insertUser(userModel);
                            ChatModel chatModel = new ChatModel(recentBean);
                            realmHelper.addChat(chatModel);
                        }
                        // Called only after the loop, so by the time the view reacts every chat in
                        // the response has been written to the store.
                        mView.onRecentChat(recentChatBean);
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        if (throwable != null) {
                            Logger.e(throwable.getMessage());
                            // Error mapping used here and in several other methods: a 401 code
                            // signs the user out, 500 and 504 both show the network-timeout
                            // message, and any other code calls onFail.
                            switch (RxUtil.handleError(throwable)) {
                                case 401:
                                    mView.signOut();
                                    break;
                                case 500:
                                case 504:
                                    mView.showMsg("网络请求超时，请检查网络");
                                    break;
                                default:
                                    mView.onFail();
                                    break;
                            }
                        }
                    }
                });
        // The subscription is passed to the base presenter, which keeps it together with those of
        // the other requests.
        addSubscrebe(rxSubscription);
    }

    /**
     * Searches friends page by page; the bean goes to the view unchanged and nothing is cached.
     */
    @Override
    public void getFriendList(String token, String search, int page) {
        Subscription rxSubscription = retrofitHelper.getFriendList(token, search, page)
                .compose(RxUtil.<FriendListBean>rxSchedulerHelper())
                .subscribe(new Action1<FriendListBean>() {
                    @Override
                    public void call(FriendListBean friendListBean) {
                        mView.onFriendList(friendListBean);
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
                                case 500:
                                case 504:
                                    mView.showMsg("网络请求超时，请检查网络");
                                    break;
                                default:
                                    mView.onFail();
                                    break;
                            }
                        }
                    }
                });
        addSubscrebe(rxSubscription);
    }


    /**
     * Creates or joins a chat with the user uid and caches both the chat and that user.
     */
    @Override
    public void joinChat(String token, final String uid) {
        Subscription rxSubscription = retrofitHelper.joinChat(token, uid)
                .compose(RxUtil.<ChatGroupBean>rxSchedulerHelper())
                .subscribe(new Action1<ChatGroupBean>() {
                    @Override
                    public void call(ChatGroupBean chatGroupBean) {
                        // The chat row is stored before the user row, and the same ChatModel
                        // instance that was stored is handed to the view.
                        ChatModel chatModel = new ChatModel(chatGroupBean);
                        realmHelper.addChat(chatModel);
                        UserModel userModel = new UserModel();
                        userModel.setData(chatGroupBean.getUser());
                        realmHelper.insertUser(userModel);
                        mView.onJoinChat(chatModel
                        );
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        if (throwable != null) {
                            Logger.e(throwable.getMessage());
                            // This switch has no 401 case, so an authorization failure here
                            // reaches onFail instead of signing the user out.
                            switch (RxUtil.handleError(throwable)) {
                                case 500:
                                case 504:
                                    mView.showMsg("网络请求超时，请检查网络");
                                    break;
                                default:
                                    mView.onFail();
                                    break;
                            }
                        }
                    }
                });
        addSubscrebe(rxSubscription);
    }

    /**
     * Turns automatic replies on or off for the chat with uid; open is the value stored in the
     * chat's switch field.
     */
    @Override
    public void switchAutoTalk(String token, final String uid, final int open) {
        Subscription rxSubscription = retrofitHelper.switchAIAuto(token, uid, open)
                .compose(RxUtil.<MsgBean>rxSchedulerHelper())
                .subscribe(new Action1<MsgBean>() {
                    @Override
                    public void call(MsgBean msgBean) {
                        // Only a chat already in the store is updated; if none exists for uid the
                        // server change still applies and the view is still notified, but nothing
                        // local changes.
                        ChatModel chatModel = realmHelper.getChat(uid);
                        if (chatModel != null) {
                            chatModel.setMySwitch(open);
                            // The chat is stored again through addChat so the changed switch value
                            // is kept locally.
                            realmHelper.addChat(chatModel);
                        }
                        mView.onSwitchAutoTalk();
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
                                case 500:
                                case 504:
                                    mView.showMsg("网络请求超时，请检查网络");
                                    break;
                                default:
                                    mView.onFail();
                                    break;
                            }
                        }
                    }
                });
        addSubscrebe(rxSubscription);
    }

    /**
     * Removes the chat on the server only; unlike deleteFriend, which calls the same request, the
     * success path writes nothing to the local store.
     */
    @Override
    public void deleteChat(String token, final String uid) {
        Subscription rxSubscription = retrofitHelper.deleteChat(token, uid)
                .compose(RxUtil.<MsgBean>rxSchedulerHelper())
                .subscribe(new Action1<MsgBean>() {
                    @Override
                    public void call(MsgBean msgBean) {
                        mView.onDelete();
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
                                case 500:
                                case 504:
                                    mView.showMsg("网络请求超时，请检查网络");
                                    break;
                                default:
                                    mView.onFail();
                                    break;
                            }
                        }
                    }
                });
        addSubscrebe(rxSubscription);
    }

    /**
     * Sends a chat update for uid; the response is not read and the view gets no success callback.
     */
    @Override
    public void updateChat(String token, final String uid) {
        Subscription rxSubscription = retrofitHelper.updateChat(token, uid)
                .compose(RxUtil.<MsgBean>rxSchedulerHelper())
                .subscribe(new Action1<MsgBean>() {
                    @Override
                    public void call(MsgBean msgBean) {
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        if (throwable != null) {
                            Logger.e(throwable.getMessage());
                            // Failures other than 401, 500 and 504 are dropped without telling the
                            // view.
                            switch (RxUtil.handleError(throwable)) {
                                case 401:
                                    mView.signOut();
                                    break;
                                case 500:
                                case 504:
                                    mView.showMsg("网络请求超时，请检查网络");
                                    break;
                                default:

                                    break;
                            }
                        }
                    }
                });
        addSubscrebe(rxSubscription);
    }

    /**
     * Fetches one question by qid and passes it to the view as is.
     */
    @Override
    public void getQuestion(String token, String qid) {
        Subscription rxSubscription = retrofitHelper.getQuestion(token, qid)
                .compose(RxUtil.<QuestionBean>rxSchedulerHelper())
                .subscribe(new Action1<QuestionBean>() {
                    @Override
                    public void call(QuestionBean questionBean) {
                        mView.onGetQuestion(questionBean);
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        // handleError is called twice, once to log the code next to the message
                        // and once for the switch.
                        Logger.e(throwable.getMessage() + RxUtil.handleError(throwable));
                        // From here on most error actions map only 401 and 504; a 500 code falls
                        // to the default branch and is ignored rather than shown as a timeout.
                        switch (RxUtil.handleError(throwable)) {
                            case 401:
                                mView.signOut();
                                break;
                            case 504:
                                mView.showMsg("网络请求超时，请检查网络");
                                break;
                            default:

                                break;
                        }
                    }
                });
        addSubscrebe(rxSubscription);
    }

    /**
     * Uploads an answer; on success the view is only told that the upload finished, the reply body
     * is not passed on.
     */
    @Override
    public void uploadAnswer(String token, AnswerBean answerBean) {
        Subscription rxSubscription = retrofitHelper.uploadQuestionAnswer(token, answerBean)
                .compose(RxUtil.<MsgBean>rxSchedulerHelper())
                .subscribe(new Action1<MsgBean>() {
                    @Override
                    public void call(MsgBean msgBean) {
                        mView.onUploadAnswer();
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        Logger.e(throwable.getMessage() + RxUtil.handleError(throwable));
                        switch (RxUtil.handleError(throwable)) {
                            case 401:
                                mView.signOut();
                                break;
                            case 504:
                                mView.showMsg("网络请求超时，请检查网络");
                                break;
                            default:

                                break;
                        }
                    }
                });
        addSubscrebe(rxSubscription);
    }

    /**
     * Creates a charge for the item pid and gives the returned charge bean to the view.
     */
    @Override
    public void createCharge(String token, String pid) {
        Subscription rxSubscription = retrofitHelper.createCharge(token, pid)
                .compose(RxUtil.<ChargeBean>rxSchedulerHelper())
                .subscribe(new Action1<ChargeBean>() {
                    @Override
                    public void call(ChargeBean chargeBean) {
                        mView.onCreateCharge(chargeBean);
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        Logger.e(throwable.getMessage() + RxUtil.handleError(throwable));
                        switch (RxUtil.handleError(throwable)) {
                            case 401:
                                mView.signOut();
                                break;
                            case 504:
                                mView.showMsg("网络请求超时，请检查网络");
                                break;
                            default:

                                break;
                        }
                    }
                });
        addSubscrebe(rxSubscription);

    }

    /**
     * Opens a chat from the store if one exists for uid, otherwise asks the server through
     * joinChat.
     */
    @Override
    public void initChat(String token, String uid) {
        if (realmHelper.getChat(uid) != null) {
            // The store is read twice, once for the test and once for the value passed to the
            // view.
            mView.onInitSuccess(realmHelper.getChat(uid));
        } else {
            // On this path the view is answered through onJoinChat when the request succeeds, not
            // through onInitSuccess, so the view must handle both callbacks.
            joinChat(token, uid);
        }
    }

    /**
     * Loads the list of similar questions for qid; the list goes to the view unchanged.
     */
    @Override
    public void getCommonQuests(String token, String qid) {
        Subscription rxSubscription = retrofitHelper.getCommenList(token, qid)
                .compose(RxUtil.<ArrayList<SameQuestsBean>>rxSchedulerHelper())
                .subscribe(new Action1<ArrayList<SameQuestsBean>>() {
                    @Override
                    public void call(ArrayList<SameQuestsBean> sameQuestsBeen) {
                        mView.onCommonQuests(sameQuestsBeen);
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        Logger.e(throwable.getMessage() + RxUtil.handleError(throwable));
                        switch (RxUtil.handleError(throwable)) {
                            case 401:
                                mView.signOut();
                                break;
                            case 504:
                                mView.showMsg("网络请求超时，请检查网络");
                                break;
                            default:

                                break;
                        }
                    }
                });
        addSubscrebe(rxSubscription);
    }

    /**
     * Fetches the user's own questions for uid.
     */
    @Override
    public void getOwnQuest(final String token, String uid) {
        Subscription rxSubscription = retrofitHelper.getOwnQuest(token, uid)
                .compose(RxUtil.<OwnQuestBean>rxSchedulerHelper())
                .subscribe(new Action1<OwnQuestBean>() {
                    @Override
                    public void call(OwnQuestBean ownQuestBean) {
                        mView.onOwnQuest(ownQuestBean);
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        Logger.e(throwable.getMessage() + RxUtil.handleError(throwable));
                        switch (RxUtil.handleError(throwable)) {
                            case 401:
                                mView.signOut();
                                break;
                            // A 404 code is treated as having no own questions and shows a hint
                            // about adding to the question bank through daily training, instead of
                            // an error.
                            case 404:
                                mView.showMsg("日常训练可以补充题库哦");
                                break;
                            case 504:
                                mView.showMsg("网络请求超时，请检查网络");
                                break;
                            default:
                                break;
                        }
                    }
                });
        addSubscrebe(rxSubscription);
    }

    /**
     * Fetches the analysis of one question qid for user uid and passes it on.
     */
    @Override
    public void getOneAnalysis(String token, String uid, String qid) {
        Subscription rxSubscription = retrofitHelper.getOneAnalysis(token, uid, qid)
                .compose(RxUtil.<OneAnalysisBean>rxSchedulerHelper())
                .subscribe(new Action1<OneAnalysisBean>() {
                    @Override
                    public void call(OneAnalysisBean oneAnalysisBean) {
                        mView.onOneAnalysis(oneAnalysisBean);
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        Logger.e(throwable.getMessage() + RxUtil.handleError(throwable));
                        switch (RxUtil.handleError(throwable)) {
                            case 401:
                                mView.signOut();
                                break;
                            case 504:
                                mView.showMsg("网络请求超时，请检查网络");
                                break;
                            default:

                                break;
                        }
                    }
                });
        addSubscrebe(rxSubscription);
    }

    /**
     * Submits the answers for the conversation and passes the returned bean to the view.
     */
    @Override
    public void finishQuests(final String token, String conversationId, ArrayList<Integer> answers) {
        Subscription rxSubscription = retrofitHelper.finishQuests(token, conversationId, answers)
                .compose(RxUtil.<ElectricBean>rxSchedulerHelper())
                .subscribe(new Action1<ElectricBean>() {
                    @Override
                    public void call(ElectricBean electricBean) {
                        mView.onFinishQuests(electricBean);
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        Logger.e(throwable.getMessage() + RxUtil.handleError(throwable));
                        switch (RxUtil.handleError(throwable)) {
                            // Only a 401 code has an effect; every other failure, including
                            // timeouts, is not reported to the view.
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

    /**
     * Ends the pairing with uid using the same server request as deleteChat, then records the
     * removal locally.
     */
    @Override
    public void deleteFriend(String token, final String uid) {
        Subscription rxSubscription = retrofitHelper.deleteChat(token, uid)
                .compose(RxUtil.<MsgBean>rxSchedulerHelper())
                .subscribe(new Action1<MsgBean>() {
                    @Override
                    public void call(MsgBean msgBean) {
                        // A DeleteModel holding only uid is stored, so the local store keeps a
                        // record of which pairings were removed.
                        DeleteModel deleteModel = new DeleteModel();
                        deleteModel.setUid(uid);
                        realmHelper.addDelete(deleteModel);
                        // The message is shown before onDeleteFriend, so both reach the view in
                        // this order.
                        mView.showMsg("取消配对");
                        mView.onDeleteFriend();
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        if (throwable != null) {
                            Logger.e(throwable.getMessage());
                            // No 401 case here either: an authorization failure shows the
                            // deletion-failed message instead of signing out.
                            switch (RxUtil.handleError(throwable)) {
                                case 500:
                                case 504:
                                    mView.showMsg("网络请求超时，请检查网络");
                                    break;
                                default:
                                    mView.showMsg("斩桃花失败");
                                    break;
                            }
                        }
                    }
                });
        addSubscrebe(rxSubscription);
    }

    /**
     * Requests a random money reward and passes the returned message bean to the view.
     */
    @Override
    public void randomMoney(String token) {
        Subscription rxSubscription = retrofitHelper.randomMoney(token)
                .compose(RxUtil.<MsgBean>rxSchedulerHelper())
                .subscribe(new Action1<MsgBean>() {
                    @Override
                    public void call(MsgBean msgBean) {
                        mView.onMoney(msgBean);
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        Logger.e(throwable.getMessage());
                        // Only a 401 code has an effect; other failures are logged and ignored.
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

    /**
     * Asks whether friendId is online and passes the status bean to checkOnlineSuccess.
     */
    @Override
    public void checkOnline(String token, String friendId) {
        Subscription rxSubscription = retrofitHelper.checkOnline(token, friendId)
                .compose(RxUtil.<StatusBean>rxSchedulerHelper())
                .subscribe(new Action1<StatusBean>() {
                    @Override
                    public void call(StatusBean bean) {
                        mView.checkOnlineSuccess(bean);
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        Logger.e(throwable.getMessage());
                        // As in randomMoney, only a 401 code reaches the view; any other failure
                        // is only logged.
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

}
