/*
 * Creates SkillPresenter objects for Dagger. get asks the provider for a RetrofitHelper, builds
 * the presenter with it, and runs member injection on it before returning it. create wraps both
 * inputs in a new factory.
 */
package cn.ixtelix.miaohong.presenter;

import cn.ixtelix.miaohong.model.net.RetrofitHelper;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class SkillPresenter_Factory implements Factory<SkillPresenter> {
  private final MembersInjector<SkillPresenter> membersInjector;
  private final Provider<RetrofitHelper> retrofitHelperProvider;

  public SkillPresenter_Factory(
      MembersInjector<SkillPresenter> membersInjector,
      Provider<RetrofitHelper> retrofitHelperProvider) {  
    // These asserts fire only when JVM assertions are enabled.
    assert membersInjector != null;
    this.membersInjector = membersInjector;  
    assert retrofitHelperProvider != null;
    this.retrofitHelperProvider = retrofitHelperProvider;
  }

  @Override
  public SkillPresenter get() {  
    SkillPresenter instance =
        new SkillPresenter(
            retrofitHelperProvider.get());
    // Runs after the constructor, so the constructor cannot rely on injected fields.
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<SkillPresenter> create(
      MembersInjector<SkillPresenter> membersInjector,
      Provider<RetrofitHelper> retrofitHelperProvider) {  
    return new SkillPresenter_Factory(membersInjector, retrofitHelperProvider);
  }
}
