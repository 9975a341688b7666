/*
 * Creates LikeNotifiPresenter instances from a RetrofitHelper provider, a RealmHelper provider and
 * a members injector.
 */
package cn.ixtelix.miaohong.presenter;

import cn.ixtelix.miaohong.model.db.RealmHelper;
import cn.ixtelix.miaohong.model.net.RetrofitHelper;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class LikeNotifiPresenter_Factory implements Factory<LikeNotifiPresenter> {
  private final MembersInjector<LikeNotifiPresenter> membersInjector;
  private final Provider<RetrofitHelper> retrofitHelperProvider;
  private final Provider<RealmHelper> realmHelperProvider;

  public LikeNotifiPresenter_Factory(
      MembersInjector<LikeNotifiPresenter> membersInjector,
      Provider<RetrofitHelper> retrofitHelperProvider,
      Provider<RealmHelper> realmHelperProvider) {
    // These asserts are active only with JVM assertions enabled. Without them a null argument is
    // kept and fails with a NullPointerException on the first get().
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert retrofitHelperProvider != null;
    this.retrofitHelperProvider = retrofitHelperProvider;
    assert realmHelperProvider != null;
    this.realmHelperProvider = realmHelperProvider;
  }

  @Override
  public LikeNotifiPresenter get() {
    // A fresh presenter is built on each call from new provider values. Constructor work,
    // including registerEvent, is complete before injectMembers runs.
    LikeNotifiPresenter instance =
        new LikeNotifiPresenter(retrofitHelperProvider.get(), realmHelperProvider.get());
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<LikeNotifiPresenter> create(
      MembersInjector<LikeNotifiPresenter> membersInjector,
      Provider<RetrofitHelper> retrofitHelperProvider,
      Provider<RealmHelper> realmHelperProvider) {
    // Static creator that only forwards its three arguments to the constructor.
    return new LikeNotifiPresenter_Factory(
        membersInjector, retrofitHelperProvider, realmHelperProvider);
  }
}
