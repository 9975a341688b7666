/*
 * Builds each binding from the App held at construction; with @Singleton, a component calls each
 * method at most once.
 */
package cn.ixtelix.miaohong.di.module;

import cn.ixtelix.miaohong.app.App;
import cn.ixtelix.miaohong.di.ContextLife;
import cn.ixtelix.miaohong.model.db.RealmHelper;
import cn.ixtelix.miaohong.model.net.RetrofitHelper;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

/**
 * App-wide bindings: the application and one network and one database helper for the process.
 */
@Module
public class AppModule {
    private final App application;

    public AppModule(App application) {
        this.application = application;
    }

    @Provides
    @Singleton
    @ContextLife("Application")
    App provideApplicationContext() {
        return application;
    }

    @Provides
    @Singleton
    RetrofitHelper provideRetrofitHelper() {
        // The one RetrofitHelper per component is made here, on first request.
        return new RetrofitHelper();
    }

    @Provides
    @Singleton
    RealmHelper provideRealmHelper() {
        // The database helper gets the application, not an activity, as its context.
        return new RealmHelper(application);
    }
}
