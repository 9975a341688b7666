/*
 * Shows the user's likes as a horizontal card pager and opens a chat with the card in the centre.
 * The list lives in the shared Vars.mLikeItemList. It is fetched through the presenter only on the
 * first visit, when Vars.mHasLikeListLoaded is false, and reused afterwards. Scrolling updates
 * mSelectedUid and scales cards by their distance from centre. Layout changes mark the current
 * card with an opaque background. The chat button asks the presenter to start a conversation, and
 * onInitSuccess or onJoinChat then launches ChatActivity for mSelectedUid.
 */
package cn.ixtelix.miaohong.ui.activity.home;

import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import cn.ixtelix.miaohong.R;
import cn.ixtelix.miaohong.app.Vars;
import cn.ixtelix.miaohong.base.BaseActivity;
import cn.ixtelix.miaohong.model.bean.ChatGroupBean;
import cn.ixtelix.miaohong.model.bean.ChatModel;
import cn.ixtelix.miaohong.model.bean.LikeItemBean;
import cn.ixtelix.miaohong.model.bean.PageMatchBean;
import cn.ixtelix.miaohong.model.bean.UserBean;
import cn.ixtelix.miaohong.model.db.AccountManager;
import cn.ixtelix.miaohong.presenter.MatchLikeListPresenter;
import cn.ixtelix.miaohong.presenter.contract.MatchLikeListContract;
import cn.ixtelix.miaohong.ui.activity.ChatActivity;
import cn.ixtelix.miaohong.ui.adapter.LikeListAdapter;

import com.lsjwzh.widget.recyclerviewpager.RecyclerViewPager;

import java.util.ArrayList;

public class MatchLikeListActivity extends BaseActivity<MatchLikeListPresenter> implements MatchLikeListContract.View{
    private static final String TAG = "MatchLikeListActivity";
    @BindView(R.id.root)
    RelativeLayout mRootView;
    @BindView(R.id.btn_back)
    View mBtnBack;
    @BindView(R.id.rv_content)
    RecyclerViewPager mRvContent;
    @BindView(R.id.layout_empty)
    View mViewEmpty;
    @BindView(R.id.btn_chat)
    View mViewChat;
    /**
     * Holds the same list object as Vars.mLikeItemList, not a copy. Clearing or filling the shared
     * list in onGetLikeListSuccess is what the adapter sees.
     */
    private ArrayList<LikeItemBean> mAdapterDatas = Vars.mLikeItemList;
    private LikeListAdapter mAdapter;
    /**
     * Uid of the user on the current card. It stays null until a non-empty list is shown.
     */
    private String mSelectedUid = null;

    @OnClick(R.id.btn_back)
    void onClickBack(){
        finish();
    }

    @OnClick(R.id.btn_chat)
    void onChatClick(){
        // Pressing chat does nothing until a card has been selected, for example while the list is
        // empty or still loading.
        if (!TextUtils.isEmpty(mSelectedUid)){
            mPresenter.initChat(AccountManager.getKeyToken(mContext), mSelectedUid);
        }
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_match_like_list;
    }

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    protected void initDataAndViews() {
        // initData must run first, because initView hands mAdapterDatas to the adapter and that
        // field is only re-read from Vars there.
        initData();
        initView();
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus){
        super.onWindowFocusChanged(hasFocus);
        if (Build.VERSION.SDK_INT >= 23) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            getWindow().setStatusBarColor(Color.WHITE);
        }
    }

    private void initData() {
        // Guarantees a non-null shared list, so the adapter always gets a list and
        // onGetLikeListSuccess can clear it.
        if (Vars.mLikeItemList ==null){
            Vars.mLikeItemList = new ArrayList<>();
        }
        mAdapterDatas = Vars.mLikeItemList;
        // On the first visit the screen waits for onGetLikeListSuccess to fill the list. Later
        // visits use the cached list: an empty one shows the empty view, and a non-empty one
        // preselects its first card.
        if (Vars.mHasLikeListLoaded == false){
            mPresenter.getLikeList(AccountManager.getKeyToken(mContext));
        }else if (mAdapterDatas == null || mAdapterDatas.isEmpty()){
            mViewEmpty.setVisibility(View.VISIBLE);
            mViewChat.setVisibility(View.GONE);
            mRvContent.setVisibility(View.GONE);
        }else{
            mViewEmpty.setVisibility(View.GONE);
            mViewChat.setVisibility(View.VISIBLE);
            mRvContent.setVisibility(View.VISIBLE);
            mSelectedUid = mAdapterDatas.get(0).getUser().getUid();
        }
    }

    private void initView() {
        // Raises the back button above the pager in z-order. updateViewLayout re-applies its
        // params so the new order is laid out.
        mRootView.bringChildToFront(mBtnBack);
        mRootView.updateViewLayout(mBtnBack, mBtnBack.getLayoutParams());

        mAdapter = new LikeListAdapter(this, mAdapterDatas);
        //LinearLayoutManager管理器
        LinearLayoutManager layout = new LinearLayoutManager(mContext);
        layout.setOrientation(LinearLayoutManager.HORIZONTAL);
        mRvContent.setLayoutManager(layout);

        mRvContent.setHasFixedSize(true);

        // 添加scroll监听
        mRvContent.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int scrollState) {
                // On each scroll state change, the uid and the adapter's current position follow
                // the pager's current position, and every item's select flag is cleared before the
                // list is redrawn.
                if (mAdapterDatas != null && mAdapterDatas.size() > 0){
                    mSelectedUid = mAdapterDatas.get(mRvContent.getCurrentPosition()).getUser().getUid();
                    if (mAdapter != null) {
                        mAdapter.setmCurrentPosition(mRvContent.getCurrentPosition());
                        for (LikeItemBean bean : mAdapterDatas) {
                            bean.setSelect(false);
                        }
                    }
                    onSuccess(mAdapterDatas.get(mRvContent.getCurrentPosition()).getUser());
                    mAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx,
                                   int dy) {
                //设置动画
                int childCount = mRvContent.getChildCount();
                int width = mRvContent.getChildAt(0).getWidth();
                int padding = (mRvContent.getWidth() - width) / 2;
                for (int j = 0; j < childCount; j++) {
                    View v = recyclerView.getChildAt(j);
                    float rate = 0;
                    if (v.getLeft() <= padding) {
                        if (v.getLeft() >= padding - v.getWidth()) {
                            rate = (padding - v.getLeft()) * 1f / v.getWidth();
                        } else {
                            rate = 1;
                        }
                        v.setScaleY(1 - rate * 0.1f);
                        v.setScaleX(1 - rate * 0.1f);
                    } else {
                        if (v.getLeft() <= recyclerView.getWidth() - padding) {
                            rate = (recyclerView.getWidth() - padding - v.getLeft()) * 1f / v.getWidth();
                        }
                        v.setScaleY(0.9f + rate * 0.1f);
                        v.setScaleX(0.9f + rate * 0.1f);
                    }
                }
            }
        });

        //RecyclerView的layout变化监听
        mRvContent.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                // With fewer than three attached cards, the pager is at one end of the list. The
                // current card is child 0 when the pager is at position 0, and child 1 otherwise.
                // A single card is always current.
                if (mRvContent.getChildCount() < 3) {
                    if (mRvContent.getChildAt(1) != null) {
                        if (mRvContent.getCurrentPosition() == 0) {
                            View v0 = mRvContent.getChildAt(0);
                            setCurrentView(v0, true);

                            View v1 = mRvContent.getChildAt(1);
                            setCurrentView(v1, false);
                            v1.setScaleY(0.9f);
                            v1.setScaleX(0.9f);
                        } else {
                            View v1 = mRvContent.getChildAt(1);
                            setCurrentView(v1, true);

                            View v0 = mRvContent.getChildAt(0);
                            setCurrentView(v0, false);
                            v0.setScaleY(0.9f);
                            v0.setScaleX(0.9f);
                        }
                    }
                    if (mRvContent.getChildCount() == 1) {
                        View v0 = mRvContent.getChildAt(0);
                        setCurrentView(v0, true);
                    }
                }else {
                    // With three or more attached cards, the middle child at index 1 is the
                    // centred one, and its neighbours are shrunk to 0.9 and dimmed.
                    if (mRvContent.getChildAt(0) != null) {
                        View v0 = mRvContent.getChildAt(0);
                        setCurrentView(v0, false);
                        v0.setScaleY(0.9f);
                        v0.setScaleX(0.9f);
                    }
                    View v1 = mRvContent.getChildAt(1);
                    setCurrentView(v1, true);
                    if (mRvContent.getChildAt(2) != null) {
                        View v2 = mRvContent.getChildAt(2);
                        setCurrentView(v2, false);
                        v2.setScaleY(0.9f);
                        v2.setScaleX(0.9f);
                    }
                }
            }
        });

        mRvContent.setNestedScrollingEnabled(true);
        mRvContent.setAdapter(mAdapter);
    }

    public void onSuccess(UserBean user) {

    }

    private void setCurrentView(View v0, boolean isCurrent) {
        // Only acts on views the pager knows as children. The current card gets the opaque rounded
        // background, and the others get the translucent one.
        if (mRvContent.getChildViewHolder(v0) != null) {
            RelativeLayout relativeLayout = (RelativeLayout) v0.findViewById(R.id.card_view);
            if (isCurrent) {
                relativeLayout.setBackgroundResource(R.drawable.bg_white_r10);
            } else {
                relativeLayout.setBackgroundResource(R.drawable.bg_white_alpha_r10);
            }
        }
    }

    /**
     * 拉取聊天会话成功回调
     */
    @Override
    public void onInitSuccess(ChatModel item) {
        // Opens ChatActivity for whatever card mSelectedUid names when the result arrives, with
        // name, conversation id and photo taken from the returned ChatModel.
        Intent intent = new Intent(this, ChatActivity.class);
        Bundle bundle = new Bundle();

        //对方id
        intent.putExtra("ID", mSelectedUid);
        intent.putExtra("NICKNAME", item.getFriendName());
        intent.putExtra("CONVERSATIONID", item.getConversationId());
        intent.putExtra("PIC", item.getFriendPhoto());
        intent.putExtras(bundle);
        startActivity(intent);
    }

    @Override
    public void onJoinChat(ChatGroupBean chatGroupBean) {
        // Opens ChatActivity like onInitSuccess, but takes the peer's name and photo from the user
        // inside the ChatGroupBean.
        Intent intent = new Intent(this, ChatActivity.class);
        Bundle bundle = new Bundle();

        //对方id
        intent.putExtra("ID", mSelectedUid);
        intent.putExtra("NICKNAME", chatGroupBean.getUser().getName());
        intent.putExtra("CONVERSATIONID", chatGroupBean.getConversationId());
        intent.putExtra("PIC", chatGroupBean.getUser().getHeadUrl());
        intent.putExtras(bundle);
        startActivity(intent);
    }

    @Override
    public void onFail() {

    }

    /*
    * 获取喜欢列表的接口回调
    * */
    @Override
    public void onGetLikeListSuccess(ArrayList<PageMatchBean> likeList) {
        // The flag is set before the result is checked, so an empty response also counts as
        // loaded, and later visits skip the request.
        Vars.mHasLikeListLoaded = true;
        if (likeList != null && !likeList.isEmpty()){
            mViewEmpty.setVisibility(View.GONE);
            mViewChat.setVisibility(View.VISIBLE);
            mRvContent.setVisibility(View.VISIBLE);
            // The server's list holds every like, also those swiped since start that
            // PageChoseFragment.onLikeSuccess already put in the shared list.
            mAdapterDatas.clear();
            for (PageMatchBean bean : likeList) {
                LikeItemBean itemBean = new LikeItemBean(bean);
                if (Vars.mLikeItemList == null){
                    Vars.mLikeItemList = new ArrayList<>();
                }
                Vars.mLikeItemList.add(itemBean);
            }
            // The first liked user starts out selected, matching the pager's initial position.
            mSelectedUid = likeList.get(0).getUser().getUid();
            mAdapter.notifyDataSetChanged();
        }else{
            // A null or empty result hides the pager and chat button and shows the empty view
            // instead.
            mViewEmpty.setVisibility(View.VISIBLE);
            mViewChat.setVisibility(View.GONE);
            mRvContent.setVisibility(View.GONE);
        }
    }
}
