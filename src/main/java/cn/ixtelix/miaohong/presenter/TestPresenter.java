/*
 * Sends a photo for a test and reports the outcome to the view. uploadPhoto calls
 * RetrofitHelper.beautyTest and passes the stream through RxUtil's scheduler transformer. On
 * success it hands the TestBean to the view; on failure it maps the error to a status code. The
 * subscription is passed to the inherited addSubscrebe, and mView comes from RxPresenter.
 */
package cn.ixtelix.miaohong.presenter;

import cn.ixtelix.miaohong.base.RxPresenter;
import cn.ixtelix.miaohong.model.bean.TestBean;
import cn.ixtelix.miaohong.model.net.RetrofitHelper;
import cn.ixtelix.miaohong.model.net.RxUtil;
import cn.ixtelix.miaohong.presenter.contract.TestContract;

import com.orhanobut.logger.Logger;

import javax.inject.Inject;

import rx.Subscription;
import rx.functions.Action1;

public class TestPresenter extends RxPresenter<TestContract.View> implements TestContract.Presenter {
    private RetrofitHelper retrofitHelper;

    @Inject
    public TestPresenter(RetrofitHelper retrofitHelper) {
        this.retrofitHelper = retrofitHelper;
        registerEvent();
    }

    private void registerEvent() {

    }

    @Override
    public void uploadPhoto(String token, String photo) {
        Subscription rxSubscription = retrofitHelper.beautyTest(token, photo).compose(RxUtil.<TestBean>rxSchedulerHelper())
                .subscribe(new Action1<TestBean>() {
                    @Override
                    public void call(TestBean testBean) {
                        mView.getPhotoResult(testBean);
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        // The log line joins the error message with the code that handleError maps
                        // the error to.
                        Logger.e(throwable.getMessage()+RxUtil.handleError(throwable));
                        // handleError is called a second time here. Codes 401, 407, 408 and 500 go
                        // to onFail unchanged, and any other code, such as 404, is reported as
                        // 400.
                        switch (RxUtil.handleError(throwable)) {
                            case 401:
                                mView.onFail(401);
                                // Only 401 also signs the user out, and it does so after onFail.
                                mView.signOut();
                                break;
                            case 407:
                                mView.onFail(407);
                                break;
                            case 408:
                                mView.onFail(408);
                                break;
                            case 500:
                                mView.onFail(500);
                                break;
                            default:
                                mView.onFail(400);
                                break;
                        }

                    }
                });
        addSubscrebe(rxSubscription);
    }

}
