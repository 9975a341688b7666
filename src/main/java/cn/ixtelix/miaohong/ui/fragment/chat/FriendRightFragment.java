/*
 * Shows a chat list of the kind named by type in a pull-to-refresh RecyclerView, and a tapped row
 * opens ChatActivity. initEventAndData first builds the views, then requests the list from
 * FriendListPresenter with the stored key token; the presenter replies through onGetChatList. A
 * pull sends the same request 400 ms later, and Umeng tracks the page between onResume and
 * onPause.
 */
package cn.ixtelix.miaohong.ui.fragment.chat;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;

import cn.ixtelix.miaohong.R;
import cn.ixtelix.miaohong.base.BaseFragment;
import cn.ixtelix.miaohong.model.bean.ChatGroupBean;
import cn.ixtelix.miaohong.model.db.AccountManager;
import cn.ixtelix.miaohong.presenter.FriendListPresenter;
import cn.ixtelix.miaohong.presenter.contract.FriendListContract;
import cn.ixtelix.miaohong.ui.activity.ChatActivity;
import cn.ixtelix.miaohong.ui.adapter.SlidingListAdapter;
import cn.ixtelix.miaohong.ui.widget.ptr.CustomPtrFrameLayout;

import com.umeng.analytics.MobclickAgent;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;

import java.util.ArrayList;

public class FriendRightFragment extends BaseFragment<FriendListPresenter> implements
        FriendListContract.View, SlidingListAdapter.IonSlidingViewClickListener {
    private static final String TAG = "FriendRightFragment";
    @BindView(R.id.recycler_friend)
    RecyclerView mRecyclerView;
    @BindView(R.id.cpfl_chat)
    CustomPtrFrameLayout mPullRefresh;
    @BindView(R.id.layout_empty)
    LinearLayout mEmpty;
    /**
     * Not changed anywhere, so each load requests the "ilike" kind.
     */
    private String type="ilike";
    private SlidingListAdapter adapter;

    @Override
    protected void initInject() {
        getFragmentComponent().inject(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_friend_list;
    }

    @Override
    protected void initEventAndData() {
        // Must run before the request, since onGetChatList writes into adapter and mEmpty.
        initViews();
        mPresenter.loadChatList(AccountManager.getKeyToken(mContext),type);
    }

    private void initViews() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        mRecyclerView.setLayoutManager(layoutManager);
        adapter=new SlidingListAdapter(mContext,new ArrayList<>(),this);
        mRecyclerView.setAdapter(adapter);
        mPullRefresh.setPtrHandler(new PtrDefaultHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout ptrFrameLayout) {
               loadNewPostList();
            }
        });
    }

    // Reloads the list after a short delay, then ends the pull-to-refresh
    protected void loadNewPostList() {

        new Handler().postDelayed(new Runnable() {
            public void run() {
                // A refresh that ended during the delay sends no request; refreshComplete closes
                // the header in both cases, before any answer comes back.
                if (mPullRefresh.isRefreshing())
                    mPresenter.loadChatList(AccountManager.getKeyToken(mContext),type);
                mPullRefresh.refreshComplete();
            }
        }, 400);
    }

    /**
     * Expects a non-null list, because size() is called on it before the adapter gets it.
     */
    @Override
    public void onGetChatList(ArrayList<ChatGroupBean> chatGroupBeanArrayList) {
        // Every answer replaces the rows; the empty view shows when it has none.
        mEmpty.setVisibility(chatGroupBeanArrayList.size() > 0 ? View.GONE : View.VISIBLE);
        adapter.changeAllandNotify(chatGroupBeanArrayList);
    }

    @Override
    public void onDelete() {

    }

    /**
     * On failure the rows and empty view keep their last state.
     */
    @Override
    public void onFail() {

    }

    @Override
    public void onItemClick(View view, int position, ChatGroupBean mAdapter) {
        // A null row is skipped; otherwise getUser() must not be null, as its uid and head URL are
        // read.
        if (mAdapter!=null){
            Intent intent=new Intent(mContext, ChatActivity.class);
            Bundle bundle=new Bundle();
            // These extras pass the user's uid, the row's name, its conversation id and the user's
            // head URL.
            intent.putExtra("ID",mAdapter.getUser().getUid());
            intent.putExtra("NICKNAME",mAdapter.getName());
            intent.putExtra("CONVERSATIONID",mAdapter.getConversationId());
            intent.putExtra("PIC",mAdapter.getUser().getHeadUrl());
            intent.putExtras(bundle);
            startActivity(intent);
        }
    }

    /**
     * Tapping delete has no effect in this list.
     */
    @Override
    public void onDeleteBtnCilck(ChatGroupBean mAdapter) {

    }

    @Override
    public void onResume() {
        super.onResume();
        // Umeng pairs this with the onPageEnd in onPause by page name, so both strings must match.
        MobclickAgent.onPageStart("FriendRightFragment");
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("FriendRightFragment");
    }
}
