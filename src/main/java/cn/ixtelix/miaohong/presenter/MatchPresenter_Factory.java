/*
 * Supplies MatchPresenter to Dagger: each get() builds a new presenter from the current
 * RetrofitHelper and RealmHelper providers and then applies member injection to it. create is the
 * static entry point that wires the three dependencies into a factory.
 */
package cn.ixtelix.miaohong.presenter;

import cn.ixtelix.miaohong.model.db.RealmHelper;
import cn.ixtelix.miaohong.model.net.RetrofitHelper;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class MatchPresenter_Factory implements Factory<MatchPresenter> {
  private final MembersInjector<MatchPresenter> membersInjector;
  private final Provider<RetrofitHelper> retrofitHelperProvider;
  private final Provider<RealmHelper> realmHelperProvider;

  public MatchPresenter_Factory(
      MembersInjector<MatchPresenter> membersInjector,
      Provider<RetrofitHelper> retrofitHelperProvider,
      Provider<RealmHelper> realmHelperProvider) {
    // Checked only when assertions are enabled; without them a null dependency is accepted here
    // and fails inside get().
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert retrofitHelperProvider != null;
    this.retrofitHelperProvider = retrofitHelperProvider;
    assert realmHelperProvider != null;
    this.realmHelperProvider = realmHelperProvider;
  }

  @Override
  public MatchPresenter get() {
    MatchPresenter instance =
        new MatchPresenter(retrofitHelperProvider.get(), realmHelperProvider.get());
    // Injection of members follows construction, so the constructor sees only its two arguments.
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<MatchPresenter> create(
      MembersInjector<MatchPresenter> membersInjector,
      Provider<RetrofitHelper> retrofitHelperProvider,
      Provider<RealmHelper> realmHelperProvider) {
    return new MatchPresenter_Factory(membersInjector, retrofitHelperProvider, realmHelperProvider);
  }
}
