/*
 * Keeps the fragment, not its activity, and asks for the host activity only when the binding is
 * requested.
 */
package cn.ixtelix.miaohong.di.module;

import android.app.Activity;
import android.support.v4.app.Fragment;

import cn.ixtelix.miaohong.di.FragmentScope;

import dagger.Module;
import dagger.Provides;

/**
 * Binds the activity of the fragment that a FragmentComponent injects.
 */
@Module
public class FragmentModule {
    private final Fragment fragment;

    public FragmentModule(Fragment fragment) {
        this.fragment = fragment;
    }

    @Provides
    @FragmentScope
    public Activity provideActivity() {
        // getActivity is null before attach and after detach, and the factory then throws.
        // BaseFragment injects in onCreateView, after onAttach.
        return fragment.getActivity();
    }
}
