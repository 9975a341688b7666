/*
 * Exposes locally stored LikeModel records through realmHelper: listing them, marking them all
 * read and removing them all. No server calls are made, so retrofitHelper is held but not used by
 * the methods here.
 */
package cn.ixtelix.miaohong.presenter;

import cn.ixtelix.miaohong.base.RxPresenter;
import cn.ixtelix.miaohong.model.bean.LikeModel;
import cn.ixtelix.miaohong.model.db.RealmHelper;
import cn.ixtelix.miaohong.model.net.RetrofitHelper;
import cn.ixtelix.miaohong.presenter.contract.LikeNotifiContract;

import java.util.List;

import javax.inject.Inject;

public class LikeNotifiPresenter extends RxPresenter<LikeNotifiContract.View> implements LikeNotifiContract.Presenter {
    private static final String TAG = "LikeNotifiPresenter";
    private RetrofitHelper retrofitHelper;
    private RealmHelper realmHelper;

    @Inject
    public LikeNotifiPresenter(RetrofitHelper retrofitHelper, RealmHelper realmHelper) {
        this.retrofitHelper = retrofitHelper;
        this.realmHelper = realmHelper;
        registerEvent();
    }

    private void registerEvent() {
    }

    @Override
    public List<LikeModel> getAllLikeList() {
        // Returns the list exactly as realmHelper gives it, with no copy or filtering at this
        // level.
        return realmHelper.getAllLikeModel();
    }

    @Override
    public void readAllLikeNotification() {
        realmHelper.readAllLikeNotificationModel();
    }

    @Override
    public void removeAll() {
        realmHelper.removeAllLikeNotificationModel();
        // removeAllSuccess is called synchronously right after the removal call returns, so any
        // exception from the removal skips it.
        mView.removeAllSuccess();
    }
}
