/*
 * Wires fragments to their presenters using Dagger: a Builder takes a FragmentModule and an
 * AppComponent, and the private constructor turns them into a graph of providers and members
 * injectors. The AppComponent supplies the shared RetrofitHelper and RealmHelper, each presenter
 * factory is built from one or both of them, and each presenter provider feeds one BaseFragment
 * members injector. Fragment-specific injectors only delegate to the BaseFragment injector for
 * their presenter type, so several fragments can share one injector. Each inject method is a
 * single forward to its stored injector, and getActivity returns the Activity from the module,
 * cached per component.
 */
package cn.ixtelix.miaohong.di.component;

import android.app.Activity;

import cn.ixtelix.miaohong.base.BaseFragment;
import cn.ixtelix.miaohong.base.BaseFragment_MembersInjector;
import cn.ixtelix.miaohong.di.module.FragmentModule;
import cn.ixtelix.miaohong.di.module.FragmentModule_ProvideActivityFactory;
import cn.ixtelix.miaohong.model.db.RealmHelper;
import cn.ixtelix.miaohong.model.net.RetrofitHelper;
import cn.ixtelix.miaohong.presenter.BeautyPresenter;
import cn.ixtelix.miaohong.presenter.BeautyPresenter_Factory;
import cn.ixtelix.miaohong.presenter.BubbleChosePresenter;
import cn.ixtelix.miaohong.presenter.BubbleChosePresenter_Factory;
import cn.ixtelix.miaohong.presenter.FaceDetectPresenter;
import cn.ixtelix.miaohong.presenter.FaceDetectPresenter_Factory;
import cn.ixtelix.miaohong.presenter.ForgetPwdPresenter;
import cn.ixtelix.miaohong.presenter.ForgetPwdPresenter_Factory;
import cn.ixtelix.miaohong.presenter.FriendListPresenter;
import cn.ixtelix.miaohong.presenter.FriendListPresenter_Factory;
import cn.ixtelix.miaohong.presenter.HomePresenter;
import cn.ixtelix.miaohong.presenter.HomePresenter_Factory;
import cn.ixtelix.miaohong.presenter.LikeNotifiPresenter;
import cn.ixtelix.miaohong.presenter.LikeNotifiPresenter_Factory;
import cn.ixtelix.miaohong.presenter.MePresenter;
import cn.ixtelix.miaohong.presenter.MePresenter_Factory;
import cn.ixtelix.miaohong.presenter.MyAIPresenter;
import cn.ixtelix.miaohong.presenter.MyAIPresenter_Factory;
import cn.ixtelix.miaohong.presenter.MyProfilePresenter;
import cn.ixtelix.miaohong.presenter.MyProfilePresenter_Factory;
import cn.ixtelix.miaohong.presenter.NewHomePresenter;
import cn.ixtelix.miaohong.presenter.NewHomePresenter_Factory;
import cn.ixtelix.miaohong.presenter.PageChosePresenter;
import cn.ixtelix.miaohong.presenter.PageChosePresenter_Factory;
import cn.ixtelix.miaohong.presenter.PersonInfoPresenter;
import cn.ixtelix.miaohong.presenter.PersonInfoPresenter_Factory;
import cn.ixtelix.miaohong.presenter.RankingPresenter;
import cn.ixtelix.miaohong.presenter.RankingPresenter_Factory;
import cn.ixtelix.miaohong.presenter.SignInPresenter;
import cn.ixtelix.miaohong.presenter.SignInPresenter_Factory;
import cn.ixtelix.miaohong.presenter.SignupPresenter;
import cn.ixtelix.miaohong.presenter.SignupPresenter_Factory;
import cn.ixtelix.miaohong.presenter.SquarePresenter;
import cn.ixtelix.miaohong.presenter.SquarePresenter_Factory;
import cn.ixtelix.miaohong.presenter.SysNotifiPresenter;
import cn.ixtelix.miaohong.presenter.SysNotifiPresenter_Factory;
import cn.ixtelix.miaohong.presenter.ValidationPresenter;
import cn.ixtelix.miaohong.presenter.ValidationPresenter_Factory;
import cn.ixtelix.miaohong.ui.fragment.AIChooseFragment;
import cn.ixtelix.miaohong.ui.fragment.TabChooseFragment;
import cn.ixtelix.miaohong.ui.fragment.chat.FriendLeftFragment;
import cn.ixtelix.miaohong.ui.fragment.chat.FriendRightFragment;
import cn.ixtelix.miaohong.ui.fragment.home.BubbleChoseFragment;
import cn.ixtelix.miaohong.ui.fragment.home.HomeFragment;
import cn.ixtelix.miaohong.ui.fragment.home.NewHomeFragment;
import cn.ixtelix.miaohong.ui.fragment.home.PageChoseFragment;
import cn.ixtelix.miaohong.ui.fragment.login.AINameFragment;
import cn.ixtelix.miaohong.ui.fragment.login.FaceDetectFragment;
import cn.ixtelix.miaohong.ui.fragment.login.PersoninfoFragment;
import cn.ixtelix.miaohong.ui.fragment.login.PwdChangeFragment;
import cn.ixtelix.miaohong.ui.fragment.login.PwdVcodeFragment;
import cn.ixtelix.miaohong.ui.fragment.login.SignInFragment;
import cn.ixtelix.miaohong.ui.fragment.login.SignUpFragment;
import cn.ixtelix.miaohong.ui.fragment.me.LikeNotiFragment;
import cn.ixtelix.miaohong.ui.fragment.me.MeFragment;
import cn.ixtelix.miaohong.ui.fragment.me.MeiliFragment;
import cn.ixtelix.miaohong.ui.fragment.me.MyAIFragment;
import cn.ixtelix.miaohong.ui.fragment.me.MyProfileFragment;
import cn.ixtelix.miaohong.ui.fragment.me.NotificationFragment;
import cn.ixtelix.miaohong.ui.fragment.square.RankingFragment;
import cn.ixtelix.miaohong.ui.fragment.square.TopicFragment;
import cn.ixtelix.miaohong.ui.fragment.square.TopicHotFragment;
import cn.ixtelix.miaohong.ui.fragment.square.TopicNewFragment;
import cn.ixtelix.miaohong.ui.fragment.test.BeautyLabelFragment;
import cn.ixtelix.miaohong.ui.fragment.test.BeautyPicFragment;
import cn.ixtelix.miaohong.ui.fragment.test.BeautyQAFragment;
import cn.ixtelix.miaohong.ui.fragment.test.BeautyTestEndFragment;
import cn.ixtelix.miaohong.ui.fragment.test.BeautyTestFragment;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.ScopedProvider;

import javax.inject.Provider;

/**
 * Implements FragmentComponent by holding one provider per dependency and one members injector per
 * fragment type, all assigned once while the constructor runs and never reassigned. The numeric
 * suffixes on the baseFragmentMembersInjector fields only tell the fields apart; each one is bound
 * to a different presenter type, and their order carries no meaning.
 */
public final class DaggerFragmentComponent implements FragmentComponent {
  /**
   * Wrapped in ScopedProvider, so every getActivity call on this component returns the same
   * Activity.
   */
  private Provider<Activity> provideActivityProvider;
  /**
   * Reads the RealmHelper from the AppComponent on each get(); not every presenter factory takes
   * it.
   */
  private Provider<RealmHelper> getRealmHelperProvider;
  /**
   * Injects a BeautyPresenter and backs the injectors of all five Beauty* fragments.
   */
  private MembersInjector<BaseFragment<BeautyPresenter>> baseFragmentMembersInjector;
  private Provider<BeautyPresenter> beautyPresenterProvider;
  private MembersInjector<BeautyLabelFragment> beautyLabelFragmentMembersInjector;
  private MembersInjector<BeautyPicFragment> beautyPicFragmentMembersInjector;
  private MembersInjector<BeautyTestFragment> beautyTestFragmentMembersInjector;
  private MembersInjector<BeautyQAFragment> beautyQAFragmentMembersInjector;
  private MembersInjector<BeautyTestEndFragment> beautyTestEndFragmentMembersInjector;
  private MembersInjector<TabChooseFragment> tabChooseFragmentMembersInjector;
  /**
   * Reads the RetrofitHelper from the AppComponent on each get(); every presenter factory below
   * takes it.
   */
  private Provider<RetrofitHelper> getRetrofitHelperProvider;
  /**
   * Injects a PersonInfoPresenter and is reused by TabChooseFragment, AIChooseFragment,
   * AINameFragment and PersoninfoFragment.
   */
  private MembersInjector<BaseFragment<PersonInfoPresenter>> baseFragmentMembersInjector1;
  private Provider<PersonInfoPresenter> personInfoPresenterProvider;
  private MembersInjector<AIChooseFragment> aIChooseFragmentMembersInjector;
  private MembersInjector<AINameFragment> aINameFragmentMembersInjector;
  private MembersInjector<BaseFragment<HomePresenter>> baseFragmentMembersInjector17;
  private Provider<HomePresenter> homePresenterProvider;
  private MembersInjector<HomeFragment> homeFragmentMembersInjector;
  private MembersInjector<BaseFragment<SignupPresenter>> baseFragmentMembersInjector2;
  private Provider<SignupPresenter> signupPresenterProvider;
  private MembersInjector<SignInFragment> signInFragmentMembersInjector;
  private MembersInjector<BaseFragment<SignInPresenter>> baseFragmentMembersInjector3;
  private Provider<SignInPresenter> signInPresenterProvider;
  private MembersInjector<SignUpFragment> signUpFragmentMembersInjector;
  private MembersInjector<BaseFragment<ValidationPresenter>> baseFragmentMembersInjector4;
  private Provider<ValidationPresenter> validationPresenterProvider;
  private MembersInjector<PwdVcodeFragment> pwdVcodeFragmentMembersInjector;
  private MembersInjector<BaseFragment<ForgetPwdPresenter>> baseFragmentMembersInjector5;
  private Provider<ForgetPwdPresenter> forgetPwdPresenterProvider;
  private MembersInjector<PwdChangeFragment> pwdChangeFragmentMembersInjector;
  private MembersInjector<BaseFragment<MePresenter>> baseFragmentMembersInjector6;
  private Provider<MePresenter> mePresenterProvider;
  private MembersInjector<MeFragment> meFragmentMembersInjector;
  /**
   * Injects a FriendListPresenter and is shared by FriendLeftFragment and FriendRightFragment.
   */
  private MembersInjector<BaseFragment<FriendListPresenter>> baseFragmentMembersInjector7;
  private Provider<FriendListPresenter> friendListPresenterProvider;
  private MembersInjector<FriendLeftFragment> friendLeftFragmentMembersInjector;
  private MembersInjector<FriendRightFragment> friendRightFragmentMembersInjector;
  /**
   * Injects a SquarePresenter and is shared by TopicFragment, TopicHotFragment and
   * TopicNewFragment.
   */
  private MembersInjector<BaseFragment<SquarePresenter>> baseFragmentMembersInjector8;
  private Provider<SquarePresenter> squarePresenterProvider;
  private MembersInjector<TopicFragment> topicFragmentMembersInjector;
  private MembersInjector<BaseFragment<RankingPresenter>> baseFragmentMembersInjector18;
  private Provider<RankingPresenter> rankingPresenterProvider;
  private MembersInjector<RankingFragment> rankingFragmentMembersInjector;
  private MembersInjector<TopicHotFragment> topicHotFragmentMembersInjector;
  private MembersInjector<TopicNewFragment> topicNewFragmentMembersInjector;
  private MembersInjector<PersoninfoFragment> personinfoFragmentMembersInjector;
  private MembersInjector<BaseFragment<MyProfilePresenter>> baseFragmentMembersInjector9;
  private Provider<MyProfilePresenter> myProfilePresenterProvider;
  private MembersInjector<MyProfileFragment> myProfileFragmentMembersInjector;
  /**
   * Injects a MyAIPresenter and is shared by MyAIFragment and MeiliFragment.
   */
  private MembersInjector<BaseFragment<MyAIPresenter>> baseFragmentMembersInjector10;
  private Provider<MyAIPresenter> myAIPresenterProvider;
  private MembersInjector<MyAIFragment> myAIFragmentMembersInjector;
  private MembersInjector<MeiliFragment> meiliFragmentMembersInjector;
  private MembersInjector<BaseFragment<LikeNotifiPresenter>> baseFragmentMembersInjector11;
  private Provider<LikeNotifiPresenter> likeNotifiPresenterProvider;
  private MembersInjector<LikeNotiFragment> likeNotiFragmentMembersInjector;
  private MembersInjector<BaseFragment<SysNotifiPresenter>> baseFragmentMembersInjector12;
  private Provider<SysNotifiPresenter> sysNotifiPresenterProvider;
  private MembersInjector<NotificationFragment> notificationFragmentMembersInjector;
  private MembersInjector<BaseFragment<FaceDetectPresenter>> baseFragmentMembersInjector13;
  private Provider<FaceDetectPresenter> faceDetectPresenterProvider;
  private MembersInjector<FaceDetectFragment> faceDetectFragmentMembersInjector;
  private MembersInjector<BaseFragment<NewHomePresenter>> baseFragmentMembersInjector14;
  private Provider<NewHomePresenter> newHomePresenterProvider;
  private MembersInjector<NewHomeFragment> newHomeFragmentMembersInjector;
  private MembersInjector<BaseFragment<BubbleChosePresenter>> baseFragmentMembersInjector15;
  private Provider<BubbleChosePresenter> bubbleChosePresenterProvider;
  private MembersInjector<BubbleChoseFragment> bubbleChoseFragmentMembersInjector;
  private MembersInjector<BaseFragment<PageChosePresenter>> baseFragmentMembersInjector16;
  private Provider<PageChosePresenter> pageChosePresenterProvider;
  private MembersInjector<PageChoseFragment> pageChoseFragmentMembersInjector;

  /**
   * Both setup halves must run in this order. initialize1 reads baseFragmentMembersInjector14, and
   * initialize is the method that assigns it. The assert only takes effect when assertions are
   * enabled; build() already supplies a non-null builder.
   */
  private DaggerFragmentComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
    initialize1(builder);
  }

  /**
   * The only way to get a Builder, because its constructor is private.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Assigns the providers and injectors in dependency order. Each create or delegatingTo call
   * captures the current value of the field passed to it. If a presenter factory were created
   * before getRetrofitHelperProvider or getRealmHelperProvider is assigned, it would capture null
   * and fail later when a fragment is injected.
   */
  private void initialize(final Builder builder) {
    // The module's activity factory is wrapped so its result is computed at most once and then
    // reused by this component.
    this.provideActivityProvider = ScopedProvider.create(FragmentModule_ProvideActivityFactory.create(builder.fragmentModule));
    // An anonymous Factory adds no caching: each get() calls appComponent.getRetrofitHelper()
    // again. Whether that returns the same instance is up to the AppComponent.
    this.getRetrofitHelperProvider = new Factory<RetrofitHelper>() {
      // Captured when initialize runs, so the Builder's appComponent field no longer matters once
      // the component is built.
      private final AppComponent appComponent = builder.appComponent;

      @Override
      public RetrofitHelper get() {
        RetrofitHelper provided = appComponent.getRetrofitHelper();
        // A null from the AppComponent is rejected here, so presenters never receive a null
        // RetrofitHelper; the failure appears during injection, not at construction.
        if (provided == null) {
          throw new NullPointerException("Cannot return null from a non-@Nullable component method");
        }
        return provided;
      }
    };
    // The same pattern as the Retrofit provider, applied to appComponent.getRealmHelper(), with
    // the same null rejection.
    this.getRealmHelperProvider = new Factory<RealmHelper>() {
      private final AppComponent appComponent = builder.appComponent;

      @Override
      public RealmHelper get() {
        RealmHelper provided = appComponent.getRealmHelper();
        if (provided == null) {
          throw new NullPointerException("Cannot return null from a non-@Nullable component method");
        }
        return provided;
      }
    };
    // BeautyPresenter depends only on the Retrofit helper. The noOp members injector means the
    // factory performs no field injection on the presenter itself.
    this.beautyPresenterProvider = BeautyPresenter_Factory.create(MembersInjectors.<BeautyPresenter>noOp(), getRetrofitHelperProvider);
    // Ties BeautyPresenter to the BaseFragment injection. The noOp argument stands for the
    // supertype injector, so nothing is injected above BaseFragment. Presenter providers are not
    // wrapped in ScopedProvider, so this component adds no caching of presenters.
    this.baseFragmentMembersInjector = BaseFragment_MembersInjector.create(MembersInjectors.noOp(), beautyPresenterProvider);
    // delegatingTo forwards injectMembers to the BaseFragment injector unchanged, so these
    // fragments receive only the BaseFragment members. The same holds for the other four Beauty*
    // fragments that follow.
    this.beautyLabelFragmentMembersInjector = MembersInjectors.delegatingTo(baseFragmentMembersInjector);
    this.beautyPicFragmentMembersInjector = MembersInjectors.delegatingTo(baseFragmentMembersInjector);
    this.beautyTestFragmentMembersInjector = MembersInjectors.delegatingTo(baseFragmentMembersInjector);
    this.beautyQAFragmentMembersInjector = MembersInjectors.delegatingTo(baseFragmentMembersInjector);
    this.beautyTestEndFragmentMembersInjector = MembersInjectors.delegatingTo(baseFragmentMembersInjector);
    // PersonInfoPresenter takes both the Retrofit and Realm helpers. Its BaseFragment injector is
    // used for four fragment types; PersoninfoFragment is attached further down.
    this.personInfoPresenterProvider = PersonInfoPresenter_Factory.create(MembersInjectors.<PersonInfoPresenter>noOp(), getRetrofitHelperProvider, getRealmHelperProvider);
    this.baseFragmentMembersInjector1 = BaseFragment_MembersInjector.create(MembersInjectors.noOp(), personInfoPresenterProvider);
    // TabChooseFragment is typed against the PersonInfoPresenter injector, not the Beauty one,
    // even though its field is declared among the Beauty fields.
    this.tabChooseFragmentMembersInjector = MembersInjectors.delegatingTo(baseFragmentMembersInjector1);
    this.aIChooseFragmentMembersInjector = MembersInjectors.delegatingTo(baseFragmentMembersInjector1);
    this.aINameFragmentMembersInjector = MembersInjectors.delegatingTo(baseFragmentMembersInjector1);
    // HomePresenter takes both helpers and serves only HomeFragment.
    this.homePresenterProvider = HomePresenter_Factory.create(MembersInjectors.<HomePresenter>noOp(), getRetrofitHelperProvider, getRealmHelperProvider);
    this.baseFragmentMembersInjector17 = BaseFragment_MembersInjector.create(MembersInjectors.noOp(), homePresenterProvider);
    this.homeFragmentMembersInjector = MembersInjectors.delegatingTo(baseFragmentMembersInjector17);
    // The Signup presenter chain feeds SignUpFragment through baseFragmentMembersInjector2. Keep
    // this pairing in mind: the field declarations list that injector next to
    // signInFragmentMembersInjector.
    this.signupPresenterProvider = SignupPresenter_Factory.create(MembersInjectors.<SignupPresenter>noOp(), getRetrofitHelperProvider, getRealmHelperProvider);
    this.baseFragmentMembersInjector2 = BaseFragment_MembersInjector.create(MembersInjectors.noOp(), signupPresenterProvider);
    this.signUpFragmentMembersInjector = MembersInjectors.delegatingTo(baseFragmentMembersInjector2);
    // The SignIn presenter chain feeds SignInFragment through baseFragmentMembersInjector3.
    this.signInPresenterProvider = SignInPresenter_Factory.create(MembersInjectors.<SignInPresenter>noOp(), getRetrofitHelperProvider, getRealmHelperProvider);
    this.baseFragmentMembersInjector3 = BaseFragment_MembersInjector.create(MembersInjectors.noOp(), signInPresenterProvider);
    this.signInFragmentMembersInjector = MembersInjectors.delegatingTo(baseFragmentMembersInjector3);
    // ValidationPresenter takes only the Retrofit helper and backs PwdVcodeFragment.
    this.validationPresenterProvider = ValidationPresenter_Factory.create(MembersInjectors.<ValidationPresenter>noOp(), getRetrofitHelperProvider);
    this.baseFragmentMembersInjector4 = BaseFragment_MembersInjector.create(MembersInjectors.noOp(), validationPresenterProvider);
    this.pwdVcodeFragmentMembersInjector = MembersInjectors.delegatingTo(baseFragmentMembersInjector4);
    // ForgetPwdPresenter takes both helpers and backs PwdChangeFragment.
    this.forgetPwdPresenterProvider = ForgetPwdPresenter_Factory.create(MembersInjectors.<ForgetPwdPresenter>noOp(), getRetrofitHelperProvider, getRealmHelperProvider);
    this.baseFragmentMembersInjector5 = BaseFragment_MembersInjector.create(MembersInjectors.noOp(), forgetPwdPresenterProvider);
    this.pwdChangeFragmentMembersInjector = MembersInjectors.delegatingTo(baseFragmentMembersInjector5);
    // MePresenter takes both helpers and backs MeFragment.
    this.mePresenterProvider = MePresenter_Factory.create(MembersInjectors.<MePresenter>noOp(), getRetrofitHelperProvider, getRealmHelperProvider);
    this.baseFragmentMembersInjector6 = BaseFragment_MembersInjector.create(MembersInjectors.noOp(), mePresenterProvider);
    this.meFragmentMembersInjector = MembersInjectors.delegatingTo(baseFragmentMembersInjector6);
    // FriendListPresenter takes both helpers. Its injector is shared by the left and right friend
    // fragments.
    this.friendListPresenterProvider = FriendListPresenter_Factory.create(MembersInjectors.<FriendListPresenter>noOp(), getRetrofitHelperProvider, getRealmHelperProvider);
    this.baseFragmentMembersInjector7 = BaseFragment_MembersInjector.create(MembersInjectors.noOp(), friendListPresenterProvider);
    this.friendLeftFragmentMembersInjector = MembersInjectors.delegatingTo(baseFragmentMembersInjector7);
    this.friendRightFragmentMembersInjector = MembersInjectors.delegatingTo(baseFragmentMembersInjector7);
    // SquarePresenter takes both helpers. TopicFragment is attached here, and TopicHotFragment and
    // TopicNewFragment reuse the same injector after the Ranking chain.
    this.squarePresenterProvider = SquarePresenter_Factory.create(MembersInjectors.<SquarePresenter>noOp(), getRetrofitHelperProvider, getRealmHelperProvider);
    this.baseFragmentMembersInjector8 = BaseFragment_MembersInjector.create(MembersInjectors.noOp(), squarePresenterProvider);
    this.topicFragmentMembersInjector = MembersInjectors.delegatingTo(baseFragmentMembersInjector8);
    // RankingPresenter takes both helpers and serves only RankingFragment.
    this.rankingPresenterProvider = RankingPresenter_Factory.create(MembersInjectors.<RankingPresenter>noOp(), getRetrofitHelperProvider, getRealmHelperProvider);
    this.baseFragmentMembersInjector18 = BaseFragment_MembersInjector.create(MembersInjectors.noOp(), rankingPresenterProvider);
    this.rankingFragmentMembersInjector = MembersInjectors.delegatingTo(baseFragmentMembersInjector18);
    this.topicHotFragmentMembersInjector = MembersInjectors.delegatingTo(baseFragmentMembersInjector8);
    this.topicNewFragmentMembersInjector = MembersInjectors.delegatingTo(baseFragmentMembersInjector8);
    // This is the fourth fragment that delegates to the PersonInfoPresenter injector assigned
    // earlier, so the line must stay after that assignment.
    this.personinfoFragmentMembersInjector = MembersInjectors.delegatingTo(baseFragmentMembersInjector1);
    // MyProfilePresenter takes both helpers and backs MyProfileFragment.
    this.myProfilePresenterProvider = MyProfilePresenter_Factory.create(MembersInjectors.<MyProfilePresenter>noOp(), getRetrofitHelperProvider, getRealmHelperProvider);
    this.baseFragmentMembersInjector9 = BaseFragment_MembersInjector.create(MembersInjectors.noOp(), myProfilePresenterProvider);
    this.myProfileFragmentMembersInjector = MembersInjectors.delegatingTo(baseFragmentMembersInjector9);
    // MyAIPresenter takes both helpers. MyAIFragment and MeiliFragment both delegate to its
    // injector.
    this.myAIPresenterProvider = MyAIPresenter_Factory.create(MembersInjectors.<MyAIPresenter>noOp(), getRetrofitHelperProvider, getRealmHelperProvider);
    this.baseFragmentMembersInjector10 = BaseFragment_MembersInjector.create(MembersInjectors.noOp(), myAIPresenterProvider);
    this.myAIFragmentMembersInjector = MembersInjectors.delegatingTo(baseFragmentMembersInjector10);
    this.meiliFragmentMembersInjector = MembersInjectors.delegatingTo(baseFragmentMembersInjector10);
    // LikeNotifiPresenter takes both helpers and backs LikeNotiFragment.
    this.likeNotifiPresenterProvider = LikeNotifiPresenter_Factory.create(MembersInjectors.<LikeNotifiPresenter>noOp(), getRetrofitHelperProvider, getRealmHelperProvider);
    this.baseFragmentMembersInjector11 = BaseFragment_MembersInjector.create(MembersInjectors.noOp(), likeNotifiPresenterProvider);
    this.likeNotiFragmentMembersInjector = MembersInjectors.delegatingTo(baseFragmentMembersInjector11);
    // SysNotifiPresenter takes both helpers and backs NotificationFragment, whose name does not
    // follow the presenter name.
    this.sysNotifiPresenterProvider = SysNotifiPresenter_Factory.create(MembersInjectors.<SysNotifiPresenter>noOp(), getRetrofitHelperProvider, getRealmHelperProvider);
    this.baseFragmentMembersInjector12 = BaseFragment_MembersInjector.create(MembersInjectors.noOp(), sysNotifiPresenterProvider);
    this.notificationFragmentMembersInjector = MembersInjectors.delegatingTo(baseFragmentMembersInjector12);
    // FaceDetectPresenter takes only the Retrofit helper and backs FaceDetectFragment.
    this.faceDetectPresenterProvider = FaceDetectPresenter_Factory.create(MembersInjectors.<FaceDetectPresenter>noOp(), getRetrofitHelperProvider);
    this.baseFragmentMembersInjector13 = BaseFragment_MembersInjector.create(MembersInjectors.noOp(), faceDetectPresenterProvider);
    this.faceDetectFragmentMembersInjector = MembersInjectors.delegatingTo(baseFragmentMembersInjector13);
    // NewHomePresenter takes both helpers. The fragment injector that delegates to
    // baseFragmentMembersInjector14 is assigned in initialize1, not here.
    this.newHomePresenterProvider = NewHomePresenter_Factory.create(MembersInjectors.<NewHomePresenter>noOp(), getRetrofitHelperProvider, getRealmHelperProvider);
    this.baseFragmentMembersInjector14 = BaseFragment_MembersInjector.create(MembersInjectors.noOp(), newHomePresenterProvider);
  }

  /**
   * Continues the wiring that initialize started and relies on every field that initialize
   * assigned. It must therefore run second, as the constructor does.
   */
  private void initialize1(final Builder builder) {
    this.newHomeFragmentMembersInjector = MembersInjectors.delegatingTo(baseFragmentMembersInjector14);
    // BubbleChosePresenter takes both helpers and backs BubbleChoseFragment.
    this.bubbleChosePresenterProvider = BubbleChosePresenter_Factory.create(MembersInjectors.<BubbleChosePresenter>noOp(), getRetrofitHelperProvider, getRealmHelperProvider);
    this.baseFragmentMembersInjector15 = BaseFragment_MembersInjector.create(MembersInjectors.noOp(), bubbleChosePresenterProvider);
    this.bubbleChoseFragmentMembersInjector = MembersInjectors.delegatingTo(baseFragmentMembersInjector15);
    // PageChosePresenter takes both helpers and backs PageChoseFragment.
    this.pageChosePresenterProvider = PageChosePresenter_Factory.create(MembersInjectors.<PageChosePresenter>noOp(), getRetrofitHelperProvider, getRealmHelperProvider);
    this.baseFragmentMembersInjector16 = BaseFragment_MembersInjector.create(MembersInjectors.noOp(), pageChosePresenterProvider);
    this.pageChoseFragmentMembersInjector = MembersInjectors.delegatingTo(baseFragmentMembersInjector16);
  }

  /**
   * Returns the module's Activity. Because the provider is scoped, repeated calls on one component
   * give the same object.
   */
  @Override
  public Activity getActivity() {
    return provideActivityProvider.get();
  }

  /**
   * Each inject method forwards to the injector for its fragment type. This one ends up setting a
   * BeautyPresenter through the shared BaseFragment injector.
   */
  @Override
  public void inject(BeautyLabelFragment fragment) {
    beautyLabelFragmentMembersInjector.injectMembers(fragment);
  }

  @Override
  public void inject(BeautyPicFragment fragment) {
    beautyPicFragmentMembersInjector.injectMembers(fragment);
  }

  @Override
  public void inject(BeautyTestFragment fragment) {
    beautyTestFragmentMembersInjector.injectMembers(fragment);
  }

  @Override
  public void inject(BeautyQAFragment fragment) {
    beautyQAFragmentMembersInjector.injectMembers(fragment);
  }

  @Override
  public void inject(BeautyTestEndFragment fragment) {
    beautyTestEndFragmentMembersInjector.injectMembers(fragment);
  }

  /**
   * Receives a PersonInfoPresenter, not a BeautyPresenter.
   */
  @Override
  public void inject(TabChooseFragment fragment) {
    tabChooseFragmentMembersInjector.injectMembers(fragment);
  }

  @Override
  public void inject(AIChooseFragment fragment) {
    aIChooseFragmentMembersInjector.injectMembers(fragment);
  }

  @Override
  public void inject(AINameFragment fragment) {
    aINameFragmentMembersInjector.injectMembers(fragment);
  }

  /**
   * Receives a HomePresenter through baseFragmentMembersInjector17.
   */
  @Override
  public void inject(HomeFragment fragment) {
    homeFragmentMembersInjector.injectMembers(fragment);
  }

  /**
   * Receives a SignInPresenter through baseFragmentMembersInjector3.
   */
  @Override
  public void inject(SignInFragment fragment) {
    signInFragmentMembersInjector.injectMembers(fragment);
  }

  /**
   * Receives a SignupPresenter through baseFragmentMembersInjector2.
   */
  @Override
  public void inject(SignUpFragment fragment) {
    signUpFragmentMembersInjector.injectMembers(fragment);
  }

  /**
   * Receives a ValidationPresenter, which is built without a RealmHelper.
   */
  @Override
  public void inject(PwdVcodeFragment fragment) {
    pwdVcodeFragmentMembersInjector.injectMembers(fragment);
  }

  /**
   * Receives a ForgetPwdPresenter through baseFragmentMembersInjector5.
   */
  @Override
  public void inject(PwdChangeFragment fragment) {
    pwdChangeFragmentMembersInjector.injectMembers(fragment);
  }

  @Override
  public void inject(MeFragment fragment) {
    meFragmentMembersInjector.injectMembers(fragment);
  }

  /**
   * Both friend fragments are injected through the same FriendListPresenter injector.
   */
  @Override
  public void inject(FriendLeftFragment fragment) {
    friendLeftFragmentMembersInjector.injectMembers(fragment);
  }

  @Override
  public void inject(FriendRightFragment fragment) {
    friendRightFragmentMembersInjector.injectMembers(fragment);
  }

  /**
   * Receives a SquarePresenter; TopicHotFragment and TopicNewFragment get the same presenter type.
   */
  @Override
  public void inject(TopicFragment fragment) {
    topicFragmentMembersInjector.injectMembers(fragment);
  }

  /**
   * Receives a RankingPresenter through baseFragmentMembersInjector18, not the Square one.
   */
  @Override
  public void inject(RankingFragment fragment) {
    rankingFragmentMembersInjector.injectMembers(fragment);
  }

  @Override
  public void inject(TopicHotFragment fragment) {
    topicHotFragmentMembersInjector.injectMembers(fragment);
  }

  @Override
  public void inject(TopicNewFragment fragment) {
    topicNewFragmentMembersInjector.injectMembers(fragment);
  }

  /**
   * Receives a PersonInfoPresenter through the injector it shares with the choose and AI name
   * fragments.
   */
  @Override
  public void inject(PersoninfoFragment fragment) {
    personinfoFragmentMembersInjector.injectMembers(fragment);
  }

  @Override
  public void inject(MyProfileFragment fragment) {
    myProfileFragmentMembersInjector.injectMembers(fragment);
  }

  @Override
  public void inject(MyAIFragment fragment) {
    myAIFragmentMembersInjector.injectMembers(fragment);
  }

  /**
   * Receives a MyAIPresenter, the same presenter type as MyAIFragment.
   */
  @Override
  public void inject(MeiliFragment fragment) {
    meiliFragmentMembersInjector.injectMembers(fragment);
  }

  @Override
  public void inject(LikeNotiFragment fragment) {
    likeNotiFragmentMembersInjector.injectMembers(fragment);
  }

  /**
   * Receives a SysNotifiPresenter through baseFragmentMembersInjector12.
   */
  @Override
  public void inject(NotificationFragment fragment) {
    notificationFragmentMembersInjector.injectMembers(fragment);
  }

  /**
   * Receives a FaceDetectPresenter, which is built with only the Retrofit helper.
   */
  @Override
  public void inject(FaceDetectFragment fragment) {
    faceDetectFragmentMembersInjector.injectMembers(fragment);
  }

  /**
   * Receives a NewHomePresenter through the injector whose delegate is assigned in initialize1.
   */
  @Override
  public void inject(NewHomeFragment fragment) {
    newHomeFragmentMembersInjector.injectMembers(fragment);
  }

  @Override
  public void inject(BubbleChoseFragment fragment) {
    bubbleChoseFragmentMembersInjector.injectMembers(fragment);
  }

  /**
   * Receives a PageChosePresenter through baseFragmentMembersInjector16.
   */
  @Override
  public void inject(PageChoseFragment fragment) {
    pageChoseFragmentMembersInjector.injectMembers(fragment);
  }

  /**
   * Collects the two required inputs before construction. Each setter returns the same Builder, so
   * calls can be chained, and build() checks that both inputs are present.
   */
  public static final class Builder {
    /**
     * Source of the Activity provider. It stays null until fragmentModule(...) is called.
     */
    private FragmentModule fragmentModule;
    /**
     * Source of the RetrofitHelper and RealmHelper. It stays null until appComponent(...) is
     * called.
     */
    private AppComponent appComponent;

    /**
     * Private, so instances come only from DaggerFragmentComponent.builder().
     */
    private Builder() {
    }

    /**
     * Fails fast with IllegalStateException if either input was never set. The module is checked
     * first, so a builder missing both inputs reports fragmentModule.
     */
    public FragmentComponent build() {
      if (fragmentModule == null) {
        throw new IllegalStateException("fragmentModule must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException("appComponent must be set");
      }
      return new DaggerFragmentComponent(this);
    }

    /**
     * Rejects null right away with NullPointerException. Calling it again replaces the earlier
     * module, so the last value set before build() wins.
     */
    public Builder fragmentModule(FragmentModule fragmentModule) {
      if (fragmentModule == null) {
        throw new NullPointerException("fragmentModule");
      }
      this.fragmentModule = fragmentModule;
      return this;
    }

    /**
     * Works like fragmentModule(...): a null argument throws NullPointerException, and a repeated
     * call overwrites the earlier AppComponent.
     */
    public Builder appComponent(AppComponent appComponent) {
      if (appComponent == null) {
        throw new NullPointerException("appComponent");
      }
      this.appComponent = appComponent;
      return this;
    }
  }
}
