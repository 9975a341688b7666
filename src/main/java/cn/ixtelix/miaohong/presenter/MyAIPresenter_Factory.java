/*
 * Builds MyAIPresenter instances for Dagger. get() takes a RetrofitHelper and a RealmHelper from
 * their providers and passes them to the constructor. It then applies the members injector to the
 * new object. Nothing is cached, so every get() call returns a new presenter.
 */
package cn.ixtelix.miaohong.presenter;

import cn.ixtelix.miaohong.model.db.RealmHelper;
import cn.ixtelix.miaohong.model.net.RetrofitHelper;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * A {@link Factory} for {@link MyAIPresenter} which supports Dagger 2.
 */
public final class MyAIPresenter_Factory implements Factory<MyAIPresenter> {
  /**
   * Runs after construction, because members injection needs an existing instance to work on.
   */
  private final MembersInjector<MyAIPresenter> membersInjector;

  private final Provider<RetrofitHelper> retrofitHelperProvider;

  private final Provider<RealmHelper> realmHelperProvider;

  public MyAIPresenter_Factory(
      MembersInjector<MyAIPresenter> membersInjector,
      Provider<RetrofitHelper> retrofitHelperProvider,
      Provider<RealmHelper> realmHelperProvider) {
    // These checks run only when the JVM has assertions enabled. Without them a null argument is
    // stored, and the failure comes later in get().
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert retrofitHelperProvider != null;
    this.retrofitHelperProvider = retrofitHelperProvider;
    assert realmHelperProvider != null;
    this.realmHelperProvider = realmHelperProvider;
  }

  @Override
  public MyAIPresenter get() {
    MyAIPresenter instance =
        new MyAIPresenter(retrofitHelperProvider.get(), realmHelperProvider.get());
    // The instance is returned only after members injection has finished.
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<MyAIPresenter> create(
      MembersInjector<MyAIPresenter> membersInjector,
      Provider<RetrofitHelper> retrofitHelperProvider,
      Provider<RealmHelper> realmHelperProvider) {
    return new MyAIPresenter_Factory(membersInjector, retrofitHelperProvider, realmHelperProvider);
  }
}
