/*
 * Backs the match screen: it loads a page of matches, the details of one match, user profiles and
 * album entries, and handles joining and leaving chats. Network calls go through RetrofitHelper as
 * Rx subscriptions registered with addSubscrebe, and RealmHelper caches users and chats and
 * records removed pairings. These paths share that store: deleteFriend adds a DeleteModel for a
 * uid, and getMatches then checks isDelete to keep that uid out of what it shows, while initData
 * and initChat read the store first and go to the network only when nothing is cached.
 */
package cn.ixtelix.miaohong.presenter;

import cn.ixtelix.miaohong.base.RxPresenter;
import cn.ixtelix.miaohong.model.bean.AlbumBean;
import cn.ixtelix.miaohong.model.bean.ChatGroupBean;
import cn.ixtelix.miaohong.model.bean.ChatModel;
import cn.ixtelix.miaohong.model.bean.DeleteModel;
import cn.ixtelix.miaohong.model.bean.MatchBean;
import cn.ixtelix.miaohong.model.bean.MatchInfoBean;
import cn.ixtelix.miaohong.model.bean.MatchParamBean;
import cn.ixtelix.miaohong.model.bean.MsgBean;
import cn.ixtelix.miaohong.model.bean.UserBean;
import cn.ixtelix.miaohong.model.bean.UserModel;
import cn.ixtelix.miaohong.model.db.RealmHelper;
import cn.ixtelix.miaohong.model.net.RetrofitHelper;
import cn.ixtelix.miaohong.model.net.RxUtil;
import cn.ixtelix.miaohong.presenter.contract.MatchContract;

import com.orhanobut.logger.Logger;

import java.util.ArrayList;

import javax.inject.Inject;

import rx.Subscription;
import rx.functions.Action1;

public class MatchPresenter extends RxPresenter<MatchContract.View>
        implements MatchContract.Presenter{
    /**
     * Network client used by every request method.
     */
    private RetrofitHelper retrofitHelper;
    /**
     * Local store shared by all methods as cache and as the record of removed pairings.
     */
    private RealmHelper realmHelper;
    @Inject
    public MatchPresenter(RetrofitHelper retrofitHelper,RealmHelper realmHelper){
        this.retrofitHelper = retrofitHelper;
        this.realmHelper = realmHelper;
        registerEvent();
    }
    private void registerEvent() {
    }

    @Override
    public void getMatches(String token, MatchParamBean matchParamBean){
        // The whole page arrives as one MatchBean; the success handler swaps its user list before
        // passing that same object to the view.
        Subscription rxSubscription = retrofitHelper.getNewMatch(token,matchParamBean)
                .compose(RxUtil.<MatchBean>rxSchedulerHelper())
                .subscribe(new Action1<MatchBean>() {
            @Override
            public void call(MatchBean matchBean) {
                // cache every user, but only show those not marked as deleted
                ArrayList<UserBean> list = new ArrayList<UserBean>();
                // Example: with users A, B and C where isDelete reports true for B, all three are
                // written to the store but the view gets a MatchBean holding only A and C; an
                // empty user list simply gives an empty result.
                for (UserBean userBean : matchBean.getUsers()){
                    UserModel um = new UserModel();
                    um.setData(userBean);
                    realmHelper.insertUser(um);
                    if(!realmHelper.isDelete(userBean.getUid()))
                    list.add(userBean);
                }
                // Replacing the users on the received bean is what makes the view see the filtered
                // list instead of the server's.
                matchBean.setUsers(list);
                mView.onMatches(matchBean);
            }
        }, new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {
                // handleError runs twice per failure, once for this log line and once for the
                // switch below.
                Logger.e(throwable.getMessage() + RxUtil.handleError(throwable));
                // 306 and 404 both show the same no-match message, 405 shows its own message and
                // calls onNoPower instead of onFail, 401 signs out, and 504 and every other code
                // call onFail followed by a timeout or a generic message.
                switch (RxUtil.handleError(throwable)){
                    case 306:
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
                        mView.showMsg("电量不足，请先充电");
                        mView.onNoPower();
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

    @Override
    public void getMatch(String token, int pid){
        // pid picks the match; only the message field of the response reaches the view.
        Subscription rxSubscription = retrofitHelper.getMatchInfo(token, pid)
                .compose(RxUtil.<MatchInfoBean>rxSchedulerHelper())
                .subscribe(new Action1<MatchInfoBean>() {
                    @Override
                    public void call(MatchInfoBean matchBean) {
                        mView.onMatchInfo(matchBean.getMessage());
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        Logger.e(throwable.getMessage() + RxUtil.handleError(throwable));
                        // A reduced form of the getMatches mapping: 401 signs out, and every other
                        // code calls onFail with either the timeout or the generic message.
                        switch (RxUtil.handleError(throwable)){
                            case 401:
                                mView.signOut();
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
    @Override
    public void getUserInfo(String token, String uid) {
        Subscription rxSubscription = retrofitHelper.getUserInfo(token, uid)
                .compose(RxUtil.<UserBean>rxSchedulerHelper())
                .subscribe(new Action1<UserBean>() {
                    @Override
                    public void call(UserBean userBean) {
                        // The profile is stored before the view is told, so a later initData for
                        // this uid can be served from the store.
                        UserModel um = new UserModel();
                        um.setData(userBean);
                        realmHelper.insertUser(um);
                        mView.onSuccess(userBean);
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        Logger.e(throwable.getMessage());
                        // 401 signs out, 504 reports a timeout and any other code reports a
                        // failed fetch.
                        switch (RxUtil.handleError(throwable)){
                            case 401:
                                mView.signOut();
                                break;
                            // 404 shows the same text as the default branch, and no branch here
                            // calls onFail.
                            case 404:
                                mView.showMsg("获取信息失败");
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
    public void initData(String token, String uid){
        // Cache first: a stored user goes straight to initUserInfo, otherwise getUserInfo fetches
        // it and reports through onSuccess, so the view has to handle both callbacks.
        if (realmHelper.getUser(uid)!=null){
            mView.initUserInfo(realmHelper.getUser(uid));
        }else {
            getUserInfo(token,uid);
        }
    }
    @Override
    public void getAlbum(String token, ArrayList<Integer> pid){
        Subscription rxSubscription = retrofitHelper.getAlbum(token,pid)
                .compose(RxUtil.<AlbumBean>rxSchedulerHelper())
                .subscribe(new Action1<AlbumBean>() {
                    @Override
                    public void call(AlbumBean albumBeen) {
                        mView.getAlbumSucess(albumBeen);
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        if (throwable!=null){
                            Logger.e(throwable.getMessage());
                            // Only 504 gets a message; every other code, 401 included, ends in
                            // onFail without signing out.
                            switch (RxUtil.handleError(throwable)){
                                case 504:
                                    mView.showMsg("网络请求超时，请检查网络");
                                    break;
                                default:mView.onFail();
                                    break;
                            }
                        }
                    }
                });
        addSubscrebe(rxSubscription);
    }
    @Override
    public void initChat(String token, String uid){
        // Same cache-or-join choice as in the like-list presenter: a stored chat is shown
        // directly, otherwise joinChat asks the server and stores the result.
        if (realmHelper.getChat(uid)!=null){
            mView.onInitSuccess(realmHelper.getChat(uid));
        }else{
            joinChat(token,uid);
        }
    }
    @Override
    public void joinChat(String token,final String uid){
        Subscription rxSubscription = retrofitHelper.joinChat(token,uid)
                .compose(RxUtil.<ChatGroupBean>rxSchedulerHelper())
                .subscribe(new Action1<ChatGroupBean>() {
                    @Override
                    public void call(ChatGroupBean chatGroupBean) {
                        // The chat and the user are stored before onJoinChat so the view is
                        // notified only after both writes.
                        ChatModel cm = new ChatModel(chatGroupBean);
                        realmHelper.addChat(cm);
                        UserModel um = new UserModel();
                        um.setData(chatGroupBean.getUser());
                        realmHelper.insertUser(um);
                        mView.onJoinChat(chatGroupBean);
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        if (throwable!=null){
                            Logger.e(throwable.getMessage());
                            RxUtil.handleError(throwable);
                            mView.showMsg("进入聊天失败");
                            mView.onFail();
                        }
                    }
                });
        addSubscrebe(rxSubscription);
    }
    @Override
    public void deleteFriend(String token,final String uid){
        // uid is final because the success callback needs it to record the removal.
        Subscription rxSubscription = retrofitHelper.deleteChat(token,uid)
                .compose(RxUtil.<MsgBean>rxSchedulerHelper())
                .subscribe(new Action1<MsgBean>() {
                    @Override
                    public void call(MsgBean msgBean) {
                        // Recording the uid here is what makes getMatches drop this user from
                        // later pages, and it happens only after the server accepts the removal.
                        DeleteModel dm = new DeleteModel();
                        dm.setUid(uid);
                        realmHelper.addDelete(dm);
                        mView.showMsg("取消配对");
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        if (throwable!=null){
                            Logger.e(throwable.getMessage());
                            // A failed call leaves the store unchanged, so the user can still show
                            // up in later match lists.
                            RxUtil.handleError(throwable);
                            mView.showMsg("斩桃花失败");
                        }
                    }
                });
        addSubscrebe(rxSubscription);
    }
}
