/*
 * Presenter for the unlock contract. It receives a RetrofitHelper and a RealmHelper through its
 * Dagger-injected constructor and keeps both in fields.
 */
package cn.ixtelix.miaohong.presenter;

import cn.ixtelix.miaohong.base.RxPresenter;
import cn.ixtelix.miaohong.model.db.RealmHelper;
import cn.ixtelix.miaohong.model.net.RetrofitHelper;
import cn.ixtelix.miaohong.presenter.contract.UnlockContract;

import javax.inject.Inject;

public class UnlockPresenter extends RxPresenter<UnlockContract.View> implements UnlockContract.Presenter {
    private RetrofitHelper retrofitHelper;
    private RealmHelper realmHelper;

    @Inject
    public UnlockPresenter(RetrofitHelper retrofitHelper, RealmHelper realmHelper) {
        this.retrofitHelper = retrofitHelper;
        this.realmHelper = realmHelper;
        registerEvent();
    }

    private void registerEvent() {
    }

    @Override
    public void getAllAI(String token) {

    }
}
