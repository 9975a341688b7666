/*
 * Supplies AppModule's RetrofitHelper and refuses a null one.
 */
package cn.ixtelix.miaohong.di.module;

import cn.ixtelix.miaohong.model.net.RetrofitHelper;

import dagger.internal.Factory;

/**
 * Dagger factory for AppModule.provideRetrofitHelper.
 */
public final class AppModule_ProvideRetrofitHelperFactory implements Factory<RetrofitHelper> {
  private final AppModule module;

  public AppModule_ProvideRetrofitHelperFactory(AppModule module) {  
    assert module != null;
    this.module = module;
  }

  @Override
  public RetrofitHelper get() {  
    RetrofitHelper provided = module.provideRetrofitHelper();
    // Because provideRetrofitHelper uses new, a null would have to come from an override of that
    // method.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<RetrofitHelper> create(AppModule module) {  
    return new AppModule_ProvideRetrofitHelperFactory(module);
  }
}
