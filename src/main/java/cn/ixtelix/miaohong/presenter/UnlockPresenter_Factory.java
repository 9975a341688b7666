/*
 * Builds UnlockPresenter objects for Dagger. get() takes a RetrofitHelper and a RealmHelper from
 * its providers and passes them to the constructor. It then lets the members injector fill
 * injected fields and methods on the new presenter. Every call returns a fresh instance.
 */
package cn.ixtelix.miaohong.presenter;

import cn.ixtelix.miaohong.model.db.RealmHelper;
import cn.ixtelix.miaohong.model.net.RetrofitHelper;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class UnlockPresenter_Factory implements Factory<UnlockPresenter> {
  private final MembersInjector<UnlockPresenter> membersInjector;

  private final Provider<RetrofitHelper> retrofitHelperProvider;

  private final Provider<RealmHelper> realmHelperProvider;

  public UnlockPresenter_Factory(
      MembersInjector<UnlockPresenter> membersInjector,
      Provider<RetrofitHelper> retrofitHelperProvider,
      Provider<RealmHelper> realmHelperProvider) {
    // These asserts act only when Java assertions are enabled. Otherwise a null argument is kept
    // and fails later, inside get().
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert retrofitHelperProvider != null;
    this.retrofitHelperProvider = retrofitHelperProvider;
    assert realmHelperProvider != null;
    this.realmHelperProvider = realmHelperProvider;
  }

  @Override
  public UnlockPresenter get() {
    // Both providers are queried on each call, and this class keeps no instance.
    UnlockPresenter instance =
        new UnlockPresenter(retrofitHelperProvider.get(), realmHelperProvider.get());
    // Injection of members follows construction, so the constructor cannot see injected fields.
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<UnlockPresenter> create(
      MembersInjector<UnlockPresenter> membersInjector,
      Provider<RetrofitHelper> retrofitHelperProvider,
      Provider<RealmHelper> realmHelperProvider) {
    return new UnlockPresenter_Factory(membersInjector, retrofitHelperProvider, realmHelperProvider);
  }
}
