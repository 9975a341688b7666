/*
 * Dagger factory that builds a new FeedbackPresenter on every get() call, passing it a
 * RetrofitHelper from the provider and then running the members injector on the finished instance.
 */
package cn.ixtelix.miaohong.presenter;

import cn.ixtelix.miaohong.model.net.RetrofitHelper;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class FeedbackPresenter_Factory implements Factory<FeedbackPresenter> {
  private final MembersInjector<FeedbackPresenter> membersInjector;
  private final Provider<RetrofitHelper> retrofitHelperProvider;

  public FeedbackPresenter_Factory(
      MembersInjector<FeedbackPresenter> membersInjector,
      Provider<RetrofitHelper> retrofitHelperProvider) {
    // These asserts check for null only when the JVM runs with assertions enabled; otherwise null
    // providers are stored as given.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert retrofitHelperProvider != null;
    this.retrofitHelperProvider = retrofitHelperProvider;
  }

  @Override
  public FeedbackPresenter get() {
    FeedbackPresenter instance = new FeedbackPresenter(retrofitHelperProvider.get());
    // Member injection runs after the constructor, so anything it sets is not yet present inside
    // the constructor.
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<FeedbackPresenter> create(
      MembersInjector<FeedbackPresenter> membersInjector,
      Provider<RetrofitHelper> retrofitHelperProvider) {
    return new FeedbackPresenter_Factory(membersInjector, retrofitHelperProvider);
  }
}
