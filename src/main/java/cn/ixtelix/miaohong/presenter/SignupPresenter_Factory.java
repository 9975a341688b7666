/*
 * Supplies SignupPresenter objects to Dagger. get builds the presenter from a RetrofitHelper and a
 * RealmHelper taken fresh from their providers, then applies member injection to it before handing
 * it back. The static create method simply wraps the injector and both providers in a new factory.
 */
package cn.ixtelix.miaohong.presenter;

import cn.ixtelix.miaohong.model.db.RealmHelper;
import cn.ixtelix.miaohong.model.net.RetrofitHelper;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class SignupPresenter_Factory implements Factory<SignupPresenter> {
  private final MembersInjector<SignupPresenter> membersInjector;
  private final Provider<RetrofitHelper> retrofitHelperProvider;
  private final Provider<RealmHelper> realmHelperProvider;

  public SignupPresenter_Factory(
      MembersInjector<SignupPresenter> membersInjector,
      Provider<RetrofitHelper> retrofitHelperProvider,
      Provider<RealmHelper> realmHelperProvider) {  
    // The null checks are plain asserts, so they do nothing unless assertions are enabled at
    // runtime.
    assert membersInjector != null;
    this.membersInjector = membersInjector;  
    assert retrofitHelperProvider != null;
    this.retrofitHelperProvider = retrofitHelperProvider;  
    assert realmHelperProvider != null;
    this.realmHelperProvider = realmHelperProvider;
  }

  @Override
  public SignupPresenter get() {  
    SignupPresenter instance =
        new SignupPresenter(
            retrofitHelperProvider.get(),
            realmHelperProvider.get());
    // Injection happens only after the constructor returns, so the constructor must not depend on
    // injected members.
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<SignupPresenter> create(
      MembersInjector<SignupPresenter> membersInjector,
      Provider<RetrofitHelper> retrofitHelperProvider,
      Provider<RealmHelper> realmHelperProvider) {  
    return new SignupPresenter_Factory(membersInjector, retrofitHelperProvider, realmHelperProvider);
  }
}
