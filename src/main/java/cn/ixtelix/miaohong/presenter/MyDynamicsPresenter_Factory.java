/*
 * Creates MyDynamicsPresenter objects for Dagger. It passes the provider's RetrofitHelper to the
 * constructor and then runs the members injector on the result. Every get() builds a new
 * presenter.
 */
package cn.ixtelix.miaohong.presenter;

import cn.ixtelix.miaohong.model.net.RetrofitHelper;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * A {@link Factory} for {@link MyDynamicsPresenter} which supports Dagger 2.
 */
public final class MyDynamicsPresenter_Factory implements Factory<MyDynamicsPresenter> {
  private final MembersInjector<MyDynamicsPresenter> membersInjector;

  private final Provider<RetrofitHelper> retrofitHelperProvider;

  public MyDynamicsPresenter_Factory(
      MembersInjector<MyDynamicsPresenter> membersInjector,
      Provider<RetrofitHelper> retrofitHelperProvider) {
    // Active only when assertions are enabled. Otherwise a null argument is stored and only fails
    // later, when get() uses it.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert retrofitHelperProvider != null;
    this.retrofitHelperProvider = retrofitHelperProvider;
  }

  @Override
  public MyDynamicsPresenter get() {
    MyDynamicsPresenter instance = new MyDynamicsPresenter(retrofitHelperProvider.get());
    // Members injection has to come after construction because it needs the existing instance.
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<MyDynamicsPresenter> create(
      MembersInjector<MyDynamicsPresenter> membersInjector,
      Provider<RetrofitHelper> retrofitHelperProvider) {
    // Static entry point that takes the same two arguments as the constructor.
    return new MyDynamicsPresenter_Factory(membersInjector, retrofitHelperProvider);
  }
}
