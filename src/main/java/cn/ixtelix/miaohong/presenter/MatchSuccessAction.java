/*
 * Handles a successful match result for the person-info presenter: it calls removeAllMatchModel,
 * stores each bean as a PageMatchModel and its user as a UserModel, then passes the same list to
 * the view.
 */
package cn.ixtelix.miaohong.presenter;

import cn.ixtelix.miaohong.model.bean.PageMatchBean;
import cn.ixtelix.miaohong.model.bean.PageMatchModel;
import cn.ixtelix.miaohong.model.bean.UserModel;

import java.util.ArrayList;

import rx.functions.Action1;

class MatchSuccessAction implements Action1<ArrayList<PageMatchBean>> {
  final PersonInfoAtyPresenter presenter;

  MatchSuccessAction(PersonInfoAtyPresenter presenter) {
    this.presenter = presenter;
  }

  @Override
  public void call(ArrayList<PageMatchBean> pageMatchBeen) {
    // Clearing comes first so the store ends up holding only this batch. An empty list leaves it
    // cleared and still reaches the view.
    PersonInfoAtyPresenter.getRealmHelper(presenter).removeAllMatchModel();
    for (PageMatchBean bean : pageMatchBeen) {
      PageMatchModel pageMatchModel = new PageMatchModel();
      pageMatchModel.setData(bean);
      PersonInfoAtyPresenter.getRealmHelper(presenter).insertMatchModel(pageMatchModel);
      UserModel userModel = new UserModel();
      userModel.setData(bean.getUser());
      PersonInfoAtyPresenter.getRealmHelper(presenter).insertUser(userModel);
    }
    PersonInfoAtyPresenter.getView(presenter).onMatchTenUsersSuccess(pageMatchBeen);
  }
}
