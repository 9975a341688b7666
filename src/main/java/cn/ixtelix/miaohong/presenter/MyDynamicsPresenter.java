/*
 * Presenter for the user's own post list. It loads a page of posts, changes a post's self-only
 * flag and deletes a post, each with a single RetrofitHelper request. Results go to
 * MyDynamicsContract.View along with the page or list position the caller passed in, so the view
 * knows which page or row each result belongs to. Failures go through RxUtil.handleError. 401
 * signs the user out, 404 and 504 show messages, and any other code reaches view.fail.
 */
package cn.ixtelix.miaohong.presenter;

import cn.ixtelix.miaohong.base.RxPresenter;
import cn.ixtelix.miaohong.model.bean.MsgBean;
import cn.ixtelix.miaohong.model.bean.MyPostsBean;
import cn.ixtelix.miaohong.model.bean.SelfOnlyBean;
import cn.ixtelix.miaohong.model.net.RetrofitHelper;
import cn.ixtelix.miaohong.model.net.RxUtil;
import cn.ixtelix.miaohong.presenter.contract.MyDynamicsContract;

import com.orhanobut.logger.Logger;

import javax.inject.Inject;

import rx.Subscription;
import rx.functions.Action1;

public class MyDynamicsPresenter extends RxPresenter<MyDynamicsContract.View> implements MyDynamicsContract.Presenter {

    /**
     * The only dependency. Unlike the other presenters in this package, this one has no
     * RealmHelper.
     */
    private RetrofitHelper retrofitHelper;

    private static final String TAG = "FaceDetectPresenter";

    @Inject
    public MyDynamicsPresenter(RetrofitHelper retrofitHelper){
        this.retrofitHelper = retrofitHelper;
        registerEvent();
    }


    private void registerEvent() {

    }

    @Override
    public void getMyPosts(String token, final int page) {
        Subscription rxSubscription = retrofitHelper.getMyPosts(token, page)
                .compose(RxUtil.<MyPostsBean>rxSchedulerHelper())
                .subscribe(new Action1<MyPostsBean>() {
                    @Override
                    public void call(MyPostsBean myPostsBean) {
                        // The view receives the bean together with the page number that was
                        // requested.
                        mView.getMyPostsSuccess(myPostsBean, page);
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        Logger.e(throwable.getMessage());
                        // 401, 404 and 504 get their own handling. Any other code goes to fail()
                        // with the mapped code.
                        switch (RxUtil.handleError(throwable)){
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
                        }
                    }
                });
        addSubscrebe(rxSubscription);
    }

    @Override
    public void setSelfOnly(String token, int postId, boolean selfOnly, final int position) {
        // visible keeps the requested boolean for the success callback, while the request itself
        // carries the flag as an int.
        final boolean visible = selfOnly;
        // Example: selfOnly true sets i to 1 and builds SelfOnlyBean(postId, 1). selfOnly false
        // leaves i at 0 and builds SelfOnlyBean(postId, 0).
        int i = 0;
        if(selfOnly){
            i = 1;
        }
        SelfOnlyBean bean = new SelfOnlyBean(postId, i);
        Subscription rxSubscription = retrofitHelper.setSelfOnly(token, bean)
                .compose(RxUtil.<MsgBean>rxSchedulerHelper())
                .subscribe(new Action1<MsgBean>() {
                    @Override
                    public void call(MsgBean msgBean) {
                        // Reports the state that was requested, not anything read from the MsgBean
                        // response. position tells the view which row changed.
                        mView.setSelfOnlySuccess(position, visible);
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        Logger.e(throwable.getMessage());
                        // A 404 here shows the same generic message that getMyPosts uses for a
                        // failed fetch.
                        switch (RxUtil.handleError(throwable)){
                            case 401:
                                mView.signOut();
                                break;
                            case 404:
                                mView.showMsg("获取信息失败");
                                break;
                            case 504:
                                mView.showMsg("网络请求超时，请检查网络");
                                break;
                            // Unmatched codes go to fail() with the mapped code, as in getMyPosts.
                            default:
                                mView.fail(RxUtil.handleError(throwable));
                        }
                    }
                });
        addSubscrebe(rxSubscription);
    }

    @Override
    public void deletePost(String token, int id, final int position) {
        // Only the post id goes to the server. position is carried through to deletePostSuccess so
        // the view can identify the row.
        Subscription rxSubscription = retrofitHelper.deletePost(token, id)
                .compose(RxUtil.<MsgBean>rxSchedulerHelper())
                .subscribe(new Action1<MsgBean>() {
                    @Override
                    public void call(MsgBean msgBean) {
                        // Called only on success. On error the view gets a message or a code but
                        // not the position.
                        mView.deletePostSuccess(position);
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        Logger.e(throwable.getMessage());
                        switch (RxUtil.handleError(throwable)){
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
                        }
                    }
                });
        addSubscrebe(rxSubscription);
    }
}
