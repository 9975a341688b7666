/*
 * Builds SayHiListPresenter objects for Dagger. Each get() takes a RetrofitHelper from the single
 * provider, constructs the presenter with it and then applies the members injector. The static
 * create method returns a factory bound to those two collaborators.
 */
package cn.ixtelix.miaohong.presenter;

import cn.ixtelix.miaohong.model.net.RetrofitHelper;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class SayHiListPresenter_Factory implements Factory<SayHiListPresenter> {
  private final MembersInjector<SayHiListPresenter> membersInjector;

  private final Provider<RetrofitHelper> retrofitHelperProvider;

  public SayHiListPresenter_Factory(
      MembersInjector<SayHiListPresenter> membersInjector,
      Provider<RetrofitHelper> retrofitHelperProvider) {
    // These checks only run with JVM assertions enabled.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert retrofitHelperProvider != null;
    this.retrofitHelperProvider = retrofitHelperProvider;
  }

  @Override
  public SayHiListPresenter get() {
    SayHiListPresenter instance = new SayHiListPresenter(retrofitHelperProvider.get());
    // Field injection follows construction, and each call produces a fresh presenter.
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<SayHiListPresenter> create(
      MembersInjector<SayHiListPresenter> membersInjector,
      Provider<RetrofitHelper> retrofitHelperProvider) {
    return new SayHiListPresenter_Factory(membersInjector, retrofitHelperProvider);
  }
}
