/*
 * Creates BlackListPresenter instances: get takes a RetrofitHelper from its provider, constructs
 * the presenter with it, then applies membersInjector to the result before returning it.
 */
package cn.ixtelix.miaohong.presenter;

import cn.ixtelix.miaohong.model.net.RetrofitHelper;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class BlackListPresenter_Factory implements Factory<BlackListPresenter> {
  private final MembersInjector<BlackListPresenter> membersInjector;
  private final Provider<RetrofitHelper> retrofitHelperProvider;

  public BlackListPresenter_Factory(
      MembersInjector<BlackListPresenter> membersInjector,
      Provider<RetrofitHelper> retrofitHelperProvider) {
    // The asserts catch null dependencies only when assertions are enabled; otherwise a null is
    // stored and surfaces at get time.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert retrofitHelperProvider != null;
    this.retrofitHelperProvider = retrofitHelperProvider;
  }

  @Override
  public BlackListPresenter get() {
    BlackListPresenter instance = new BlackListPresenter(retrofitHelperProvider.get());
    // Injection follows construction, so fields it fills are not yet set while the constructor
    // runs.
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<BlackListPresenter> create(
      MembersInjector<BlackListPresenter> membersInjector,
      Provider<RetrofitHelper> retrofitHelperProvider) {
    // Static helper that builds the factory from the same two dependencies.
    return new BlackListPresenter_Factory(membersInjector, retrofitHelperProvider);
  }
}
