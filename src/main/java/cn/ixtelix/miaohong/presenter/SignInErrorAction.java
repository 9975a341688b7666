/*
 * Turns a failed request into feedback for the sign-in view. RxUtil.handleError reduces the
 * throwable to an integer code, and that code selects which methods of the view run. The view is
 * reached through SignInPresenter.attachedView, so a view must be attached when this fires.
 */
package cn.ixtelix.miaohong.presenter;

import cn.ixtelix.miaohong.model.net.RxUtil;

import com.orhanobut.logger.Logger;

import rx.functions.Action1;

class SignInErrorAction implements Action1<Throwable> {

    final SignInPresenter presenter;

    SignInErrorAction(SignInPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void call(Throwable throwable) {
        Logger.e(throwable.getMessage() + RxUtil.handleError(throwable));
        // 401 signs the user out and 405 sends the view to beauty training, and neither calls
        // onFail. 404 and 306 share the no-match message. Any unlisted code, such as 500, gets the
        // default report-failure message.
        switch (RxUtil.handleError(throwable)) {
            case 401: // token 验证失败，重新登陆
                presenter.attachedView().signOut();
                break;
            case 404: // 没有匹配的人
                presenter.attachedView().onFail();
                presenter.attachedView().showMsg("没有找到和你匹配的人");
                break;
            case 405: // 美颜
                presenter.attachedView().shouldDoBeautyTrain();
                break;
            case 306:
                presenter.attachedView().onFail();
                presenter.attachedView().showMsg("没有找到和你匹配的人");
                break;
            case 504:
                presenter.attachedView().onFail();
                presenter.attachedView().showMsg("网络请求超时，请检查网络");
                break;

            default:
                presenter.attachedView().onFail();
                presenter.attachedView().showMsg("报告获取失败");
                break;

        }
    }


}
