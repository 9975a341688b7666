/*
 * Assembles the graph from one AppModule. The Builder insists on the module, initialize wraps each
 * AppModule factory in a ScopedProvider, and every getter just delegates to its provider. A
 * factory calls the module only when first asked, so RetrofitHelper and RealmHelper are created at
 * the first getRetrofitHelper or getRealmHelper call, not during build.
 */
package cn.ixtelix.miaohong.di.component;

import cn.ixtelix.miaohong.app.App;
import cn.ixtelix.miaohong.di.module.AppModule;
import cn.ixtelix.miaohong.di.module.AppModule_ProvideApplicationContextFactory;
import cn.ixtelix.miaohong.di.module.AppModule_ProvideRealmHelperFactory;
import cn.ixtelix.miaohong.di.module.AppModule_ProvideRetrofitHelperFactory;
import cn.ixtelix.miaohong.model.db.RealmHelper;
import cn.ixtelix.miaohong.model.net.RetrofitHelper;

import dagger.internal.ScopedProvider;

import javax.inject.Provider;

/**
 * App-level injection graph. Every binding is @Singleton, so each provider keeps its first
 * result for the life of the component.
 */
public final class DaggerAppComponent implements AppComponent {
  private Provider<App> provideApplicationContextProvider;
  private Provider<RetrofitHelper> provideRetrofitHelperProvider;
  private Provider<RealmHelper> provideRealmHelperProvider;

  private DaggerAppComponent(Builder builder) {  
    // The only caller is Builder.build, which never passes null, and the check itself runs only
    // with assertions enabled.
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {  
    return new Builder();
  }

  /**
   * The three providers do not depend on each other, so their order here does not matter.
   */
  private void initialize(final Builder builder) {  
    this.provideApplicationContextProvider =
        ScopedProvider.create(AppModule_ProvideApplicationContextFactory.create(builder.appModule));
    this.provideRetrofitHelperProvider =
        ScopedProvider.create(AppModule_ProvideRetrofitHelperFactory.create(builder.appModule));
    this.provideRealmHelperProvider =
        ScopedProvider.create(AppModule_ProvideRealmHelperFactory.create(builder.appModule));
  }

  @Override
  public App getContext() {  
    // Returns the App given to AppModule, the same object on every call.
    return provideApplicationContextProvider.get();
  }

  @Override
  public RetrofitHelper getRetrofitHelper() {  
    // The first call runs new RetrofitHelper(); later calls get that same object back.
    return provideRetrofitHelperProvider.get();
  }

  @Override
  public RealmHelper getRealmHelper() {  
    // The first call builds the RealmHelper from the application; later calls reuse it.
    return provideRealmHelperProvider.get();
  }

  public static final class Builder {
    private AppModule appModule;
  
    /**
     * Private, so builder() is the only way to get a Builder.
     */
    private Builder() {  
    }
  
    public AppComponent build() {  
      // A Builder whose appModule was never called fails here with IllegalStateException.
      if (appModule == null) {
        throw new IllegalStateException("appModule must be set");
      }
      return new DaggerAppComponent(this);
    }
  
    public Builder appModule(AppModule appModule) {  
      // A null module is rejected at the setter, so build never sees one.
      if (appModule == null) {
        throw new NullPointerException("appModule");
      }
      this.appModule = appModule;
      return this;
    }
  }
}
