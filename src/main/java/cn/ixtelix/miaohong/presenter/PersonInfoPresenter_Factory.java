/*
 * Builds PersonInfoPresenter objects for Dagger. Each get() pulls a RetrofitHelper and a
 * RealmHelper from the stored providers and passes them to the constructor. It then runs the
 * members injector on the new object and returns it. The static create method is how wiring code
 * obtains the factory.
 */
package cn.ixtelix.miaohong.presenter;

import cn.ixtelix.miaohong.model.db.RealmHelper;
import cn.ixtelix.miaohong.model.net.RetrofitHelper;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class PersonInfoPresenter_Factory implements Factory<PersonInfoPresenter> {
  private final MembersInjector<PersonInfoPresenter> membersInjector;

  private final Provider<RetrofitHelper> retrofitHelperProvider;

  private final Provider<RealmHelper> realmHelperProvider;

  public PersonInfoPresenter_Factory(
      MembersInjector<PersonInfoPresenter> membersInjector,
      Provider<RetrofitHelper> retrofitHelperProvider,
      Provider<RealmHelper> realmHelperProvider) {
    // These asserts only check when JVM assertions are enabled; otherwise a null argument is
    // stored and only fails when get() dereferences it.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert retrofitHelperProvider != null;
    this.retrofitHelperProvider = retrofitHelperProvider;
    assert realmHelperProvider != null;
    this.realmHelperProvider = realmHelperProvider;
  }

  @Override
  public PersonInfoPresenter get() {
    PersonInfoPresenter instance = new PersonInfoPresenter(retrofitHelperProvider.get(), realmHelperProvider.get());
    // Field injection runs after construction, so the injector works on a fully built object. Each
    // call returns a new presenter and nothing is cached.
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<PersonInfoPresenter> create(
      MembersInjector<PersonInfoPresenter> membersInjector,
      Provider<RetrofitHelper> retrofitHelperProvider,
      Provider<RealmHelper> realmHelperProvider) {
    return new PersonInfoPresenter_Factory(membersInjector, retrofitHelperProvider, realmHelperProvider);
  }
}
