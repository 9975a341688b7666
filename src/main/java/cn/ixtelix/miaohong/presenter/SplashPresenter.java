/*
 * Drives the splash screen's match fetch. matchTenUsers requests matches for a token through
 * RetrofitHelper, runs the call on the RxUtil scheduler pairing, and subscribes SplashMatchAction
 * and SplashErrorAction. Those callbacks reach back through getRealmHelper and attachedView. The
 * resulting subscription goes to the RxPresenter base through addSubscrebe.
 */
package cn.ixtelix.miaohong.presenter;

import cn.ixtelix.miaohong.base.RxPresenter;
import cn.ixtelix.miaohong.model.bean.PageMatchBean;
import cn.ixtelix.miaohong.model.db.RealmHelper;
import cn.ixtelix.miaohong.model.net.RetrofitHelper;
import cn.ixtelix.miaohong.model.net.RxUtil;
import cn.ixtelix.miaohong.presenter.contract.SplashContract;

import java.util.ArrayList;

import javax.inject.Inject;

public class SplashPresenter extends RxPresenter<SplashContract.View>
        implements SplashContract.Presenter {
    private RetrofitHelper retrofitHelper;
    private RealmHelper realmHelper;

    @Inject
    public SplashPresenter(RetrofitHelper retrofitHelper, RealmHelper realmHelper) {
        this.retrofitHelper = retrofitHelper;
        this.realmHelper = realmHelper;
        registerEvent();
    }

    private void registerEvent() {

    }

    public void matchTenUsers(String token) {
        // Both callbacks hold this presenter, so they read the view when they fire, not when the
        // request starts.
        addSubscrebe(retrofitHelper.getTenMatchUsers(token)
                .compose(RxUtil.<ArrayList<PageMatchBean>>rxSchedulerHelper())
                .subscribe(new SplashMatchAction(this), new SplashErrorAction(this)));
    }

    // Lets the callback classes of this package reach the database helper.
    RealmHelper getRealmHelper() {
        return realmHelper;
    }

    // Lets the callback classes of this package reach the attached view.
    SplashContract.View attachedView() {
        return mView;
    }
}
