/*
 * Implements Dagger's Factory for PageChosePresenter. Each get builds a new presenter from fresh
 * provider values, then runs the members injector on it before returning.
 */
package cn.ixtelix.miaohong.presenter;

import cn.ixtelix.miaohong.model.db.RealmHelper;
import cn.ixtelix.miaohong.model.net.RetrofitHelper;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class PageChosePresenter_Factory implements Factory<PageChosePresenter> {
  private final MembersInjector<PageChosePresenter> membersInjector;
  private final Provider<RetrofitHelper> retrofitHelperProvider;
  private final Provider<RealmHelper> realmHelperProvider;

  public PageChosePresenter_Factory(
      MembersInjector<PageChosePresenter> membersInjector,
      Provider<RetrofitHelper> retrofitHelperProvider,
      Provider<RealmHelper> realmHelperProvider) {
    // These asserts run only when Java assertions are enabled; otherwise a null argument is stored
    // and fails later, when get dereferences it.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert retrofitHelperProvider != null;
    this.retrofitHelperProvider = retrofitHelperProvider;
    assert realmHelperProvider != null;
    this.realmHelperProvider = realmHelperProvider;
  }

  @Override
  public PageChosePresenter get() {
    PageChosePresenter instance =
        new PageChosePresenter(retrofitHelperProvider.get(), realmHelperProvider.get());
    // Member injection runs after the constructor, so fields it sets are still unset while the
    // constructor runs, including inside registerEvent.
    membersInjector.injectMembers(instance);
    return instance;
  }

  /**
   * Static entry point equivalent to calling the constructor directly, with the same null rules.
   */
  public static Factory<PageChosePresenter> create(
      MembersInjector<PageChosePresenter> membersInjector,
      Provider<RetrofitHelper> retrofitHelperProvider,
      Provider<RealmHelper> realmHelperProvider) {
    return new PageChosePresenter_Factory(
        membersInjector, retrofitHelperProvider, realmHelperProvider);
  }
}
