/*
 * Builds MatchLikeListPresenter instances for Dagger: get() takes a RetrofitHelper and a
 * RealmHelper from their providers, passes them to the constructor, then runs the members injector
 * on the new object before returning it. Each get() call creates a fresh presenter; the factory
 * holds only the three dependencies.
 */
package cn.ixtelix.miaohong.presenter;

import cn.ixtelix.miaohong.model.db.RealmHelper;
import cn.ixtelix.miaohong.model.net.RetrofitHelper;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class MatchLikeListPresenter_Factory implements Factory<MatchLikeListPresenter> {
  private final MembersInjector<MatchLikeListPresenter> membersInjector;
  private final Provider<RetrofitHelper> retrofitHelperProvider;
  private final Provider<RealmHelper> realmHelperProvider;

  public MatchLikeListPresenter_Factory(
      MembersInjector<MatchLikeListPresenter> membersInjector,
      Provider<RetrofitHelper> retrofitHelperProvider,
      Provider<RealmHelper> realmHelperProvider) {
    // These asserts run only when the JVM has assertions enabled; otherwise a null argument is
    // stored and causes a NullPointerException when get() uses it.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert retrofitHelperProvider != null;
    this.retrofitHelperProvider = retrofitHelperProvider;
    assert realmHelperProvider != null;
    this.realmHelperProvider = realmHelperProvider;
  }

  @Override
  public MatchLikeListPresenter get() {
    MatchLikeListPresenter instance =
        new MatchLikeListPresenter(retrofitHelperProvider.get(), realmHelperProvider.get());
    // Member injection runs after the constructor, so work done in the constructor cannot rely on
    // injected fields.
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<MatchLikeListPresenter> create(
      MembersInjector<MatchLikeListPresenter> membersInjector,
      Provider<RetrofitHelper> retrofitHelperProvider,
      Provider<RealmHelper> realmHelperProvider) {
    return new MatchLikeListPresenter_Factory(
        membersInjector, retrofitHelperProvider, realmHelperProvider);
  }
}
