/*
 * Spreads setup over the fragment callbacks. onAttach keeps the host activity and context,
 * onCreateView inflates the layout and injects, and onViewCreated attaches the presenter, binds
 * the views and runs initEventAndData. onDestroyView detaches the presenter and unbinds the views.
 * The presenter is tied to the view rather than to the fragment, so each time the view is
 * recreated it is injected and attached again.
 */
package cn.ixtelix.miaohong.base;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.ixtelix.miaohong.app.App;
import cn.ixtelix.miaohong.di.component.DaggerFragmentComponent;
import cn.ixtelix.miaohong.di.component.FragmentComponent;
import cn.ixtelix.miaohong.di.module.FragmentModule;
import cn.ixtelix.miaohong.util.Utils;

import javax.inject.Inject;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * A fragment with a presenter: inflates its layout, has its presenter injected and attached,
 * binds its views, and detaches the presenter when destroyed.
 */
public abstract class BaseFragment<T extends BasePresenter> extends Fragment implements BaseView {
    @Inject
    protected T mPresenter;
    protected View mView;
    protected Activity mActivity;
    protected Context mContext;
    private Unbinder mUnBinder;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast throws ClassCastException if the host context is not an Activity.
        mActivity = (Activity) context;
        mContext = context;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mView = inflater.inflate(getLayoutId(), null);
        // Injection runs after onAttach, so a FragmentModule reading getActivity sees a non-null
        // host here.
        initInject();
        return mView;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Attaching happens only once the view exists, so presenter callbacks during
        // initEventAndData can reach the view.
        if (mPresenter != null) {
            mPresenter.attachView(this);
        }
        mUnBinder = ButterKnife.bind(this, view);
        initEventAndData();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (mPresenter != null) {
            // A fragment kept on the back stack loses its presenter's view here; the next
            // onCreateView injects afresh and onViewCreated attaches again.
            mPresenter.detachView();
        }
        // mUnBinder is set only in onViewCreated, so this relies on that callback having run.
        mUnBinder.unbind();
    }

    /**
     * Builds a new component on each call, and its Activity binding comes from this fragment's
     * host.
     */
    protected FragmentComponent getFragmentComponent() {
        return DaggerFragmentComponent.builder()
                .appComponent(App.getAppComponent())
                .fragmentModule(new FragmentModule(this))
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

    protected abstract int getLayoutId();

    protected abstract void initEventAndData();
}
