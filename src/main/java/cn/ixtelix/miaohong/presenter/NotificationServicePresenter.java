/*
 * Fetches data for background notifications and saves it locally through RealmHelper.
 * getUserFigure loads a user's profile, then chains into getPost with that user's head URL and
 * name, and getPost turns the fetched post into a LikeModel row. saveNotification stores a system
 * notification directly, with no network call. Both network methods hand their subscriptions to
 * addSubscrebe and report errors through the view this class holds itself.
 */
package cn.ixtelix.miaohong.presenter;

import android.content.Context;

import cn.ixtelix.miaohong.base.LikeBean;
import cn.ixtelix.miaohong.base.RxPresenter;
import cn.ixtelix.miaohong.model.bean.LikeModel;
import cn.ixtelix.miaohong.model.bean.PostBean;
import cn.ixtelix.miaohong.model.bean.SysNotificationBean;
import cn.ixtelix.miaohong.model.bean.SysNotificationModel;
import cn.ixtelix.miaohong.model.bean.UserBean;
import cn.ixtelix.miaohong.model.db.RealmHelper;
import cn.ixtelix.miaohong.model.net.RetrofitHelper;
import cn.ixtelix.miaohong.model.net.RxUtil;
import cn.ixtelix.miaohong.presenter.contract.NotificationServiceContract;

import com.orhanobut.logger.Logger;

import java.util.ArrayList;

import rx.Subscription;
import rx.functions.Action1;

/**
 * 后台服务处理逻辑
 */

public class NotificationServicePresenter extends RxPresenter<NotificationServiceContract.View> implements NotificationServiceContract.Presenter{
    /**
     * The view passed to the constructor; the error handlers in this class report through this
     * field.
     */
    private NotificationServiceContract.View mView;
    private Context mContext;
    private RetrofitHelper retrofitHelper;
    private RealmHelper realmHelper;

    public NotificationServicePresenter(Context mContext, NotificationServiceContract.View view) {
        this.mContext = mContext;
        this.mView = view;
        // Unlike the injected presenters, this one builds its own RetrofitHelper and a RealmHelper
        // bound to the given context.
        retrofitHelper = new RetrofitHelper();
        realmHelper = new RealmHelper(mContext);
    }

    @Override
    public void getUserFigure(final String token, final String uid, final int postId, final long time) {
        Subscription rxSubscription = retrofitHelper.getUserInfo(token, uid)
                .compose(RxUtil.<UserBean>rxSchedulerHelper())
                .subscribe(new Action1<UserBean>() {
                    @Override
                    public void call(UserBean userBean) {
                        // The post request starts only after the user request succeeds, so a
                        // failed user lookup never stores a like.
                        getPost(token, postId, userBean.getHeadUrl(), userBean.getName(), time);
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        Logger.e(throwable.getMessage());
                        // Codes 401, 404 and 504 reach the view; any other code is only logged.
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
                        }
                    }
                });
        addSubscrebe(rxSubscription);
    }

    @Override
    public void getPost(String token, int postId, String figureUrl, String userName, long time) {
        Subscription rxSubscription = retrofitHelper.getPostById(token, postId)
                .compose(RxUtil.<PostBean>rxSchedulerHelper())
                .subscribe(new Action1<PostBean>() {
                    @Override
                    public void call(PostBean postBean) {
                        // Only the first photo is kept; with a null or empty photo list the photo
                        // URL stays empty.
                        String phoneUrl = "";
                        ArrayList<String> imgList = postBean.getPhotos();
                        if (imgList != null && imgList.size() > 0) {
                            phoneUrl = imgList.get(0);
                        }
                        // The like row takes the post's id, text and voice, the name and head URL
                        // passed on from getUserFigure, the time passed in, and false for the
                        // boolean argument.
                        LikeBean likeBean = new LikeBean(postBean.getPostId(), userName, figureUrl, postBean.getText(),
                                postBean.getVoice(), phoneUrl, false, time);
                        LikeModel likeModel = new LikeModel();
                        likeModel.setData(likeBean);
                        realmHelper.addLikeModel(likeModel);
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        Logger.e(throwable.getMessage());
                        // Same code handling as getUserFigure: any code other than 401, 404 or 504
                        // is only logged.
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
                        }
                    }
                });
        addSubscrebe(rxSubscription);
    }

    @Override
    public void saveNotification(SysNotificationBean data) {
        // The bean is stored as received; nothing is fetched or checked first.
        SysNotificationModel model = new SysNotificationModel();
        model.setData(data);
        realmHelper.addNotificationModel(model);
    }
}
