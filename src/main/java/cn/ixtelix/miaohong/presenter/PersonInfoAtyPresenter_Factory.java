/*
 * Dagger Factory for PersonInfoAtyPresenter. Each get builds a new presenter from its
 * RetrofitHelper and RealmHelper providers and then applies the members injector.
 */
package cn.ixtelix.miaohong.presenter;

import cn.ixtelix.miaohong.model.db.RealmHelper;
import cn.ixtelix.miaohong.model.net.RetrofitHelper;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class PersonInfoAtyPresenter_Factory implements Factory<PersonInfoAtyPresenter> {
  private final MembersInjector<PersonInfoAtyPresenter> membersInjector;
  private final Provider<RetrofitHelper> retrofitHelperProvider;
  private final Provider<RealmHelper> realmHelperProvider;

  public PersonInfoAtyPresenter_Factory(
      MembersInjector<PersonInfoAtyPresenter> membersInjector,
      Provider<RetrofitHelper> retrofitHelperProvider,
      Provider<RealmHelper> realmHelperProvider) {
    // The null checks are Java asserts, so without assertions enabled a null argument is stored
    // and only fails when get dereferences it.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert retrofitHelperProvider != null;
    this.retrofitHelperProvider = retrofitHelperProvider;
    assert realmHelperProvider != null;
    this.realmHelperProvider = realmHelperProvider;
  }

  @Override
  public PersonInfoAtyPresenter get() {
    PersonInfoAtyPresenter instance =
        new PersonInfoAtyPresenter(retrofitHelperProvider.get(), realmHelperProvider.get());
    membersInjector.injectMembers(instance);
    return instance;
  }

  /**
   * Static wrapper over the constructor, with the same null rules.
   */
  public static Factory<PersonInfoAtyPresenter> create(
      MembersInjector<PersonInfoAtyPresenter> membersInjector,
      Provider<RetrofitHelper> retrofitHelperProvider,
      Provider<RealmHelper> realmHelperProvider) {
    return new PersonInfoAtyPresenter_Factory(
        membersInjector, retrofitHelperProvider, realmHelperProvider);
  }
}
