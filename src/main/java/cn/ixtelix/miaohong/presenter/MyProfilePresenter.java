/*
 * Presenter for the profile screen, which gathers three kinds of counts. The user's posts and
 * say-hi entries come from RetrofitHelper requests, and the unread-like and system-notification
 * counts are read from RealmHelper. The network results go to MyProfileContract.View as whole
 * beans, while the local counts reach the view within the same call. RxUtil.handleError maps each
 * error to a code, and any code other than 401, 404 or 504 is logged but never reported to the
 * view.
 */
package cn.ixtelix.miaohong.presenter;

import cn.ixtelix.miaohong.base.RxPresenter;
import cn.ixtelix.miaohong.model.bean.MyPostsBean;
import cn.ixtelix.miaohong.model.bean.SayHiContainerBean;
import cn.ixtelix.miaohong.model.db.RealmHelper;
import cn.ixtelix.miaohong.model.net.RetrofitHelper;
import cn.ixtelix.miaohong.model.net.RxUtil;
import cn.ixtelix.miaohong.presenter.contract.MyProfileContract;

import com.orhanobut.logger.Logger;

import javax.inject.Inject;

import rx.Subscription;
import rx.functions.Action1;

public class MyProfilePresenter extends RxPresenter<MyProfileContract.View> implements MyProfileContract.Presenter {

    private RetrofitHelper retrofitHelper;
    /**
     * Used only by getNotifiCount, which reads the local counts.
     */
    private RealmHelper realmHelper;

    @Inject
    public MyProfilePresenter(RetrofitHelper retrofitHelper, RealmHelper realmHelper){
        this.retrofitHelper = retrofitHelper;
        this.realmHelper = realmHelper;
        registerEvent();
    }


    private void registerEvent() {

    }

    @Override
    public void getMyPostsCount(String token) {
        // Always requests page 0 of the same post list that MyDynamicsPresenter pages through, and
        // passes the whole bean to getMyPostsCountSuccess.
        Subscription rxSubscription = retrofitHelper.getMyPosts(token, 0)
                .compose(RxUtil.<MyPostsBean>rxSchedulerHelper())
                .subscribe(new Action1<MyPostsBean>() {
                    @Override
                    public void call(MyPostsBean myPostsBean) {
                        mView.getMyPostsCountSuccess(myPostsBean);
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        Logger.e(throwable.getMessage());
                        // There is no default branch. Any other mapped code, 500 for example, is
                        // logged and the view is not told.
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
                        }
                    }
                });
        addSubscrebe(rxSubscription);
    }

    @Override
    public void getSayHiCount(String token) {
        // getSayHiCountSuccess receives the whole container returned by getSayHiList.
        Subscription rxSubscription = retrofitHelper.getSayHiList(token)
                .compose(RxUtil.<SayHiContainerBean>rxSchedulerHelper())
                .subscribe(new Action1<SayHiContainerBean>() {
                    @Override
                    public void call(SayHiContainerBean bean) {
                        mView.getSayHiCountSuccess(bean);
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        Logger.e(throwable.getMessage());
                        // Same code mapping as getMyPostsCount, also with no default branch.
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
                        }
                    }
                });
        addSubscrebe(rxSubscription);
    }

    @Override
    public void getNotifiCount() {
        // Synchronous: both Realm reads happen inside this call, so there is no subscription to
        // register.
        mView.getNotifiCountSuccess(realmHelper.getLikeUnReadCount(), realmHelper.getSysNotiCount());
    }
}
