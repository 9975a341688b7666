/*
 * Drives a list of liked matches: it fetches the list through RetrofitHelper and opens a chat with
 * a listed user, reusing a chat already held in the local RealmHelper store when one exists. Each
 * request is an Rx subscription whose success handler updates the view (and, for chats, the store)
 * and whose error handler turns the code from RxUtil.handleError into a view action. Every
 * subscription is handed to the base presenter's addSubscrebe.
 */
package cn.ixtelix.miaohong.presenter;

import cn.ixtelix.miaohong.base.RxPresenter;
import cn.ixtelix.miaohong.model.bean.ChatGroupBean;
import cn.ixtelix.miaohong.model.bean.ChatModel;
import cn.ixtelix.miaohong.model.bean.PageMatchBean;
import cn.ixtelix.miaohong.model.bean.UserModel;
import cn.ixtelix.miaohong.model.db.RealmHelper;
import cn.ixtelix.miaohong.model.net.RetrofitHelper;
import cn.ixtelix.miaohong.model.net.RxUtil;
import cn.ixtelix.miaohong.presenter.contract.MatchLikeListContract;

import com.orhanobut.logger.Logger;

import java.util.ArrayList;

import javax.inject.Inject;

import rx.Subscription;
import rx.functions.Action1;

public class MatchLikeListPresenter extends RxPresenter<MatchLikeListContract.View>
        implements MatchLikeListContract.Presenter {
    /**
     * Network client for the like-list and chat-join requests, set once by the injected
     * constructor.
     */
    private RetrofitHelper retrofitHelper;
    /**
     * Local store that initChat reads and joinChat writes.
     */
    private RealmHelper realmHelper;

    @Inject
    public MatchLikeListPresenter(RetrofitHelper retrofitHelper, RealmHelper realmHelper) {
        this.retrofitHelper = retrofitHelper;
        this.realmHelper = realmHelper;
        registerEvent();
    }

    private void registerEvent() {
    }
    @Override
    public void initChat(String token, String uid){
        // A stored chat for uid goes to the view at once with no network call; only when getChat
        // returns null does joinChat ask the server, and its success handler stores the chat so a
        // later call for the same uid can take this branch.
        if (realmHelper.getChat(uid)!=null){
            mView.onInitSuccess(realmHelper.getChat(uid));
        }else{
            joinChat(token,uid);
        }
    }
    @Override
    public void getLikeList(String token){
        // The method returns right after subscribing; the view hears the result later through one
        // of the two callbacks.
        Subscription rxSubscription = retrofitHelper.getLikeList(token)
                .compose(RxUtil.<ArrayList<PageMatchBean>>rxSchedulerHelper())
                .subscribe(new Action1<ArrayList<PageMatchBean>>() {
                    @Override
                    public void call(ArrayList<PageMatchBean> likeListBeen) {
                        mView.onGetLikeListSuccess(likeListBeen);
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        // When the throwable is null, nothing reaches the view, not even onFail.
                        if (throwable!=null){
                            Logger.e(throwable.getMessage());
                            // 500 falls through to 504 so both show the same timeout message, 401
                            // signs the user out, and any other code calls onFail.
                            switch (RxUtil.handleError(throwable)){
                                case 401:
                                    mView.signOut();
                                    break;
                                case 500:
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
    public void joinChat(String token,final String uid){
        Subscription rxSubscription = retrofitHelper.joinChat(token,uid)
                .compose(RxUtil.<ChatGroupBean>rxSchedulerHelper())
                .subscribe(new Action1<ChatGroupBean>() {
                    @Override
                    public void call(ChatGroupBean chatGroupBean) {
                        // The chat and the other user are written to the store before onJoinChat
                        // fires, so both writes are done by the time the view reacts.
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
                            // The code handleError returns is not used here; every failure gets
                            // the same message and then onFail.
                            RxUtil.handleError(throwable);
                            mView.showMsg("进入聊天失败");
                            mView.onFail();
                        }
                    }
                });
        addSubscrebe(rxSubscription);
    }
}
