/*
 * Handles a profile-editing screen's network work: uploading edited user info, uploading an album
 * photo, fetching album entries by a list of ids, and loading a user's info. Each method
 * subscribes to a RetrofitHelper observable after RxUtil's scheduler transformer, reports results
 * to mView, and converts errors to a code with RxUtil.handleError. A 500 code produces the timeout
 * message in all four methods. Only getUserInfo maps 401 to signOut, and only getUserInfo writes
 * to the local Realm store, caching the fetched user before the view is told. Subscriptions are
 * handed to addSubscrebe.
 */
package cn.ixtelix.miaohong.presenter;

import cn.ixtelix.miaohong.base.RxPresenter;
import cn.ixtelix.miaohong.model.bean.AlbumBean;
import cn.ixtelix.miaohong.model.bean.MsgBean;
import cn.ixtelix.miaohong.model.bean.UserBean;
import cn.ixtelix.miaohong.model.bean.UserModel;
import cn.ixtelix.miaohong.model.bean.UserPhotoBean;
import cn.ixtelix.miaohong.model.db.RealmHelper;
import cn.ixtelix.miaohong.model.net.RetrofitHelper;
import cn.ixtelix.miaohong.model.net.RxUtil;
import cn.ixtelix.miaohong.presenter.contract.EditContract;

import com.orhanobut.logger.Logger;

import java.util.ArrayList;

import javax.inject.Inject;

import rx.Subscription;
import rx.functions.Action1;

public class EditPresenter extends RxPresenter<EditContract.View> implements EditContract.Presenter {
    private RetrofitHelper retrofitHelper;
    private RealmHelper realmHelper;

    @Inject
    public EditPresenter(RetrofitHelper retrofitHelper, RealmHelper realmHelper) {
        this.retrofitHelper = retrofitHelper;
        this.realmHelper = realmHelper;
        registerEvent();
    }

    private void registerEvent() {
    }

    @Override
    public void uploadInfo(String token, UserBean userBean) {
        // The MsgBean reply is not inspected; any emitted item counts as a successful upload.
        Subscription rxSubscription = retrofitHelper.editUserInfo(token, userBean)
                .compose(RxUtil.<MsgBean>rxSchedulerHelper())
                .subscribe(new Action1<MsgBean>() {
                    @Override
                    public void call(MsgBean msgBean) {
                        mView.uploadSuccess();
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        // With this guard, a null throwable produces no view callback at all. In
                        // this method a 401 also falls to the default uploadFail path rather than
                        // signing out.
                        if (throwable != null) {
                            Logger.e(throwable.getMessage());
                            switch (RxUtil.handleError(throwable)) {
                                // A 500 code shows only the "network request timed out, check the
                                // network" message and skips uploadFail, so in that case the view
                                // gets no failure callback.
                                case 500:
                                    mView.showMsg("网络请求超时，请检查网络");
                                    break;
                                default:
                                    mView.uploadFail();
                                    break;
                            }
                        }
                    }
                });
        addSubscrebe(rxSubscription);
    }

    @Override
    public void uploadAlbum(String token, String albumPath) {
        // The album path is passed to uploadPhoto as given, and the resulting UserPhotoBean is
        // forwarded to uploadAlbumSuccess.
        Subscription rxSubscription = retrofitHelper.uploadPhoto(token, albumPath)
                .compose(RxUtil.<UserPhotoBean>rxSchedulerHelper())
                .subscribe(new Action1<UserPhotoBean>() {
                    @Override
                    public void call(UserPhotoBean userPhotoBean) {
                        mView.uploadAlbumSuccess(userPhotoBean);
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        if (throwable != null) {
                            Logger.e(throwable.getMessage());
                            switch (RxUtil.handleError(throwable)) {
                                case 500:
                                    mView.showMsg("网络请求超时，请检查网络");
                                    break;
                                default:
                                    // This reuses uploadFail, so the view cannot tell a failed
                                    // album upload from a failed info upload.
                                    mView.uploadFail();
                                    break;
                            }
                        }
                    }
                });
        addSubscrebe(rxSubscription);
    }

    @Override
    public void getAlbum(String token, ArrayList<Integer> pid) {
        // The id list is sent as is, and the AlbumBean reply goes to getAlbumSucess; the failure
        // branch calls getAlbumFail instead of uploadFail.
        Subscription rxSubscription = retrofitHelper.getAlbum(token, pid)
                .compose(RxUtil.<AlbumBean>rxSchedulerHelper())
                .subscribe(new Action1<AlbumBean>() {
                    @Override
                    public void call(AlbumBean albumBean) {
                        mView.getAlbumSucess(albumBean);
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        if (throwable != null) {
                            Logger.e(throwable.getMessage());
                            switch (RxUtil.handleError(throwable)) {
                                case 500:
                                    mView.showMsg("网络请求超时，请检查网络");
                                    break;
                                default:
                                    mView.getAlbumFail();
                                    break;
                            }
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
                        // The fetched UserBean is wrapped in a new UserModel and inserted through
                        // RealmHelper before onSuccess fires. Code reacting to onSuccess can
                        // therefore already read this user from the local store.
                        UserModel userModel = new UserModel();
                        userModel.setData(userBean);
                        realmHelper.insertUser(userModel);

                        mView.onSuccess(userBean);
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        Logger.e(throwable.getMessage());
                        switch (RxUtil.handleError(throwable)) {
                            case 500:
                                mView.showMsg("网络请求超时，请检查网络");
                                break;
                            // A 401 signs out. Any code other than 500 or 401 shows a generic
                            // "failed to get info" message without a further view callback.
                            case 401:
                                mView.signOut();
                                break;
                            default:
                                mView.showMsg("获取信息失败");
                                break;
                        }
                    }
                });
        addSubscrebe(rxSubscription);
    }
}
