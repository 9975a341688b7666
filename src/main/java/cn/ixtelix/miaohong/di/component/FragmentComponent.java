/*
 * Dagger component that fills the @Inject fields of the listed fragments across the login, home,
 * chat, square, test and profile screens. It depends on AppComponent for the application, network
 * and database helpers and on FragmentModule for anything else, caching @FragmentScope bindings
 * per component instance. Building it requires a built AppComponent, so the app-level graph must
 * exist first.
 */
package cn.ixtelix.miaohong.di.component;

import android.app.Activity;

import cn.ixtelix.miaohong.di.FragmentScope;
import cn.ixtelix.miaohong.di.module.FragmentModule;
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

import dagger.Component;

@FragmentScope
@Component(dependencies = AppComponent.class, modules = FragmentModule.class)
public interface FragmentComponent {

    /**
     * Returns an Activity even at fragment level; since AppComponent only exposes App,
     * RetrofitHelper and RealmHelper and keys match by exact type, Dagger must find this binding
     * in FragmentModule.
     */
    Activity getActivity();

    /**
     * As with activities, injection uses the declared parameter type, so a fragment subclass
     * passed through a parent's overload gets only the parent's fields; add one method per new
     * fragment.
     */
    void inject(AIChooseFragment ag);

    void inject(TabChooseFragment ag);

    void inject(FriendLeftFragment ag);

    void inject(FriendRightFragment ag);

    void inject(BubbleChoseFragment ag);

    void inject(HomeFragment ag);

    void inject(NewHomeFragment ag);

    void inject(PageChoseFragment ag);

    void inject(AINameFragment ag);

    void inject(FaceDetectFragment ag);

    void inject(PersoninfoFragment ag);

    void inject(PwdChangeFragment ag);

    void inject(PwdVcodeFragment ag);

    void inject(SignInFragment ag);

    void inject(SignUpFragment ag);

    void inject(LikeNotiFragment ag);

    void inject(MeFragment ag);

    void inject(MeiliFragment ag);

    void inject(MyAIFragment ag);

    void inject(MyProfileFragment ag);

    void inject(NotificationFragment ag);

    void inject(RankingFragment ag);

    void inject(TopicFragment ag);

    void inject(TopicHotFragment ag);

    void inject(TopicNewFragment ag);

    void inject(BeautyLabelFragment ag);

    void inject(BeautyPicFragment ag);

    void inject(BeautyQAFragment ag);

    void inject(BeautyTestEndFragment ag);

    void inject(BeautyTestFragment ag);
}
