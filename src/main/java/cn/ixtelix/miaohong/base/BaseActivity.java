/*
 * Fixes one onCreate order for every subclass: layout, view binding, injection, presenter attach,
 * registration with App, then initDataAndViews. Subclass setup therefore runs with its views bound
 * and its presenter attached. onDestroy undoes these steps in reverse: it detaches the presenter,
 * leaves App's set, then unbinds the views.
 */
package cn.ixtelix.miaohong.base;

import android.app.Activity;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import cn.ixtelix.miaohong.app.App;
import cn.ixtelix.miaohong.di.component.ActivityComponent;
import cn.ixtelix.miaohong.di.component.DaggerActivityComponent;
import cn.ixtelix.miaohong.di.module.ActivityModule;
import cn.ixtelix.miaohong.util.Utils;

import javax.inject.Inject;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * A screen with a presenter: sets its layout, binds its views, has its presenter injected and
 * attached, and detaches it when destroyed.
 */
public abstract class BaseActivity<T extends BasePresenter> extends AppCompatActivity implements BaseView {
    @Inject
    protected T mPresenter;
    protected Activity mContext;
    private Unbinder mUnBinder;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayout());
        mUnBinder = ButterKnife.bind(this);
        mContext = this;
        // initInject must fill mPresenter before the attach below; if it leaves the field null,
        // the presenter is never attached or detached.
        initInject();
        if (mPresenter != null) {
            mPresenter.attachView(this);
        }
        // Registration lets App.exitApp finish this screen; the matching removal is in onDestroy.
        App.getInstance().addActivity(this);
        initDataAndViews();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mPresenter != null) {
            mPresenter.detachView();
        }
        App.getInstance().removeActivity(this);
        // Unbinding comes last, after the presenter has let go of this view.
        mUnBinder.unbind();
    }

    /**
     * Each call builds a new component around this activity, so activity-scoped objects from two
     * calls are not shared.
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

    protected abstract int getLayout();

    protected abstract void initDataAndViews();
}
