/*
 * Builds ChatTaskPresenter objects for Dagger. get() pulls a RetrofitHelper and a RealmHelper from
 * their providers, calls the constructor, then runs the members injector on the new object before
 * returning it. Every get() call creates a new presenter; whether the helpers are shared depends
 * on their providers.
 */
package cn.ixtelix.miaohong.presenter;

import cn.ixtelix.miaohong.model.db.RealmHelper;
import cn.ixtelix.miaohong.model.net.RetrofitHelper;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class ChatTaskPresenter_Factory implements Factory<ChatTaskPresenter> {
  private final MembersInjector<ChatTaskPresenter> membersInjector;
  private final Provider<RetrofitHelper> retrofitHelperProvider;
  private final Provider<RealmHelper> realmHelperProvider;

  public ChatTaskPresenter_Factory(MembersInjector<ChatTaskPresenter> membersInjector, Provider<RetrofitHelper> retrofitHelperProvider, Provider<RealmHelper> realmHelperProvider) {  
    // These asserts reject nulls only when JVM assertions are enabled. Otherwise a null is stored
    // and fails later, inside get().
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert retrofitHelperProvider != null;
    this.retrofitHelperProvider = retrofitHelperProvider;
    assert realmHelperProvider != null;
    this.realmHelperProvider = realmHelperProvider;
  }

  @Override
  public ChatTaskPresenter get() {  
    ChatTaskPresenter instance = new ChatTaskPresenter(retrofitHelperProvider.get(), realmHelperProvider.get());
    // Member injection runs after the constructor has returned, so the constructor, including its
    // registerEvent call, cannot rely on injected fields.
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<ChatTaskPresenter> create(MembersInjector<ChatTaskPresenter> membersInjector, Provider<RetrofitHelper> retrofitHelperProvider, Provider<RealmHelper> realmHelperProvider) {  
    return new ChatTaskPresenter_Factory(membersInjector, retrofitHelperProvider, realmHelperProvider);
  }
}
