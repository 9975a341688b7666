/*
 * Square screen that hosts two child pages, TopicFragment and RankingFragment, in a TabHost whose
 * tab labels are empty. The left and right buttons act as the visible tab controls. initFragments
 * places both children into their tab containers, registers two tabs by tag, selects the left tab,
 * and styles it as selected. onLeft and onRight switch tabs and keep the text colours and the
 * mLeft and mRight indicator views in step. onTabChanged creates a page only when its field is
 * null.
 */
package cn.ixtelix.miaohong.ui.fragment.square;

import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TabHost;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.ixtelix.miaohong.R;
import cn.ixtelix.miaohong.base.SimpleFragment;

import com.umeng.analytics.MobclickAgent;

public class SquareFragment extends SimpleFragment implements TabHost.OnTabChangeListener{
  /**
   * Each tab tag is also the tag of its child fragment, so the same string finds the tab in the
   * TabHost and the page in the child fragment manager.
   */
  private static final String TAB_LEFT = "sq_left";
  private static final String TAB_RIGHT = "sq_right";
  private static final String TAG = "SquareFragment";

  @BindView(R.id.tabHost) TabHost mTabHost;
  private TopicFragment topicFragment;
  private RankingFragment rankingFragment;

  @BindView(R.id.btn_left) RelativeLayout btnLeft;
  @BindView(R.id.btn_right) RelativeLayout btnRight;
  @BindView(R.id.view_left) TextView mLeft;
  @BindView(R.id.view_right) TextView mRight;
  @BindView(R.id.txt_topic) TextView mTopic;
  @BindView(R.id.txt_ranking) TextView mRanking;

  /**
   * The selected tab's text turns dark blue and the other tab's turns gray, and only the left
   * indicator view stays visible.
   */
  @OnClick(R.id.btn_left) void onLeft() {
    mTopic.setTextColor(getResources().getColor(R.color.dark_blue));
    mRanking.setTextColor(getResources().getColor(R.color.gray_40));
    mTabHost.setCurrentTabByTag(TAB_LEFT);
    mLeft.setVisibility(View.VISIBLE);
    mRight.setVisibility(View.GONE);
  }

  /**
   * Same as onLeft with the two sides swapped, so the ranking side becomes the selected one.
   */
  @OnClick(R.id.btn_right) void onRight() {
    mTopic.setTextColor(getResources().getColor(R.color.gray_40));
    mRanking.setTextColor(getResources().getColor(R.color.dark_blue));
    mTabHost.setCurrentTabByTag(TAB_RIGHT);
    mLeft.setVisibility(View.GONE);
    mRight.setVisibility(View.VISIBLE);
  }

  @Override protected int getLayoutId() {
    return R.layout.activity_square;
  }

  @Override protected void initEventAndData() {
    initFragments();
  }

  private void initFragments() {
    // Both pages are added to this fragment's child fragment manager under the tab tags.
    // commitAllowingStateLoss does not throw after state is saved, and the commit runs later,
    // asynchronously.
    FragmentTransaction ft = getChildFragmentManager().beginTransaction();
    topicFragment = new TopicFragment();
    rankingFragment = new RankingFragment();
    ft.replace(R.id.tab_left, topicFragment, TAB_LEFT);
    ft.replace(R.id.tab_right, rankingFragment, TAB_RIGHT);
    ft.commitAllowingStateLoss();
    // A TabHost found from a layout needs setup before tabs can be added to it.
    mTabHost.setup();

    TabHost.TabSpec tabSpec1 = mTabHost.newTabSpec(TAB_LEFT);
    // The labels are empty because btnLeft and btnRight are the controls the user sees.
    tabSpec1.setIndicator("").setContent(R.id.tab_left);
    mTabHost.addTab(tabSpec1);
    TabHost.TabSpec tabSpec2 = mTabHost.newTabSpec(TAB_RIGHT);
    tabSpec2.setIndicator("").setContent(R.id.tab_right);
    mTabHost.addTab(tabSpec2);
    // The tab chosen here matches the styling below, which repeats what onLeft does.
    mTabHost.setCurrentTabByTag(TAB_LEFT);

    mLeft.setVisibility(View.VISIBLE);
    mRight.setVisibility(View.GONE);
    mTopic.setTextColor(getResources().getColor(R.color.dark_blue));
    mRanking.setTextColor(getResources().getColor(R.color.gray_40));
  }

  @Override
  public void onTabChanged(String tabId) {
    // initFragments sets both fields, so these branches build a new page, with a fade animation,
    // only if a field is null at that point.
    switch (tabId) {
      case TAB_LEFT:
        if (topicFragment == null) {
          FragmentTransaction ft = getChildFragmentManager().beginTransaction();
          ft.setCustomAnimations(R.anim.fade_in, R.anim.fade_out);
          topicFragment = new TopicFragment();
          ft.replace(R.id.tab_left, topicFragment, TAB_LEFT);
          ft.commitAllowingStateLoss();
        }
        break;
      case TAB_RIGHT:
        if (rankingFragment == null) {
          FragmentTransaction ft = getChildFragmentManager().beginTransaction();
          ft.setCustomAnimations(R.anim.fade_in, R.anim.fade_out);
          rankingFragment = new RankingFragment();
          ft.replace(R.id.tab_right, rankingFragment, TAB_RIGHT);
          ft.commitAllowingStateLoss();
        }
        break;
    }
  }

  @Override
  public void onResume() {
    super.onResume();
    MobclickAgent.onPageStart("SquareFragment");
  }

  @Override
  public void onPause() {
    super.onPause();
    MobclickAgent.onPageEnd("SquareFragment");
  }
}
