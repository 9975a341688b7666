/*
 * Provides ValidationPresenter objects to Dagger. get() builds each presenter with a
 * RetrofitHelper from the provider, then runs member injection on it. Every call yields a new
 * presenter.
 */
package cn.ixtelix.miaohong.presenter;

import cn.ixtelix.miaohong.model.net.RetrofitHelper;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class ValidationPresenter_Factory implements Factory<ValidationPresenter> {
  private final MembersInjector<ValidationPresenter> membersInjector;

  private final Provider<RetrofitHelper> retrofitHelperProvider;

  public ValidationPresenter_Factory(
      MembersInjector<ValidationPresenter> membersInjector,
      Provider<RetrofitHelper> retrofitHelperProvider) {
    // The asserts act only when Java assertions are on. Otherwise a null argument is stored and
    // fails in get().
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert retrofitHelperProvider != null;
    this.retrofitHelperProvider = retrofitHelperProvider;
  }

  @Override
  public ValidationPresenter get() {
    ValidationPresenter instance = new ValidationPresenter(retrofitHelperProvider.get());
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<ValidationPresenter> create(
      MembersInjector<ValidationPresenter> membersInjector,
      Provider<RetrofitHelper> retrofitHelperProvider) {
    return new ValidationPresenter_Factory(membersInjector, retrofitHelperProvider);
  }
}
