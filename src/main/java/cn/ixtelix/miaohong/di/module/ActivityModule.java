/*
 * Hands out the activity given at construction as the graph's Activity binding.
 */
package cn.ixtelix.miaohong.di.module;

import android.app.Activity;

import cn.ixtelix.miaohong.di.ActivityScope;

import dagger.Module;
import dagger.Provides;

/**
 * Binds the activity that an ActivityComponent injects.
 */
@Module
public class ActivityModule {
    private final Activity mActivity;

    public ActivityModule(Activity activity) {
        this.mActivity = activity;
    }

    @Provides
    @ActivityScope
    public Activity provideActivity() {
        return mActivity;
    }
}
