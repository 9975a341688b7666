/*
 * Supplies SquarePresenter instances to the dependency-injection graph. get() builds a presenter
 * from the current RetrofitHelper and RealmHelper providers and then runs the members injector on
 * it. Constructor work such as registerEvent therefore happens before any member injection.
 */
package cn.ixtelix.miaohong.presenter;

import cn.ixtelix.miaohong.model.db.RealmHelper;
import cn.ixtelix.miaohong.model.net.RetrofitHelper;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class SquarePresenter_Factory implements Factory<SquarePresenter> {
  private final MembersInjector<SquarePresenter> membersInjector;

  private final Provider<RetrofitHelper> retrofitHelperProvider;

  private final Provider<RealmHelper> realmHelperProvider;

  public SquarePresenter_Factory(
      MembersInjector<SquarePresenter> membersInjector,
      Provider<RetrofitHelper> retrofitHelperProvider,
      Provider<RealmHelper> realmHelperProvider) {
    // These assert statements check for null only when the JVM runs with assertions enabled.
    // Otherwise a null argument is stored and fails later, inside get().
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert retrofitHelperProvider != null;
    this.retrofitHelperProvider = retrofitHelperProvider;
    assert realmHelperProvider != null;
    this.realmHelperProvider = realmHelperProvider;
  }

  @Override
  public SquarePresenter get() {
    SquarePresenter instance =
        new SquarePresenter(retrofitHelperProvider.get(), realmHelperProvider.get());
    // Member injection runs on the already constructed instance, after the constructor has
    // returned.
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<SquarePresenter> create(
      MembersInjector<SquarePresenter> membersInjector,
      Provider<RetrofitHelper> retrofitHelperProvider,
      Provider<RealmHelper> realmHelperProvider) {
    return new SquarePresenter_Factory(membersInjector, retrofitHelperProvider, realmHelperProvider);
  }
}
