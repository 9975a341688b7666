/*
 * Loads theme lists for a topic chooser in two modes. getThemeList does the first load and
 * getThemeMoreList loads more; both call RetrofitHelper.getThemeList with the same token and
 * request bean. The two differ only in which view callback receives the list. They also differ in
 * that the load-more path calls onFail on every error. This presenter is not constructor-injected
 * and makes its own RetrofitHelper.
 */
package cn.ixtelix.miaohong.presenter;

import cn.ixtelix.miaohong.base.RxPresenter;
import cn.ixtelix.miaohong.model.bean.ThemeListBean;
import cn.ixtelix.miaohong.model.bean.ThemeRequestBean;
import cn.ixtelix.miaohong.model.net.RetrofitHelper;
import cn.ixtelix.miaohong.model.net.RxUtil;
import cn.ixtelix.miaohong.presenter.contract.TopicChooseContract;

import com.orhanobut.logger.Logger;

import rx.Subscription;
import rx.functions.Action1;

public class TopicChoosePresenter extends RxPresenter<TopicChooseContract.View> implements TopicChooseContract.Presenter {

    /**
     * A separate RetrofitHelper is built with its no-argument constructor for each presenter,
     * rather than coming from a provider.
     */
    private RetrofitHelper retrofitHelper = new RetrofitHelper();

    public TopicChoosePresenter() {
        registerEvent();
    }

    private void registerEvent() {

    }



    @Override
    public void getThemeList(String token, ThemeRequestBean requestBean) {
        Subscription rxSubscription = retrofitHelper.getThemeList(token,requestBean).compose(RxUtil.<ThemeListBean>rxSchedulerHelper())
                .subscribe(new Action1<ThemeListBean>() {
                    @Override
                    public void call(ThemeListBean themeListBean) {
                        mView.onLoadThemeListSuccess(themeListBean);
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        // The null check guards the logging and the call to handleError.
                        if (throwable!= null) {
                            Logger.e(throwable.getMessage());
                            // Only 401, which signs out, and 504, which shows a network-timeout
                            // message, reach the view. Any other code, such as 500, is only
                            // logged, and the view gets no callback.
                            switch (RxUtil.handleError(throwable)) {
                                case 401:
                                    mView.signOut();
                                    break;
                                case 504:
                                    mView.showMsg("网络请求超时，请检查网络");
                                    break;
                            }
                        }
                    }
                });
        addSubscrebe(rxSubscription);
    }

    @Override
    public void getThemeMoreList(String token, ThemeRequestBean requestBean) {
        Subscription rxSubscription = retrofitHelper.getThemeList(token,requestBean).compose(RxUtil.<ThemeListBean>rxSchedulerHelper())
                .subscribe(new Action1<ThemeListBean>() {
                    @Override
                    public void call(ThemeListBean themeListBean) {
                        // The list goes to a separate callback so the view can tell a load-more
                        // result from a first load.
                        mView.onLoadMoreThemeSuccess(themeListBean);
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        // onFail runs first for every error, including codes the switch below
                        // ignores. A 401 or 504 then also triggers a sign-out or the timeout
                        // message.
                        mView.onFail();
                        if (throwable!= null) {
                            Logger.e(throwable.getMessage());
                            switch (RxUtil.handleError(throwable)) {
                                case 401:
                                    mView.signOut();
                                    break;
                                case 504:
                                    mView.showMsg("网络请求超时，请检查网络");
                                    break;
                            }
                        }
                    }
                });
        addSubscrebe(rxSubscription);
    }
}
