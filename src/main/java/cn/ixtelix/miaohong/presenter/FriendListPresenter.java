/*
 * Loads the chat list for a token and list type and deletes a chat by uid, reporting results to
 * the attached view. Both methods follow the same path. A RetrofitHelper call is composed with
 * RxUtil.rxSchedulerHelper, a success action forwards to the view, an error action maps the
 * throwable through RxUtil.handleError, and addSubscrebe from RxPresenter keeps the Subscription.
 * The two error actions branch identically.
 */
package cn.ixtelix.miaohong.presenter;

import cn.ixtelix.miaohong.base.RxPresenter;
import cn.ixtelix.miaohong.model.bean.ChatGroupBean;
import cn.ixtelix.miaohong.model.bean.MsgBean;
import cn.ixtelix.miaohong.model.db.RealmHelper;
import cn.ixtelix.miaohong.model.net.RetrofitHelper;
import cn.ixtelix.miaohong.model.net.RxUtil;
import cn.ixtelix.miaohong.presenter.contract.FriendListContract;

import com.orhanobut.logger.Logger;

import java.util.ArrayList;

import javax.inject.Inject;

import rx.Subscription;
import rx.functions.Action1;

public class FriendListPresenter extends RxPresenter<FriendListContract.View> implements FriendListContract.Presenter {
    private RetrofitHelper retrofitHelper;
    private RealmHelper realmHelper;

    /**
     * Built by FriendListPresenter_Factory, which supplies both helpers in this order.
     */
    @Inject
    public FriendListPresenter(RetrofitHelper retrofitHelper, RealmHelper realmHelper) {
        this.retrofitHelper = retrofitHelper;
        this.realmHelper = realmHelper;
        registerEvent();
    }

    private void registerEvent() {
    }

    @Override
    public void loadChatList(String token, String type) {
        Subscription rxSubscription = retrofitHelper.getChatList(token, type)
                .compose(RxUtil.<ArrayList<ChatGroupBean>>rxSchedulerHelper())
                .subscribe(new Action1<ArrayList<ChatGroupBean>>() {
                    @Override
                    public void call(ArrayList<ChatGroupBean> chatGroupBeanArrayList) {
                        // The list is passed to the view as received; onGetChatList is called
                        // whether it is empty or not.
                        mView.onGetChatList(chatGroupBeanArrayList);
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        // A null throwable produces no view callback at all.
                        if (throwable != null) {
                            Logger.e(throwable.getMessage());
                            // Example: handleError returning 504 takes the shared 500/504 branch
                            // and shows the timeout message; 401 signs the user out; any other
                            // code, such as 404, calls onFail with no message.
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

    @Override
    public void deleteChat(String token, String uid) {
        Subscription rxSubscription = retrofitHelper.deleteChat(token, uid)
                .compose(RxUtil.<MsgBean>rxSchedulerHelper())
                .subscribe(new Action1<MsgBean>() {
                    @Override
                    public void call(MsgBean msgBean) {
                        // Only onDelete is signalled; the list is not reloaded here, so refreshing
                        // is left to the view.
                        mView.onDelete();
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        if (throwable != null) {
                            Logger.e(throwable.getMessage());
                            // Same mapping as in loadChatList, so onFail does not tell the view
                            // whether loading or deleting failed.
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
}
