/*
 * Builds EditPresenter objects for Dagger. get() takes a RetrofitHelper and a RealmHelper from
 * their providers, constructs the presenter with them, then applies the members injector before
 * returning it. Each get() yields a new presenter.
 */
package cn.ixtelix.miaohong.presenter;

import cn.ixtelix.miaohong.model.db.RealmHelper;
import cn.ixtelix.miaohong.model.net.RetrofitHelper;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class EditPresenter_Factory implements Factory<EditPresenter> {
  private final MembersInjector<EditPresenter> membersInjector;
  private final Provider<RetrofitHelper> retrofitHelperProvider;
  private final Provider<RealmHelper> realmHelperProvider;

  public EditPresenter_Factory(MembersInjector<EditPresenter> membersInjector, Provider<RetrofitHelper> retrofitHelperProvider, Provider<RealmHelper> realmHelperProvider) {  
    // These null checks take effect only with JVM assertions enabled; without them, a null
    // provider fails on first use in get().
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert retrofitHelperProvider != null;
    this.retrofitHelperProvider = retrofitHelperProvider;
    assert realmHelperProvider != null;
    this.realmHelperProvider = realmHelperProvider;
  }

  @Override
  public EditPresenter get() {  
    EditPresenter instance = new EditPresenter(retrofitHelperProvider.get(), realmHelperProvider.get());
    // Injection follows construction, so fields injected here are not yet set while the
    // constructor runs.
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<EditPresenter> create(MembersInjector<EditPresenter> membersInjector, Provider<RetrofitHelper> retrofitHelperProvider, Provider<RealmHelper> realmHelperProvider) {  
    return new EditPresenter_Factory(membersInjector, retrofitHelperProvider, realmHelperProvider);
  }
}
