/*
 * Success callback of SplashPresenter.matchTenUsers. It saves the received matches and their users
 * through the presenter's RealmHelper, then gives the same list to the splash view.
 */
package cn.ixtelix.miaohong.presenter;

import cn.ixtelix.miaohong.model.bean.PageMatchBean;
import cn.ixtelix.miaohong.model.bean.PageMatchModel;
import cn.ixtelix.miaohong.model.bean.UserModel;

import java.util.ArrayList;

import rx.functions.Action1;

class SplashMatchAction implements Action1<ArrayList<PageMatchBean>> {

    final SplashPresenter presenter;

    SplashMatchAction(SplashPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void call(ArrayList<PageMatchBean> pageMatchs) {
        // 保存至数据库
        presenter.getRealmHelper().removeAllMatchModel();
        // Clearing before the loop makes the stored matches equal to this list. Each bean adds one
        // match row and one insertUser call. An empty list clears the matches but still notifies
        // the view.
        for (PageMatchBean bean : pageMatchs) {
            PageMatchModel pageMatchModel = new PageMatchModel();
            pageMatchModel.setData(bean);
            presenter.getRealmHelper().insertMatchModel(pageMatchModel);
            UserModel userModel = new UserModel();
            userModel.setData(bean.getUser());
            presenter.getRealmHelper().insertUser(userModel);
        }
        presenter.attachedView().onMatchTenUsersSuccess(pageMatchs);
    }
}
