/*
 * Builds ChatPresenter instances for Dagger: each call to get pulls a RetrofitHelper and a
 * RealmHelper from their providers, calls the constructor, and then runs member injection on the
 * new presenter.
 */
package cn.ixtelix.miaohong.presenter;

import cn.ixtelix.miaohong.model.db.RealmHelper;
import cn.ixtelix.miaohong.model.net.RetrofitHelper;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class ChatPresenter_Factory implements Factory<ChatPresenter> {
  private final MembersInjector<ChatPresenter> membersInjector;
  private final Provider<RetrofitHelper> retrofitHelperProvider;
  private final Provider<RealmHelper> realmHelperProvider;

  public ChatPresenter_Factory(
      MembersInjector<ChatPresenter> membersInjector,
      Provider<RetrofitHelper> retrofitHelperProvider,
      Provider<RealmHelper> realmHelperProvider) {
    // These null checks run only when JVM assertions are enabled; otherwise a null provider fails
    // later inside get.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert retrofitHelperProvider != null;
    this.retrofitHelperProvider = retrofitHelperProvider;
    assert realmHelperProvider != null;
    this.realmHelperProvider = realmHelperProvider;
  }

  @Override
  public ChatPresenter get() {
    // Providers are queried on every call, so each get builds a new presenter; members are
    // injected only after the constructor, and so after registerEvent, has run.
    ChatPresenter instance = new ChatPresenter(retrofitHelperProvider.get(), realmHelperProvider.get());
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<ChatPresenter> create(
      MembersInjector<ChatPresenter> membersInjector,
      Provider<RetrofitHelper> retrofitHelperProvider,
      Provider<RealmHelper> realmHelperProvider) {
    return new ChatPresenter_Factory(membersInjector, retrofitHelperProvider, realmHelperProvider);
  }
}
