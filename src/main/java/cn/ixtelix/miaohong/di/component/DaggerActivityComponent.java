/*
 * Wires an activity's dependencies together. A Builder collects an ActivityModule and an
 * AppComponent, and the private constructor turns them into a graph of providers and members
 * injectors. Each inject overload then hands an activity to the injector chosen for its type. The
 * RetrofitHelper and RealmHelper come from the AppComponent through two adapter factories; every
 * presenter provider draws on one or both of them, each base-activity injector draws on one
 * presenter provider, and the concrete-activity injectors delegate to a base injector, apart from
 * two activities that get a no-op injector. Every field is assigned once during construction, in
 * an order where each provider exists before anything that consumes it.
 */
package cn.ixtelix.miaohong.di.component;

import android.app.Activity;

import cn.ixtelix.miaohong.base.BaseActivity;
import cn.ixtelix.miaohong.base.BaseActivity_MembersInjector;
import cn.ixtelix.miaohong.base.WXActivity;
import cn.ixtelix.miaohong.base.WXActivity_MembersInjector;
import cn.ixtelix.miaohong.di.module.ActivityModule;
import cn.ixtelix.miaohong.di.module.ActivityModule_ProvideActivityFactory;
import cn.ixtelix.miaohong.model.db.RealmHelper;
import cn.ixtelix.miaohong.model.net.RetrofitHelper;
import cn.ixtelix.miaohong.presenter.BlackListPresenter;
import cn.ixtelix.miaohong.presenter.BlackListPresenter_Factory;
import cn.ixtelix.miaohong.presenter.ChatPresenter;
import cn.ixtelix.miaohong.presenter.ChatPresenter_Factory;
import cn.ixtelix.miaohong.presenter.ChatTaskPresenter;
import cn.ixtelix.miaohong.presenter.ChatTaskPresenter_Factory;
import cn.ixtelix.miaohong.presenter.EditPresenter;
import cn.ixtelix.miaohong.presenter.EditPresenter_Factory;
import cn.ixtelix.miaohong.presenter.FeedbackPresenter;
import cn.ixtelix.miaohong.presenter.FeedbackPresenter_Factory;
import cn.ixtelix.miaohong.presenter.HomePresenter;
import cn.ixtelix.miaohong.presenter.HomePresenter_Factory;
import cn.ixtelix.miaohong.presenter.MainPresenter;
import cn.ixtelix.miaohong.presenter.MainPresenter_Factory;
import cn.ixtelix.miaohong.presenter.MatchLikeListPresenter;
import cn.ixtelix.miaohong.presenter.MatchLikeListPresenter_Factory;
import cn.ixtelix.miaohong.presenter.MatchPresenter;
import cn.ixtelix.miaohong.presenter.MatchPresenter_Factory;
import cn.ixtelix.miaohong.presenter.MyAIPresenter;
import cn.ixtelix.miaohong.presenter.MyAIPresenter_Factory;
import cn.ixtelix.miaohong.presenter.MyDynamicsPresenter;
import cn.ixtelix.miaohong.presenter.MyDynamicsPresenter_Factory;
import cn.ixtelix.miaohong.presenter.PersonInfoAtyPresenter;
import cn.ixtelix.miaohong.presenter.PersonInfoAtyPresenter_Factory;
import cn.ixtelix.miaohong.presenter.PersonInfoPresenter;
import cn.ixtelix.miaohong.presenter.PersonInfoPresenter_Factory;
import cn.ixtelix.miaohong.presenter.RankingPresenter;
import cn.ixtelix.miaohong.presenter.RankingPresenter_Factory;
import cn.ixtelix.miaohong.presenter.SayHiListPresenter;
import cn.ixtelix.miaohong.presenter.SayHiListPresenter_Factory;
import cn.ixtelix.miaohong.presenter.SettingPresenter;
import cn.ixtelix.miaohong.presenter.SettingPresenter_Factory;
import cn.ixtelix.miaohong.presenter.SkillPresenter;
import cn.ixtelix.miaohong.presenter.SkillPresenter_Factory;
import cn.ixtelix.miaohong.presenter.SplashPresenter;
import cn.ixtelix.miaohong.presenter.SplashPresenter_Factory;
import cn.ixtelix.miaohong.presenter.SquarePresenter;
import cn.ixtelix.miaohong.presenter.SquarePresenter_Factory;
import cn.ixtelix.miaohong.presenter.TestPresenter;
import cn.ixtelix.miaohong.presenter.TestPresenter_Factory;
import cn.ixtelix.miaohong.presenter.UnlockPresenter;
import cn.ixtelix.miaohong.presenter.UnlockPresenter_Factory;
import cn.ixtelix.miaohong.presenter.WeixinPresenter;
import cn.ixtelix.miaohong.presenter.WeixinPresenter_Factory;
import cn.ixtelix.miaohong.ui.activity.AIChargeActivity;
import cn.ixtelix.miaohong.ui.activity.AnalysisActivity;
import cn.ixtelix.miaohong.ui.activity.BeautyTestActivity;
import cn.ixtelix.miaohong.ui.activity.ChangePwdActivity;
import cn.ixtelix.miaohong.ui.activity.ChatActivity;
import cn.ixtelix.miaohong.ui.activity.ChooseLabelActivity;
import cn.ixtelix.miaohong.ui.activity.EditActivity;
import cn.ixtelix.miaohong.ui.activity.EditInfoActivity;
import cn.ixtelix.miaohong.ui.activity.FeedbackActivity;
import cn.ixtelix.miaohong.ui.activity.MainActivity;
import cn.ixtelix.miaohong.ui.activity.MyAIActivity;
import cn.ixtelix.miaohong.ui.activity.MyTaskActivity;
import cn.ixtelix.miaohong.ui.activity.RecommendActivity;
import cn.ixtelix.miaohong.ui.activity.SkillActivity;
import cn.ixtelix.miaohong.ui.activity.UnlockActivity;
import cn.ixtelix.miaohong.ui.activity.UserInfoActivity;
import cn.ixtelix.miaohong.ui.activity.home.MatchLikeListActivity;
import cn.ixtelix.miaohong.ui.activity.login.ForgetPwdActivity;
import cn.ixtelix.miaohong.ui.activity.login.PersonInfoActivity;
import cn.ixtelix.miaohong.ui.activity.login.SignInActivity;
import cn.ixtelix.miaohong.ui.activity.login.SplashActivity;
import cn.ixtelix.miaohong.ui.activity.login.UploadPhotoActivity;
import cn.ixtelix.miaohong.ui.activity.me.BlackListActivity;
import cn.ixtelix.miaohong.ui.activity.me.MyDynamicsActivity;
import cn.ixtelix.miaohong.ui.activity.me.SayHiListActivity;
import cn.ixtelix.miaohong.ui.activity.me.SettingsActivity;
import cn.ixtelix.miaohong.ui.activity.square.CreateRankingActivity;
import cn.ixtelix.miaohong.ui.activity.square.CreateTopicActivity;
import cn.ixtelix.miaohong.ui.activity.square.PostTopicActivity;
import cn.ixtelix.miaohong.ui.activity.square.TopicActivity;
import cn.ixtelix.miaohong.ui.activity.square.TopicListActivity;
import cn.ixtelix.miaohong.ui.activity.test.AIMatchActivity;
import cn.ixtelix.miaohong.ui.activity.test.AIReportActivity;
import cn.ixtelix.miaohong.ui.activity.test.ResetMatchActivity;
import cn.ixtelix.miaohong.wxapi.WXEntryActivity;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.ScopedProvider;

import javax.inject.Provider;

/**
 * The constructor is private, so instances come only from builder().build(). Every build call
 * produces an independent component with its own fields, including its own cached Activity.
 */
public final class DaggerActivityComponent implements ActivityComponent {
  /**
   * Concrete-activity injectors. Each one ends up delegating to a BaseActivity<P> injector or, for
   * WXEntryActivity, to the WXActivity injector, so injecting a subclass fills the members its
   * superclass declares.
   */
  private MembersInjector<WXEntryActivity> wXEntryActivityMembersInjector;

  /**
   * Superclass injectors, one per presenter type P, each built on the provider for P. One of them
   * can serve several concrete activities: the EditPresenter one backs EditActivity,
   * EditInfoActivity and ChooseLabelActivity.
   */
  private MembersInjector<BaseActivity<PersonInfoPresenter>>
      basePersonInfoActivityMembersInjector;

  /**
   * Assigned last of all, in initialize1, as a delegate to the PersonInfoAtyPresenter base
   * injector, not the PersonInfoPresenter one declared just above. That PersonInfoPresenter
   * injector serves only UploadPhotoActivity.
   */
  private MembersInjector<PersonInfoActivity> personInfoActivityMembersInjector;

  private MembersInjector<UploadPhotoActivity> uploadPhotoActivityMembersInjector;

  private MembersInjector<BaseActivity<FeedbackPresenter>>
      baseFeedbackActivityMembersInjector;

  private MembersInjector<FeedbackActivity> feedbackActivityMembersInjector;

  private MembersInjector<ChangePwdActivity> changePwdActivityMembersInjector;

  /**
   * MainActivity is the only activity whose injector delegates to this one.
   */
  private MembersInjector<BaseActivity<MainPresenter>> baseMainActivityMembersInjector;

  private MembersInjector<MainActivity> mainActivityMembersInjector;

  private MembersInjector<BaseActivity<EditPresenter>> baseEditActivityMembersInjector;

  private MembersInjector<EditActivity> editActivityMembersInjector;

  private MembersInjector<EditInfoActivity> editInfoActivityMembersInjector;

  private MembersInjector<ChooseLabelActivity> chooseLabelActivityMembersInjector;

  private MembersInjector<BaseActivity<MyAIPresenter>> baseMyAIActivityMembersInjector;

  private MembersInjector<MyAIActivity> myAIActivityMembersInjector;

  private MembersInjector<BaseActivity<UnlockPresenter>> baseUnlockActivityMembersInjector;

  private MembersInjector<UnlockActivity> unlockActivityMembersInjector;

  /**
   * No activity named after HomePresenter is injected here; MyTaskActivity and RecommendActivity
   * are the two delegates of this injector.
   */
  private MembersInjector<BaseActivity<HomePresenter>> baseHomeActivityMembersInjector;

  private MembersInjector<MyTaskActivity> myTaskActivityMembersInjector;

  private MembersInjector<RecommendActivity> recommendActivityMembersInjector;

  /**
   * Shared by four activities: AIReportActivity, AIMatchActivity, UserInfoActivity and
   * ResetMatchActivity.
   */
  private MembersInjector<BaseActivity<MatchPresenter>> baseMatchActivityMembersInjector;

  private MembersInjector<AIReportActivity> aIReportActivityMembersInjector;

  private MembersInjector<AIMatchActivity> aIMatchActivityMembersInjector;

  private MembersInjector<UserInfoActivity> userInfoActivityMembersInjector;

  private MembersInjector<BaseActivity<TestPresenter>> baseTestActivityMembersInjector;

  private MembersInjector<BeautyTestActivity> beautyTestActivityMembersInjector;

  private MembersInjector<BaseActivity<ChatPresenter>> baseChatActivityMembersInjector;

  private MembersInjector<ChatActivity> chatActivityMembersInjector;

  /**
   * Backs AIChargeActivity and AnalysisActivity, both of which delegate here.
   */
  private MembersInjector<BaseActivity<ChatTaskPresenter>> baseChatTaskActivityMembersInjector;

  private MembersInjector<AIChargeActivity> aIChargeActivityMembersInjector;

  private MembersInjector<AnalysisActivity> analysisActivityMembersInjector;

  private MembersInjector<BaseActivity<SettingPresenter>> baseSettingActivityMembersInjector;

  private MembersInjector<SettingsActivity> settingsActivityMembersInjector;

  /**
   * Backs PostTopicActivity, TopicActivity, TopicListActivity and CreateTopicActivity.
   */
  private MembersInjector<BaseActivity<SquarePresenter>> baseSquareActivityMembersInjector;

  private MembersInjector<PostTopicActivity> postTopicActivityMembersInjector;

  private MembersInjector<TopicActivity> topicActivityMembersInjector;

  private MembersInjector<TopicListActivity> topicListActivityMembersInjector;

  private MembersInjector<CreateTopicActivity> createTopicActivityMembersInjector;

  private MembersInjector<ResetMatchActivity> resetMatchActivityMembersInjector;

  private MembersInjector<BaseActivity<RankingPresenter>> baseRankingActivityMembersInjector;

  private MembersInjector<CreateRankingActivity> createRankingActivityMembersInjector;

  /**
   * The position of a provider among these declarations has no effect on behaviour. What matters
   * is that initialize and initialize1 assign it before the injector that reads it.
   */
  private Provider<SkillPresenter> skillPresenterProvider;

  private MembersInjector<BaseActivity<SkillPresenter>> baseSkillActivityMembersInjector;

  private MembersInjector<SkillActivity> skillActivityMembersInjector;

  private Provider<MyDynamicsPresenter> myDynamicsPresenterProvider;

  private MembersInjector<BaseActivity<MyDynamicsPresenter>> baseMyDynamicsActivityMembersInjector;

  private MembersInjector<MyDynamicsActivity> myDynamicsActivityMembersInjector;

  private Provider<SayHiListPresenter> sayHiListPresenterProvider;

  private MembersInjector<BaseActivity<SayHiListPresenter>> baseSayHiListActivityMembersInjector;

  private MembersInjector<SayHiListActivity> sayHiListActivityMembersInjector;

  private Provider<BlackListPresenter> blackListPresenterProvider;

  private MembersInjector<BaseActivity<BlackListPresenter>> baseBlackListActivityMembersInjector;

  private MembersInjector<BlackListActivity> blackListActivityMembersInjector;

  private MembersInjector<BaseActivity<SplashPresenter>> baseSplashActivityMembersInjector;

  private MembersInjector<SplashActivity> splashActivityMembersInjector;

  private Provider<MatchLikeListPresenter> matchLikeListPresenterProvider;

  private MembersInjector<BaseActivity<MatchLikeListPresenter>>
      baseMatchLikeListActivityMembersInjector;

  private MembersInjector<MatchLikeListActivity> matchLikeListActivityMembersInjector;

  /**
   * Filled from the module and wrapped in a ScopedProvider. getActivity is its only reader.
   */
  private Provider<Activity> provideActivityProvider;

  /**
   * Adapters that read from the AppComponent. Every presenter factory takes this one as an
   * argument, so both adapters are assigned before any presenter provider.
   */
  private Provider<RetrofitHelper> getRetrofitHelperProvider;

  private Provider<RealmHelper> getRealmHelperProvider;

  private Provider<WeixinPresenter> weixinPresenterProvider;

  /**
   * Typed to WXActivity rather than BaseActivity. It is the only injector here for that
   * superclass.
   */
  private MembersInjector<WXActivity<WeixinPresenter>> wXActivityMembersInjector;

  private Provider<PersonInfoPresenter> personInfoPresenterProvider;

  private Provider<FeedbackPresenter> feedbackPresenterProvider;

  private Provider<MainPresenter> mainPresenterProvider;

  private Provider<EditPresenter> editPresenterProvider;

  private Provider<MyAIPresenter> myAIPresenterProvider;

  private Provider<UnlockPresenter> unlockPresenterProvider;

  private Provider<HomePresenter> homePresenterProvider;

  private Provider<MatchPresenter> matchPresenterProvider;

  private Provider<TestPresenter> testPresenterProvider;

  private Provider<ChatPresenter> chatPresenterProvider;

  private Provider<ChatTaskPresenter> chatTaskPresenterProvider;

  private Provider<SettingPresenter> settingPresenterProvider;

  private Provider<SquarePresenter> squarePresenterProvider;

  private Provider<RankingPresenter> rankingPresenterProvider;

  private Provider<SplashPresenter> splashPresenterProvider;

  /**
   * This provider and the injector below it are assigned at the very end of initialize1,
   * immediately before personInfoActivityMembersInjector, which depends on them.
   */
  private Provider<PersonInfoAtyPresenter> personInfoAtyPresenterProvider;

  private MembersInjector<BaseActivity<PersonInfoAtyPresenter>>
      basePersonInfoAtyActivityMembersInjector;

  /**
   * Everything is resolved eagerly here. The builder is read only during these two calls, and
   * afterwards the component keeps no reference to it.
   */
  private DaggerActivityComponent(Builder builder) {  
    // This check runs only when Java assertions are enabled. Without them, a null builder fails
    // with a NullPointerException on the first field read inside initialize.
    assert builder != null;
    // initialize must run before initialize1. initialize1 reads rankingPresenterProvider and the
    // two helper providers that initialize assigns, and swapping the calls would hand those
    // factories null references.
    initialize(builder);
	initialize1(builder);
  }

  /**
   * This is the only way to obtain a Builder, since the Builder constructor is private.
   */
  public static Builder builder() {  
    return new Builder();
  }

  /**
   * First half of the wiring. It sets up the Activity and helper providers, then each presenter
   * provider followed by its injectors, and finishes with rankingPresenterProvider, whose injector
   * is built at the start of initialize1.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {  
    // ScopedProvider caches the first Activity it obtains from the module factory, so repeated
    // getActivity calls on one component return that same instance.
    this.provideActivityProvider =
        ScopedProvider.create(ActivityModule_ProvideActivityFactory.create(builder.activityModule));
    // The anonymous Factory copies builder.appComponent into its own field when it is created.
    // Setting a different AppComponent on the builder afterwards therefore does not affect this
    // component. get does no caching of its own and asks the AppComponent on every call.
    this.getRetrofitHelperProvider =
        new Factory<RetrofitHelper>() {private final AppComponent appComponent = builder.appComponent;

  @Override
  public RetrofitHelper get() {    
    // Fetched on each get call, so the returned RetrofitHelper is exactly whatever
    // AppComponent.getRetrofitHelper yields at that moment.
    RetrofitHelper provided = appComponent.getRetrofitHelper();
    // A null result is turned into an exception at use time, not at build time. For example, if
    // the AppComponent returns null, build still succeeds and the failure surfaces only when a
    // presenter that needs Retrofit is first requested.
    if (provided == null) {      
      throw new NullPointerException(
          "Cannot return null from a non-@Nullable component method");
    }
    return provided;
  }};

    // Same adapter pattern as the Retrofit one, applied to AppComponent.getRealmHelper, with the
    // same copy-once capture of the AppComponent and the same null rejection on every get.
    this.getRealmHelperProvider =
        new Factory<RealmHelper>() {private final AppComponent appComponent = builder.appComponent;

  @Override
  public RealmHelper get() {    
    RealmHelper provided = appComponent.getRealmHelper();
    if (provided == null) {      
      throw new NullPointerException(
          "Cannot return null from a non-@Nullable component method");
    }
    return provided;
  }};

    // The no-op members injector means nothing is injected into the presenter's fields after it is
    // constructed. Both helpers reach it only through the factory, which holds the helper
    // providers.
    this.weixinPresenterProvider =
        WeixinPresenter_Factory.create(
            MembersInjectors.<WeixinPresenter>noOp(),
            getRetrofitHelperProvider,
            getRealmHelperProvider);
    // The WXActivity superclass injector gets its presenter from weixinPresenterProvider. It has
    // no superclass injector of its own to run first, hence the no-op.
    this.wXActivityMembersInjector =
        WXActivity_MembersInjector.create(
            MembersInjectors.<WXActivity<WeixinPresenter>>noOp(),
            weixinPresenterProvider);
    // WXEntryActivity reuses the superclass injector unchanged, so injecting it fills the
    // WXActivity members with a WeixinPresenter.
    this.wXEntryActivityMembersInjector = MembersInjectors.delegatingTo(wXActivityMembersInjector);
    this.personInfoPresenterProvider =
        PersonInfoPresenter_Factory.create(
            MembersInjectors.<PersonInfoPresenter>noOp(),
            getRetrofitHelperProvider,
            getRealmHelperProvider);
    // Despite its field name, no PersonInfoActivity uses this injector. Its only delegate is
    // UploadPhotoActivity, just below.
    this.basePersonInfoActivityMembersInjector =
        BaseActivity_MembersInjector.create(
            MembersInjectors.<BaseActivity<PersonInfoPresenter>>noOp(),
            personInfoPresenterProvider);
    this.uploadPhotoActivityMembersInjector =
        MembersInjectors.delegatingTo(basePersonInfoActivityMembersInjector);
    // FeedbackPresenter is one of the presenters whose factory takes only the Retrofit helper and
    // no RealmHelper provider.
    this.feedbackPresenterProvider =
        FeedbackPresenter_Factory.create(
            MembersInjectors.<FeedbackPresenter>noOp(), getRetrofitHelperProvider);
    this.baseFeedbackActivityMembersInjector =
        BaseActivity_MembersInjector.create(
            MembersInjectors.<BaseActivity<FeedbackPresenter>>noOp(), feedbackPresenterProvider);
    this.feedbackActivityMembersInjector =
        MembersInjectors.delegatingTo(baseFeedbackActivityMembersInjector);
    // ChangePwdActivity shares the Feedback superclass injector, so it is injected with a
    // FeedbackPresenter.
    this.changePwdActivityMembersInjector =
        MembersInjectors.delegatingTo(baseFeedbackActivityMembersInjector);
    this.mainPresenterProvider =
        MainPresenter_Factory.create(
            MembersInjectors.<MainPresenter>noOp(),
            getRetrofitHelperProvider,
            getRealmHelperProvider);
    this.baseMainActivityMembersInjector =
        BaseActivity_MembersInjector.create(
            MembersInjectors.<BaseActivity<MainPresenter>>noOp(), mainPresenterProvider);
    this.mainActivityMembersInjector =
        MembersInjectors.delegatingTo(baseMainActivityMembersInjector);
    this.editPresenterProvider =
        EditPresenter_Factory.create(
            MembersInjectors.<EditPresenter>noOp(),
            getRetrofitHelperProvider,
            getRealmHelperProvider);
    this.baseEditActivityMembersInjector =
        BaseActivity_MembersInjector.create(
            MembersInjectors.<BaseActivity<EditPresenter>>noOp(), editPresenterProvider);
    // Three activities share this EditPresenter injector: this one and the next two. Any change to
    // the EditPresenter wiring affects all three.
    this.editActivityMembersInjector = MembersInjectors.delegatingTo(baseEditActivityMembersInjector);
    this.editInfoActivityMembersInjector =
        MembersInjectors.delegatingTo(baseEditActivityMembersInjector);
    this.chooseLabelActivityMembersInjector =
        MembersInjectors.delegatingTo(baseEditActivityMembersInjector);
    this.myAIPresenterProvider =
        MyAIPresenter_Factory.create(
            MembersInjectors.<MyAIPresenter>noOp(),
            getRetrofitHelperProvider,
            getRealmHelperProvider);
    this.baseMyAIActivityMembersInjector =
        BaseActivity_MembersInjector.create(
            MembersInjectors.<BaseActivity<MyAIPresenter>>noOp(), myAIPresenterProvider);
    // MyAIActivity is the sole delegate of the MyAIPresenter injector.
    this.myAIActivityMembersInjector = MembersInjectors.delegatingTo(baseMyAIActivityMembersInjector);
    this.unlockPresenterProvider =
        UnlockPresenter_Factory.create(
            MembersInjectors.<UnlockPresenter>noOp(),
            getRetrofitHelperProvider,
            getRealmHelperProvider);
    this.baseUnlockActivityMembersInjector =
        BaseActivity_MembersInjector.create(
            MembersInjectors.<BaseActivity<UnlockPresenter>>noOp(), unlockPresenterProvider);
    // UnlockActivity is the sole delegate of the UnlockPresenter injector.
    this.unlockActivityMembersInjector =
        MembersInjectors.delegatingTo(baseUnlockActivityMembersInjector);
    this.homePresenterProvider =
        HomePresenter_Factory.create(
            MembersInjectors.<HomePresenter>noOp(),
            getRetrofitHelperProvider,
            getRealmHelperProvider);
    this.baseHomeActivityMembersInjector =
        BaseActivity_MembersInjector.create(
            MembersInjectors.<BaseActivity<HomePresenter>>noOp(), homePresenterProvider);
    // MyTaskActivity and RecommendActivity both receive a HomePresenter through the same
    // superclass injector.
    this.myTaskActivityMembersInjector =
        MembersInjectors.delegatingTo(baseHomeActivityMembersInjector);
    this.recommendActivityMembersInjector =
        MembersInjectors.delegatingTo(baseHomeActivityMembersInjector);
    this.matchPresenterProvider =
        MatchPresenter_Factory.create(
            MembersInjectors.<MatchPresenter>noOp(),
            getRetrofitHelperProvider,
            getRealmHelperProvider);
    this.baseMatchActivityMembersInjector =
        BaseActivity_MembersInjector.create(
            MembersInjectors.<BaseActivity<MatchPresenter>>noOp(), matchPresenterProvider);
    // AIReportActivity, AIMatchActivity and UserInfoActivity, plus ResetMatchActivity further
    // down, all delegate to this MatchPresenter injector.
    this.aIReportActivityMembersInjector =
        MembersInjectors.delegatingTo(baseMatchActivityMembersInjector);
    this.aIMatchActivityMembersInjector =
        MembersInjectors.delegatingTo(baseMatchActivityMembersInjector);
    this.userInfoActivityMembersInjector =
        MembersInjectors.delegatingTo(baseMatchActivityMembersInjector);
    // This factory takes only the Retrofit helper, like the Feedback one.
    this.testPresenterProvider =
        TestPresenter_Factory.create(
            MembersInjectors.<TestPresenter>noOp(), getRetrofitHelperProvider);
    this.baseTestActivityMembersInjector =
        BaseActivity_MembersInjector.create(
            MembersInjectors.<BaseActivity<TestPresenter>>noOp(), testPresenterProvider);
    this.beautyTestActivityMembersInjector =
        MembersInjectors.delegatingTo(baseTestActivityMembersInjector);
    this.chatPresenterProvider =
        ChatPresenter_Factory.create(
            MembersInjectors.<ChatPresenter>noOp(),
            getRetrofitHelperProvider,
            getRealmHelperProvider);
    this.baseChatActivityMembersInjector =
        BaseActivity_MembersInjector.create(
            MembersInjectors.<BaseActivity<ChatPresenter>>noOp(), chatPresenterProvider);
    // ChatActivity is the only delegate of the ChatPresenter injector.
    this.chatActivityMembersInjector = MembersInjectors.delegatingTo(baseChatActivityMembersInjector);
    this.chatTaskPresenterProvider =
        ChatTaskPresenter_Factory.create(
            MembersInjectors.<ChatTaskPresenter>noOp(),
            getRetrofitHelperProvider,
            getRealmHelperProvider);
    this.baseChatTaskActivityMembersInjector =
        BaseActivity_MembersInjector.create(
            MembersInjectors.<BaseActivity<ChatTaskPresenter>>noOp(), chatTaskPresenterProvider);
    // AIChargeActivity and AnalysisActivity are both injected with a ChatTaskPresenter.
    this.aIChargeActivityMembersInjector =
        MembersInjectors.delegatingTo(baseChatTaskActivityMembersInjector);
    this.analysisActivityMembersInjector =
        MembersInjectors.delegatingTo(baseChatTaskActivityMembersInjector);
    this.settingPresenterProvider =
        SettingPresenter_Factory.create(
            MembersInjectors.<SettingPresenter>noOp(),
            getRetrofitHelperProvider,
            getRealmHelperProvider);
    this.baseSettingActivityMembersInjector =
        BaseActivity_MembersInjector.create(
            MembersInjectors.<BaseActivity<SettingPresenter>>noOp(), settingPresenterProvider);
    this.settingsActivityMembersInjector =
        MembersInjectors.delegatingTo(baseSettingActivityMembersInjector);
    // The SquarePresenter provider is built on both helpers; four activities reach it through
    // baseSquareActivityMembersInjector.
    this.squarePresenterProvider =
        SquarePresenter_Factory.create(
            MembersInjectors.<SquarePresenter>noOp(),
            getRetrofitHelperProvider,
            getRealmHelperProvider);
    this.baseSquareActivityMembersInjector =
        BaseActivity_MembersInjector.create(
            MembersInjectors.<BaseActivity<SquarePresenter>>noOp(), squarePresenterProvider);
    // PostTopicActivity and the next three square activities all delegate to one superclass
    // injector.
    this.postTopicActivityMembersInjector =
        MembersInjectors.delegatingTo(baseSquareActivityMembersInjector);
    this.topicActivityMembersInjector = MembersInjectors.delegatingTo(baseSquareActivityMembersInjector);
    this.topicListActivityMembersInjector =
        MembersInjectors.delegatingTo(baseSquareActivityMembersInjector);
    this.createTopicActivityMembersInjector =
        MembersInjectors.delegatingTo(baseSquareActivityMembersInjector);
    // Placed after the square group but still tied to the match injector assigned earlier in this
    // method, so ResetMatchActivity receives a MatchPresenter.
    this.resetMatchActivityMembersInjector =
        MembersInjectors.delegatingTo(baseMatchActivityMembersInjector);
    // Last step of the first half. Its injector is built in initialize1, which is why that method
    // has to run second.
    this.rankingPresenterProvider =
        RankingPresenter_Factory.create(
            MembersInjectors.<RankingPresenter>noOp(),
            getRetrofitHelperProvider,
            getRealmHelperProvider);
  }

  /**
   * Second half of the wiring. It depends on the fields initialize has already set and finishes by
   * assigning personInfoActivityMembersInjector.
   */
  @SuppressWarnings("unchecked")
  private void initialize1(final Builder builder) {
    // Reads rankingPresenterProvider, which initialize assigned. Run before initialize, this would
    // receive null.
    this.baseRankingActivityMembersInjector =
        BaseActivity_MembersInjector.create(
            MembersInjectors.<BaseActivity<RankingPresenter>>noOp(), rankingPresenterProvider);
    // CreateRankingActivity is the only delegate of the RankingPresenter injector.
    this.createRankingActivityMembersInjector =
        MembersInjectors.delegatingTo(baseRankingActivityMembersInjector);
    // Skill, MyDynamics, SayHiList and BlackList presenters are each built from the Retrofit
    // helper alone, with no RealmHelper provider.
    this.skillPresenterProvider =
        SkillPresenter_Factory.create(
            MembersInjectors.<SkillPresenter>noOp(), getRetrofitHelperProvider);
    this.baseSkillActivityMembersInjector =
        BaseActivity_MembersInjector.create(
            MembersInjectors.<BaseActivity<SkillPresenter>>noOp(), skillPresenterProvider);
    // SkillActivity receives a SkillPresenter through its superclass injector.
    this.skillActivityMembersInjector = MembersInjectors.delegatingTo(baseSkillActivityMembersInjector);
    this.myDynamicsPresenterProvider =
        MyDynamicsPresenter_Factory.create(
            MembersInjectors.<MyDynamicsPresenter>noOp(), getRetrofitHelperProvider);
    this.baseMyDynamicsActivityMembersInjector =
        BaseActivity_MembersInjector.create(
            MembersInjectors.<BaseActivity<MyDynamicsPresenter>>noOp(), myDynamicsPresenterProvider);
    // MyDynamicsActivity delegates to the MyDynamicsPresenter superclass injector.
    this.myDynamicsActivityMembersInjector =
        MembersInjectors.delegatingTo(baseMyDynamicsActivityMembersInjector);
    this.sayHiListPresenterProvider =
        SayHiListPresenter_Factory.create(
            MembersInjectors.<SayHiListPresenter>noOp(), getRetrofitHelperProvider);
    this.baseSayHiListActivityMembersInjector =
        BaseActivity_MembersInjector.create(
            MembersInjectors.<BaseActivity<SayHiListPresenter>>noOp(), sayHiListPresenterProvider);
    // SayHiListActivity delegates to the SayHiListPresenter superclass injector.
    this.sayHiListActivityMembersInjector =
        MembersInjectors.delegatingTo(baseSayHiListActivityMembersInjector);
    this.blackListPresenterProvider =
        BlackListPresenter_Factory.create(
            MembersInjectors.<BlackListPresenter>noOp(), getRetrofitHelperProvider);
    this.baseBlackListActivityMembersInjector =
        BaseActivity_MembersInjector.create(
            MembersInjectors.<BaseActivity<BlackListPresenter>>noOp(), blackListPresenterProvider);
    // BlackListActivity delegates to the BlackListPresenter superclass injector.
    this.blackListActivityMembersInjector =
        MembersInjectors.delegatingTo(baseBlackListActivityMembersInjector);
    // The SplashPresenter provider is built on both helpers, and its only consumer is the injector
    // assigned just after it.
    this.splashPresenterProvider =
        SplashPresenter_Factory.create(
            MembersInjectors.<SplashPresenter>noOp(),
            getRetrofitHelperProvider,
            getRealmHelperProvider);
    this.baseSplashActivityMembersInjector =
        BaseActivity_MembersInjector.create(
            MembersInjectors.<BaseActivity<SplashPresenter>>noOp(), splashPresenterProvider);
    // SplashActivity delegates to the SplashPresenter superclass injector.
    this.splashActivityMembersInjector =
        MembersInjectors.delegatingTo(baseSplashActivityMembersInjector);
    this.matchLikeListPresenterProvider =
        MatchLikeListPresenter_Factory.create(
            MembersInjectors.<MatchLikeListPresenter>noOp(),
            getRetrofitHelperProvider,
            getRealmHelperProvider);
    this.baseMatchLikeListActivityMembersInjector =
        BaseActivity_MembersInjector.create(
            MembersInjectors.<BaseActivity<MatchLikeListPresenter>>noOp(),
            matchLikeListPresenterProvider);
    // MatchLikeListActivity is the only delegate of the MatchLikeListPresenter injector.
    this.matchLikeListActivityMembersInjector =
        MembersInjectors.delegatingTo(baseMatchLikeListActivityMembersInjector);
    // Built on both helpers. It feeds only the injector below, which in turn backs
    // PersonInfoActivity.
    this.personInfoAtyPresenterProvider =
        PersonInfoAtyPresenter_Factory.create(
            MembersInjectors.<PersonInfoAtyPresenter>noOp(),
            getRetrofitHelperProvider,
            getRealmHelperProvider);
    this.basePersonInfoAtyActivityMembersInjector =
        BaseActivity_MembersInjector.create(
            MembersInjectors.<BaseActivity<PersonInfoAtyPresenter>>noOp(),
            personInfoAtyPresenterProvider);
    // PersonInfoActivity is therefore injected with a PersonInfoAtyPresenter, not a
    // PersonInfoPresenter, even though a PersonInfoPresenter superclass injector exists above.
    this.personInfoActivityMembersInjector =
        MembersInjectors.delegatingTo(basePersonInfoAtyActivityMembersInjector);
  }

  /**
   * Returns the Activity cached by the scoped provider. The first call triggers the module's
   * factory, and later calls reuse that result.
   */
  @Override
  public Activity getActivity() {  
    return provideActivityProvider.get();
  }

  /**
   * Each inject overload just forwards to the injector chosen for its type. Choosing the overload
   * for a variable's static type matters: a subclass passed as its superclass type would go
   * through a different overload, if one exists.
   */
  @Override
  public void inject(WXEntryActivity wxEntryActivity) {  
    wXEntryActivityMembersInjector.injectMembers(wxEntryActivity);
  }

  /**
   * A fresh no-op injector is requested on each call and does nothing, so this activity is left
   * exactly as it was passed in.
   */
  @Override
  public void inject(SignInActivity signInActivity) {  
    MembersInjectors.<SignInActivity>noOp().injectMembers(signInActivity);
  }

  /**
   * Also handled by a no-op injector, like SignInActivity. Nothing is injected here.
   */
  @Override
  public void inject(ForgetPwdActivity forgetPwdActivity) {  
    MembersInjectors.<ForgetPwdActivity>noOp().injectMembers(forgetPwdActivity);
  }

  /**
   * Uses the PersonInfoPresenter superclass injector.
   */
  @Override
  public void inject(UploadPhotoActivity uploadPhotoActivity) {  
    uploadPhotoActivityMembersInjector.injectMembers(uploadPhotoActivity);
  }

  @Override
  public void inject(FeedbackActivity feedbackActivity) {  
    feedbackActivityMembersInjector.injectMembers(feedbackActivity);
  }

  @Override
  public void inject(ChangePwdActivity changePwdActivity) {  
    // Goes through the Feedback superclass injector, so it receives a FeedbackPresenter.
    changePwdActivityMembersInjector.injectMembers(changePwdActivity);
  }

  @Override
  public void inject(MainActivity mainActivity) {  
    mainActivityMembersInjector.injectMembers(mainActivity);
  }

  @Override
  public void inject(EditActivity editActivity) {  
    editActivityMembersInjector.injectMembers(editActivity);
  }

  @Override
  public void inject(EditInfoActivity editInfoActivity) {  
    // Goes through the EditPresenter superclass injector shared with EditActivity.
    editInfoActivityMembersInjector.injectMembers(editInfoActivity);
  }

  @Override
  public void inject(ChooseLabelActivity chooseLabelActivity) {  
    chooseLabelActivityMembersInjector.injectMembers(chooseLabelActivity);
  }

  @Override
  public void inject(MyAIActivity myAIActivity) {  
    myAIActivityMembersInjector.injectMembers(myAIActivity);
  }

  @Override
  public void inject(UnlockActivity unlockActivity) {  
    unlockActivityMembersInjector.injectMembers(unlockActivity);
  }

  @Override
  public void inject(MyTaskActivity myTaskActivity) {  
    // Goes through the HomePresenter superclass injector.
    myTaskActivityMembersInjector.injectMembers(myTaskActivity);
  }

  @Override
  public void inject(RecommendActivity recommendActivity) {  
    recommendActivityMembersInjector.injectMembers(recommendActivity);
  }

  @Override
  public void inject(AIReportActivity aiReportActivity) {  
    aIReportActivityMembersInjector.injectMembers(aiReportActivity);
  }

  @Override
  public void inject(AIMatchActivity aiMatchActivity) {  
    aIMatchActivityMembersInjector.injectMembers(aiMatchActivity);
  }

  @Override
  public void inject(UserInfoActivity userInfoActivity) {  
    // Goes through the MatchPresenter superclass injector, like the two AI activities above it.
    userInfoActivityMembersInjector.injectMembers(userInfoActivity);
  }

  @Override
  public void inject(BeautyTestActivity beautyTestActivity) {  
    beautyTestActivityMembersInjector.injectMembers(beautyTestActivity);
  }

  @Override
  public void inject(ChatActivity chatActivity) {  
    chatActivityMembersInjector.injectMembers(chatActivity);
  }

  @Override
  public void inject(AIChargeActivity aiChargeActivity) {  
    // Goes through the ChatTaskPresenter superclass injector, shared with AnalysisActivity.
    aIChargeActivityMembersInjector.injectMembers(aiChargeActivity);
  }

  @Override
  public void inject(AnalysisActivity analysisActivity) {  
    analysisActivityMembersInjector.injectMembers(analysisActivity);
  }

  @Override
  public void inject(SettingsActivity settingsActivity) {  
    settingsActivityMembersInjector.injectMembers(settingsActivity);
  }

  @Override
  public void inject(PostTopicActivity postTopicActivity) {  
    // This overload and the next three all go through the SquarePresenter superclass injector.
    postTopicActivityMembersInjector.injectMembers(postTopicActivity);
  }

  @Override
  public void inject(TopicActivity topicActivity) {  
    topicActivityMembersInjector.injectMembers(topicActivity);
  }

  @Override
  public void inject(TopicListActivity topicListActivity) {  
    topicListActivityMembersInjector.injectMembers(topicListActivity);
  }

  @Override
  public void inject(CreateTopicActivity createTopicActivity) {  
    createTopicActivityMembersInjector.injectMembers(createTopicActivity);
  }

  @Override
  public void inject(ResetMatchActivity resetMatchActivity) {  
    // Receives a MatchPresenter, via the same injector as AIReportActivity.
    resetMatchActivityMembersInjector.injectMembers(resetMatchActivity);
  }

  @Override
  public void inject(CreateRankingActivity createRankingActivity) {  
    createRankingActivityMembersInjector.injectMembers(createRankingActivity);
  }

  @Override
  public void inject(SkillActivity skillActivity) {  
    skillActivityMembersInjector.injectMembers(skillActivity);
  }

  @Override
  public void inject(MyDynamicsActivity myDynamicsActivity) {  
    myDynamicsActivityMembersInjector.injectMembers(myDynamicsActivity);
  }

  @Override
  public void inject(SayHiListActivity sayHiListActivity) {  
    sayHiListActivityMembersInjector.injectMembers(sayHiListActivity);
  }

  @Override
  public void inject(BlackListActivity blackListActivity) {  
    blackListActivityMembersInjector.injectMembers(blackListActivity);
  }

  @Override
  public void inject(SplashActivity splashActivity) {  
    splashActivityMembersInjector.injectMembers(splashActivity);
  }

  @Override
  public void inject(MatchLikeListActivity matchLikeListActivity) {  
    matchLikeListActivityMembersInjector.injectMembers(matchLikeListActivity);
  }

  @Override
  public void inject(PersonInfoActivity personInfoActivity) {  
    // Receives a PersonInfoAtyPresenter through the injector assigned at the end of initialize1.
    personInfoActivityMembersInjector.injectMembers(personInfoActivity);
  }

  /**
   * Mutable and not synchronized. Both inputs must be set before build, and the component copies
   * what it needs from them during construction.
   */
  public static final class Builder {
    /**
     * Stays null until its setter is called. build checks both fields before constructing
     * anything.
     */
    private ActivityModule activityModule;
    private AppComponent appComponent;
    
    private Builder() {
    }
    
    /**
     * Fails fast with IllegalStateException if either input was never set, checking activityModule
     * first. Build may be called repeatedly, and each call yields a separate component with its
     * own scoped Activity.
     */
    public ActivityComponent build() {      if (activityModule == null) {
        throw new IllegalStateException("activityModule must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException("appComponent must be set");
      }
      return new DaggerActivityComponent(this);
    }
    
    /**
     * Rejects null at once with a NullPointerException and returns the builder for chaining. A
     * second call replaces the earlier module.
     */
    public Builder activityModule(ActivityModule activityModule) {      if (activityModule == null) {
        throw new NullPointerException("activityModule");
      }
      this.activityModule = activityModule;
      return this;
    }
    
    /**
     * Same contract as activityModule: null is rejected immediately, and the last value set is the
     * one build uses.
     */
    public Builder appComponent(AppComponent appComponent) {      if (appComponent == null) {
        throw new NullPointerException("appComponent");
      }
      this.appComponent = appComponent;
      return this;
    }
  }
}
