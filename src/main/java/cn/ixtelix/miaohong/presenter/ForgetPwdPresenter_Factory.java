/*
 * Dagger factory that creates a fresh ForgetPwdPresenter on each get() call from a RetrofitHelper
 * provider and a RealmHelper provider, then applies the members injector to it.
 */
package cn.ixtelix.miaohong.presenter;

import cn.ixtelix.miaohong.model.db.RealmHelper;
import cn.ixtelix.miaohong.model.net.RetrofitHelper;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class ForgetPwdPresenter_Factory implements Factory<ForgetPwdPresenter> {
  private final MembersInjector<ForgetPwdPresenter> membersInjector;
  private final Provider<RetrofitHelper> retrofitHelperProvider;
  private final Provider<RealmHelper> realmHelperProvider;

  public ForgetPwdPresenter_Factory(
      MembersInjector<ForgetPwdPresenter> membersInjector,
      Provider<RetrofitHelper> retrofitHelperProvider,
      Provider<RealmHelper> realmHelperProvider) {
    // Null checks here are Java asserts, active only when assertions are enabled at run time.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert retrofitHelperProvider != null;
    this.retrofitHelperProvider = retrofitHelperProvider;
    assert realmHelperProvider != null;
    this.realmHelperProvider = realmHelperProvider;
  }

  @Override
  public ForgetPwdPresenter get() {
    ForgetPwdPresenter instance =
        new ForgetPwdPresenter(retrofitHelperProvider.get(), realmHelperProvider.get());
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<ForgetPwdPresenter> create(
      MembersInjector<ForgetPwdPresenter> membersInjector,
      Provider<RetrofitHelper> retrofitHelperProvider,
      Provider<RealmHelper> realmHelperProvider) {
    // Static entry point that just wraps the three arguments in a new factory.
    return new ForgetPwdPresenter_Factory(membersInjector, retrofitHelperProvider, realmHelperProvider);
  }
}
