/*
 * Runs only the presenter part of the base screen flow: onCreate injects, attaches the presenter
 * and then calls initEventAndData, and onDestroy detaches the presenter. It sets no content view
 * and binds no views. It is also never added to App's activity set, so App.exitApp does not finish
 * it.
 */
package cn.ixtelix.miaohong.base;

import android.app.Activity;
import android.os.Bundle;

import cn.ixtelix.miaohong.app.App;
import cn.ixtelix.miaohong.di.component.ActivityComponent;
import cn.ixtelix.miaohong.di.component.DaggerActivityComponent;
import cn.ixtelix.miaohong.di.module.ActivityModule;
import cn.ixtelix.miaohong.util.Utils;

import javax.inject.Inject;

/**
 * A screen without a layout of its own, such as the one the WeChat SDK opens with its reply:
 * it has its presenter injected and attached.
 */
public abstract class WXActivity<T extends BasePresenter> extends Activity implements BaseView {
    @Inject
    protected T mPresenter;
    protected Activity mContext;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        // initInject must fill mPresenter before the attach below; a null field means no attach
        // and no detach.
        initInject();
        if (mPresenter != null) {
            mPresenter.attachView(this);
        }
        // Runs after attach, so the subclass can hand work to a presenter that already holds this
        // view.
        initEventAndData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mPresenter != null) {
            mPresenter.detachView();
        }
    }

    /**
     * Each call builds a new component around this activity, so activity-scoped objects are not
     * shared between calls.
     */
    protected ActivityComponent getActivityComponent() {
        return DaggerActivityComponent.builder()
                .appComponent(App.getAppComponent())
                .activityModule(new ActivityModule(this))
                .build();
    }

    @Override
    public void showMsg(String msg) {
        Utils.showToast(mContext, msg);
    }

    @Override
    public void signOut() {
        Utils.signout(mContext);
    }

    protected abstract void initInject();

    protected abstract void initEventAndData();
}
