/*
 * Presenter for the home screen. It loads an article list and a theme through RetrofitHelper and
 * reads the number of stored match records from RealmHelper. Articles and theme go to
 * NewHomeContract.View, while the match count is returned directly to the caller. Each failure
 * handler ignores a null throwable, then uses RxUtil.handleError to choose between signing out,
 * showing a timeout message or, for articles only, calling onFail.
 */
package cn.ixtelix.miaohong.presenter;

import cn.ixtelix.miaohong.base.RxPresenter;
import cn.ixtelix.miaohong.model.bean.ArticleBean;
import cn.ixtelix.miaohong.model.bean.ThemeBean;
import cn.ixtelix.miaohong.model.db.RealmHelper;
import cn.ixtelix.miaohong.model.net.RetrofitHelper;
import cn.ixtelix.miaohong.model.net.RxUtil;
import cn.ixtelix.miaohong.presenter.contract.NewHomeContract;

import com.orhanobut.logger.Logger;

import java.util.ArrayList;

import javax.inject.Inject;

import rx.Subscription;
import rx.functions.Action1;

public class NewHomePresenter extends RxPresenter<NewHomeContract.View> implements NewHomeContract.Presenter {

    private RetrofitHelper retrofitHelper;
    private RealmHelper realmHelper;

    @Inject
    public NewHomePresenter(RetrofitHelper retrofitHelper, RealmHelper realmHelper){
        this.retrofitHelper = retrofitHelper;
        this.realmHelper = realmHelper;
        registerEvent();
    }


    private void registerEvent() {

    }

    /**
     * Returns the Realm count synchronously, as a return value rather than through a view
     * callback.
     */
    @Override
    public int getMatchUsersCount() {

        return realmHelper.getMatchModelCount();
    }

    @Override
    public void getArticle(String token, int time) {
        // time is passed unchanged to the article request, and the articles arrive as a single
        // ArrayList.
        Subscription rxSubscription = retrofitHelper.getArticle(token, time)
                .compose(RxUtil.<ArrayList<ArticleBean>>rxSchedulerHelper())
                .subscribe(new Action1<ArrayList<ArticleBean>>() {
                    @Override
                    public void call(ArrayList<ArticleBean> list) {
                        mView.getArticleSuccess(list);
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        // A null throwable is ignored entirely, with nothing logged or shown.
                        if (throwable != null){
                            Logger.e(throwable.getMessage());
                            switch (RxUtil.handleError(throwable)){
                                case 401:
                                    mView.signOut();
                                    break;
                                // Case 500 falls through to 504, so a server error and a timeout
                                // show the same message. Example: handleError returns 500, the
                                // switch enters case 500, runs into 504's showMsg and then breaks.
                                case 500:
                                case 504:
                                    mView.showMsg("网络请求超时，请检查网络");
                                    break;
                                default:
                                    // Any other code, such as 404, reports a plain failure to the
                                    // view.
                                    mView.onFail();
                            }
                        }
                    }
                });
        addSubscrebe(rxSubscription);
    }

    @Override
    public void getTheme(String token, String tag) {
        Subscription rxSubscription = retrofitHelper.getTheme(token, tag)
                .compose(RxUtil.<ThemeBean>rxSchedulerHelper())
                .subscribe(new Action1<ThemeBean>() {
                    @Override
                    public void call(ThemeBean themeBean) {
                        mView.onGetThemeSuccess(themeBean);
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        if (throwable != null){
                            Logger.e(throwable.getMessage());
                            // Unlike getArticle, this has no 500 case and no default, so any other
                            // code is only logged.
                            switch (RxUtil.handleError(throwable)){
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
