/*
 * Shows a stack of candidate user cards that the person swipes, or taps the skip/like buttons, to
 * pass or like, and fetches the cards in batches through the presenter. initData asks for a batch
 * when no cards are held, and onMatchTenUsersSuccess appends the results to mAdapterDatas, a list
 * shared with the adapter and the card swipe callback. A swipe or button press reaches the
 * OnSwipeListener, which sends a like or dislike to the presenter. A successful like puts the card
 * at the front of the global Vars.mLikeItemList, and emptying the stack triggers another fetch. A
 * centered popup tip is rebuilt from static Vars flags after each batch and on every resume, and
 * it is dismissed on pause.
 */
package cn.ixtelix.miaohong.ui.fragment.home;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.ixtelix.miaohong.R;
import cn.ixtelix.miaohong.app.Vars;
import cn.ixtelix.miaohong.base.BaseFragment;
import cn.ixtelix.miaohong.model.bean.LikeItemBean;
import cn.ixtelix.miaohong.model.bean.PageMatchBean;
import cn.ixtelix.miaohong.model.bean.UidListBean;
import cn.ixtelix.miaohong.model.db.AccountManager;
import cn.ixtelix.miaohong.model.event.MatchEvent;
import cn.ixtelix.miaohong.model.event.RxBus;
import cn.ixtelix.miaohong.model.imp.OnSwipeListener;
import cn.ixtelix.miaohong.presenter.PageChosePresenter;
import cn.ixtelix.miaohong.presenter.contract.PageChoseContract;
import cn.ixtelix.miaohong.ui.activity.test.AIDailyTrainActivity;
import cn.ixtelix.miaohong.ui.adapter.PageChoseAdapter;
import cn.ixtelix.miaohong.ui.widget.CardLayoutManager;
import cn.ixtelix.miaohong.util.card.CardItemTouchHelperCallback;

import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.Collections;

/**
 * 帮你选
 *
 */
public class PageChoseFragment extends BaseFragment<PageChosePresenter> implements
		PageChoseContract.View {
	private static final String TAG = "PageChoseFragment";

	@BindView(R.id.rv_content)
	RecyclerView mRvContent;
	@BindView(R.id.iv_dislike_red)
	ImageView mIvDislikeRed;
	@BindView(R.id.iv_like_red)
	ImageView mIvLikeRed;
	@BindView(R.id.progress)
	ProgressBar mProgressBar;
	@BindView(R.id.btn_dislike)
	View mBtnDislike;
	@BindView(R.id.btn_like)
	View mBtnLike;
	@BindView(R.id.root)
	View mRootView;

	/**
	 * Single instance handed out by getInstance; because it outlives its views, mAdapterDatas
	 * keeps the loaded cards across view recreation until logout drops it.
	 */
	private static PageChoseFragment instance;

	private PopupWindow mPopupWindowToast;
	private View mPopupViewToast;

	private PageChoseAdapter mAdapter;

	private ItemTouchHelper mTouchHelper = null;
	/**
	 * One list object given to both the adapter and the card callback and never replaced, so
	 * appending here and calling notifyDataSetChanged is how new cards reach both.
	 */
	private ArrayList<PageMatchBean> mAdapterDatas = new ArrayList<>();

	/**
	 * Neither click acts locally; each posts a MatchEvent on the RxBus for whatever subscriber
	 * handles it.
	 */
	@OnClick(R.id.iv_ai_chat)
	void onAIChatClick(){
		RxBus.getDefault().post(new MatchEvent(MatchEvent.AI_CHAT));
	}

	@OnClick(R.id.iv_like_box)
	void onLikeBoxClick(){
		RxBus.getDefault().post(new MatchEvent(MatchEvent.LIKE_LIST));
	}

	public static PageChoseFragment getInstance() {
		if (instance == null) {
			instance = new PageChoseFragment();
		}
		return instance;
	}

	public static void logout() {
		// The next getInstance then builds a fresh fragment with an empty card list, so its first
		// initData fetches a new batch.
		instance = null;
	}

	@Override
	protected void initInject() {
		getFragmentComponent().inject(this);
	}

	@Override
	protected int getLayoutId() {
		return R.layout.fragment_page_chose;
	}

	@Override
	protected void initEventAndData() {
		initData();
		initView();
	}

	private void initData() {
		// Fetches only when no cards are held, so a view recreated on the retained instance reuses
		// its cards instead of requesting more.
		if (mAdapterDatas == null || mAdapterDatas.isEmpty()) {
			mProgressBar.setVisibility(View.VISIBLE);
			mPresenter.matchTenUsers(AccountManager.getKeyToken(getActivity()));
		}
	}

	private void initToast() {
		// Three cases: the training flag shows the training popup; otherwise a new sign-in with
		// mToastType 1 or 2 shows a text tip; with no new sign-in a showing popup is just
		// dismissed.
		if (Vars.mShouldDoBeautyTrain) {
			// Dismiss before replacing, because once the field points at the new window the old
			// one could no longer be dismissed, not even by onPause.
			if (mPopupWindowToast != null && mPopupWindowToast.isShowing()) {
				mPopupWindowToast.dismiss();
			}

			mPopupViewToast = getActivity().getLayoutInflater().inflate(
					R.layout.toast, null);
            mPopupWindowToast = new PopupWindow(mPopupViewToast,
                    WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT, true);
            mPopupWindowToast.setTouchable(true);
            mPopupWindowToast.setFocusable(false);
            mPopupWindowToast.setOutsideTouchable(false);

			mPopupViewToast.findViewById(R.id.view_train)
					.setVisibility(View.VISIBLE);
			mPopupViewToast.findViewById(R.id.tv_tips)
					.setVisibility(View.GONE);
			mPopupViewToast.findViewById(R.id.btn_confirm).setOnClickListener(
					new View.OnClickListener() {

						@Override
						public void onClick(View view) {
							// Request code 1 is the one onActivityResult checks to reload cards
							// after training.
							startActivityForResult(new Intent(mContext, AIDailyTrainActivity.class), 1);
						}
					});

			// Posted so the popup is shown once the root view is attached and has a window token;
			// showing it straight from onResume can fail before that.
			mRootView.post(new Runnable() {
				@Override
				public void run() {
					mPopupWindowToast.showAtLocation(mRootView,
							Gravity.CENTER, 0, 0);
				}
			});

		} else {
			if (Vars.mIsNewSignIn) {
				// mToastType is raised before each call from onMatchTenUsersSuccess: from 0 the
				// first batch gives 1 and match_tips_toast, the second gives 2 and
				// match_tips_toast1, and from the third on neither branch runs, so no new tip is
				// built.
				if (Vars.mToastType == 1) {
					if (mPopupWindowToast != null && mPopupWindowToast.isShowing()) {
						mPopupWindowToast.dismiss();
					}

					mPopupViewToast = getActivity().getLayoutInflater().inflate(
							R.layout.toast, null);
					mPopupWindowToast = new PopupWindow(mPopupViewToast,
							WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT, true);
					mPopupWindowToast.setTouchable(true);
					mPopupWindowToast.setOutsideTouchable(false);
					mPopupWindowToast.setBackgroundDrawable(new BitmapDrawable(getResources(), (Bitmap) null));

					mPopupViewToast.findViewById(R.id.view_train)
							.setVisibility(View.GONE);
					TextView tv = (TextView) mPopupViewToast.findViewById(R.id.tv_tips);
					tv.setText(mContext.getString(R.string.match_tips_toast));
					tv.setVisibility(View.VISIBLE);

					mRootView.post(new Runnable() {
						@Override
						public void run() {
							mPopupWindowToast.showAtLocation(mRootView,
									Gravity.CENTER, 0, 0);
						}
					});
				} else if (Vars.mToastType == 2) {
					if (mPopupWindowToast != null && mPopupWindowToast.isShowing()) {
						mPopupWindowToast.dismiss();
					}

					mPopupViewToast = getActivity().getLayoutInflater().inflate(
							R.layout.toast, null);
					mPopupWindowToast = new PopupWindow(mPopupViewToast,
							WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT, true);
					mPopupWindowToast.setTouchable(true);
					mPopupWindowToast.setOutsideTouchable(false);
					mPopupWindowToast.setBackgroundDrawable(new BitmapDrawable(getResources(), (Bitmap) null));

					mPopupViewToast.findViewById(R.id.view_train)
							.setVisibility(View.GONE);
					TextView tv = (TextView) mPopupViewToast.findViewById(R.id.tv_tips);
					tv.setText(mContext.getString(R.string.match_tips_toast1));
					tv.setVisibility(View.VISIBLE);

					mRootView.post(new Runnable() {
						@Override
						public void run() {
							mPopupWindowToast.showAtLocation(mRootView,
									Gravity.CENTER, 0, 0);
						}
					});
				}
			} else {
				if (mPopupWindowToast != null && mPopupWindowToast.isShowing()) {
					mPopupWindowToast.dismiss();
				}
			}
		}
	}

	private void initView() {
		mAdapter = new PageChoseAdapter(getActivity(), mAdapterDatas);
		mRvContent.setItemAnimator(new DefaultItemAnimator());
		mRvContent.setAdapter(mAdapter);

		// The callback takes its adapter from the RecyclerView, so setAdapter must come before
		// this line.
		final CardItemTouchHelperCallback cardCallback = new CardItemTouchHelperCallback<>(mRvContent.getAdapter(),
				mAdapterDatas);
		// 跳过 / 喜欢 do to the top card what a swipe to their side does.
		View.OnClickListener cardButton = new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Layout position 0 is taken as the top card; with no holder there, as on an empty
				// stack, the click does nothing.
				RecyclerView.ViewHolder top = mRvContent.findViewHolderForLayoutPosition(0);
				if (top != null) {
					cardCallback.onSwiped(top, v == mBtnLike ? ItemTouchHelper.RIGHT : ItemTouchHelper.LEFT);
				}
			}
		};
		mBtnDislike.setOnClickListener(cardButton);
		mBtnLike.setOnClickListener(cardButton);

		cardCallback.setOnSwipedListener(new OnSwipeListener<PageMatchBean>() {

			@Override
			public void onSwiping(RecyclerView.ViewHolder viewHolder, float ratio, int direction) {
				// Fades the card by at most 20%: ratio 0.5 gives alpha 0.9 and ratio 1 gives 0.8,
				// while the matching red marker's alpha follows the absolute ratio directly.
				viewHolder.itemView.setAlpha(1 - Math.abs(ratio) * 0.2f);
				if (direction == ItemTouchHelper.LEFT) {
                    mIvDislikeRed.setAlpha(Math.abs(ratio));
                } else if (direction == ItemTouchHelper.RIGHT) {
                    mIvLikeRed.setAlpha(Math.abs(ratio));
                } else {
                    mIvDislikeRed.setAlpha(0f);
                    mIvLikeRed.setAlpha(0f);
                }
			}

			@Override
			public void onSwiped(RecyclerView.ViewHolder viewHolder, PageMatchBean bean, int direction) {
				PageChoseAdapter.MyViewHolder myHolder = (PageChoseAdapter.MyViewHolder) viewHolder;
				// RecyclerView reuses item views, so the fade and both markers are reset here or
				// the next card shown in this view would keep them.
				viewHolder.itemView.setAlpha(1f);

                mIvDislikeRed.setAlpha(0f);
                mIvLikeRed.setAlpha(0f);

                // swiped-direction codes as reported by the card callback: 1 = dislike, 4 = like
                switch (direction) {
					case 1:
						// Each request carries a list holding only the swiped user's uid.
						UidListBean list1 = new UidListBean();
						list1.addUid(bean.getUser().getUid());
						mPresenter.dislike(AccountManager.getKeyToken(mContext), list1, bean);
						break;
					case 4:
						UidListBean list2 = new UidListBean();
						list2.addUid(bean.getUser().getUid());
						mPresenter.like(AccountManager.getKeyToken(mContext), list2, bean);
						break;
				}
			}

			@Override
			public void onSwipedClear() {
				// Runs when the stack is emptied; the new batch is appended to the same shared
				// list by onMatchTenUsersSuccess.
				mProgressBar.setVisibility(View.VISIBLE);
				mPresenter.matchTenUsers(AccountManager.getKeyToken(mContext));
			}
		});

		// The helper has to exist before CardLayoutManager, which takes it, and it is attached
		// only after the layout manager is set.
		mTouchHelper = new ItemTouchHelper(cardCallback);
		final CardLayoutManager cardLayoutManager = new CardLayoutManager(mRvContent, mTouchHelper);
		mRvContent.setLayoutManager(cardLayoutManager);
		mTouchHelper.attachToRecyclerView(mRvContent);
	}

    @Override
    public void onLikeSuccess(PageMatchBean bean) {
        if (Vars.mLikeItemList == null) {
            Vars.mLikeItemList = new ArrayList<>();
        }
        LikeItemBean bean1 = new LikeItemBean(bean);
        // Reverse, append, reverse puts the new item first: [A, B] becomes [B, A], then [B, A, C],
        // then [C, A, B]. An empty list just takes the add.
        if (!Vars.mLikeItemList.isEmpty()) {
            Collections.reverse(Vars.mLikeItemList);
            Vars.mLikeItemList.add(bean1);
            Collections.reverse(Vars.mLikeItemList);
        } else {
            Vars.mLikeItemList.add(bean1);
        }
    }

    @Override
    public void onDislikeSuccess(PageMatchBean bean) {

    }

    @Override
	public void fail(int errorCode) {
	}

	@Override
	public void onMatchTenUsersSuccess(ArrayList<PageMatchBean> list) {
        mProgressBar.setVisibility(View.GONE);
		// The progress bar is hidden in both outcomes; an empty result posts EMPTY and leaves the
		// held cards unchanged.
		if (list == null || list.isEmpty()) {
			RxBus.getDefault().post(new MatchEvent(MatchEvent.EMPTY));
		} else {
			// Raised before initToast, which picks the tip text from this counter.
			Vars.mToastType++;
			initToast();
			mAdapterDatas.addAll(list);
			mAdapter.notifyDataSetChanged();
		}
	}

	@Override
	public void onShouldDoBeautyTrain() {
		mProgressBar.setVisibility(View.GONE);
		// With this flag set, initToast takes the training branch, now and on every later onResume
		// while the flag holds.
		Vars.mShouldDoBeautyTrain = true;
		initToast();
	}

	@Override
	public void onFail() {
		mProgressBar.setVisibility(View.GONE);
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (requestCode == 1) {
			// Only a successful return from the training screen reloads cards; any other result
			// leaves the stack as it is.
			if (resultCode == Activity.RESULT_OK) {
				mProgressBar.setVisibility(View.VISIBLE);
				mPresenter.matchTenUsers(AccountManager.getKeyToken(mContext));
			}
		}
	}

	@Override
	public void onResume() {
		super.onResume();
		initToast();

		MobclickAgent.onPageStart(TAG);
	}

	@Override
	public void onPause() {
		super.onPause();
		// initToast() in onResume shows the popup again while its flags still call for it.
		if (mPopupWindowToast != null && mPopupWindowToast.isShowing()) {
			mPopupWindowToast.dismiss();
		}

		MobclickAgent.onPageEnd(TAG);
	}
}
