/*
 * Shows the system notifications held by the presenter, switching between an empty-state layout
 * and the RecyclerView. Every resume marks all notifications read, then reloads the list into the
 * adapter. Tapping a "theme" item asks the presenter for that theme; the result arrives in
 * getThemeSuccess and opens TopicActivity. Tapping a "board" item opens CreateRankingActivity.
 * removeAll goes through the presenter, and only removeAllSuccess empties the shown list. Page
 * timing for analytics starts in onResume and ends in onPause under the same page name.
 */
package cn.ixtelix.miaohong.ui.fragment.me;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;

import cn.ixtelix.miaohong.R;
import cn.ixtelix.miaohong.base.BaseFragment;
import cn.ixtelix.miaohong.model.bean.SysNotificationModel;
import cn.ixtelix.miaohong.model.bean.ThemeBean;
import cn.ixtelix.miaohong.model.db.AccountManager;
import cn.ixtelix.miaohong.presenter.SysNotifiPresenter;
import cn.ixtelix.miaohong.presenter.contract.SysNotifiContract;
import cn.ixtelix.miaohong.ui.activity.square.CreateRankingActivity;
import cn.ixtelix.miaohong.ui.activity.square.TopicActivity;
import cn.ixtelix.miaohong.ui.adapter.SysNotifiAdapter;

import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

public class NotificationFragment extends BaseFragment<SysNotifiPresenter> implements SysNotifiContract.View {
  private static final String TAG = "NotificationFragment";
  @BindView(R.id.root) View mRoot;
  @BindView(R.id.layout_empty) View mViewEmpty;
  @BindView(R.id.rv_content) RecyclerView mRvContent;
  /**
   * Backing list given to the adapter when it is built; removeAllSuccess clears this list directly
   * before notifying the adapter.
   */
  private List<SysNotificationModel> mAdapterDatas = new ArrayList<>();
  private SysNotifiAdapter mAdapter;
  @Override protected void initInject() {
    getFragmentComponent().inject(this);
  }

  @Override protected int getLayoutId() {
    return R.layout.fragment_sys_noti;
  }

  @Override protected void initEventAndData() {
    LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
    mRvContent.setLayoutManager(layoutManager);
    mAdapter = new SysNotifiAdapter(getActivity(), mAdapterDatas, new SysNotifiAdapter.OnItemClickListener() {
      @Override public void onItemClick(View view, SysNotificationModel item, int position) {
        // Only the types "theme" and "board" react to a tap; any other type does nothing. A theme
        // item whose theme id is null or empty is ignored and never sent to the presenter.
        if (item.getType().equals("theme")) {
          if (!TextUtils.isEmpty(item.getTheme()))
            mPresenter.getTheme(AccountManager.getKeyToken(getActivity()), item.getTheme());
        }else if (item.getType().equals("board")) {
          startActivity(new Intent(mContext, CreateRankingActivity.class));
        }
      }
    });
    // The RecyclerView's own size is treated as independent of its contents, so item changes do
    // not force it to lay itself out again.
    mRvContent.setHasFixedSize(true);
    mRvContent.setAdapter(mAdapter);
  }

  @Override
  public void onResume() {
    super.onResume();
    // Runs on every resume, so coming back to this page marks everything read and then reloads the
    // list from the presenter.
    mPresenter.readAllSysNotification();
    List<SysNotificationModel> list = mPresenter.getAllSysNotification();
    // A null result is handled like an empty one: the empty layout shows and the adapter keeps
    // whatever it held before.
    if (list == null || list.isEmpty()) {
      mViewEmpty.setVisibility(View.VISIBLE);
      mRvContent.setVisibility(View.GONE);
    } else {
      mViewEmpty.setVisibility(View.GONE);
      mRvContent.setVisibility(View.VISIBLE);
      mAdapter.changeAllandNotify(list);
    }
    MobclickAgent.onPageStart("NotificationFragment");
  }

  @Override public void fail(int stringId) {

  }

  /**
   * Public entry point for a host screen; the view changes only when the presenter calls back
   * removeAllSuccess.
   */
  public void removeAll() {
    mPresenter.removeAll();
  }

  /**
   * A null theme opens nothing. Otherwise the bean is put into the extras as a Parcelable under
   * the key "DATA".
   */
  @Override public void getThemeSuccess(ThemeBean themeBean) {
    if (themeBean != null) {
      Intent intent = new Intent(mContext, TopicActivity.class);
      Bundle bundle = new Bundle();
      bundle.putParcelable("DATA", themeBean);
      intent.putExtras(bundle);
      startActivity(intent);
    }
  }

  /**
   * Matches the empty branch of onResume, so the page looks the same after clearing as it does on
   * a resume with no notifications.
   */
  @Override public void removeAllSuccess() {
    mAdapterDatas.clear();
    mAdapter.notifyDataSetChanged();
    mViewEmpty.setVisibility(View.VISIBLE);
    mRvContent.setVisibility(View.GONE);
  }

  @Override
  public void onPause() {
    super.onPause();
    MobclickAgent.onPageEnd("NotificationFragment");
  }
}
