/*
 * Shows the newest posts of one theme in a list, with pull-to-refresh, paging on scroll and
 * playback of a post's voice clip. A pull runs loadNewPostList, which after 400 ms resets page to
 * 0 and takes a fresh timestamp; onGetPostlist then replaces the list. While hasMore is set, the
 * scroll listener asks for page + 1 and onMorePostlist appends the result. hasMore is cleared
 * before each more-request, and onFail restores it only when that request fails. Like and new-post
 * events from RxBus keep the list in step, and the subscriptions and player are released in
 * onDestroyView.
 */
package cn.ixtelix.miaohong.ui.fragment.square;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import cn.ixtelix.miaohong.R;
import cn.ixtelix.miaohong.base.BaseFragment;
import cn.ixtelix.miaohong.model.bean.ChatGroupBean;
import cn.ixtelix.miaohong.model.bean.ChatModel;
import cn.ixtelix.miaohong.model.bean.LikeRequestBean;
import cn.ixtelix.miaohong.model.bean.PostBean;
import cn.ixtelix.miaohong.model.bean.PostGetBean;
import cn.ixtelix.miaohong.model.bean.PostListBean;
import cn.ixtelix.miaohong.model.bean.ThemeBean;
import cn.ixtelix.miaohong.model.bean.ThemeListBean;
import cn.ixtelix.miaohong.model.db.AccountManager;
import cn.ixtelix.miaohong.model.event.LikeEvent;
import cn.ixtelix.miaohong.model.event.NewPostEvent;
import cn.ixtelix.miaohong.model.event.RxBus;
import cn.ixtelix.miaohong.presenter.SquarePresenter;
import cn.ixtelix.miaohong.presenter.contract.SquareContract;
import cn.ixtelix.miaohong.ui.activity.square.PostTopicActivity;
import cn.ixtelix.miaohong.ui.adapter.TopicAdapter;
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
 * 话题详情：最新
 */

public class TopicNewFragment extends BaseFragment<SquarePresenter> implements SquareContract.View {
    private static final String TAG = "TopicNewFragment";
    /**
     * Holds the page number from the last response; a load-more asks for page + 1.
     */
    private int page = 0;
    private int max = 0;
    /**
     * A more-response holding exactly this many posts sets hasMore again; a shorter one leaves it
     * false.
     */
    private int PAGE_SIZE = 20;
    /**
     * Gates the scroll listener, which sends a more-request only while this is true.
     */
    private boolean hasMore = false;
    /**
     * Marks a more-request in flight, so onFail can tell it apart from a failed refresh.
     */
    private boolean loadingMore = false;

    @BindView(R.id.rl_topic)
    RecyclerView recyclerView;
    @BindView(R.id.cpfl_message)
    CustomPtrFrameLayout mPullRefresh;
    /**
     * Wall-clock time in hundredths of a second (millis / 10), taken on the first load and on each
     * refresh; later pages reuse it, so they are asked for with the same timestamp as page 0.
     */
    private long time;
    private TopicAdapter topicAdapter;
    private MediaPlayer mediaPlayer;
    /**
     * Path of the clip last started; play compares against it to treat a second tap on the playing
     * clip as stop.
     */
    private String voice = "";
    private ThemeBean themeBean;
    private Subscription likeSubscription;
    private Subscription newPostSubscription;

    public TopicNewFragment() {
        super();
    }

    /**
     * The theme comes only through this constructor, which keeps it in the arguments; the
     * framework restores them when it recreates the fragment. Every request and the send button
     * read its title.
     */
    @SuppressLint("ValidFragment")
    public TopicNewFragment(ThemeBean themeBean) {
        super();
        this.themeBean = themeBean;
        Bundle args = new Bundle();
        args.putParcelable("DATA", themeBean);
        setArguments(args);
    }

    /**
     * Opens the posting screen with this theme's title as the "DATA" extra.
     */
    @OnClick(R.id.btn_send)
    void onClickSend(){
        Intent intent = new Intent(mContext, PostTopicActivity.class);
        intent.putExtra("DATA", themeBean.getTitle());
        startActivity(intent);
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
        // Read back from the arguments because the no-argument constructor leaves themeBean null
        // when the fragment is recreated.
        themeBean = getArguments().getParcelable("DATA");
        Calendar cal = Calendar.getInstance();
        time = cal.getTimeInMillis() / 10;

        final LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        recyclerView.setLayoutManager(layoutManager);
        topicAdapter = new TopicAdapter(mContext, new TopicAdapter.OnClickTopicListener() {
            @Override
            public void onClickTopic(ThemeBean themeBean) {
            }

            @Override
            public void onClickLike(PostBean postBean) {
                // Posted before the request; the LikeEvent subscriber below calls resetLike on
                // this same adapter.
                RxBus.getDefault().post(new LikeEvent(postBean));
                // Sends 1 when isHasLiked is true and 0 otherwise, for the same post id.
                if (postBean.isHasLiked()){
                    LikeRequestBean likeRequestBean = new LikeRequestBean(postBean.getPostId(),1);
                    mPresenter.changeLikeStatus(AccountManager.getKeyToken(mContext), likeRequestBean);
                }else{
                    LikeRequestBean likeRequestBean = new LikeRequestBean(postBean.getPostId(),0);
                    mPresenter.changeLikeStatus(AccountManager.getKeyToken(mContext), likeRequestBean);
                }
            }

            @Override
            public void onClickChat(PostBean postBean) {
                // Tapping chat on one's own post shows a toast and sends no request.
                if (postBean.getUser().getUid().equals(AccountManager.getKeyUid(mContext))){
                    Utils.showToast(mContext, "不用跟自己打招呼哟");
                    return;
                }
                mPresenter.joinChat(AccountManager.getKeyToken(mContext), postBean.getUser().getUid());
            }

            @Override
            public void onClickVoice(String path) {
                play(path);
            }

            @Override
            public void onClickTheme(String theme) {

            }

            @Override
            public void onClickMyPostMenu(View anchor, int position, boolean isSelfOnly, int postId, int x, int y) {

            }

            @Override
            public void onClickOtherPostMenu(View anchor, int position, int postId, int x, int y) {

            }
        }, false);
        recyclerView.setAdapter(topicAdapter);

        recyclerView.addOnScrollListener(new RecyclerLoadMoreListener(layoutManager, new RecyclerLoadMoreListener.onLoadMoreListener() {
            @Override
            public void onLoadMore() {
                if (hasMore){
                    // Cleared before sending, so further scroll callbacks do nothing until
                    // onMorePostlist or onFail sets it again.
                    hasMore = false;
                    loadingMore = true;
                    // Uses the timestamp from the last refresh together with the next page number.
                    PostGetBean postGetBean = new PostGetBean(time, page + 1, "new", themeBean.getTitle());
                    mPresenter.getMorePostList(AccountManager.getKeyToken(mContext), postGetBean);
                }
            }
        }));

        mPullRefresh.setPtrHandler(new PtrDefaultHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                loadNewPostList();
            }
        });
        // Starts the first load through the same handler as a manual pull.
        mPullRefresh.doRefresh();

        likeSubscription = RxBus.getDefault().toObservable(LikeEvent.class).subscribe(new Action1<LikeEvent>() {
            @Override
            public void call(LikeEvent likeEvent) {
                if (likeEvent.getPostBean() != null){
                    topicAdapter.resetLike(likeEvent.getPostBean());
                }
            }
        });
        newPostSubscription = RxBus.getDefault().toObservable(NewPostEvent.class).subscribe(new Action1<NewPostEvent>() {
            @Override
            public void call(NewPostEvent newPostEvent) {
                if (newPostEvent.getPostBean() != null){
                    // Only posts whose theme equals this theme's title go to the top of the list.
                    if (newPostEvent.getPostBean().getTheme().equals(themeBean.getTitle())){
                        topicAdapter.add(0, newPostEvent.getPostBean());
                        topicAdapter.notifyDataSetChanged();
                    }
                }
            }
        });
    }
    protected void loadNewPostList() {
        long d = 400;
        // Runs after 400 ms. The load is sent only if the layout is still refreshing, and
        // refreshComplete is called either way, so the spinner stops without waiting for the
        // response.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (mPullRefresh.isRefreshing()) {
                    // Page 0 and a new timestamp start the list over.
                    page = 0;

                    Calendar cal = Calendar.getInstance();
                    time = cal.getTimeInMillis() / 10;

                    PostGetBean postGetBean = new PostGetBean(time, page, "new", themeBean.getTitle());
                    mPresenter.getPostList(AccountManager.getKeyToken(mContext), postGetBean);
                }

                mPullRefresh.refreshComplete();
            }
        }, d);

    }

    @Override
    public void onCreateTheme(ThemeBean themeBean) {

    }

    @Override
    public void onPostTopic(PostBean postBean) {

    }

    @Override
    public void onGetPostlist(PostListBean postListBean) {
        this.page = postListBean.getPage();
        this.max = postListBean.getMax();

        // hasMore is true only when the server's max exceeds the page, e.g. page 0 of max 3.
        hasMore = max > this.page;
        // Replaces the whole list rather than appending.
        topicAdapter.resetAllAndNotify(postListBean.getPosts());
    }

    @Override
    public void onMorePostlist(PostListBean postListBean) {
        loadingMore = false;
        this.page = postListBean.getPage();
        // An empty page leaves hasMore false, because it was cleared when the request was sent.
        if (postListBean.getPosts().size() == 0){
            hasMore = false;
            Utils.showToast(mContext, "没有更多了~");
        }else{
            // For example, 20 posts set hasMore to true, while 15 leave it false, so the next
            // scroll sends nothing.
            if (postListBean.getPosts().size() == PAGE_SIZE){
                hasMore = true;
            }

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
        // Only a failed more-request restores hasMore, so scrolling again retries it; after a
        // failed refresh the flags stay as they were.
        if (loadingMore) {
            loadingMore = false;
            hasMore = true;
        }
    }

    @Override
    public void onJoinChat(ChatGroupBean chatGroupBean) {

    }

    @Override
    public void onInitSuccess(ChatModel chatModel) {

    }

    @Override
    public void onSayHiSuccess() {

    }

    @Override
    public void setSelfOnlySuccess(int position, boolean selfOnly) {

    }

    @Override
    public void shieldPostSuccess(int position) {

    }

    @Override
    public void reportPostSuccess(int position) {

    }

    @Override
    public void deletePostSuccess(int position) {

    }

    @Override
    public void onGetTheme(ThemeBean themeBean) {

    }

    @Override
    public void onGetThemeList(ThemeListBean themeListBean) {

    }

    private void play(String path) {
        // Covers three cases. If the same clip is playing, the player is stopped, released and
        // play returns. If another clip is playing, it is stopped and the new path is played. If
        // nothing is playing, any idle player is released before a new one is built.
        if (mediaPlayer != null && mediaPlayer.isPlaying()) {
            if (voice.equals(path)) {
                mediaPlayer.stop();
                mediaPlayer.release();
                mediaPlayer = null;
                Utils.showToast(mContext, "结束播放");
                return;
            }else{
                voice = path;
                mediaPlayer.stop();
                mediaPlayer.release();
                mediaPlayer = null;
            }
        } else {
            voice = path;
            if (mediaPlayer != null) {
                mediaPlayer.release();
                mediaPlayer = null;
            }
        }
        try {
            mediaPlayer = new MediaPlayer();
            mediaPlayer.setDataSource(path);
            mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
            // Returns at once; playback starts in onPrepared once preparation finishes.
            mediaPlayer.prepareAsync();

            mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mp) {
                    mp.start();
                    Utils.showToast(mContext, "开始播放");
                }
            });
            mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    // Compares against the field so that completion of a player already replaced
                    // does not release the newer one.
                    if (mediaPlayer == mp) {
                        mediaPlayer.release();
                        mediaPlayer = null;
                    }
                }
            });

            mediaPlayer.setOnErrorListener(new MediaPlayer.OnErrorListener() {
                @Override
                public boolean onError(MediaPlayer mp, int what, int extra) {
                    Utils.showToast(mContext, "播放失败");
                    // Returning false makes MediaPlayer call the completion listener as well, and
                    // that listener releases the player.
                    return false;
                }
            });

        } catch (Exception e) {
            // Any exception while setting up, such as a bad data source, releases the half-built
            // player and clears the field.
            if (mediaPlayer != null) {
                mediaPlayer.release();
                mediaPlayer = null;
            }
            e.printStackTrace();
            Utils.showToast(mContext, "播放失败");
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unsubscribing stops later events from touching the adapter after its views are gone.
        if (likeSubscription != null) {
            likeSubscription.unsubscribe();
        }
        if (newPostSubscription != null) {
            newPostSubscription.unsubscribe();
        }
        // The player is released here in any state, and stopped first if it is playing.
        if (null != mediaPlayer) {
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
        // Does nothing when onDestroyView has already released the player and set the field to
        // null.
        if (null != mediaPlayer) {
            if (mediaPlayer.isPlaying()) {
                mediaPlayer.stop();
            }
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Opens the analytics page span under TAG; onPause closes it.
        MobclickAgent.onPageStart(TAG);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(TAG);
    }
}
