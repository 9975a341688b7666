/*
 * Backs a SysNotifiContract view. Listing, marking read and removing system notifications are
 * synchronous RealmHelper calls that return before the method does. getTheme is the only network
 * request: it uses the same RetrofitHelper, RxUtil scheduler transformer and status mapping as
 * SquarePresenter, and its result goes to getThemeSuccess. Its subscription is passed to
 * addSubscrebe from the RxPresenter base.
 */
package cn.ixtelix.miaohong.presenter;

import cn.ixtelix.miaohong.base.RxPresenter;
import cn.ixtelix.miaohong.model.bean.SysNotificationModel;
import cn.ixtelix.miaohong.model.bean.ThemeBean;
import cn.ixtelix.miaohong.model.db.RealmHelper;
import cn.ixtelix.miaohong.model.net.RetrofitHelper;
import cn.ixtelix.miaohong.model.net.RxUtil;
import cn.ixtelix.miaohong.presenter.contract.SysNotifiContract;

import com.orhanobut.logger.Logger;

import java.util.List;

import javax.inject.Inject;

import rx.Subscription;
import rx.functions.Action1;

public class SysNotifiPresenter extends RxPresenter<SysNotifiContract.View> implements SysNotifiContract.Presenter {

    private static final String TAG = "SysNotifiPresenter";
    private RetrofitHelper retrofitHelper;
    private RealmHelper realmHelper;

    @Inject
    public SysNotifiPresenter(RetrofitHelper retrofitHelper, RealmHelper realmHelper) {
        this.retrofitHelper = retrofitHelper;
        this.realmHelper = realmHelper;
        registerEvent();
    }

    private void registerEvent() {
    }

    /**
     * Returns the list straight from RealmHelper on the calling thread. This method neither
     * filters nor sorts it.
     */
    @Override
    public List<SysNotificationModel> getAllSysNotification() {
        return realmHelper.getAllSysNotificationModel();
    }

    /**
     * Delegates marking to RealmHelper and sends no view callback, so the caller must refresh the
     * view itself if needed.
     */
    @Override
    public void readAllSysNotification() {
        realmHelper.readAllSysNotificationModel();
    }

    /**
     * The fetched ThemeBean goes to getThemeSuccess. Errors other than 401 and 504 are only logged
     * and reach the view not at all.
     */
    @Override
    public void getTheme(String token, String themeId) {
        Subscription rxSubscription = retrofitHelper.getTheme(token, themeId)
                .compose(RxUtil.rxSchedulerHelper()).subscribe(
                        new Action1<ThemeBean>() {
                            @Override
                            public void call(ThemeBean bean) {
                                mView.getThemeSuccess(bean);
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
     * removeAllSuccess is called as soon as the RealmHelper call returns. There is no catch, so an
     * exception from removeAllSysNotificationModel propagates to the caller, and the view is not
     * notified.
     */
    @Override
    public void removeAll() {
        realmHelper.removeAllSysNotificationModel();
        mView.removeAllSuccess();
    }
}
