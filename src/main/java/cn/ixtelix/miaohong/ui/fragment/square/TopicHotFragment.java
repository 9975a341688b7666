/*
 * Shows the hot-sorted posts of one theme in a pull-to-refresh list, with paging on scroll, like
 * toggling, chat joining and voice clip playback. initEventAndData wires the adapter, scroll
 * listener and refresh handler, then starts a refresh whose delayed task asks the presenter for
 * page 0. The presenter callbacks onGetPostlist and onMorePostlist fill the adapter and update
 * page and hasMore, which gate the next load-more request. Like and new-post events arrive over
 * RxBus and are unsubscribed in onDestroyView, where the one shared MediaPlayer is also released.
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
 * 广场-话题-热门
 */
public class TopicHotFragment extends BaseFragment<SquarePresenter> implements SquareContract.View{

    private static final String TAG = "TopicHotFragment";

    @BindView(R.id.cpfl_message)
    CustomPtrFrameLayout mPullRefresh;
    @BindView(R.id.rl_topic)
    RecyclerView recyclerView;

    private TopicAdapter topicAdapter;
    /**
     * Last page number reported by the server; load-more asks for page + 1.
     */
    private int page = 0;
    /**
     * Page count from the last refresh response, compared with page to decide whether more pages
     * exist.
     */
    private int max = 0;
    /**
     * Expected page length: a load-more result of exactly 20 posts re-enables paging.
     */
    private int PAGE_SIZE = 20;
    /**
     * Gates onLoadMore; it is cleared before each request and set again only by a response or a
     * failure, so a burst of scroll callbacks sends one request.
     */
    private boolean hasMore = false;
    /**
     * Marks a load-more request in flight so onFail restores hasMore only for that kind of
     * request.
     */
    private boolean loadingMore = false;
    /**
     * Timestamp in hundredths of a second, set on each refresh and reused by every load-more
     * request that follows it.
     */
    private long time;

    private MediaPlayer mediaPlayer;
    /**
     * URL of the clip last started; tapping the same URL while it plays stops it.
     */
    private String voice = "";

    /**
     * Theme whose title filters post requests and new-post events.
     */
    private ThemeBean themeBean ;

    private Subscription likeSubscription;
    private Subscription newPostSubscription;

    public TopicHotFragment(){

    }
    /**
     * Lint warns about fragment constructors that take arguments, hence the suppression. The
     * framework recreates fragments through the no-argument constructor above; the theme is kept
     * in the arguments, which it restores.
     */
    @SuppressLint("ValidFragment")
    public TopicHotFragment(ThemeBean themeBean) {
        this.themeBean = themeBean ;
        Bundle args = new Bundle();
        args.putParcelable("DATA", themeBean);
        setArguments(args);
    }
    @OnClick(R.id.iv_add)
    void onClickSend() {

        Intent intent = new Intent(mContext, PostTopicActivity.class) ;
        intent.putExtra("DATA", themeBean.getTitle()) ;
        startActivity(intent);

    }

    @Override
    protected void initInject() {
        this.getFragmentComponent().inject(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_topic;
    }

    @Override
    protected void initEventAndData() {
        // Read from the arguments rather than the field, so a fragment recreated through the
        // no-argument constructor still has its theme.
        themeBean = getArguments().getParcelable("DATA");

        Calendar calendar = Calendar.getInstance();
        // Milliseconds divided by 10 with integer division, e.g. 1,000,000,123 ms gives
        // 100,000,012.
        long t = calendar.getTimeInMillis()/10;
        time = t;

        final LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        recyclerView.setLayoutManager(linearLayoutManager);

        topicAdapter = new TopicAdapter(mContext, new TopicAdapter.OnClickTopicListener() {
            @Override
            public void onClickTopic(ThemeBean themeBean) {

            }

            @Override
            public void onClickLike(PostBean postBean) {

                // The same event also reaches this fragment's likeSubscription, which calls
                // resetLike on the adapter.
                RxBus.getDefault().post(new LikeEvent(postBean));

                // The status sent is 1 when isHasLiked is true at this point and 0 otherwise.
                if(postBean.isHasLiked()) {
                    LikeRequestBean likeRequestBean = new LikeRequestBean(postBean.getPostId(), 1);
                    mPresenter.changeLikeStatus(AccountManager.getKeyToken(mContext), likeRequestBean);
                } else {
                    LikeRequestBean likeRequestBean = new LikeRequestBean(postBean.getPostId(), 0);
                    mPresenter.changeLikeStatus(AccountManager.getKeyToken(mContext), likeRequestBean);
                }
            }

            @Override
            public void onClickChat(PostBean postBean) {

                // No chat request is made for the user's own post; the poster's uid is compared
                // with the stored account uid.
                if(postBean.getUser().getUid().equals(AccountManager.getKeyUid(mContext))){
                    Utils.showToast(mContext,"不用跟自己打招呼哟");
                    return;
                }

                mPresenter.joinChat(AccountManager.getKeyToken(mContext),postBean.getUser().getUid());
            }

            @Override
            public void onClickVoice(String url) {
                play(url) ;
            }

            @Override
            public void onClickTheme(String title) {

            }

            @Override
            public void onClickMyPostMenu(View view, int position, boolean selfOnly, int postId, int id_selfOnlyflag, int id_delete) {

            }

            @Override
            public void onClickOtherPostMenu(View view, int position, int postId, int id_reportflag, int id_shieldflag) {

            }

        },false);
        recyclerView.setAdapter(topicAdapter);
        //底部上拉加载更多
        recyclerView.addOnScrollListener(new RecyclerLoadMoreListener(linearLayoutManager, new RecyclerLoadMoreListener.onLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // While hasMore is false, both during a request and after the last page,
                // scroll-triggered calls do nothing.
                if (hasMore) {
                    hasMore = false;
                    loadingMore = true;
                    // Uses the same time, the "hot" sort and the theme title as the refresh, with
                    // only the page advanced.
                    PostGetBean postGetBean = new PostGetBean(time, page+1, "hot", themeBean.getTitle() );
                    mPresenter.getMorePostList(AccountManager.getKeyToken(mContext),postGetBean);

                }
            }
        }));

        mPullRefresh.setPtrHandler(new PtrDefaultHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {

                loadNewPostList();

            }
        });

        // Fires onRefreshBegin, so the first page loads when the fragment opens.
        mPullRefresh.doRefresh();

        likeSubscription = RxBus.getDefault().toObservable(LikeEvent.class)
                .subscribe(new Action1<LikeEvent>() {
                    @Override
                    public void call(LikeEvent likeEvent) {
                        if (likeEvent.getPostBean() != null) {
                            topicAdapter.resetLike(likeEvent.getPostBean());
                        }
                    }
                });

        newPostSubscription = RxBus.getDefault().toObservable(NewPostEvent.class)
                .subscribe(new Action1<NewPostEvent>() {
                    @Override
                    public void call(NewPostEvent newPostEvent) {
                        // Only posts whose theme equals this fragment's title are put at the top
                        // of the list.
                        if ((newPostEvent.getPostBean() != null) && (newPostEvent.getPostBean().getTheme().equals(themeBean.getTitle()))) {
                            topicAdapter.add(0, newPostEvent.getPostBean());
                            topicAdapter.notifyDataSetChanged();
                        }

                    }
                });
    }

    protected void loadNewPostList() {

        // After 400 ms the request is sent only if the header is still refreshing; refreshComplete
        // runs either way, so the header closes before the response arrives.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (mPullRefresh.isRefreshing()) {

                    // Resets page and time so later load-more requests continue from this refresh.
                    page = 0;
                    Calendar calendar = Calendar.getInstance();
                    long t = calendar.getTimeInMillis()/10;
                    time = t;
                    PostGetBean postGetBean = new PostGetBean(t,0, "hot",themeBean.getTitle());
                    mPresenter.getPostList(AccountManager.getKeyToken(mContext),postGetBean);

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

    }

    @Override
    public void onGetThemeList(ThemeListBean themeListBean) {

    }

    @Override
    public void onPostTopic(PostBean postBean) {

    }

    @Override
    public void onGetPostlist(PostListBean postListBean) {
        // Example: page 0 with max 3 sets hasMore. When max does not exceed page, hasMore becomes
        // false.
        page = postListBean.getPage();
        max = postListBean.getMax();

        hasMore = max > page;

        // A refresh replaces every item instead of appending.
        topicAdapter.resetAllAndNotify(postListBean.getPosts());
    }

    @Override
    public void onMorePostlist(PostListBean postListBean) {
        // Cleared first so a later onFail does not treat this finished request as pending.
        loadingMore = false;
        // The page is updated even when the result is empty.
        page = postListBean.getPage();

        // On an empty page hasMore stays false, so paging stops until the next refresh sets it
        // again.
        if (postListBean.getPosts().size() == 0) {
            Utils.showToast(mContext, "没有更多了~");
        } else {
            // A short page, e.g. 12 of 20 posts, leaves hasMore false; only a full page allows
            // another request.
            if (postListBean.getPosts().size() == PAGE_SIZE) {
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
        // Only a failed load-more restores hasMore, so the user can scroll again to retry; a
        // failed refresh changes no paging state.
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
    public void setSelfOnlySuccess(int publish_id, boolean selfOnly) {

    }

    @Override
    public void shieldPostSuccess(int publish_id) {

    }

    @Override
    public void reportPostSuccess(int publish_id) {

    }

    @Override
    public void deletePostSuccess(int publish_id) {

    }

    /**
     * Tapping the playing clip stops it and returns; tapping another clip stops the current one
     * before starting the new one; an idle player is released before a new one is made.
     */
    private void play(String url) {
        //如果正在播放，停止播放
        if (mediaPlayer != null && mediaPlayer.isPlaying()) {
            if (voice.equals(url)) {
                mediaPlayer.stop();
                mediaPlayer.release();
                mediaPlayer = null;
                Utils.showToast(mContext,"结束播放");
                return;
            } else {
                voice = url;
                //停止播放
                mediaPlayer.stop();
                mediaPlayer.release();
                mediaPlayer = null;
            }
        } else {
            // With nothing playing, the new URL is recorded and any leftover player, such as one
            // still preparing, is released.
            voice =url;
            if (mediaPlayer != null) {
                mediaPlayer.release();
                mediaPlayer = null;
            }
        }

        try {
            mediaPlayer = new MediaPlayer();
            mediaPlayer.setDataSource(url);
            mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
            // prepareAsync returns at once; playback starts in the onPrepared listener.
            mediaPlayer.prepareAsync();
            mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mp) {
                    //开始播放
                    mp.start();
                    Utils.showToast(mContext,"开始播放");
                }
            });

            mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    //播放结束
                    if (mediaPlayer == mp) {
                        mediaPlayer = null;
                    }
                    mp.release();
                }
            });

            mediaPlayer.setOnErrorListener(new MediaPlayer.OnErrorListener() {
                @Override
                public boolean onError(MediaPlayer mp, int what, int extra) {
                    Utils.showToast(mContext,"播放失败");
                    // Returning false makes MediaPlayer also call the completion listener, which
                    // releases the player.
                    return false;
                }
            });
        } catch (Exception e) {
            // Catches failures such as an unusable data source, which leave the new player in the
            // field without playing.
            e.printStackTrace();
            Utils.showToast(mContext,"播放失败");
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unsubscribing stops events from reaching an adapter whose view is gone.
        if (likeSubscription != null) {
            likeSubscription.unsubscribe();
        }
        if (newPostSubscription != null) {
            newPostSubscription.unsubscribe();
        }
        // The player is released in any state. onDestroy checks it again.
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

    @Override
    public void onResume() {
        super.onResume();
        // The page is reported to the analytics SDK under TAG between onResume and onPause.
        MobclickAgent.onPageStart(TAG);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(TAG);
    }
}
