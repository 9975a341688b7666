/*
 * Creates NewHomePresenter objects for Dagger. It reads a RetrofitHelper and a RealmHelper from
 * their providers, calls the constructor, and then applies the members injector to the result.
 * Each get() call builds a separate presenter.
 */
package cn.ixtelix.miaohong.presenter;

import cn.ixtelix.miaohong.model.db.RealmHelper;
import cn.ixtelix.miaohong.model.net.RetrofitHelper;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * A {@link Factory} for {@link NewHomePresenter} which supports Dagger 2.
 */
public final class NewHomePresenter_Factory implements Factory<NewHomePresenter> {
  /**
   * Runs on the instance after construction.
   */
  private final MembersInjector<NewHomePresenter> membersInjector;

  private final Provider<RetrofitHelper> retrofitHelperProvider;

  private final Provider<RealmHelper> realmHelperProvider;

  public NewHomePresenter_Factory(
      MembersInjector<NewHomePresenter> membersInjector,
      Provider<RetrofitHelper> retrofitHelperProvider,
      Provider<RealmHelper> realmHelperProvider) {
    // Checked only when assertions are enabled. Otherwise a null provider is kept and fails when
    // get() calls it.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert retrofitHelperProvider != null;
    this.retrofitHelperProvider = retrofitHelperProvider;
    assert realmHelperProvider != null;
    this.realmHelperProvider = realmHelperProvider;
  }

  @Override
  public NewHomePresenter get() {
    NewHomePresenter instance =
        new NewHomePresenter(retrofitHelperProvider.get(), realmHelperProvider.get());
    // Injection comes after the constructor, which has already stored both helpers.
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<NewHomePresenter> create(
      MembersInjector<NewHomePresenter> membersInjector,
      Provider<RetrofitHelper> retrofitHelperProvider,
      Provider<RealmHelper> realmHelperProvider) {
    // Static entry point that passes its arguments straight to the constructor.
    return new NewHomePresenter_Factory(membersInjector, retrofitHelperProvider, realmHelperProvider);
  }
}
