/*
 * Builds a BubbleChosePresenter for Dagger. Each get() call pulls a RetrofitHelper and a
 * RealmHelper from their providers, runs the constructor, and then applies member injection, so
 * every call returns a new instance.
 */
package cn.ixtelix.miaohong.presenter;

import cn.ixtelix.miaohong.model.db.RealmHelper;
import cn.ixtelix.miaohong.model.net.RetrofitHelper;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class BubbleChosePresenter_Factory implements Factory<BubbleChosePresenter> {
  private final MembersInjector<BubbleChosePresenter> membersInjector;
  private final Provider<RetrofitHelper> retrofitHelperProvider;
  private final Provider<RealmHelper> realmHelperProvider;

  public BubbleChosePresenter_Factory(
      MembersInjector<BubbleChosePresenter> membersInjector,
      Provider<RetrofitHelper> retrofitHelperProvider,
      Provider<RealmHelper> realmHelperProvider) {
    // These checks run only when JVM assertions are enabled. Without them a null dependency is
    // kept and fails later in get().
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert retrofitHelperProvider != null;
    this.retrofitHelperProvider = retrofitHelperProvider;
    assert realmHelperProvider != null;
    this.realmHelperProvider = realmHelperProvider;
  }

  @Override
  public BubbleChosePresenter get() {
    BubbleChosePresenter instance =
        new BubbleChosePresenter(retrofitHelperProvider.get(), realmHelperProvider.get());
    // Member injection runs after the constructor returns, so the constructor cannot rely on any
    // injected fields.
    membersInjector.injectMembers(instance);
    return instance;
  }

  /**
   * Static entry point that simply wraps the constructor.
   */
  public static Factory<BubbleChosePresenter> create(
      MembersInjector<BubbleChosePresenter> membersInjector,
      Provider<RetrofitHelper> retrofitHelperProvider,
      Provider<RealmHelper> realmHelperProvider) {
    return new BubbleChosePresenter_Factory(
        membersInjector, retrofitHelperProvider, realmHelperProvider);
  }
}
