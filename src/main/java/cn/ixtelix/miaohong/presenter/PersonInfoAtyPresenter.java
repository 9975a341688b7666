/*
 * Holds the helpers and view for the person-info screen. It exposes them through package-level
 * static accessors to MatchSuccessAction and MatchErrorAction, which read them when handling match
 * results.
 */
package cn.ixtelix.miaohong.presenter;

import cn.ixtelix.miaohong.base.RxPresenter;
import cn.ixtelix.miaohong.model.db.RealmHelper;
import cn.ixtelix.miaohong.model.net.RetrofitHelper;
import cn.ixtelix.miaohong.presenter.contract.PersonInfoAtyContract;

import javax.inject.Inject;

public class PersonInfoAtyPresenter extends RxPresenter<PersonInfoAtyContract.View> implements PersonInfoAtyContract.Presenter{
    private RetrofitHelper retrofitHelper;
    private RealmHelper realmHelper;

    @Inject
    public PersonInfoAtyPresenter(RetrofitHelper retrofitHelper, RealmHelper realmHelper) {
        this.retrofitHelper = retrofitHelper;
        this.realmHelper = realmHelper;
        registerEvent();
    }

    private void registerEvent() {

    }

    // Accessors for the match callbacks in this package
    static RealmHelper getRealmHelper(PersonInfoAtyPresenter presenter) {
        return presenter.realmHelper;
    }

    /**
     * Reads the view field of the RxPresenter base at each call rather than capturing it when a
     * callback is created.
     */
    static PersonInfoAtyContract.View getView(PersonInfoAtyPresenter presenter) {
        return presenter.mView;
    }
}
