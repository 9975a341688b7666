/*
 * Ranking page of the square section. It shows a two-column grid of ranked entries and a
 * three-column grid of random entries, passes the timer view the next local midnight, and has
 * buttons to create a ranking or fetch a new random set. initEventAndData builds both adapters,
 * then asks the presenter for the ranking and the random photos; the results come back through
 * onGetRanking and onGetRandomPhotos. A NewRankingEvent on the RxBus also refreshes the random
 * set, and that subscription lasts from view setup until onDestroyView. Tapping an entry in either
 * grid opens its image, and a like tap in the random grid sends a like request.
 */
package cn.ixtelix.miaohong.ui.fragment.square;

import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import cn.ixtelix.miaohong.R;
import cn.ixtelix.miaohong.base.BaseFragment;
import cn.ixtelix.miaohong.model.bean.ConfirmBean;
import cn.ixtelix.miaohong.model.bean.EntryBean;
import cn.ixtelix.miaohong.model.bean.LikeRequestBean;
import cn.ixtelix.miaohong.model.bean.RankingBean;
import cn.ixtelix.miaohong.model.db.AccountManager;
import cn.ixtelix.miaohong.model.event.NewRankingEvent;
import cn.ixtelix.miaohong.model.event.RxBus;
import cn.ixtelix.miaohong.presenter.RankingPresenter;
import cn.ixtelix.miaohong.presenter.contract.RankingContract;
import cn.ixtelix.miaohong.ui.activity.ImageDisplayActivity;
import cn.ixtelix.miaohong.ui.activity.square.CreateRankingActivity;
import cn.ixtelix.miaohong.ui.adapter.RandomAdapter;
import cn.ixtelix.miaohong.ui.adapter.RankingAdapter;
import cn.ixtelix.miaohong.util.TimeTextView;

import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;

import rx.Subscription;
import rx.functions.Action1;

public class RankingFragment extends BaseFragment<RankingPresenter> implements RankingContract.View {
  private static final String TAG = "RankingFragment";

  private RankingAdapter rankingAdapter;
  private RandomAdapter randomAdapter;
  private Subscription newRankingSubscription;

  @BindView(R.id.rl_ranking) RecyclerView rankingRecyclerView;
  @BindView(R.id.rl_random) RecyclerView randomRecyclerView;
  @BindView(R.id.layout_empty) LinearLayout mEmpty;
  @BindView(R.id.layout_random) LinearLayout mRandom;
  @BindView(R.id.timer) TimeTextView mTimer;

  /**
   * Bound to btn_click by the view binding, through a debounced click listener.
   */
  @OnClick(R.id.btn_click) void onClick() {
    Intent intent = new Intent(mContext, CreateRankingActivity.class);
    startActivity(intent);
  }

  /**
   * Only asks for a new random set; the grid changes only when the presenter calls
   * onGetRandomPhotos.
   */
  @OnClick(R.id.btn_update) void onUpdate() {
    mPresenter.getRandomRankingPhoto(
        AccountManager.getKeyToken(mContext));
  }

  @Override protected void initInject() {
    getFragmentComponent().inject(this);
  }

  @Override protected int getLayoutId() {
    return R.layout.fragment_ranking;
  }

  @Override protected void initEventAndData() {
    // Builds the next local midnight: set the hour, minute and second of now to zero, then add one
    // calendar day. Example: at 15:42:10 on the 3rd this gives 00:00:00 on the 4th. On the last
    // day of a month, Calendar moves the result to the 1st of the next month.
    Date newdate = new Date();
    newdate.setHours(0);
    newdate.setMinutes(0);
    newdate.setSeconds(0);
    Calendar calendar = new GregorianCalendar();
    calendar.setTime(newdate);
    calendar.add(Calendar.DATE, 1);//把日期往后增加一天.整数往后推,负数往前移动
    newdate = calendar.getTime();   //这个时间就是日期往后推一天的结果
    Date date = new Date();
    // The timer view gets the target time first and the current time second.
    mTimer.dealTime(newdate, date);

    rankingRecyclerView.setLayoutManager(new GridLayoutManager(mContext, 2));
    rankingRecyclerView.setFocusable(false);
    // Tapping a ranked entry opens its URL in ImageDisplayActivity through the fromFile builder.
    rankingAdapter = new RankingAdapter(mContext, new RankingAdapter.onClickRankingListener() {
      @Override
      public void onClickEntry(EntryBean entryBean) {
        new ImageDisplayActivity.Builder(mContext)
            .fromFile(entryBean.getUrl())
            .start();
      }
    });
    rankingRecyclerView.setAdapter(rankingAdapter);

    randomRecyclerView.setLayoutManager(new GridLayoutManager(mContext, 3));
    randomRecyclerView.setFocusable(false);
    randomAdapter = new RandomAdapter(mContext, new RandomAdapter.onClickRandomListener() {
      @Override public void onClickEntry(EntryBean entryBean) {
        new ImageDisplayActivity.Builder(mContext)
            .fromFile(entryBean.getUrl())
            .start();
      }

      @Override public void onClickLike(EntryBean entryBean) {
        // The flag in LikeRequestBean follows the entry's current state: 1 when isHasLiked is
        // true, 0 otherwise. The same token and entry id are sent in both cases.
        if (entryBean.isHasLiked()){
          LikeRequestBean likeRequestBean = new LikeRequestBean(entryBean.getEntryId(), 1);
          mPresenter.changeLikeStatus(AccountManager.getKeyToken(mContext), likeRequestBean);
        }else {
          LikeRequestBean likeRequestBean = new LikeRequestBean(entryBean.getEntryId(), 0);
          mPresenter.changeLikeStatus(AccountManager.getKeyToken(mContext), likeRequestBean);
        }
      }
    });
    randomRecyclerView.setAdapter(randomAdapter);

    // Both requests go out during setup, so each grid fills on its own whenever its result comes
    // back.
    mPresenter.getRanking(AccountManager.getKeyToken(mContext));
    mPresenter.getRandomRankingPhoto(AccountManager.getKeyToken(mContext));

    //观察者注册事件
    newRankingSubscription = RxBus.getDefault().toObservable(NewRankingEvent.class).subscribe(new Action1<NewRankingEvent>() {
      // Any NewRankingEvent, whatever it holds, refreshes only the random grid and not the
      // ranking.
      @Override
      public void call(NewRankingEvent newRankingEvent) {
        mPresenter.getRandomRankingPhoto(AccountManager.getKeyToken(mContext));
      }
    });
  }

  @Override public void onUploadSuccess(RankingBean rankingBean) {

  }

  @Override public void onReUpload() {

  }

  @Override public void onGetRanking(ArrayList<EntryBean> entryBeen) {
    // An empty ranking shows the empty layout and leaves the adapter's earlier entries in place. A
    // non-empty ranking hides the empty layout and replaces every entry.
    if (entryBeen.size() == 0){
      mEmpty.setVisibility(View.VISIBLE);
    }else {
      mEmpty.setVisibility(View.GONE);
      rankingAdapter.resetAllAndNotify(entryBeen);
    }
  }

  @Override public void onGetRandomPhotos(ArrayList<EntryBean> entryBeen) {
    // Replaces the whole random grid; there is no empty-state handling for this list.
    randomAdapter.resetAllAndNotify(entryBeen);
  }

  @Override public void onChangeLikeStatus(int likedCount) {

  }

  @Override public void onFail() {

  }

  @Override public void onHasRanking(ConfirmBean confirmBean) {

  }

  @Override public void onConfirmRanking() {

  }

  @Override
  public void onResume() {
    super.onResume();
    // The page name matches the one in onPause, so the start and end analytics calls form a pair.
    MobclickAgent.onPageStart("RankingFragment");
  }

  @Override
  public void onPause() {
    super.onPause();
    MobclickAgent.onPageEnd("RankingFragment");
  }

  @Override
  public void onDestroyView() {
    // Unsubscribing before super.onDestroyView keeps bus events from reaching this fragment once
    // its views are gone. The null check covers a view that was destroyed before the subscription
    // was made.
    if (newRankingSubscription != null && !newRankingSubscription.isUnsubscribed()) {
      newRankingSubscription.unsubscribe();
    }
    super.onDestroyView();
  }
}
