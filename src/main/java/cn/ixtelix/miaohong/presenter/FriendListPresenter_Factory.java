/*
 * Dagger factory that produces a new FriendListPresenter for each get() call, constructing it from
 * the RetrofitHelper and RealmHelper providers and then running member injection on it.
 */
package cn.ixtelix.miaohong.presenter;

import cn.ixtelix.miaohong.model.db.RealmHelper;
import cn.ixtelix.miaohong.model.net.RetrofitHelper;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class FriendListPresenter_Factory implements Factory<FriendListPresenter> {
  private final MembersInjector<FriendListPresenter> membersInjector;
  private final Provider<RetrofitHelper> retrofitHelperProvider;
  private final Provider<RealmHelper> realmHelperProvider;

  public FriendListPresenter_Factory(
      MembersInjector<FriendListPresenter> membersInjector,
      Provider<RetrofitHelper> retrofitHelperProvider,
      Provider<RealmHelper> realmHelperProvider) {
    // These asserts reject null arguments only when assertions are enabled; with them off the
    // fields may hold null, and get() would then throw a NullPointerException when it calls the
    // provider.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert retrofitHelperProvider != null;
    this.retrofitHelperProvider = retrofitHelperProvider;
    assert realmHelperProvider != null;
    this.realmHelperProvider = realmHelperProvider;
  }

  @Override
  public FriendListPresenter get() {
    FriendListPresenter instance =
        new FriendListPresenter(retrofitHelperProvider.get(), realmHelperProvider.get());
    // Injection follows construction, so fields it fills are not available in the presenter
    // constructor.
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<FriendListPresenter> create(
      MembersInjector<FriendListPresenter> membersInjector,
      Provider<RetrofitHelper> retrofitHelperProvider,
      Provider<RealmHelper> realmHelperProvider) {
    return new FriendListPresenter_Factory(membersInjector, retrofitHelperProvider, realmHelperProvider);
  }
}
