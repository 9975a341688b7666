/*
 * Shows a horizontal pager of matched user cards, a row of the focused card's tags and a
 * "position/count" page label, and lets the user open a chat with the focused card or delete it.
 * The `uid` field tracks the focused card: it is seeded from the "DATA" intent extra, set to the
 * first user in onMatches, and updated on scroll and by onSuccess. The chat, delete and tag row
 * all read it. Deletion goes through AssistantDialog: deleteFriend sends the request and posts a
 * DeleteFriendEvent, and the RxBus subscription made in initDataAndViews then rebuilds the card
 * list without that user or switches to the empty layout. Scroll and layout listeners scale and
 * restyle the visible cards so the centred one is full size with an opaque background.
 */
package cn.ixtelix.miaohong.ui.activity.test;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.ixtelix.miaohong.R;
import cn.ixtelix.miaohong.base.BaseActivity;
import cn.ixtelix.miaohong.model.bean.AlbumBean;
import cn.ixtelix.miaohong.model.bean.ChatGroupBean;
import cn.ixtelix.miaohong.model.bean.ChatModel;
import cn.ixtelix.miaohong.model.bean.MatchBean;
import cn.ixtelix.miaohong.model.bean.UserBean;
import cn.ixtelix.miaohong.model.bean.UserModel;
import cn.ixtelix.miaohong.model.db.AccountManager;
import cn.ixtelix.miaohong.model.db.AiManager;
import cn.ixtelix.miaohong.model.event.DeleteFriendEvent;
import cn.ixtelix.miaohong.model.event.HomeEvent;
import cn.ixtelix.miaohong.model.event.RxBus;
import cn.ixtelix.miaohong.presenter.MatchPresenter;
import cn.ixtelix.miaohong.presenter.contract.MatchContract;
import cn.ixtelix.miaohong.ui.activity.ChatActivity;
import cn.ixtelix.miaohong.ui.activity.UserInfoActivity;
import cn.ixtelix.miaohong.ui.adapter.LabelAdapter;
import cn.ixtelix.miaohong.ui.adapter.UserCardAdapter;
import cn.ixtelix.miaohong.ui.widget.AssistantDialog;
import cn.ixtelix.miaohong.ui.widget.FlowLayout;
import cn.ixtelix.miaohong.ui.widget.TitleBar;

import com.lsjwzh.widget.recyclerviewpager.RecyclerViewPager;

import java.util.ArrayList;

import rx.Subscription;
import rx.functions.Action1;

/**
 * Serves as both the presenter's view and the AssistantDialog listener; the callbacks this screen
 * does not act on have empty bodies.
 */
public class AIMatchActivity extends BaseActivity<MatchPresenter> implements MatchContract.View , AssistantDialog.AssistantListener{

    @BindView(R.id.layout_match)
    RelativeLayout mLayout;

    @BindView(R.id.layout_empty)
    LinearLayout mEmpty;

    @BindView(R.id.layout_delete)
    LinearLayout mDeleteLayout;

    @BindView(R.id.layout_reset)
    LinearLayout mResetLayout;

    @BindView(R.id.titleBar)
    TitleBar titleBar;

    @BindView(R.id.root)
    RelativeLayout mRoot;

    @BindView(R.id.rv_label)
    RecyclerView labelRecyclerView;

    @BindView(R.id.page)
    TextView mPage;

    @BindView(R.id.viewpager)
    RecyclerViewPager mRecyclerView;

    private UserCardAdapter mAdapter;

    private AssistantDialog assistantDialog;

    private LabelAdapter adapter;

    private LayoutInflater mInflater;

    /**
     * Only the first entry is ever read, to seed uid; it is filled from the intent and then
     * rebuilt from the users in onMatches.
     */
    private ArrayList<String> uids = new ArrayList<>();

    /**
     * Kept in the same order as mAdapter's cards, because the scroll listener indexes it by pager
     * position; onMatches and the delete handler replace it.
     */
    private ArrayList<UserBean> users = new ArrayList<>();

    /**
     * Empty means no card is focused, and onChat and onDelete then do nothing.
     */
    private String uid = "";

    /**
     * Snapshot of uid taken when chat is tapped, so the chat screen opened later gets that user
     * even if scrolling has since changed uid.
     */
    private String chatUid = "";

    /**
     * Held so onDestroy can cancel the DeleteFriendEvent subscription.
     */
    private Subscription deleteSubscription;

    @OnClick(R.id.btn_back_home)
    void onHome() {
        finish();
    }

    @OnClick(R.id.btn_reset_match)
    void onReset() {
        // Unlike resetMatch, this closes the screen at once instead of waiting for a result.
        startActivity(new Intent(this, ResetMatchActivity.class));
        finish();
    }

    @OnClick(R.id.btn_chat)
    void onChat() {
        if (uid != null && !uid.equals("")) {
            chatUid = uid;
            // ChatActivity is opened later from the onInitSuccess or onJoinChat callbacks, not
            // here.
            mPresenter.initChat(AccountManager.getKeyToken(mContext), uid);
        }
    }

    @OnClick(R.id.btn_delete)
    void onDelete() {

        if (uid != null && !uid.equals("")) {
            // The dialog is shown only when it is not already up, so repeated taps don't reopen
            // it; deleteFriend is the listener callback that sends the delete for uid.
            if (!assistantDialog.isShowing()) {
                assistantDialog.setType(AssistantDialog.TYPE_DELETE_FREIEND);
                assistantDialog.showAtLocation(mRoot, Gravity.CENTER, 0, 0);
            }
        }
    }

    @OnClick(R.id.btn_reset)
    void resetMatch() {
        // Request code 1 is checked in onActivityResult, which closes this screen when
        // ResetMatchActivity returns RESULT_OK.
        startActivityForResult(new Intent(this , ResetMatchActivity.class) , 1);
    }

    @OnClick(R.id.btn_back)
    void onBack() {
        finish();
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Tints the status bar only on API 23 and later, and does so again on every focus change.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.M){
            getWindow().setStatusBarColor(getResources().getColor(R.color.statusbar_blue));
        }
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_ai_match;
    }

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    protected void initDataAndViews() {
        titleBar.setTitle("AI报告");
        titleBar.addButton(R.mipmap.ic_back_gray, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        }, true);

        // Created before any button can be tapped, because onDelete uses it without a null check.
        assistantDialog = new AssistantDialog(this , this);

        mInflater = LayoutInflater.from(mContext);

        // The extra may be absent, which leaves uids null and uid empty until onMatches replaces
        // both.
        uids = getIntent().getStringArrayListExtra("DATA");
        if (uids != null && uids.size() > 0) {
            uid = uids.get(0);
        }

        // Matches are requested before initViewPager and the label adapter are built, and
        // onMatches needs both mAdapter and adapter to exist.
        mPresenter.getMatches(AccountManager.getKeyToken(mContext), AccountManager.getMatchParam(mContext));

        initViewPager();

        // The tag row is filled by onSuccess and initUserInfo through LabelAdapter.
        labelRecyclerView.setLayoutManager(new LinearLayoutManager(this,LinearLayoutManager.HORIZONTAL,false));
        labelRecyclerView.setHasFixedSize(true);

        adapter = new LabelAdapter(this , true);
        labelRecyclerView.setAdapter(adapter);

        // Events with a null or empty uid are ignored. If no cards remain, the match layout is
        // hidden and the empty layout shows its delete variant with a blank title. Otherwise the
        // pager jumps back to the first card, which becomes the focus and feeds the tag row.
        deleteSubscription = RxBus.getDefault().toObservable(DeleteFriendEvent.class).subscribe(new Action1<DeleteFriendEvent>() {
            @Override
            public void call(DeleteFriendEvent deleteFriendEvent) {
                if (deleteFriendEvent.getUid() != null && !deleteFriendEvent.getUid().equals("")) {
                    ArrayList<UserBean> list = new ArrayList<>();
                    // Every card with the deleted uid is dropped, duplicates included; for
                    // example, deleting one of 4 cards leaves 3, and the label reads "1/3".
                    for (UserBean u : users) {
                        if (!u.getUid().equals(deleteFriendEvent.getUid())) {
                            list.add(u);
                        }
                    }
                    if (list.size() == 0) {//无结果
                        mLayout.setVisibility(View.GONE);
                        mEmpty.setVisibility(View.VISIBLE);
                        mDeleteLayout.setVisibility(View.VISIBLE);
                        mResetLayout.setVisibility(View.GONE);
                        titleBar.setTitle("");
                    } else {
                        mAdapter.resetAllAndNotify(list);
                        mRecyclerView.scrollToPosition(0);
                        // Replaced so the scroll listener's position lookups match the new adapter
                        // contents.
                        users = list;
                        onSuccess(users.get(0));
                        // One card left shows "1/1". Otherwise the label is 1/count, so 4
                        // cards give "1/4".
                        if (mAdapter.getItemCount() == 1) {
                            mPage.setText("1/1");
                        } else {
                            mPage.setText("1/" + mAdapter.getItemCount());
                        }
                    }
                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        // Cancelled here so later DeleteFriendEvents do not reach this destroyed activity's views.
        if (deleteSubscription != null && !deleteSubscription.isUnsubscribed()) {
            deleteSubscription.unsubscribe();
        }
        super.onDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result code other than RESULT_OK leaves this screen open.
        if(requestCode == 1){
            if(resultCode == RESULT_OK){
                finish();
            }
        }
    }

    /**
     * Adds at most the first three strings as chips inflated from item_label, without clearing
     * flowLayout first; five tags add three chips, and an empty list adds none.
     */
    private void setView(ArrayList<String> data , FlowLayout flowLayout){
        int count = data.size();
        if(count >= 3){
            count = 3;
        }
        for(int i=0;i < count ;i ++){
            RelativeLayout card = (RelativeLayout) mInflater.inflate(R.layout.item_label, flowLayout,false);
            TextView tv = (TextView) card.findViewById(R.id.txt_label);
            tv.setText(data.get(i));
            flowLayout.addView(card);
        }
    }

    protected void initViewPager(){
        // A tap on a card opens UserInfoActivity with that card's uid under "UID".
        mAdapter = new UserCardAdapter(mContext , new UserCardAdapter.OnClickUserListener() {
            @Override
            public void onClickUser(UserBean userBean) {
                Intent intent = new Intent(AIMatchActivity.this , UserInfoActivity.class);
                intent.putExtra("UID" , userBean.getUid());
                startActivity(intent);
            }
        });

        LinearLayoutManager layout=new LinearLayoutManager(mContext,LinearLayoutManager.HORIZONTAL,false);
        mRecyclerView.setLayoutManager(layout);
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                // On each scroll-state change, the card at the current position becomes the focus:
                // it sets uid and the tags, and the label becomes position+1 over count, so the
                // third of five cards shows "3/5".
                if(users != null && users.size() > 0){
                    uid = users.get(mRecyclerView.getCurrentPosition()).getUid();
                    onSuccess(users.get(mRecyclerView.getCurrentPosition()));
                    mAdapter.notifyDataSetChanged();
                    mPage.setText(String.valueOf((mRecyclerView.getCurrentPosition() + 1)) + "/" + mAdapter.getItemCount());
                }

            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // padding is where a centred card's left edge sits, assuming every card is as wide
                // as child 0. For example, a pager 1000 wide with cards 800 wide gives padding
                // 100.
                int childCount = mRecyclerView.getChildCount();
                int width = mRecyclerView.getChildAt(0).getWidth();
                int padding = (mRecyclerView.getWidth() - width) / 2;
                for (int j = 0; j < childCount; j++) {
                    //v为当前child的view对象
                    View v = recyclerView.getChildAt(j);
                    float rate = 0;
                    //这里需要设置2个，一个初始化UI，一个设置不一样的UI
                    if (v.getLeft() <= padding) {
                        if (v.getLeft() >= padding - v.getWidth()) {
                            rate = (padding - v.getLeft()) * 1f / v.getWidth();
                        } else {
                            rate = 1;
                        }
                        v.setScaleY(1 - rate * 0.1f);
                        v.setScaleX(1 - rate * 0.1f);

                    } else {
                        // A card to the right grows from 0.9 as its left edge enters the right
                        // gutter. At left 500 the rate is (1000-100-500)/800 = 0.5, giving scale
                        // 0.95. At left 100 it reaches 1.0, and beyond 900 it stays at 0.9.
                        if (v.getLeft() <= recyclerView.getWidth() - padding) {

                            rate = (recyclerView.getWidth() - padding - v.getLeft()) * 1f / v.getWidth();
                        }
                        v.setScaleY(0.9f + rate * 0.1f);
                        v.setScaleX(0.9f + rate * 0.1f);

                    }
                }
            }
        });
        mRecyclerView.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                // With two children, child 0 is focused when the current position is 0 and child 1
                // otherwise. A single child is always focused. With three or more, the middle
                // child at index 1 is focused, its neighbours at indexes 0 and 2 are faded and
                // scaled to 0.9, and later children are left alone.
                if (mRecyclerView.getChildCount() < 3) {
                    //2个
                    if (mRecyclerView.getChildAt(1) != null) {
                        //从第一个向最后一个移动
                        if (mRecyclerView.getCurrentPosition() == 0) {
                            View v0 = mRecyclerView.getChildAt(0);
                            setCurrentView(v0, true);
                            View v1 = mRecyclerView.getChildAt(1);
                            setCurrentView(v1, false);
                            v1.setScaleY(0.9f);
                            v1.setScaleX(0.9f);
                            //从最后一个向第一个移动
                        } else {
                            View v1 = mRecyclerView.getChildAt(1);
                            setCurrentView(v1, true);
                            View v0 = mRecyclerView.getChildAt(0);
                            setCurrentView(v0, false);
                            v0.setScaleY(0.9f);
                            v0.setScaleX(0.9f);
                        }
                    }
                    //1个
                    if (mRecyclerView.getChildCount() == 1) {
                        View v0 = mRecyclerView.getChildAt(0);
                        setCurrentView(v0, true);
                    }

                } else {
                    if (mRecyclerView.getChildAt(0) != null) {
                        View v0 = mRecyclerView.getChildAt(0);
                        setCurrentView(v0, false);
                        v0.setScaleY(0.9f);
                        v0.setScaleX(0.9f);
                    }

                    View v1 = mRecyclerView.getChildAt(1);
                    setCurrentView(v1, true);

                    if (mRecyclerView.getChildAt(2) != null) {
                        View v2 = mRecyclerView.getChildAt(2);
                        setCurrentView(v2, false);
                        v2.setScaleY(0.9f);
                        v2.setScaleX(0.9f);
                    }
                }
            }
        });
        mRecyclerView.setAdapter(mAdapter);
    }
    /**
     * Swaps card_view between the opaque background for the focused card and the translucent one
     * for the others; it acts only when the pager returns a view holder for v0.
     */
    private void setCurrentView(View v0, boolean isCurrent) {
        if (mRecyclerView.getChildViewHolder(v0) != null) {
            RelativeLayout relativeLayout = (RelativeLayout) v0.findViewById(R.id.card_view);
            if(isCurrent){
                relativeLayout.setBackgroundResource(R.drawable.bg_white_r10);
            }else{
                relativeLayout.setBackgroundResource(R.drawable.bg_white_alpha_r10);
            }
        }
    }

    /**
     * Makes the given user the focus by setting uid and showing that user's tags. Besides the view
     * callback, it is called from onMatches, the scroll listener and the delete handler.
     */
    @Override
    public void onSuccess(UserBean accountBean) {
        uid = accountBean.getUid();
        ArrayList<String> tags = accountBean.getTag();
        adapter.resetAllAndNotify(tags);
    }

    /**
     * Refreshes only the tag row and leaves uid unchanged.
     */
    @Override
    public void initUserInfo(UserModel userModel) {
        ArrayList<String> tags = userModel.getTags();
        adapter.resetAllAndNotify(tags);
    }

    @Override
    public void onMatches(MatchBean matchBean) {
        // The elec value is stored and a HomeEvent is posted before users are examined, so this
        // happens even when there are no matches.
        AiManager.setAiElectric(mContext , matchBean.getElec());
        RxBus.getDefault().post(new HomeEvent());
        users = matchBean.getUsers();
        // An empty result shows the empty layout without setting its delete or reset variant.
        // Otherwise uids is rebuilt, the first user becomes the focus, and six matches show "1/6".
        if (users.size() == 0) {
            mLayout.setVisibility(View.GONE);
            mEmpty.setVisibility(View.VISIBLE);
        } else {
            uids = new ArrayList<>();
            for (UserBean userBean : users) {
                uids.add(userBean.getUid());
            }
            if (uids.size() > 0) {
                uid = uids.get(0);
            }
            mAdapter.resetAllAndNotify(users);
            onSuccess(users.get(0));
            mPage.setText("1/" + mAdapter.getItemCount());
        }
    }

    @Override
    public void onMatchInfo(String info) {

    }

    @Override
    public void onFail() {
        // Shows the same empty state as a reply with no matches.
        mLayout.setVisibility(View.GONE);
        mEmpty.setVisibility(View.VISIBLE);
    }

    @Override
    public void getAlbumSucess(AlbumBean albumBean) {

    }

    @Override
    public void onJoinChat(ChatGroupBean chatGroupBean) {
        // Name, head image and conversation id come from chatGroupBean's user.
        Intent intent = new Intent(this, ChatActivity.class);
        Bundle bundle = new Bundle();
        // ID is the uid that was selected when chat was tapped, not from chatGroupBean.
        intent.putExtra("ID", chatUid);
        intent.putExtra("NICKNAME", chatGroupBean.getUser().getName());
        intent.putExtra("CONVERSATIONID", chatGroupBean.getConversationId());
        intent.putExtra("PIC", chatGroupBean.getUser().getHeadUrl());
        intent.putExtras(bundle);
        startActivity(intent);
    }

    @Override
    public void onNoPower() {
        finish();
    }

    @Override
    public void onInitSuccess(ChatModel chatModel) {
        // Name, photo and conversation id come from chatModel.
        Intent intent = new Intent(this, ChatActivity.class);
        Bundle bundle = new Bundle();
        // As in onJoinChat, ID is the uid selected when chat was tapped.
        intent.putExtra("ID", chatUid);
        intent.putExtra("NICKNAME", chatModel.getFriendName());
        intent.putExtra("CONVERSATIONID", chatModel.getConversationId());
        intent.putExtra("PIC", chatModel.getFriendPhoto());
        intent.putExtras(bundle);
        startActivity(intent);
    }

    @Override
    public void closeAITalk() {

    }

    @Override
    public void AIcharge() {

    }

    @Override
    public void sendSleep() {

    }

    @Override
    public void dailyTask() {

    }

    @Override
    public void backHome() {

    }

    @Override
    public void sleepAnimation() {

    }

    @Override
    public void chooseAnswer(int i) {

    }

    @Override
    public void continueTalk() {

    }

    @Override
    public void deleteFriend() {
        // The DeleteFriendEvent is posted right after the request call, so the subscription in
        // initDataAndViews prunes the local list without waiting on the presenter.
        mPresenter.deleteFriend(AccountManager.getKeyToken(mContext),uid);
        RxBus.getDefault().post(new DeleteFriendEvent(uid));
    }

    @Override
    public void confirm() {

    }

    @Override
    public void clickLeft() {

    }

    @Override
    public void clickMiddle() {

    }

    @Override
    public void clickRight() {

    }
}
