/*
 * Shows the square's post feed in a RecyclerView with a pull-to-refresh header and paging
 * triggered by scrolling, and turns the adapter's clicks into presenter calls or screen launches.
 * initEventAndData builds the popup menu, the adapter and its listeners, then asks for page 0 and
 * the theme. Results come back through the SquareContract.View callbacks, which update page, max
 * and hasMore and refill the adapter. The menu callbacks save the post id, position and ownership
 * in fields that onClick, confirm and clickMiddle read later, so a menu must open before its
 * options act. Two RxBus subscriptions keep likes and new posts in sync until onDestroyView drops
 * them, and one MediaPlayer plays one voice clip at a time.
 */
package cn.ixtelix.miaohong.ui.fragment.square;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.ixtelix.miaohong.R;
import cn.ixtelix.miaohong.base.BaseFragment;
import cn.ixtelix.miaohong.model.bean.ChatGroupBean;
import cn.ixtelix.miaohong.model.bean.ChatModel;
import cn.ixtelix.miaohong.model.bean.LikeRequestBean;
import cn.ixtelix.miaohong.model.bean.PostBean;
import cn.ixtelix.miaohong.model.bean.PostGetBean;
import cn.ixtelix.miaohong.model.bean.PostIdBean;
import cn.ixtelix.miaohong.model.bean.PostListBean;
import cn.ixtelix.miaohong.model.bean.ThemeBean;
import cn.ixtelix.miaohong.model.bean.ThemeListBean;
import cn.ixtelix.miaohong.model.db.AccountManager;
import cn.ixtelix.miaohong.model.event.LikeEvent;
import cn.ixtelix.miaohong.model.event.NewPostEvent;
import cn.ixtelix.miaohong.model.event.RxBus;
import cn.ixtelix.miaohong.presenter.SquarePresenter;
import cn.ixtelix.miaohong.presenter.contract.SquareContract;
import cn.ixtelix.miaohong.ui.activity.ChatActivity;
import cn.ixtelix.miaohong.ui.activity.square.PostTopicActivity;
import cn.ixtelix.miaohong.ui.activity.square.TopicActivity;
import cn.ixtelix.miaohong.ui.adapter.TopicAdapter;
import cn.ixtelix.miaohong.ui.widget.AssistantDialog;
import cn.ixtelix.miaohong.ui.widget.RecyclerLoadMoreListener;
import cn.ixtelix.miaohong.ui.widget.ptr.CustomPtrFrameLayout;
import cn.ixtelix.miaohong.util.Utils;

import com.umeng.analytics.MobclickAgent;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;

import java.util.Calendar;

import rx.Subscription;
import rx.functions.Action1;

/**
 * Serves as the presenter's view, as the AssistantDialog's listener and as the click listener for
 * both popup menu options.
 */
public class TopicFragment extends BaseFragment<SquarePresenter> implements
        SquareContract.View, AssistantDialog.AssistantListener, View.OnClickListener {
    private static final String TAG = "TopicFragment";
    @BindView(R.id.rl_topic)
    RecyclerView recyclerView;
    @BindView(R.id.cpfl_message)
    CustomPtrFrameLayout mPullRefresh;
    @BindView(R.id.root)
    View mRoot;
    private TopicAdapter topicAdapter;
    /*当前页码*/
    private int page = 0;
    /*最大页码*/
    private int max = 0;
    /**
     * A load-more reply is compared against this page length, and only a full page of 20 posts
     * turns hasMore back on.
     */
    private int PAGE_SIZE = 20;
    /*是否含有下一页*/
    private boolean hasMore = false;
    /**
     * True only between a load-more request and its onMorePostlist or onFail reply, so onFail can
     * tell a failed load-more from any other failed request.
     */
    private boolean mLoadingMore = false;
    private Subscription mLikeSubscription;
    private Subscription mNewPostSubscription;
    private MediaPlayer mediaPlayer;
    /**
     * Query time sent with every PostGetBean. It is set at start and on each refresh and reused by
     * load-more, so a load-more request carries the same value as the list request before it.
     */
    private long time;
    /**
     * Path of the clip last started, so play can tell a second tap on the same clip from a tap on
     * another one.
     */
    private String voice = "";
    private AssistantDialog mAssistantDialog;
    /*长按帖子相关*/
    private PopupWindow mPopupWindow;
    private View mMenu;
    private TextView mTvMenuOption1, mTvMenuOption2;
    /**
     * These four are set by the adapter's menu callbacks and read by onClick, confirm and
     * clickMiddle. They describe the post whose menu was opened last.
     */
    private int mPostId;
    private int mPosition;
    private boolean mIsSelfOnly;
    /**
     * Decides what the two shared menu options mean: visibility and delete for an own post, shield
     * and report for someone else's.
     */
    private boolean mIsMyPost;

    @OnClick(R.id.btn_send_post)
    void onClickSend() {
        startActivity(new Intent(mContext, PostTopicActivity.class));
    }

    @Override
    protected void initInject() {
        getFragmentComponent().inject(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_topic;
    }

    @Override
    protected void initEventAndData() {
        Calendar calendar = Calendar.getInstance();
        // The current epoch milliseconds are divided by 10, so 12345 ms gives 1234.
        time = calendar.getTimeInMillis() / 10;
        mAssistantDialog = new AssistantDialog(getActivity(), this);

        // Own posts and other users' posts share one menu view, and its texts and colours are
        // rewritten each time it opens.
        mMenu = getActivity().getLayoutInflater().inflate(R.layout.my_dynamics_menu, null);
        mTvMenuOption1 = (TextView) mMenu.findViewById(R.id.tv_self_only);
        mTvMenuOption2 = (TextView) mMenu.findViewById(R.id.tv_del);
        mTvMenuOption1.setOnClickListener(this);
        mTvMenuOption2.setOnClickListener(this);
        // The last argument makes the popup focusable, so it takes focus while it is shown.
        mPopupWindow = new PopupWindow(mMenu, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        /*设置PopWindow外部可点击*/
        mPopupWindow.setTouchable(true);
        mPopupWindow.setOutsideTouchable(true);
        // On older platform releases a non-null background drawable, here an empty BitmapDrawable,
        // is what lets outside touches dismiss the popup.
        mPopupWindow.setBackgroundDrawable(new BitmapDrawable(getResources(), (Bitmap) null));
        // Every dismissal, whether from an option or an outside tap, restores the full window
        // brightness that the menu callbacks dimmed to 0.6.
        mPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                darkenBackground(1.0f);
            }
        });

        final LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        recyclerView.setLayoutManager(layoutManager);
        topicAdapter = new TopicAdapter(mContext, new TopicAdapter.OnClickTopicListener() {
            @Override
            public void onClickTopic(ThemeBean themeBean) {
                if (themeBean != null) {
                    Intent intent = new Intent(mContext, TopicActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putParcelable("DATA", themeBean);
                    intent.putExtras(bundle);
                    startActivity(intent);
                }
            }

            @Override
            public void onClickLike(PostBean postBean) {
                // Sends 1 when the post is currently liked and 0 when it is not, and leaves it to
                // the presenter to act on the flag. onChangeLike does nothing with the reply.
                if (postBean.isHasLiked()) {
                    LikeRequestBean likeRequestBean = new LikeRequestBean(postBean.getPostId(), 1);
                    mPresenter.changeLikeStatus(AccountManager.getKeyToken(mContext), likeRequestBean);
                } else {
                    LikeRequestBean likeRequestBean = new LikeRequestBean(postBean.getPostId(), 0);
                    mPresenter.changeLikeStatus(AccountManager.getKeyToken(mContext), likeRequestBean);
                }
            }

            @Override
            public void onClickChat(PostBean postBean) {
                // Greeting yourself is stopped here by comparing the author's uid with the stored
                // account uid, so no request is sent.
                if (postBean.getUser().getUid().equals(AccountManager.getKeyUid(mContext))) {
                    Utils.showToast(mContext, "不用跟自己打招呼哟");
                    return;
                }
                mPresenter.sayHi(AccountManager.getKeyToken(getActivity()), postBean.getUser().getUid());
            }

            @Override
            public void onClickVoice(String voicePath) {
                play(voicePath);
            }

            @Override
            public void onClickTheme(String theme) {
                if (theme != null) {
                    Intent intent = new Intent(mContext, TopicActivity.class);
                    intent.putExtra("THEME", theme);
                    startActivity(intent);
                }
            }

            @Override
            public void onClickMyPostMenu(View imgPostMenu, int position, boolean selfOnly, int postId, int x, int y) {
                mPostId = postId;
                mPosition = position;
                mIsSelfOnly = selfOnly;
                mIsMyPost = true;
                // Option 1 toggles visibility, so its label names the opposite of the current
                // state. Option 2 becomes a red delete.
                mTvMenuOption1.setText(selfOnly ? "设为公开" : "设为仅自己可见");
                mTvMenuOption2.setText("删除");
                mTvMenuOption2.setTextColor(getActivity().getResources().getColor(R.color.textColorDeepRed));
                // The popup's left edge is x minus Utils.dip2px(150), and its top is 60 px below
                // y. For example, with x = 900 and a dip2px result of 300, it opens at 600.
                mPopupWindow.showAtLocation(imgPostMenu, Gravity.NO_GRAVITY, x - Utils.dip2px(getActivity(), 150), y + 60);
                darkenBackground(0.6f);
            }

            @Override
            public void onClickOtherPostMenu(View imgPostMenu, int position, int postId, int x, int y) {
                mPostId = postId;
                mPosition = position;
                mIsMyPost = false;
                // For other users' posts the same two views become shield and report, and report
                // is drawn in grey instead of red.
                mTvMenuOption1.setText("屏蔽");
                mTvMenuOption2.setText("举报");
                mTvMenuOption2.setTextColor(getActivity().getResources().getColor(R.color.gray_60));
                mPopupWindow.showAtLocation(imgPostMenu, Gravity.NO_GRAVITY, x - Utils.dip2px(getActivity(), 150), y + 60);
                darkenBackground(0.6f);
            }
        }, true);
        recyclerView.setAdapter(topicAdapter);
        recyclerView.setFocusable(false);
        // Scrolling triggers load-more. hasMore is cleared before the request so that further
        // scroll events cannot ask for the same page again while it is pending.
        recyclerView.addOnScrollListener(new RecyclerLoadMoreListener(layoutManager,
                new RecyclerLoadMoreListener.onLoadMoreListener() {
                    @Override
                    public void onLoadMore() {
                        if (hasMore) {
                            hasMore = false;
                            mLoadingMore = true;
                            // Asks for page + 1 with the stored time, so after page 0 arrives the
                            // next request is for page 1.
                            PostGetBean postGetBean = new PostGetBean(time, page + 1, "new");
                            mPresenter.getMorePostList(AccountManager.getKeyToken(mContext), postGetBean);
                        }
                    }
                }));
        /*下拉list，加载最新的list*/
        mPullRefresh.setPtrHandler(new PtrDefaultHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout ptrFrameLayout) {
                loadNewPostList();
            }
        });

        // First load: page 0 plus the theme block that the adapter shows.
        PostGetBean postGetBean = new PostGetBean(time, page, "new");
        mPresenter.getPostList(AccountManager.getKeyToken(mContext), postGetBean);
        mPresenter.getTheme(AccountManager.getKeyToken(mContext), "热门话题");

        /*同步喜欢状态*/
        mLikeSubscription = RxBus.getDefault().toObservable(LikeEvent.class)
                .subscribe(new Action1<LikeEvent>() {
                    @Override
                    public void call(LikeEvent likeEvent) {
                        if (likeEvent.getPostBean() != null) {
                            topicAdapter.resetLike(likeEvent.getPostBean());
                        }
                    }
                });

        // New posts announced on the bus are put at the top of the list without a reload, and then
        // the whole list is redrawn.
        mNewPostSubscription = RxBus.getDefault().toObservable(NewPostEvent.class)
                .subscribe(new Action1<NewPostEvent>() {
                    @Override
                    public void call(NewPostEvent newPostEvent) {
                        if (newPostEvent.getPostBean() != null) {
                            topicAdapter.add(0, newPostEvent.getPostBean());
                            topicAdapter.notifyDataSetChanged();
                        }
                    }
                });
    }

    /**
     * Dims the whole activity window through its alpha: 0.6 while a post menu is open, 1.0 after
     * it closes. The Float is unboxed on assignment.
     */
    private void darkenBackground(Float bgcolor) {
        WindowManager.LayoutParams lp = getActivity().getWindow().getAttributes();
        lp.alpha = bgcolor;
        getActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        getActivity().getWindow().setAttributes(lp);
    }

    /*下拉刷新*/
    protected void loadNewPostList() {
        // The 400 ms delay lets the header show before the request, and if refreshing stopped in
        // the meantime nothing is fetched. refreshComplete runs in both cases, so the header
        // closes before any reply arrives.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (mPullRefresh.isRefreshing()) {
                    /*获取最新的数据，加载到第一页*/
                    page = 0;
                    Calendar calendar = Calendar.getInstance();
                    // This fresh time is stored in time, so later load-more requests use it too.
                    time = calendar.getTimeInMillis() / 10;
                    PostGetBean postGetBean = new PostGetBean(time, page, "new");
                    // The reply goes to onGetPostlist, which replaces the whole list.
                    mPresenter.getPostList(AccountManager.getKeyToken(mContext), postGetBean);
                    mPresenter.getTheme(AccountManager.getKeyToken(mContext), "热门话题");
                }
                mPullRefresh.refreshComplete();
            }
        }, 400);
    }

    @Override
    public void onCreateTheme(ThemeBean themeBean) {
    }

    @Override
    public void onGetTheme(ThemeBean themeBean) {
        // Stores the theme in the adapter and redraws every row.
        topicAdapter.setTheme(themeBean);
        topicAdapter.notifyDataSetChanged();
    }

    @Override
    public void onGetThemeList(ThemeListBean themeListBean) {
    }

    @Override
    public void onPostTopic(PostBean postBean) {
    }

    @Override
    public void onGetPostlist(PostListBean postListBean) {
        // max is the server's last page. With page 0 and max 3, hasMore is true. With max 0 it is
        // false, and scrolling never asks for more.
        page = postListBean.getPage();
        max = postListBean.getMax();
        hasMore = max > page;
        topicAdapter.resetAllAndNotify(postListBean.getPosts());
    }

    @Override
    public void onMorePostlist(PostListBean postListBean) {
        mLoadingMore = false;
        // An empty page ends paging and tells the user there is nothing more.
        if (postListBean.getPosts().size() == 0) {
            hasMore = false;
            Utils.showToast(mContext, "没有更多了~");
        } else {
            // onLoadMore already cleared hasMore, and only a full page of PAGE_SIZE posts sets it
            // again, so a page of 7 posts leaves paging stopped.
            if (postListBean.getPosts().size() == PAGE_SIZE) {
                hasMore = true;
            }
            // page takes the server's value rather than page + 1, so the next request follows from
            // what was actually returned.
            page = postListBean.getPage();
            topicAdapter.addAllAndNotify(postListBean.getPosts());
        }
    }

    @Override
    public void onDeletePost() {
    }

    @Override
    public void onChangeLike() {
    }

    @Override
    public void onFail() {
        // Only a failed load-more turns paging back on, so the same page is asked for again on the
        // next scroll. Other failures leave hasMore as it is.
        if (mLoadingMore) {
            mLoadingMore = false;
            hasMore = true;
        }
    }

    @Override
    public void onJoinChat(ChatGroupBean chatGroupBean) {
        // Opens the chat screen with the peer's id, name, conversation id and photo, all taken
        // from the join reply.
        Intent intent = new Intent(mContext, ChatActivity.class);
        Bundle bundle = new Bundle();
        intent.putExtra("ID", chatGroupBean.getUser().getUid());
        intent.putExtra("NICKNAME", chatGroupBean.getUser().getName());
        intent.putExtra("CONVERSATIONID", chatGroupBean.getConversationId());
        intent.putExtra("PIC", chatGroupBean.getUser().getHeadUrl());
        intent.putExtras(bundle);
        startActivity(intent);
    }

    @Override
    public void onInitSuccess(ChatModel chatModel) {
        // Same launch as onJoinChat, but the four extras come from a ChatModel.
        Intent intent = new Intent(mContext, ChatActivity.class);
        Bundle bundle = new Bundle();
        intent.putExtra("ID", chatModel.getFriendId());
        intent.putExtra("NICKNAME", chatModel.getFriendName());
        intent.putExtra("CONVERSATIONID", chatModel.getConversationId());
        intent.putExtra("PIC", chatModel.getFriendPhoto());
        intent.putExtras(bundle);
        startActivity(intent);
    }

    @Override
    public void onSayHiSuccess() {
        // If a dialog is already on screen, it is left as it is rather than switched to the
        // greeting type.
        if (!mAssistantDialog.isShowing()) {
            mAssistantDialog.setType(AssistantDialog.TYPE_SAY_HI);
            mAssistantDialog.showAtLocation(mRoot, Gravity.CENTER, 0, 0);
        }
    }

    @Override
    public void setSelfOnlySuccess(int position, boolean isSelfOnly) {
        // Updates the post held by the adapter in place and redraws only that row, without
        // fetching again.
        PostBean postBean = topicAdapter.getItemByPosition(position);
        postBean.setSelfOnly(isSelfOnly);
        topicAdapter.notifyItemChanged(position);
    }

    @Override
    public void shieldPostSuccess(int position) {
        // Shows a dialog with only a middle button. Its press reaches clickMiddle, which removes
        // the row at mPosition.
        mAssistantDialog.setType(AssistantDialog.TYPE_FANCY);
        mAssistantDialog.setStrContent("屏蔽成功");
        mAssistantDialog.setButtonStr(null, "确定", null);
        mAssistantDialog.setEmotion(2);
        mAssistantDialog.showAtLocation(mRoot, Gravity.CENTER, 0, 0);
    }

    @Override
    public void reportPostSuccess(int position) {
        // Same dialog as shieldPostSuccess but with a thanks text, so its button also ends in
        // clickMiddle.
        mAssistantDialog.setType(AssistantDialog.TYPE_FANCY);
        mAssistantDialog.setStrContent("举报成功, 感谢您的反馈");
        mAssistantDialog.setButtonStr(null, "确定", null);
        mAssistantDialog.setEmotion(2);
        mAssistantDialog.showAtLocation(mRoot, Gravity.CENTER, 0, 0);
    }

    @Override
    public void deletePostSuccess(int position) {
        // The presenter reports the post as deleted, and only the row at the given position is
        // dropped.
        topicAdapter.removeItemByPositionAndNotify(position);
    }

    /**
     * Toggles voice playback with one shared player. Tapping the clip that is playing stops it and
     * returns. Tapping another clip, or tapping when nothing plays, releases any old player and
     * starts a new one for the new path.
     */
    private void play(String voicePath) {
        if (mediaPlayer != null && mediaPlayer.isPlaying()) {
            if (voice.equals(voicePath)) {
                mediaPlayer.stop();
                mediaPlayer.release();
                mediaPlayer = null;
                Utils.showToast(mContext, "结束播放");
                return;
            } else {
                voice = voicePath;
                mediaPlayer.stop();
                mediaPlayer.release();
                mediaPlayer = null;
            }
        } else {
            // A player that exists but is not playing, such as one still preparing, is released
            // before a new one is made.
            voice = voicePath;
            if (mediaPlayer != null) {
                mediaPlayer.release();
                mediaPlayer = null;
            }
        }
        try {
            mediaPlayer = new MediaPlayer();
            mediaPlayer.setDataSource(voicePath);
            /*音乐模式，扬声器*/
            mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
            // Preparation runs asynchronously, so start is called later in onPrepared rather than
            // here.
            mediaPlayer.prepareAsync();
            mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mp) {
                    /*当prepare完成后，该方法触发，在这里我们播放音频*/
                    mediaPlayer.start();
                    Utils.showToast(mContext, "开始播放");
                }
            });
            // Releasing on completion sets the field to null, so the next tap on the same clip
            // plays it again instead of stopping it.
            mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    /*当播放完成后，该方法触发*/
                    if (mediaPlayer != null) {
                        mediaPlayer.stop();
                        mediaPlayer.release();
                        mediaPlayer = null;
                    }
                }
            });
            mediaPlayer.setOnErrorListener(new MediaPlayer.OnErrorListener() {
                @Override
                public boolean onError(MediaPlayer mp, int what, int extra) {
                    Utils.showToast(mContext, "播放失败");
                    // Returning false makes MediaPlayer call the completion listener next, and
                    // that listener releases the player.
                    return false;
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            Utils.showToast(mContext, "播放失败");
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unsubscribing here stops bus events from reaching the adapter once the view is gone.
        if (mLikeSubscription != null) {
            mLikeSubscription.unsubscribe();
        }
        if (mNewPostSubscription != null) {
            mNewPostSubscription.unsubscribe();
        }
        // The player is released here in any state. onDestroy repeats a check, and it does nothing
        // once this has nulled the field.
        if (mediaPlayer != null) {
            if (mediaPlayer.isPlaying()) {
                mediaPlayer.stop();
            }
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mediaPlayer != null && mediaPlayer.isPlaying()) {
            mediaPlayer.stop();
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }

    /*以下是AssistantListener的接口*/
    @Override
    public void backHome() {

    }

    @Override
    public void confirm() {
        // AssistantDialog callback that deletes the post saved by the last own-post menu.
        // deletePostSuccess then removes its row.
        mPresenter.deletePost(AccountManager.getKeyToken(getActivity()), mPostId, mPosition);
    }

    @Override
    public void dailyTask() {

    }

    @Override
    public void deleteFriend() {

    }

    @Override
    public void continueTalk() {

    }

    @Override
    public void chooseAnswer(int type) {

    }

    @Override
    public void sleepAnimation() {

    }

    @Override
    public void sendSleep() {

    }

    @Override
    public void clickLeft() {

    }

    @Override
    public void clickMiddle() {
        // Removes the row at the position saved by the last post menu.
        topicAdapter.removeItemByPositionAndNotify(mPosition);
    }

    @Override
    public void clickRight() {

    }

    @Override
    public void AIcharge() {

    }

    @Override
    public void closeAITalk() {

    }

    /**
     * Each of the two popup options maps to two actions, chosen by mIsMyPost. The popup is
     * dismissed first, which also restores the window brightness.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            /*屏蔽或者仅自己可见*/
            case R.id.tv_self_only:
                mPopupWindow.dismiss();
                if (mIsMyPost) {
                    // Sends the opposite of the current visibility, and setSelfOnlySuccess updates
                    // the row afterwards.
                    mPresenter.setSelfOnly(AccountManager.getKeyToken(getActivity()), mPostId, !mIsSelfOnly, mPosition);
                } else {
                    PostIdBean postIdBean = new PostIdBean(mPostId);
                    mPresenter.shieldPost(AccountManager.getKeyToken(getActivity()), postIdBean, mPosition);
                }
                break;
            case R.id.tv_del:
                mPopupWindow.dismiss();
                if (mIsMyPost) {
                    // Deleting an own post first asks through the dialog, and confirm sends the
                    // actual request.
                    if (!mAssistantDialog.isShowing()) {
                        mAssistantDialog.setType(AssistantDialog.TYPE_DELETE_POST);
                        mAssistantDialog.showAtLocation(mRoot, Gravity.CENTER, 0, 0);
                    }
                } else {
                    PostIdBean postIdBean = new PostIdBean(mPostId);
                    // A report on another user's post is sent at once, with no confirmation step.
                    mPresenter.reportPost(AccountManager.getKeyToken(getActivity()), postIdBean, mPosition);
                }
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Page start and end are paired with onResume and onPause, so the analytics library
        // records time spent on this screen.
        MobclickAgent.onPageStart(TAG);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(TAG);
    }
}
