/*
 * Creates BeautyPresenter instances: get pulls a RetrofitHelper from the provider, passes it to
 * the constructor, then runs membersInjector on the new object before returning it.
 */
package cn.ixtelix.miaohong.presenter;

import cn.ixtelix.miaohong.model.net.RetrofitHelper;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class BeautyPresenter_Factory implements Factory<BeautyPresenter> {
  private final MembersInjector<BeautyPresenter> membersInjector;
  private final Provider<RetrofitHelper> retrofitHelperProvider;

  public BeautyPresenter_Factory(
      MembersInjector<BeautyPresenter> membersInjector,
      Provider<RetrofitHelper> retrofitHelperProvider) {
    // These null checks run only when the JVM has assertions enabled; otherwise a null argument is
    // stored and fails later in get.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert retrofitHelperProvider != null;
    this.retrofitHelperProvider = retrofitHelperProvider;
  }

  @Override
  public BeautyPresenter get() {
    BeautyPresenter instance = new BeautyPresenter(retrofitHelperProvider.get());
    // Member injection runs after construction, so the constructor cannot rely on any field this
    // step sets.
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<BeautyPresenter> create(
      MembersInjector<BeautyPresenter> membersInjector,
      Provider<RetrofitHelper> retrofitHelperProvider) {
    // Static entry point that just wraps both dependencies in a new factory.
    return new BeautyPresenter_Factory(membersInjector, retrofitHelperProvider);
  }
}
