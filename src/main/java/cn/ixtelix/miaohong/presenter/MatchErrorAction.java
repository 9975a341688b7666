/*
 * Turns a failed match request for the person-info presenter into view reactions, keyed on the
 * integer code that RxUtil.handleError derives from the throwable.
 */
package cn.ixtelix.miaohong.presenter;

import cn.ixtelix.miaohong.model.net.RxUtil;

import com.orhanobut.logger.Logger;

import rx.functions.Action1;

class MatchErrorAction implements Action1<Throwable> {
  final PersonInfoAtyPresenter presenter;

  MatchErrorAction(PersonInfoAtyPresenter presenter) {
    this.presenter = presenter;
  }

  @Override
  public void call(Throwable throwable) {
    // The derived code is appended straight after the message text, with no separator.
    Logger.e(throwable.getMessage() + RxUtil.handleError(throwable));
    // Codes 306, 404, 504 and any unlisted code call onFail before showing a message; 401 only
    // signs out and 405 only calls shouldDoBeautyTrain, with no onFail.
    switch (RxUtil.handleError(throwable)) {
      //match users not found
      case 306:
        PersonInfoAtyPresenter.getView(presenter).onFail();
        PersonInfoAtyPresenter.getView(presenter).showMsg("没有找到和你匹配的人");
        break;
      case 401:
        PersonInfoAtyPresenter.getView(presenter).signOut();
        break;
      case 404:
        PersonInfoAtyPresenter.getView(presenter).onFail();
        PersonInfoAtyPresenter.getView(presenter).showMsg("没有找到和你匹配的人");
        break;
      case 405:
        PersonInfoAtyPresenter.getView(presenter).shouldDoBeautyTrain();
        break;
      case 504:
        PersonInfoAtyPresenter.getView(presenter).onFail();
        PersonInfoAtyPresenter.getView(presenter).showMsg("网络请求超时，请检查网络");
        break;
      default:
        PersonInfoAtyPresenter.getView(presenter).onFail();
        PersonInfoAtyPresenter.getView(presenter).showMsg("报告获取失败");
        break;
    }
  }
}
