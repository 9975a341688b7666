/*
 * Builds RankingPresenter objects for Dagger. Each get() asks the stored providers for a
 * RetrofitHelper and a RealmHelper and calls the constructor with them. It then applies the
 * members injector to the new instance before returning it. The static create method returns a
 * factory wired to the given injector and providers.
 */
package cn.ixtelix.miaohong.presenter;

import cn.ixtelix.miaohong.model.db.RealmHelper;
import cn.ixtelix.miaohong.model.net.RetrofitHelper;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class RankingPresenter_Factory implements Factory<RankingPresenter> {
  private final MembersInjector<RankingPresenter> membersInjector;

  private final Provider<RetrofitHelper> retrofitHelperProvider;

  private final Provider<RealmHelper> realmHelperProvider;

  public RankingPresenter_Factory(
      MembersInjector<RankingPresenter> membersInjector,
      Provider<RetrofitHelper> retrofitHelperProvider,
      Provider<RealmHelper> realmHelperProvider) {
    // These asserts are active only with JVM assertions enabled; without them a null argument is
    // stored and surfaces later in get().
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert retrofitHelperProvider != null;
    this.retrofitHelperProvider = retrofitHelperProvider;
    assert realmHelperProvider != null;
    this.realmHelperProvider = realmHelperProvider;
  }

  @Override
  public RankingPresenter get() {
    RankingPresenter instance = new RankingPresenter(retrofitHelperProvider.get(), realmHelperProvider.get());
    // Member injection runs after construction; each get() yields a new instance and nothing is
    // cached.
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<RankingPresenter> create(
      MembersInjector<RankingPresenter> membersInjector,
      Provider<RetrofitHelper> retrofitHelperProvider,
      Provider<RealmHelper> realmHelperProvider) {
    return new RankingPresenter_Factory(membersInjector, retrofitHelperProvider, realmHelperProvider);
  }
}
