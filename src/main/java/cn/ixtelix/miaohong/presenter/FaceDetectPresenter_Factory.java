/*
 * Supplies new FaceDetectPresenter objects for Dagger. get() builds one from the RetrofitHelper
 * provider and then applies the members injector before returning it. Unlike the other two
 * presenter factories, it needs no RealmHelper provider.
 */
package cn.ixtelix.miaohong.presenter;

import cn.ixtelix.miaohong.model.net.RetrofitHelper;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class FaceDetectPresenter_Factory implements Factory<FaceDetectPresenter> {
  private final MembersInjector<FaceDetectPresenter> membersInjector;
  private final Provider<RetrofitHelper> retrofitHelperProvider;

  public FaceDetectPresenter_Factory(MembersInjector<FaceDetectPresenter> membersInjector, Provider<RetrofitHelper> retrofitHelperProvider) {  
    // The null checks here run only when JVM assertions are enabled.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert retrofitHelperProvider != null;
    this.retrofitHelperProvider = retrofitHelperProvider;
  }

  @Override
  public FaceDetectPresenter get() {  
    FaceDetectPresenter instance = new FaceDetectPresenter(retrofitHelperProvider.get());
    // Members are injected only after the constructor and its registerEvent call have finished.
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<FaceDetectPresenter> create(MembersInjector<FaceDetectPresenter> membersInjector, Provider<RetrofitHelper> retrofitHelperProvider) {  
    return new FaceDetectPresenter_Factory(membersInjector, retrofitHelperProvider);
  }
}
