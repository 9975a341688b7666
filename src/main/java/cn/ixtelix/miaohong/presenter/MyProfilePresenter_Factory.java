/*
 * Creates MyProfilePresenter objects for Dagger. get() takes a RetrofitHelper and a RealmHelper
 * from their providers, calls the constructor, and then runs members injection on the new
 * instance. Nothing is cached, so each call returns a new presenter.
 */
package cn.ixtelix.miaohong.presenter;

import cn.ixtelix.miaohong.model.db.RealmHelper;
import cn.ixtelix.miaohong.model.net.RetrofitHelper;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * A {@link Factory} for {@link MyProfilePresenter} which supports Dagger 2.
 */
public final class MyProfilePresenter_Factory implements Factory<MyProfilePresenter> {
  /**
   * Applied in get() after the constructor returns.
   */
  private final MembersInjector<MyProfilePresenter> membersInjector;

  private final Provider<RetrofitHelper> retrofitHelperProvider;

  private final Provider<RealmHelper> realmHelperProvider;

  public MyProfilePresenter_Factory(
      MembersInjector<MyProfilePresenter> membersInjector,
      Provider<RetrofitHelper> retrofitHelperProvider,
      Provider<RealmHelper> realmHelperProvider) {
    // These asserts have an effect only under -ea. Without it, a null provider fails later, when
    // get() calls it.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert retrofitHelperProvider != null;
    this.retrofitHelperProvider = retrofitHelperProvider;
    assert realmHelperProvider != null;
    this.realmHelperProvider = realmHelperProvider;
  }

  @Override
  public MyProfilePresenter get() {
    MyProfilePresenter instance =
        new MyProfilePresenter(retrofitHelperProvider.get(), realmHelperProvider.get());
    // Injection runs only after the constructor has already called registerEvent.
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<MyProfilePresenter> create(
      MembersInjector<MyProfilePresenter> membersInjector,
      Provider<RetrofitHelper> retrofitHelperProvider,
      Provider<RealmHelper> realmHelperProvider) {
    // Static creation method with the same arguments as the constructor.
    return new MyProfilePresenter_Factory(membersInjector, retrofitHelperProvider, realmHelperProvider);
  }
}
