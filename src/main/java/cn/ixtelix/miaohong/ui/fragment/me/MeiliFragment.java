/*
 * Shows the user's Meili result: getUserMeili, called with the stored token, answers through
 * onMeli with a count and a percentage. A zero percentage shows the empty layout. Any other value
 * shows the text and progress areas and slides the avatar along the bar by a margin computed from
 * the percentage. A BeautyTestEvent on the RxBus repeats the request, and the RxBus subscription
 * lives from initEventAndData until onDestroyView.
 */
package cn.ixtelix.miaohong.ui.fragment.me;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.ixtelix.miaohong.R;
import cn.ixtelix.miaohong.base.BaseFragment;
import cn.ixtelix.miaohong.model.bean.AIBean;
import cn.ixtelix.miaohong.model.bean.AIStatusBean;
import cn.ixtelix.miaohong.model.bean.MyStatusBean;
import cn.ixtelix.miaohong.model.db.AccountManager;
import cn.ixtelix.miaohong.model.event.BeautyTestEvent;
import cn.ixtelix.miaohong.model.event.RxBus;
import cn.ixtelix.miaohong.presenter.MyAIPresenter;
import cn.ixtelix.miaohong.presenter.contract.MyAIContract;
import cn.ixtelix.miaohong.ui.activity.BeautyTestActivity;
import cn.ixtelix.miaohong.util.ImageLoaderUtil;
import cn.ixtelix.miaohong.util.Utils;

import com.orhanobut.logger.Logger;
import com.umeng.analytics.MobclickAgent;

import rx.Subscriber;
import rx.Subscription;

public class MeiliFragment extends BaseFragment<MyAIPresenter> implements MyAIContract.View {

  private static final String TAG = "MeiliFragment";

  @BindView(R.id.img_photo) ImageView mImg;
  @BindView(R.id.txt_like) TextView mLike;
  @BindView(R.id.txt_defeat) TextView mDefeat;
  @BindView(R.id.layout_progress) RelativeLayout mLayout;
  @BindView(R.id.img) ImageView mGestureImg;
  @BindView(R.id.empty_layout) RelativeLayout emptyLayout;
  @BindView(R.id.txt_container) LinearLayout txtContainer;

  /**
   * Held so onDestroyView can stop BeautyTestEvent delivery.
   */
  private Subscription mBeautyTestSubscription;


  @OnClick(R.id.btn_test) void onTest() {
    startActivity(new Intent(mContext, BeautyTestActivity.class));
  }

  @Override protected void initInject() {
    getFragmentComponent().inject(this);
  }

  @Override protected int getLayoutId() {
    return R.layout.fragment_meili;
  }

  @Override protected void initEventAndData() {
    mPresenter.getUserMeili(AccountManager.getKeyToken(mContext));
    mBeautyTestSubscription = RxBus.getDefault()
        .toObservable(BeautyTestEvent.class)
        .subscribe(new Subscriber<BeautyTestEvent>() {
          @Override public void onNext(BeautyTestEvent beautyTestEvent) {
            mPresenter.getUserMeili(AccountManager.getKeyToken(mContext));
          }

          @Override public void onCompleted() {
          }

          // An error ends the subscription, so later BeautyTestEvents are no longer received; the
          // error is only logged.
          @Override public void onError(Throwable e) {
            Logger.e(e.getMessage());
          }
        });
    // Loads the ani_normal drawable as a GIF into the gesture image.
    ImageLoaderUtil.loadGif(mContext, R.drawable.ani_normal, mGestureImg);
  }

  @Override public void onAIinfo(AIBean aiBean) {

  }

  @Override public void onAIStatus(AIStatusBean aiStatusBean) {

  }

  @Override public void onMeli(MyStatusBean myStatusBean) {
    int num = myStatusBean.getNum();
    int percentage = myStatusBean.getPercentage();

    // Both texts are set before the branch, so they update even when percentage is 0 and their
    // container ends up hidden.
    mLike.setText(num + "");
    mDefeat.setText(percentage + "%");

    if (percentage == 0) {
      emptyLayout.setVisibility(View.VISIBLE);
      txtContainer.setVisibility(View.GONE);
      mLayout.setVisibility(View.GONE);
    } else {
      emptyLayout.setVisibility(View.GONE);
      txtContainer.setVisibility(View.VISIBLE);
      mLayout.setVisibility(View.VISIBLE);
      ImageLoaderUtil.loadCircle(mContext, AccountManager.getKeyPhotoUrl(mContext), mImg);
      int width = Utils.getScreenWidth(mContext);
      // The avatar sits at one fifth of the screen width plus a share of 13/18 of the width that
      // shrinks as percentage grows. On a 1080 px screen, 40 gives 216 + 0.6 × 780 = 684, and 100
      // gives 216.
      int margin = (int) (width / 5.0f + (100 - percentage) / 100.0f * (width * 13.0f / 18.0f));
      // Copies the current layout params into new RelativeLayout params, so the size is kept while
      // the left margin and vertical centring are replaced.
      RelativeLayout.LayoutParams lp =
          new RelativeLayout.LayoutParams(mImg.getLayoutParams());
      lp.setMargins(margin, 0, 0, 0);
      lp.addRule(RelativeLayout.CENTER_VERTICAL);
      mImg.setLayoutParams(lp);
      mImg.setVisibility(View.VISIBLE);
    }
  }

  @Override
  public void onResume() {
    super.onResume();
    MobclickAgent.onPageStart("MeiliFragment");
  }

  @Override
  public void onPause() {
    super.onPause();
    MobclickAgent.onPageEnd("MeiliFragment");
  }

  @Override
  public void onDestroyView() {
    // Unsubscribes before the superclass tears down the view, so an event no longer triggers a
    // request; nulling the field keeps a repeat call harmless.
    if (mBeautyTestSubscription != null) {
      mBeautyTestSubscription.unsubscribe();
      mBeautyTestSubscription = null;
    }
    super.onDestroyView();
  }
}
