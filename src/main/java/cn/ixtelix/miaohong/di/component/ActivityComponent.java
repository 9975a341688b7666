/*
 * Dagger component that fills the @Inject fields of each listed activity, one method per screen.
 * It draws on the application context, RetrofitHelper and RealmHelper exposed by AppComponent plus
 * whatever ActivityModule provides, and caches @ActivityScope bindings for the life of one
 * component instance. A built AppComponent must be supplied when this component is built, so the
 * app-level graph has to exist before any activity here is injected.
 */
package cn.ixtelix.miaohong.di.component;

import android.app.Activity;

import cn.ixtelix.miaohong.di.ActivityScope;
import cn.ixtelix.miaohong.di.module.ActivityModule;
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

import dagger.Component;

@ActivityScope
@Component(dependencies = AppComponent.class, modules = ActivityModule.class)
public interface ActivityComponent {

    /**
     * Provision method exposing the Activity binding; AppComponent offers no Activity-typed
     * method, so Dagger must find this binding in ActivityModule or code generation fails.
     */
    Activity getActivity();

    void inject(AIChargeActivity ac);

    void inject(AnalysisActivity ac);

    void inject(BeautyTestActivity ac);

    void inject(ChangePwdActivity ac);

    void inject(ChatActivity ac);

    void inject(ChooseLabelActivity ac);

    void inject(EditActivity ac);

    void inject(EditInfoActivity ac);

    void inject(FeedbackActivity ac);

    void inject(MainActivity ac);

    void inject(MyAIActivity ac);

    void inject(MyTaskActivity ac);

    void inject(RecommendActivity ac);

    void inject(SkillActivity ac);

    void inject(UnlockActivity ac);

    void inject(UserInfoActivity ac);

    void inject(MatchLikeListActivity ac);

    void inject(ForgetPwdActivity ac);

    void inject(PersonInfoActivity ac);

    void inject(SignInActivity ac);

    void inject(SplashActivity ac);

    void inject(UploadPhotoActivity ac);

    void inject(BlackListActivity ac);

    void inject(MyDynamicsActivity ac);

    void inject(SayHiListActivity ac);

    void inject(SettingsActivity ac);

    void inject(CreateRankingActivity ac);

    void inject(CreateTopicActivity ac);

    void inject(PostTopicActivity ac);

    void inject(TopicActivity ac);

    void inject(TopicListActivity ac);

    void inject(AIMatchActivity ac);

    void inject(AIReportActivity ac);

    void inject(ResetMatchActivity ac);

    /**
     * This activity lives in the wxapi package rather than under ui, yet it is injected through
     * the same graph as the screens above.
     */
    void inject(WXEntryActivity ac);

}
