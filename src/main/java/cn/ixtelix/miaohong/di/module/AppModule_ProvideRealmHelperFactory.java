/*
 * Supplies AppModule's RealmHelper and refuses a null one.
 */
package cn.ixtelix.miaohong.di.module;

import cn.ixtelix.miaohong.model.db.RealmHelper;

import dagger.internal.Factory;

/**
 * Dagger factory for AppModule.provideRealmHelper.
 */
public final class AppModule_ProvideRealmHelperFactory implements Factory<RealmHelper> {
  private final AppModule module;

  public AppModule_ProvideRealmHelperFactory(AppModule module) {  
    assert module != null;
    this.module = module;
  }

  @Override
  public RealmHelper get() {  
    RealmHelper provided = module.provideRealmHelper();
    // Because provideRealmHelper uses new, a null would have to come from an override of that
    // method.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<RealmHelper> create(AppModule module) {  
    return new AppModule_ProvideRealmHelperFactory(module);
  }
}
