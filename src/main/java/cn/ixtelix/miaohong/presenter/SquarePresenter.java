/*
 * Drives a SquareContract view for themes, posts, likes and chats. Most methods start one
 * RetrofitHelper request, apply RxUtil's scheduler transformer and subscribe two callbacks: one
 * passes the response to mView, the other maps the status code from RxUtil.handleError to signOut,
 * onFail or a network-timeout message. Every subscription goes to addSubscrebe from the
 * RxPresenter base. The chat methods also use RealmHelper: initChat reads a locally stored chat
 * and falls back to joinChat, which stores the server's chat group and user before telling the
 * view. Methods that take a list position hand it back unchanged in their success callback.
 */
package cn.ixtelix.miaohong.presenter;

import cn.ixtelix.miaohong.base.RxPresenter;
import cn.ixtelix.miaohong.model.bean.ChatGroupBean;
import cn.ixtelix.miaohong.model.bean.ChatModel;
import cn.ixtelix.miaohong.model.bean.LikeRequestBean;
import cn.ixtelix.miaohong.model.bean.MsgBean;
import cn.ixtelix.miaohong.model.bean.PostBean;
import cn.ixtelix.miaohong.model.bean.PostGetBean;
import cn.ixtelix.miaohong.model.bean.PostIdBean;
import cn.ixtelix.miaohong.model.bean.PostListBean;
import cn.ixtelix.miaohong.model.bean.PostRequestBean;
import cn.ixtelix.miaohong.model.bean.SelfOnlyBean;
import cn.ixtelix.miaohong.model.bean.ThemeBean;
import cn.ixtelix.miaohong.model.bean.ThemeListBean;
import cn.ixtelix.miaohong.model.bean.ThemeRequestBean;
import cn.ixtelix.miaohong.model.bean.UserModel;
import cn.ixtelix.miaohong.model.db.RealmHelper;
import cn.ixtelix.miaohong.model.net.RetrofitHelper;
import cn.ixtelix.miaohong.model.net.RxUtil;
import cn.ixtelix.miaohong.presenter.contract.SquareContract;

import com.orhanobut.logger.Logger;

import javax.inject.Inject;

import rx.Subscription;
import rx.functions.Action1;

public class SquarePresenter extends RxPresenter<SquareContract.View> implements SquareContract.Presenter {
    /**
     * Source of every network Observable used below; set once by the constructor.
     */
    private RetrofitHelper retrofitHelper;
    /**
     * Local store for chat groups and users; only initChat and joinChat use it.
     */
    private RealmHelper realmHelper;
    /**
     * Built by dependency injection with both helpers. registerEvent is called last, after both
     * fields are set, so anything it does can use them.
     */
    @Inject
    public SquarePresenter(RetrofitHelper retrofitHelper, RealmHelper realmHelper) {
        this.retrofitHelper = retrofitHelper;
        this.realmHelper = realmHelper;
        registerEvent();
    }

    private void registerEvent() {

    }

    /**
     * Sends a new theme title and passes the created ThemeBean to onCreateTheme. This is the only
     * handler here that maps 400 to onFail. A 401 signs out, a 504 shows the timeout message, and
     * any other code is ignored.
     */
    @Override
    public void createTheme(String token, String title) {
        Subscription rxSubscription = retrofitHelper.createTheme(token, title)
                .compose(RxUtil.rxSchedulerHelper()).subscribe(
                new Action1<ThemeBean>() {
                    @Override
                    public void call(ThemeBean bean) {
                        mView.onCreateTheme(bean);
                    }
                },
                new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        // The null check guards both the logging and the status lookup, so a null
                        // throwable produces no view call at all.
                        if (throwable != null) {
                            Logger.e(throwable.getMessage());
                            switch (RxUtil.handleError(throwable)) {
                                case 400:
                                    mView.onFail();
                                    break;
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
                    }
                });
        addSubscrebe(rxSubscription);
    }

    /**
     * Fetches one theme by id for onGetTheme. Errors other than 401 and 504 leave the view
     * untouched, so it gets no failure callback.
     */
    @Override
    public void getTheme(String token, String themeId) {
        Subscription rxSubscription = retrofitHelper.getTheme(token, themeId)
                .compose(RxUtil.rxSchedulerHelper()).subscribe(
                new Action1<ThemeBean>() {
                    @Override
                    public void call(ThemeBean bean) {
                        mView.onGetTheme(bean);
                    }
                },
                new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        if (throwable != null) {
                            Logger.e(throwable.getMessage());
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
                    }
                });
        addSubscrebe(rxSubscription);
    }

    /**
     * Sends themeRequestBean as given and hands the ThemeListBean to onGetThemeList. Error
     * handling is the same as in getTheme: only 401 and 504 reach the view.
     */
    @Override
    public void getThemeList(String token, ThemeRequestBean themeRequestBean) {
        Subscription rxSubscription = retrofitHelper.getThemeList(token, themeRequestBean)
                .compose(RxUtil.rxSchedulerHelper()).subscribe(
                new Action1<ThemeListBean>() {
                    @Override
                    public void call(ThemeListBean bean) {
                        mView.onGetThemeList(bean);
                    }
                },
                new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        if (throwable != null) {
                            Logger.e(throwable.getMessage());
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
                    }
                });
        addSubscrebe(rxSubscription);
    }

    /**
     * Publishes the caller-built PostRequestBean and returns the server's PostBean through
     * onPostTopic. Failures other than 401 and 504 produce no view callback.
     */
    @Override
    public void postTopic(String token, PostRequestBean postRequestBean) {
        Subscription rxSubscription = retrofitHelper.postTopic(token, postRequestBean)
                .compose(RxUtil.rxSchedulerHelper()).subscribe(
                new Action1<PostBean>() {
                    @Override
                    public void call(PostBean bean) {
                        mView.onPostTopic(bean);
                    }
                },
                new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        if (throwable != null) {
                            Logger.e(throwable.getMessage());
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
                    }
                });
        addSubscrebe(rxSubscription);
    }

    /**
     * Uses the same retrofitHelper.getPostList call as getMorePostList; the two differ only in
     * callbacks. Here results go to onGetPostlist, and errors other than 401 or 504 reach the view
     * not at all.
     */
    @Override
    public void getPostList(String token, PostGetBean postGetBean) {
        Subscription rxSubscription = retrofitHelper.getPostList(token, postGetBean)
                .compose(RxUtil.rxSchedulerHelper()).subscribe(
                new Action1<PostListBean>() {
                    @Override
                    public void call(PostListBean bean) {
                        mView.onGetPostlist(bean);
                    }
                },
                new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        if (throwable != null) {
                            Logger.e(throwable.getMessage());
                            switch (RxUtil.handleError(throwable)) {
                                case 401:
                                    mView.signOut();
                                    break;
                                case 504:
                                    mView.showMsg("网络请求超时，请检查网络");
                                    break;
                            }
                        }
                    }
                });
        addSubscrebe(rxSubscription);
    }

    /**
     * Same request as getPostList, but the result goes to onMorePostlist, so the view can tell the
     * two responses apart.
     */
    @Override
    public void getMorePostList(String token, PostGetBean postGetBean) {
        Subscription rxSubscription = retrofitHelper.getPostList(token, postGetBean)
                .compose(RxUtil.rxSchedulerHelper()).subscribe(
                new Action1<PostListBean>() {
                    @Override
                    public void call(PostListBean bean) {
                        mView.onMorePostlist(bean);
                    }
                },
                new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        // onFail runs first for every error, even a null throwable. A 401
                        // therefore yields onFail followed by signOut.
                        mView.onFail();
                        if (throwable != null) {
                            Logger.e(throwable.getMessage());
                            switch (RxUtil.handleError(throwable)) {
                                case 401:
                                    mView.signOut();
                                    break;
                                case 504:
                                    mView.showMsg("网络请求超时，请检查网络");
                                    break;
                            }
                        }
                    }
                });
        addSubscrebe(rxSubscription);
    }

    /**
     * Overload without a position: success calls onDeletePost with no arguments. Unlike the
     * three-argument deletePost, codes other than 401 and 504 produce no onFail.
     */
    @Override
    public void deletePost(String token, int postId) {
        Subscription rxSubscription = retrofitHelper.deletePost(token, postId)
                .compose(RxUtil.rxSchedulerHelper())
                .subscribe(
                        new Action1<MsgBean>() {
                            @Override
                            public void call(MsgBean msgBean) {
                                mView.onDeletePost();
                            }
                        },
                        new Action1<Throwable>() {
                            @Override
                            public void call(Throwable throwable) {
                                if (throwable != null) {
                                    Logger.e(throwable.getMessage());
                                    switch (RxUtil.handleError(throwable)) {
                                        case 401:
                                            mView.signOut();
                                            break;
                                        case 504:
                                            mView.showMsg("网络请求超时，请检查网络");
                                            break;
                                    }
                                }
                            }
                        }
                );
        addSubscrebe(rxSubscription);
    }


    /**
     * Sends the like request as given. Success only triggers onChangeLike and the MsgBean reply is
     * not passed on, so the view must keep the new like state itself.
     */
    @Override
    public void changeLikeStatus(String token, LikeRequestBean requestBean) {
        Subscription rxSubscription = retrofitHelper.changePostLikeStatus(token, requestBean)
                .compose(RxUtil.rxSchedulerHelper()).subscribe(
                new Action1<MsgBean>() {
                    @Override
                    public void call(MsgBean bean) {
                        mView.onChangeLike();
                    }
                },
                new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        if (throwable != null) {
                            Logger.e(throwable.getMessage());
                            switch (RxUtil.handleError(throwable)) {
                                case 401:
                                    mView.signOut();
                                    break;
                                case 504:
                                    mView.showMsg("网络请求超时，请检查网络");
                                    break;
                            }
                        }
                    }
                });
        addSubscrebe(rxSubscription);
    }

    /**
     * The view receives either onInitSuccess right away with the stored chat, or onJoinChat later
     * once joinChat's request returns. getChat is called twice: once for the check and once for
     * the value handed over.
     */
    @Override
    public void initChat(String token, String uid) {
        if (realmHelper.getChat(uid)!=null){
            mView.onInitSuccess(realmHelper.getChat(uid));
        } else {
            joinChat(token,uid);
        }
    }

    /**
     * Sends a greeting to uid. The error handler treats some codes as outcomes: 300 falls back to
     * joinChat with the same token and uid, 405 is reported as onSayHiSuccess, and both 500 and
     * 504 show the timeout message. A 401 is not handled here.
     */
    @Override
    public void sayHi(String token, String uid) {
        Subscription rxSubscription = retrofitHelper.sayHi(token, uid)
                .compose(RxUtil.rxSchedulerHelper()).subscribe(
                        new Action1<MsgBean>() {
                            @Override
                            public void call(MsgBean bean) {
                                mView.onSayHiSuccess();
                            }
                        },
                        new Action1<Throwable>() {
                            @Override
                            public void call(Throwable throwable) {
                                if (throwable != null) {
                                    Logger.e(throwable.getMessage());
                                    switch (RxUtil.handleError(throwable)) {
                                        case 300:
                                            // token and uid come from the enclosing method's
                                            // parameters. The anonymous class may capture them
                                            // because they are never reassigned (effectively
                                            // final).
                                            joinChat(token, uid);
                                            break;
                                        case 405:
                                            mView.onSayHiSuccess();
                                            break;
                                        case 504:
                                        case 500:
                                            mView.showMsg("网络请求超时，请检查网络");
                                            break;
                                    }
                                }
                            }
                        }
                );
        addSubscrebe(rxSubscription);
    }

    /**
     * Converts selfOnly to the integer flag carried by SelfOnlyBean: true gives 1, false gives 0.
     * For example, setSelfOnly(t, 42, true, 3) sends SelfOnlyBean(42, 1). On success it calls
     * setSelfOnlySuccess(3, true) with the original boolean and position.
     */
    @Override
    public void setSelfOnly(String token, int postId, boolean selfOnly, int position) {
        int self_only_flag;
        if (selfOnly) {
            self_only_flag = 1;
        } else {
            self_only_flag = 0;
        }
        SelfOnlyBean selfOnlyBean = new SelfOnlyBean(postId, self_only_flag);
        Subscription rxSubscription = retrofitHelper.setSelfOnly(token, selfOnlyBean)
                .compose(RxUtil.rxSchedulerHelper())
                .subscribe(
                        new Action1<MsgBean>() {
                            @Override
                            public void call(MsgBean bean) {
                                mView.setSelfOnlySuccess(position, selfOnly);
                            }
                        },
                        new Action1<Throwable>() {
                            @Override
                            public void call(Throwable throwable) {
                                // Like the handlers of shieldPost, reportPost and the
                                // three-argument deletePost, this one ends in a default branch:
                                // any status other than 401, 404 or 504 calls onFail. A 404 shows
                                // a "failed to get information" message.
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
                                        mView.onFail();
                                        break;
                                }
                            }
                        }
                );
        addSubscrebe(rxSubscription);
    }

    /**
     * Sends postIdBean to the shield endpoint. On success the list position goes back through
     * shieldPostSuccess. Errors are mapped as in setSelfOnly.
     */
    @Override
    public void shieldPost(String token, PostIdBean postIdBean, int position) {
        Subscription rxSubscription = retrofitHelper.shieldPost(token, postIdBean)
                .compose(RxUtil.rxSchedulerHelper())
                .subscribe(
                        new Action1<MsgBean>() {
                            @Override
                            public void call(MsgBean msgBean) {
                                mView.shieldPostSuccess(position);
                            }
                        },
                        new Action1<Throwable>() {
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
                                        mView.onFail();
                                        break;
                                }
                            }
                        }
                );
        addSubscrebe(rxSubscription);
    }

    /**
     * Same request and error shape as shieldPost, but it uses the report endpoint and
     * reportPostSuccess.
     */
    @Override
    public void reportPost(String token, PostIdBean postIdBean, int position) {
        Subscription rxSubscription = retrofitHelper.reportPost(token, postIdBean)
                .compose(RxUtil.rxSchedulerHelper())
                .subscribe(
                        new Action1<MsgBean>() {
                            @Override
                            public void call(MsgBean msgBean) {
                              mView.reportPostSuccess(position);
                            }
                        },
                        new Action1<Throwable>() {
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
                                        mView.onFail();
                                        break;
                                }
                            }
                        }
                );
        addSubscrebe(rxSubscription);
    }

    /**
     * Overload with a position: success calls deletePostSuccess(position) so the view can act on
     * that row. Unlisted error codes fall through to onFail.
     */
    @Override
    public void deletePost(String token, int postId, int position) {
        Subscription rxSubscription = retrofitHelper.deletePost(token, postId)
                .compose(RxUtil.rxSchedulerHelper())
                .subscribe(
                        new Action1<MsgBean>() {
                            @Override
                            public void call(MsgBean msgBean) {
                                mView.deletePostSuccess(position);
                            }
                        },
                        new Action1<Throwable>() {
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
                                        mView.onFail();
                                        break;
                                }
                            }
                        }
                );
        addSubscrebe(rxSubscription);
    }

    /**
     * Requests a chat with uid and receives a ChatGroupBean. On success it is stored twice before
     * the view hears of it: as a ChatModel through addChat, and as a UserModel built from getUser
     * through insertUser. So by the time onJoinChat runs, both writes to RealmHelper have already
     * been made.
     */
    @Override
    public void joinChat(String token, String uid) {
        Subscription rxSubscription = retrofitHelper.joinChat(token, uid)
                .compose(RxUtil.rxSchedulerHelper()).subscribe(
                        new Action1<ChatGroupBean>() {
                            @Override
                            public void call(ChatGroupBean chatGroupBean) {
                                ChatModel chatModel = new ChatModel(chatGroupBean);
                                realmHelper.addChat(chatModel);
                                UserModel model = new UserModel();
                                model.setData(chatGroupBean.getUser());
                                realmHelper.insertUser(model);
                                mView.onJoinChat(chatGroupBean);
                            }
                        },
                        new Action1<Throwable>() {
                            @Override
                            public void call(Throwable throwable) {
                                if (throwable != null) {
                                    Logger.e(throwable.getMessage());
                                    switch (RxUtil.handleError(throwable)) {
                                        // Here 500 is treated like a timeout, as in sayHi. A 401
                                        // gets no signOut, and other codes are ignored.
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

}
