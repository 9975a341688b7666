/*
 * Root singleton graph built from AppModule, exposing the application, the network helper and the
 * database helper to dependent components.
 */
package cn.ixtelix.miaohong.di.component;

import cn.ixtelix.miaohong.app.App;
import cn.ixtelix.miaohong.di.ContextLife;
import cn.ixtelix.miaohong.di.module.AppModule;
import cn.ixtelix.miaohong.model.db.RealmHelper;
import cn.ixtelix.miaohong.model.net.RetrofitHelper;

import dagger.Component;

import javax.inject.Singleton;

@Singleton
@Component(modules = AppModule.class)
public interface AppComponent {

    /**
     * The qualifier is part of the binding key, so the provider in AppModule must carry this same
     * qualifier value.
     */
    @ContextLife("Application")
    App getContext();

    RetrofitHelper getRetrofitHelper();

    RealmHelper getRealmHelper();
}
