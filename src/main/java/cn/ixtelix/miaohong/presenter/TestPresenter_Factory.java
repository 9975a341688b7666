/*
 * Supplies TestPresenter objects to Dagger. get() builds each presenter with a RetrofitHelper from
 * the provider, then runs member injection on it. Every call returns a new instance.
 */
package cn.ixtelix.miaohong.presenter;

import cn.ixtelix.miaohong.model.net.RetrofitHelper;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class TestPresenter_Factory implements Factory<TestPresenter> {
  private final MembersInjector<TestPresenter> membersInjector;

  private final Provider<RetrofitHelper> retrofitHelperProvider;

  public TestPresenter_Factory(
      MembersInjector<TestPresenter> membersInjector,
      Provider<RetrofitHelper> retrofitHelperProvider) {
    // These asserts only check anything when Java assertions are enabled. Otherwise a null
    // argument is stored and shows up in get().
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert retrofitHelperProvider != null;
    this.retrofitHelperProvider = retrofitHelperProvider;
  }

  @Override
  public TestPresenter get() {
    TestPresenter instance = new TestPresenter(retrofitHelperProvider.get());
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<TestPresenter> create(
      MembersInjector<TestPresenter> membersInjector,
      Provider<RetrofitHelper> retrofitHelperProvider) {
    return new TestPresenter_Factory(membersInjector, retrofitHelperProvider);
  }
}
