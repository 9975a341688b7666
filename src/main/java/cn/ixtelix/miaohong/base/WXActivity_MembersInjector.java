/*
 * Fills a WXActivity in two steps: it first runs the injector for its supertypes, then sets
 * mPresenter from the provider. A null target is rejected before either step.
 */
package cn.ixtelix.miaohong.base;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Dagger members injector of WXActivity: sets the presenter.
 */
public final class WXActivity_MembersInjector<T extends BasePresenter> implements MembersInjector<WXActivity<T>> {
  private final MembersInjector<WXActivity<T>> supertypeInjector;
  private final Provider<T> mPresenterProvider;

  public WXActivity_MembersInjector(MembersInjector<WXActivity<T>> supertypeInjector, Provider<T> mPresenterProvider) {  
    // These asserts run only when assertions are enabled; otherwise a null argument is stored and
    // fails later on use.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  @Override
  public void injectMembers(WXActivity<T> instance) {  
    // Fails fast, before any provider is asked for a value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    // Asks the provider once per injection; the activity reads the field after initInject returns.
    instance.mPresenter = mPresenterProvider.get();
  }

  public static <T extends BasePresenter> MembersInjector<WXActivity<T>> create(MembersInjector<WXActivity<T>> supertypeInjector, Provider<T> mPresenterProvider) {  
      return new WXActivity_MembersInjector<T>(supertypeInjector, mPresenterProvider);
  }
}
