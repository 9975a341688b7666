/*
 * Profile screen for the signed-in user: it asks the presenter for user info with the token and
 * uid from AccountManager, then fills in avatar, name, gender icon, tags, city and star sign in
 * onSuccess. Below that header, a TabHost holds two child fragments, the shared MyProfileFragment
 * instance and a MeiliFragment, both placed by initFragments. Two text buttons mirror the chosen
 * tab through their selected state. A RefreshMeEvent on the RxBus triggers a fresh user-info
 * request, and that subscription lives from initEventAndData until onDestroyView.
 */
package cn.ixtelix.miaohong.ui.fragment.me;

import android.content.Intent;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TabHost;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.ixtelix.miaohong.R;
import cn.ixtelix.miaohong.base.BaseFragment;
import cn.ixtelix.miaohong.model.bean.UserBean;
import cn.ixtelix.miaohong.model.bean.UserModel;
import cn.ixtelix.miaohong.model.db.AccountManager;
import cn.ixtelix.miaohong.model.event.RefreshMeEvent;
import cn.ixtelix.miaohong.model.event.RxBus;
import cn.ixtelix.miaohong.presenter.MePresenter;
import cn.ixtelix.miaohong.presenter.contract.MeContract;
import cn.ixtelix.miaohong.ui.activity.EditActivity;
import cn.ixtelix.miaohong.ui.activity.me.SettingsActivity;
import cn.ixtelix.miaohong.ui.adapter.LabelAdapter;
import cn.ixtelix.miaohong.ui.widget.FlowLayout;
import cn.ixtelix.miaohong.util.ImageLoaderUtil;

import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;

import rx.Subscription;
import rx.functions.Action1;

public class MeFragment extends BaseFragment<MePresenter> implements MeContract.View,
    TabHost.OnTabChangeListener {
  private static final String TAG = "MeFragment";

  /**
   * These tags serve both as TabHost tab ids and as fragment-manager tags for the two child
   * fragments.
   */
  private static final String TAB_MINE = "MINE";
  private static final String TAB_MEILI = "MEILI";

  @BindView(R.id.tabHost) TabHost mTabHost;
  @BindView(R.id.btn_ai) TextView tabAI;
  @BindView(R.id.btn_meili) TextView tabMeili;

  @BindView(R.id.img_photo) ImageView mPhoto;
  @BindView(R.id.name) TextView name;
  @BindView(R.id.gender_img) ImageView mGender;
  @BindView(R.id.txt_place) TextView mPlace;
  @BindView(R.id.txt_scope) TextView mScope;
  @BindView(R.id.rv_label) RecyclerView labelRecyclerView;

  private LayoutInflater mInflater;
  /**
   * Replaced wholesale by the user's tag list in onSuccess.
   */
  private ArrayList<String> tags = new ArrayList<>();
  private LabelAdapter adapter;
  private MeiliFragment meiliFragment;
  /**
   * Held so onDestroyView can stop RefreshMeEvent delivery.
   */
  private Subscription refreshSubscription;

  @OnClick(R.id.btn_setting) void onClickSetting() {
    mActivity.startActivity(new Intent(mContext, SettingsActivity.class));
  }

  @OnClick(R.id.btn_edit) void onClickEdit() {
    mActivity.startActivity(new Intent(mContext, EditActivity.class));
  }

  /**
   * Each branch clears both buttons before selecting one, so only the tapped tab's button shows as
   * selected.
   */
  @OnClick({ R.id.btn_ai, R.id.btn_meili }) void onTab(View view) {
    switch (view.getId()) {
      case R.id.btn_ai:
        mTabHost.setCurrentTabByTag(TAB_MINE);
        clearTabSelection();
        tabAI.setSelected(true);
        break;
      case R.id.btn_meili:
        mTabHost.setCurrentTabByTag(TAB_MEILI);
        clearTabSelection();
        tabMeili.setSelected(true);
        break;

    }
  }

  /**
   * Returns to the MINE tab with its button selected, then refreshes the MyProfileFragment
   * singleton.
   */
  public void refresh() {
    mTabHost.setCurrentTabByTag(TAB_MINE);
    clearTabSelection();
    tabAI.setSelected(true);
    MyProfileFragment.getInstance().refresh();
  }

  public void clearTabSelection() {
    tabAI.setSelected(false);
    tabMeili.setSelected(false);
  }

  @Override public void onResume() {
    super.onResume();
    MobclickAgent.onPageStart("MeFragment");
  }

  @Override public void onHiddenChanged(boolean hidden) {
    super.onHiddenChanged(hidden);
  }

  @Override protected void initInject() {
    getFragmentComponent().inject(this);
  }

  @Override protected int getLayoutId() {
    return R.layout.fragment_me;
  }

  /**
   * The label adapter is created before getUserInfo is called, since onSuccess writes the tags
   * into it.
   */
  @Override protected void initEventAndData() {
    Log.i(TAG,"uid:"+ AccountManager.getKeyUid(getActivity()));
    mInflater = LayoutInflater.from(mContext);
    labelRecyclerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL,false));
    labelRecyclerView.setHasFixedSize(true);
    adapter = new LabelAdapter(mContext,false);
    labelRecyclerView.setAdapter(adapter);

    mPresenter.getUserInfo(AccountManager.getKeyToken(mContext), AccountManager.getKeyUid(mContext));
    initFragments();

    // Each event repeats the same request, reading the stored token and uid again at the moment
    // the event arrives.
    refreshSubscription = RxBus.getDefault().toObservable(RefreshMeEvent.class).subscribe(new Action1<RefreshMeEvent>() {
      @Override public void call(RefreshMeEvent signInEndEvent) {
        mPresenter.getUserInfo(AccountManager.getKeyToken(mContext), AccountManager.getKeyUid(mContext));
      }
    });
  }

  /**
   * Inflates one label card per tag into flowLayout, capped at the first four: six tags add four
   * cards, two tags add two. Nothing removes earlier cards, so each call appends.
   */
  private void setView(ArrayList<String> data, FlowLayout flowLayout) {
    int count = data.size();
    if (count >= 4) count = 4;
    for (int i = 0; i < count; i++) {
      RelativeLayout card =
          (RelativeLayout) mInflater.inflate(R.layout.item_label, flowLayout, false);
      TextView tv = (TextView) card.findViewById(R.id.txt_label);
      tv.setText(data.get(i));
      flowLayout.addView(card);
    }
  }

  /**
   * Stores the received user in AccountManager first, then fills the header.
   */
  @Override public void onSuccess(UserBean accountBean) {
    AccountManager.updateUserInfo(mContext,accountBean);
    ImageLoaderUtil.loadCircle(mContext, accountBean.getHeadUrl(), mPhoto);
    name.setText(accountBean.getName());
    // Sex 0 shows the women icon; any other value shows the man icon.
    if (accountBean.getSex() == 0) {
      mGender.setImageResource(R.mipmap.ic_women);
    } else {
      mGender.setImageResource(R.mipmap.ic_man);
    }
    tags = accountBean.getTag();
    adapter.resetAllAndNotify(tags);
    // A null or empty city, and likewise a null or empty star sign below, shows the fixed
    // placeholder text instead.
    if (accountBean.getCity() != null && !accountBean.getCity().equals(""))
      mPlace.setText(accountBean.getCity());
    else {
      mPlace.setText("空");
    }

    if (accountBean.getStarSign() != null && !accountBean.getStarSign().equals("")) {
      mScope.setText(accountBean.getStarSign());
    } else {
      mScope.setText("空");
    }
  }

  @Override public void initUserInfo(UserModel userModel) {
  }


  /**
   * The two child fragments go into the tab content containers under their tags, committed with
   * state loss allowed so the transaction does not throw after the activity state is saved. setup
   * must run before addTab on a TabHost that is not hosted by a TabActivity. The indicators are
   * empty because the separate text buttons act as tab headers.
   */
  private void initFragments() {
    FragmentTransaction ft = this.getActivity().getSupportFragmentManager().beginTransaction();
    ft.replace(R.id.tab_xiaohong, MyProfileFragment.getInstance(), TAB_MINE);
    ft.replace(R.id.tab_meili, new MeiliFragment(), TAB_MEILI);
    ft.commitAllowingStateLoss();

    mTabHost.setup();
    mTabHost.addTab(mTabHost.newTabSpec(TAB_MINE).setIndicator("").setContent(R.id.tab_xiaohong));
    mTabHost.addTab(mTabHost.newTabSpec(TAB_MEILI).setIndicator("").setContent(R.id.tab_meili));
    mTabHost.setCurrentTabByTag(TAB_MINE);
    clearTabSelection();
    tabAI.setSelected(true);
  }

  /**
   * MINE places the profile singleton in tab_me on every call, while MEILI creates a MeiliFragment
   * and places it in tab_chat only while meiliFragment is still null, using a plain commit.
   */
  @Override public void onTabChanged(String tabId) {
    switch (tabId) {
      case TAB_MINE: {
        FragmentTransaction ft = this.getActivity().getSupportFragmentManager().beginTransaction();
        ft.setCustomAnimations(R.anim.fade_in, R.anim.fade_out);
        ft.replace(R.id.tab_me, MyProfileFragment.getInstance(), TAB_MINE);
        ft.commitAllowingStateLoss();
        break;
      }
      case TAB_MEILI: {
        if (meiliFragment == null) {
          FragmentTransaction ft = this.getActivity().getSupportFragmentManager().beginTransaction();
          ft.setCustomAnimations(R.anim.fade_in, R.anim.fade_out);
          meiliFragment = new MeiliFragment();
          ft.replace(R.id.tab_chat, meiliFragment, TAB_MEILI);
          ft.commit();
        }
        break;
      }
    }
  }


  @Override public void onPause() {
    super.onPause();
    MobclickAgent.onPageEnd("MeFragment");
  }

  /**
   * Unsubscribes before the superclass tears down the views, so a late RefreshMeEvent no longer
   * calls the presenter; nulling the field keeps a repeat call harmless.
   */
  @Override public void onDestroyView() {
    if (refreshSubscription != null) {
      refreshSubscription.unsubscribe();
      refreshSubscription = null;
    }
    super.onDestroyView();
  }
}
