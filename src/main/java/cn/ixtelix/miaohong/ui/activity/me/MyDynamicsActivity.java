/*
 * Shows the signed-in user's own posts in a paged, pull-to-refresh list, with voice playback,
 * topic navigation and a per-post popup menu. initDataAndViews wires the adapter callbacks, the
 * scroll listener and the refresh handler. It then starts a refresh that fetches page 0 through
 * the presenter, and getMyPostsSuccess replaces or appends rows and updates the paging fields.
 * Tapping a post's menu stores its id, position and visibility in fields that the popup's click
 * handler and the delete dialog's confirm callback read later, so a menu tap must come before
 * either action. One MediaPlayer field is shared by play, its listeners and onDestroy.
 */
package cn.ixtelix.miaohong.ui.activity.me;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import cn.ixtelix.miaohong.R;
import cn.ixtelix.miaohong.base.BaseActivity;
import cn.ixtelix.miaohong.model.bean.MyPostsBean;
import cn.ixtelix.miaohong.model.bean.PostBean;
import cn.ixtelix.miaohong.model.db.AccountManager;
import cn.ixtelix.miaohong.presenter.MyDynamicsPresenter;
import cn.ixtelix.miaohong.presenter.contract.MyDynamicsContract;
import cn.ixtelix.miaohong.ui.activity.square.TopicActivity;
import cn.ixtelix.miaohong.ui.adapter.MyDynamicsAdapter;
import cn.ixtelix.miaohong.ui.widget.AssistantDialog;
import cn.ixtelix.miaohong.ui.widget.RecyclerLoadMoreListener;
import cn.ixtelix.miaohong.ui.widget.ptr.CustomPtrFrameLayout;
import cn.ixtelix.miaohong.util.Utils;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class MyDynamicsActivity extends BaseActivity <MyDynamicsPresenter> implements MyDynamicsContract.View, AssistantDialog.AssistantListener, View.OnClickListener {

    private static final String TAG = "MyDynamicsActivity";
    private static int PAGE_SIZE = 20;
    @BindView(R.id.root)
    View mRoot;
    @BindView(R.id.rv_content)
    RecyclerView mRvContent;
    @BindView(R.id.cpfl_message)
    CustomPtrFrameLayout mPullRefresh;
    /**
     * mPage and mMax hold the page and max values from the last getMyPostsSuccess. Loading more
     * requests page mPage + 1.
     */
    private int mPage = 0;
    private int mMax = 0;
    /**
     * Cleared before each request and set again only when a response reports more pages, so it
     * also stops load-more calls from overlapping.
     */
    private boolean mHasMore = false;
    /**
     * Together with mSelfOnly and mPosition, this holds the id, visibility and adapter position of
     * the post whose menu was opened last. onClick and confirm act on these values.
     */
    private int mPostId;
    private long mTime;
    private MediaPlayer mediaPlayer;
    /**
     * Path of the clip most recently passed to play. A second tap on the same path while it plays
     * stops playback instead of restarting it.
     */
    private String voice = "";
    private AssistantDialog mAssistantDialog;
    private MyDynamicsAdapter mAdapter;
    /**
     * Row list handed to the adapter. setSelfOnlySuccess and deletePostSuccess change it by
     * position and then notify the adapter.
     */
    private List <PostBean> mAdapterDatas = new ArrayList <>();

    private PopupWindow mPopupWindow;
    private View mMenu;
    private TextView mTvSelfOnly;
    private TextView mTvDelete;
    private boolean mSelfOnly;
    private int mPosition;

    @OnClick(R.id.iv_back)
    void onClickBack(){
        finish();
    }

    @Override
    protected int getLayout () {
        return R.layout.activity_my_dynamics;
    }

    @Override
    protected void initInject () {
        getActivityComponent().inject(this);
    }

    @Override
    protected void initDataAndViews () {
        mTime = Calendar.getInstance().getTimeInMillis() / 10;
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        mAssistantDialog = new AssistantDialog(this, this);
        mRvContent.setLayoutManager(layoutManager);

        // The menu view is inflated once and reused by the popup for every post.
        mMenu = getLayoutInflater().inflate(R.layout.my_dynamics_menu, null);

        mTvSelfOnly = (TextView) mMenu.findViewById(R.id.tv_self_only);
        mTvDelete = (TextView) mMenu.findViewById(R.id.tv_del);
        mTvSelfOnly.setOnClickListener(this);
        mTvDelete.setOnClickListener(this);

        // The last argument makes the popup focusable, so it takes touches and back presses. The
        // background drawable set below lets touches outside the popup dismiss it.
        mPopupWindow = new PopupWindow(mMenu, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        mPopupWindow.setTouchable(true);
        mPopupWindow.setOutsideTouchable(true);
        mPopupWindow.setBackgroundDrawable(new BitmapDrawable(getResources(), (Bitmap) null));
        // Restores full window opacity whenever the popup closes, however it was dismissed,
        // undoing the 0.6 set when it opened.
        mPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                darkenBackground(1.0f);
            }
        });
        mAdapter = new MyDynamicsAdapter(this, mAdapterDatas, new MyDynamicsAdapter.OnClickTopicListener() {
            @Override
            public void onClickVoice (String voice) {
                play(voice);
            }

            @Override
            public void onClickTheme(String theme) {
                // A null theme is ignored. Otherwise TopicActivity opens with the theme in the
                // "THEME" extra.
                if(theme!=null) {
                    Intent intent = new Intent(mContext, TopicActivity.class);
                    intent.putExtra("THEME", theme);
                    startActivity(intent);
                }
            }

            @Override
            public void onClickMenu(View view, int position, int postId, boolean selfOnly, int x, int y) {

                mPostId = postId;
                mSelfOnly = selfOnly;
                mPosition = position;
                // The label names the action the toggle will perform, which is the opposite of the
                // post's current visibility.
                if(selfOnly){
                    mTvSelfOnly.setText("设为公开");
                }else{
                    mTvSelfOnly.setText("设为自己可见");
                }
                // Places the popup's left edge 150 dp left of the touch x and 60 pixels below the
                // touch y. For example, if dip2px returns 450 for a touch at (900, 400), the popup
                // opens at (450, 460).
                mPopupWindow.showAtLocation(view, Gravity.NO_GRAVITY, x - Utils.dip2px(MyDynamicsActivity.this, 150f), y + 60);
                darkenBackground(0.6f);
            }
        });
        mRvContent.setAdapter(mAdapter);
        mRvContent.setFocusable(false);
        mRvContent.addOnScrollListener(new RecyclerLoadMoreListener(layoutManager, new RecyclerLoadMoreListener.onLoadMoreListener() {
            @Override
            public void onLoadMore () {
                // Clearing the flag first stops further scroll events from requesting the same
                // page before the response arrives.
                if(mHasMore){
                    mHasMore = false;
                    mPresenter.getMyPosts(AccountManager.getKeyToken(MyDynamicsActivity.this), mPage + 1);
                }
            }
        }));

        mPullRefresh.setPtrHandler(new PtrDefaultHandler() {

            @Override
            public void onRefreshBegin (PtrFrameLayout frame) {

                // After 400 ms the list reloads, but only if the frame is still refreshing. Paging
                // is reset so the page-0 response replaces the rows instead of appending.
                // refreshComplete runs either way, so the header always closes.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (mPullRefresh.isRefreshing()) {
                            mPage = 0;
                            mMax = 0;
                            mHasMore = false;
                            mPresenter.getMyPosts(AccountManager.getKeyToken(MyDynamicsActivity.this), 0);
                        }
                        mPullRefresh.refreshComplete();
                    }
                }, 400);

            }
        });

        // Starts the first load through the handler above, so the list stays empty until page 0
        // arrives.
        mPullRefresh.doRefresh();
    }

    /**
     * Dims the whole activity window by lowering its alpha. Passing 1.0 restores it.
     */
    private void darkenBackground(Float bgcolor) {
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = bgcolor;
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        getWindow().setAttributes(lp);
    }

    @Override
    public void fail (int code) {
        Toast.makeText(this, "操作失败", Toast.LENGTH_SHORT).show();
    }

    @Override
    protected void onDestroy () {
        // Releases any player still held, so audio stops when the screen is destroyed.
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
        super.onDestroy();
    }
    /**
     * Toggles or switches playback. If the same path is playing, the player is stopped and
     * released, and the method returns. In every other case the old player is released, the path
     * is recorded, and a new player is prepared and started when ready. For example: tap A and A
     * starts; tap A again and it stops; tap B while A plays and A stops, then B starts.
     */
    private void play(String path){
        if (mediaPlayer != null) {
            if (mediaPlayer.isPlaying()) {

                if(voice.equals(path)){
                    mediaPlayer.stop();
                    mediaPlayer.release();
                    mediaPlayer = null;
                    Utils.showToast(mContext, "结束播放");
                    return ;
                }
                voice = path;
                mediaPlayer.stop();
                mediaPlayer.release();
                mediaPlayer = null;
            } else {
                voice = path;
                // A player that exists but is not playing is also released and replaced.
                mediaPlayer.release();
                mediaPlayer = null;
            }
        }else{
            voice = path;
        }
        try {
            mediaPlayer = new MediaPlayer();
            mediaPlayer.setDataSource(path);
            mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
            // prepareAsync returns at once. Playback begins in onPrepared.
            mediaPlayer.prepareAsync();
            mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared (MediaPlayer mp) {
                    mediaPlayer.start();
                    Utils.showToast(mContext, "开始播放");
                }
            });
            mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion (MediaPlayer mp) {
                    // Releases the player and clears the field after playback ends, so the next
                    // play call takes the null branch.
                    if (mediaPlayer != null) {
                        if (mediaPlayer.isPlaying()) {
                            mediaPlayer.stop();
                        }
                        mediaPlayer.release();
                        mediaPlayer = null;
                    }
                }
            });
            mediaPlayer.setOnErrorListener(new MediaPlayer.OnErrorListener() {
                @Override
                public boolean onError (MediaPlayer mp, int what, int extra) {
                    Utils.showToast(mContext, "播放失败");
                    // Returning false makes MediaPlayer also call the completion listener, which
                    // releases the player.
                    return false;
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            Utils.showToast(mContext, "播放失败");
        }
    }
    @Override
    public void getMyPostsSuccess (MyPostsBean bean , int page) {
        mPage = bean.getPage();
        mMax = bean.getMax();
        if(mMax > page){
            mHasMore = true;
        }
        if(page == 0){
            mAdapter.changeAllandNotify(bean.getPosts());
        }else{
            mAdapter.addAllandNotify(bean.getPosts());
        }

    }

    @Override
    public void setSelfOnlySuccess(int position, boolean selfOnly) {
        // Updates the flag at the stored position and redraws only that row.
        PostBean item = mAdapterDatas.get(position);
        item.setSelfOnly(selfOnly);
        mAdapterDatas.set(position , item);
        mAdapter.notifyItemChanged(position);
    }

    @Override
    public void deletePostSuccess(int position) {
        // Closes the delete confirmation dialog before the row is removed.
        mAssistantDialog.dismiss();
        mAdapterDatas.remove(position);
        mAdapter.notifyItemRemoved(position);
    }

    /**
     * The dialog callbacks from here to clickRight have empty bodies on this screen, except
     * confirm.
     */
    @Override
    public void closeAITalk () {

    }

    @Override
    public void AIcharge () {

    }

    @Override
    public void sendSleep () {

    }

    @Override
    public void dailyTask () {

    }

    @Override
    public void backHome () {

    }

    @Override
    public void sleepAnimation () {

    }

    @Override
    public void chooseAnswer (int answer) {

    }

    @Override
    public void continueTalk () {

    }

    @Override
    public void deleteFriend () {

    }

    @Override
    public void confirm () {
        // Runs when the delete dialog is confirmed. It uses the post id and position saved by the
        // last menu tap, and the row is removed only in deletePostSuccess.
        mPresenter.deletePost(AccountManager.getKeyToken(this), mPostId, mPosition);
    }

    @Override
    public void clickLeft () {

    }

    @Override
    public void clickMiddle () {

    }

    @Override
    public void clickRight () {

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.tv_self_only:
                mPopupWindow.dismiss();
                // Requests the opposite of the current visibility. The row is updated in
                // setSelfOnlySuccess.
                mPresenter.setSelfOnly(AccountManager.getKeyToken(this), mPostId, !mSelfOnly , mPosition);
                break;
            case R.id.tv_del:
                mPopupWindow.dismiss();
                // The check keeps the confirmation dialog from being shown twice.
                if(!mAssistantDialog.isShowing()){
                    mAssistantDialog.setType(AssistantDialog.TYPE_DELETE_POST);
                    mAssistantDialog.showAtLocation(mRoot, Gravity.CENTER, 0, 0);
                }
                break;
        }
    }
}
