/*
 * Drives phone-number verification. getValidation asks the server to send a code to a phone
 * number. checkVcode submits the number with the code and passes the returned token to the view.
 * Both use RxUtil's scheduler transformer, map failures to a status code with RxUtil.handleError,
 * and register their subscription with the inherited addSubscrebe.
 */
package cn.ixtelix.miaohong.presenter;

import cn.ixtelix.miaohong.base.RxPresenter;
import cn.ixtelix.miaohong.model.bean.MsgBean;
import cn.ixtelix.miaohong.model.bean.TokenBean;
import cn.ixtelix.miaohong.model.net.RetrofitHelper;
import cn.ixtelix.miaohong.model.net.RxUtil;
import cn.ixtelix.miaohong.presenter.contract.ValidationContract;

import com.orhanobut.logger.Logger;

import javax.inject.Inject;

import rx.Subscription;
import rx.functions.Action1;

public class ValidationPresenter extends RxPresenter<ValidationContract.View> implements ValidationContract.Presenter {
    private RetrofitHelper retrofitHelper;

    @Inject
    public ValidationPresenter(RetrofitHelper retrofitHelper) {
        this.retrofitHelper = retrofitHelper;
        registerEvent();
    }

    private void registerEvent() {

    }

    @Override
    public void getValidation(String cell) {
        Subscription rxSubscription = retrofitHelper.getVcode(cell)
                .compose(RxUtil.<MsgBean>rxSchedulerHelper())
                .subscribe(new Action1<MsgBean>() {
                    @Override
                    public void call(MsgBean msgBean) {
                        // The MsgBean content is not used; the view only gets a message saying the
                        // SMS was sent.
                        mView.showMsg("短信已经发出, 请稍候");
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        Logger.e(throwable.getMessage());
                        // Every branch calls onVcodeSend before its message, so the view hears of
                        // the attempt whatever the code. A 403 shows an already-sent message, 500
                        // and 504 show a network-timeout message, and any other code, for example
                        // 400, shows a generic failure.
                        switch (RxUtil.handleError(throwable)) {
                            case 403:
                                mView.onVcodeSend();
                                mView.showMsg("验证码已发送, 请稍候再试");
                                break;
                            case 500:
                            case 504:
                                mView.onVcodeSend();
                                mView.showMsg("网络请求超时，请检查网络");
                                break;
                            default:
                                mView.onVcodeSend();
                                mView.showMsg("验证码获取失败");
                                break;
                        }
                    }
                });
        addSubscrebe(rxSubscription);
    }

    @Override
    public void checkVcode(String cel, String vcode) {
        Subscription rxSubscription = retrofitHelper.checkVcode(cel, vcode)
                .compose(RxUtil.<TokenBean>rxSchedulerHelper())
                .subscribe(new Action1<TokenBean>() {
                    @Override
                    public void call(TokenBean tokenBean) {
                        // Only the token string is passed on, not the whole TokenBean.
                        mView.getValSuccess(tokenBean.getToken());
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        Logger.e(throwable.getMessage());
                        // Only 500 is treated as a network problem here. Every other code,
                        // including 504 or 401, shows the wrong-code message.
                        switch (RxUtil.handleError(throwable)) {
                            case 500:
                                mView.showMsg("网络请求超时，请检查网络");
                                break;
                            default:
                                mView.showMsg("验证码错误");
                                break;
                        }
                    }
                });
        addSubscrebe(rxSubscription);
    }
}
