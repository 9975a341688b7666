/*
 * Hosts the home screen by swapping the content frame among match-related child fragments and by
 * showing a full-screen AI chat popup. Setup in initEventAndData picks the default page child,
 * builds the chat popup and subscribes to MatchEvent on the bus. Each event either sets mStatus
 * and reruns initFragment, or resets the chat list and shows the popup. The chat list mAIChatDatas
 * is shared by the adapter callbacks, which append entries, and the presenter callbacks, which
 * fill the last entry with fetched articles or a theme. getInstance hands out one static instance
 * until logout clears it.
 */
package cn.ixtelix.miaohong.ui.fragment.home;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.support.v4.app.FragmentTransaction;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import butterknife.BindView;

import cn.ixtelix.miaohong.R;
import cn.ixtelix.miaohong.base.BaseFragment;
import cn.ixtelix.miaohong.model.bean.ArticleBean;
import cn.ixtelix.miaohong.model.bean.ThemeBean;
import cn.ixtelix.miaohong.model.db.AccountManager;
import cn.ixtelix.miaohong.model.event.AIChatEvent;
import cn.ixtelix.miaohong.model.event.MatchEvent;
import cn.ixtelix.miaohong.model.event.RxBus;
import cn.ixtelix.miaohong.model.event.ToolBarEvent;
import cn.ixtelix.miaohong.presenter.NewHomePresenter;
import cn.ixtelix.miaohong.presenter.contract.NewHomeContract;
import cn.ixtelix.miaohong.ui.activity.BeautyTestActivity;
import cn.ixtelix.miaohong.ui.activity.home.ArticleH5Activity;
import cn.ixtelix.miaohong.ui.activity.home.MatchLikeListActivity;
import cn.ixtelix.miaohong.ui.activity.square.TopicActivity;
import cn.ixtelix.miaohong.ui.activity.test.AIDailyTrainActivity;
import cn.ixtelix.miaohong.ui.adapter.AIChatAdapter;
import cn.ixtelix.miaohong.ui.widget.PageRecyclerView;
import cn.ixtelix.miaohong.ui.widget.ScrollSpeedLinearLayoutManger;

import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

import rx.Subscription;
import rx.functions.Action1;

/**
 * 职责: 1.首页 2.匹配
 */
public class NewHomeFragment extends BaseFragment<NewHomePresenter> implements NewHomeContract.View
{

    /**
     * Page name reported to the analytics agent in onResume and onPause.
     */
    private static final String TAG = "NewHomeFragment";

    /**
     * Shared object returned by getInstance; it stays until logout sets it to null, after which
     * the next getInstance builds a fresh fragment.
     */
    private static NewHomeFragment instance;
    @BindView(R.id.root)
    View mRootView;
    /**
     * Values for mStatus, read by initFragment to choose what fills the content frame; any other
     * value falls back to the page fragment.
     */
    private static final int STATUS_BUBBLE = 1;
    private static final int STATUS_PAGE = 2;
    private static final int STATUS_EMPTY = 3;//匹配--结果为空
    private static final int STATUS_LIKE_LIST = 4;//匹配--喜欢列表
    private int mStatus = STATUS_PAGE;//默认为翻页
    private View mPopupViewToast, mPopupViewAIChat;
    private PopupWindow mPopupWindowToast;
    PopupWindow mPopupWindowAIChat;
    private PageRecyclerView mRvAIChat;
    AIChatAdapter mAIChatAdapter;
    /**
     * Entries shown in the chat popup, in display order. It holds at least one entry, since both
     * initAIChat and the AI_CHAT event add an introduction, and the presenter callbacks rely on
     * that when they update the last one.
     */
    List<AIChatEvent> mAIChatDatas = new ArrayList<>();
    /**
     * Kept so onDestroyView can end the MatchEvent subscription opened in initEventAndData.
     */
    private Subscription mMatchSubscription;

    /**
     * Creates the fragment on the first call and returns that same object on later calls until
     * logout clears the field.
     */
    public static NewHomeFragment getInstance()
    {
        if (instance == null)
        {
            instance = new NewHomeFragment();
        }
        return instance;
    }

    @Override
    protected void initInject()
    {
        getFragmentComponent().inject(this);
    }

    @Override
    protected int getLayoutId()
    {
        return R.layout.fragment_new_home;
    }

    @Override
    protected void initEventAndData()
    {
        // Reset on every setup, so a recreated view starts from the page fragment rather than
        // whatever status the reused instance last held.
        mStatus = STATUS_PAGE;
        initFragment();
        initAIChat();
        // The subscription opens only after initAIChat, because the AI_CHAT branch uses the
        // adapter and popup that initAIChat creates.
        mMatchSubscription = RxBus.getDefault().toObservable(MatchEvent.class)
                .subscribe(new Action1<MatchEvent>()
                {
                    @Override
                    public void call(MatchEvent event)
                    {
                        switch (event.getType())
                        {
                            // EMPTY and LIKE_LIST only change the status and route through
                            // initFragment.
                            case MatchEvent.EMPTY:
                                mStatus = STATUS_EMPTY;
                                initFragment();
                                break;
                            case MatchEvent.LIKE_LIST:
                                mStatus = STATUS_LIKE_LIST;
                                initFragment();
                                break;
                            case MatchEvent.AI_CHAT:
                                // Clearing and re-adding the introduction restarts the
                                // conversation each time the popup opens; for example, a list of
                                // introduction, menu and option 2 drops back to the introduction
                                // alone.
                                mAIChatDatas.clear();
                                mAIChatDatas.add(new AIChatEvent(AIChatEvent.STATUS_AI_INTRODUCTION));
                                mAIChatAdapter.notifyDataSetChanged();
                                // Placed at the top-left of the root view's window; with its
                                // MATCH_PARENT size the popup covers the whole screen.
                                mPopupWindowAIChat.showAtLocation(mRootView, Gravity.NO_GRAVITY, 0, 0);
                                break;
                        }
                    }
                });
    }

    /**
     * Applies mStatus. The three fragment cases replace the content frame and post a ToolBarEvent
     * with the matching toolbar color, while LIKE_LIST opens MatchLikeListActivity and leaves the
     * frame as it was.
     */
    private void initFragment()
    {
        // The transaction runs on the activity's fragment manager, not on this fragment's child
        // manager.
        FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
        switch (mStatus)
        {
            case STATUS_BUBBLE:
                transaction.replace(R.id.frame_content, BubbleChoseFragment.getInstance());
                RxBus.getDefault().post(new ToolBarEvent(R.color.white));
                break;
            case STATUS_PAGE:
                transaction.replace(R.id.frame_content, PageChoseFragment.getInstance());
                RxBus.getDefault().post(new ToolBarEvent(R.color.statusbar_blue));
                break;
            case STATUS_EMPTY:
                transaction.replace(R.id.frame_content, MatchEmptyFragment.getInstance());
                RxBus.getDefault().post(new ToolBarEvent(R.color.white));
                break;
            case STATUS_LIKE_LIST:
                // No replace is added in this case, so the commit below carries no change and the
                // current child stays in the frame.
                startActivity(new Intent(getActivity(), MatchLikeListActivity.class));
                break;
            default:
                transaction.replace(R.id.frame_content, PageChoseFragment.getInstance());
                RxBus.getDefault().post(new ToolBarEvent(R.color.statusbar_blue));
                break;
        }
        // commitAllowingStateLoss lets the change go through even when a bus event arrives after
        // the activity has saved its state, at the cost of losing that change if the activity is
        // later restored.
        transaction.commitAllowingStateLoss();
    }

    @Override
    public void onDestroyView()
    {
        super.onDestroyView();
        // A subscriber left behind after sign-out would meet the next MatchEvent with no activity.
        mMatchSubscription.unsubscribe();
    }

    /**
     * Drops the shared instance, so the next getInstance builds a new fragment.
     */
    public static void logout()
    {
        instance = null;
    }

    /**
     * Package-private accessor that lets ShowPopupToastRunnable reach the private toast window.
     */
    static PopupWindow getPopupWindowToast(NewHomeFragment fragment)
    {
        return fragment.mPopupWindowToast;
    }

    /**
     * Builds the chat popup once per view setup: it inflates the layout, gives the recycler a
     * slowed scrolling layout manager, seeds the list with the introduction entry and wires the
     * adapter callbacks.
     */
    private void initAIChat()
    {
        // Inflated without a parent, so the popup's own width and height set below decide its
        // size.
        mPopupViewAIChat = getActivity().getLayoutInflater().inflate(R.layout.fragment_ai_chat, null);
        mRvAIChat = (PageRecyclerView) mPopupViewAIChat.findViewById(R.id.rv_content);

        ScrollSpeedLinearLayoutManger layoutManger = new ScrollSpeedLinearLayoutManger(getActivity());
        layoutManger.setSpeedSlow();
        mRvAIChat.setLayoutManager(layoutManger);
        // Tells the recycler that entry changes do not alter its own size, so inserting an entry
        // does not force a full relayout of the list.
        mRvAIChat.setHasFixedSize(true);

        mAIChatDatas.add(new AIChatEvent(AIChatEvent.STATUS_AI_INTRODUCTION));
        mAIChatAdapter = new AIChatAdapter(getActivity(), mAIChatDatas, new AIChatAdapter.OnAIChatClickListener()
        {
            @Override
            public void onBackClick()
            {
                mPopupWindowAIChat.dismiss();
            }

            // Each option appends its entry, reports it inserted at the last position and scrolls to
            // it so the new entry is visible.
            @Override
            public void onAIIntroConfirm()
            {
                mAIChatDatas.add(new AIChatEvent(AIChatEvent.STATUS_AI_MENU));
                mAIChatAdapter.notifyItemInserted(mAIChatDatas.size() - 1);
                mRvAIChat.scrollToPosition(mAIChatDatas.size() - 1);
            }

            @Override
            public void onOption1()
            {
                mAIChatDatas.add(new AIChatEvent(AIChatEvent.STATUS_AI_OPTION1));
                mAIChatAdapter.notifyItemInserted(mAIChatDatas.size() - 1);
                mRvAIChat.scrollToPosition(mAIChatDatas.size() - 1);
            }

            @Override
            public void onOption1Card()
            {
                startActivity(new Intent(mContext, BeautyTestActivity.class));
            }

            @Override
            public void onOption2()
            {
                mAIChatDatas.add(new AIChatEvent(AIChatEvent.STATUS_AI_OPTION2));
                mAIChatAdapter.notifyItemInserted(mAIChatDatas.size() - 1);
                mRvAIChat.scrollToPosition(mAIChatDatas.size() - 1);
                // The articles arrive later in getArticleSuccess, which attaches them to whatever
                // entry is last at that moment; this is the option-2 entry unless another option
                // was appended first.
                mPresenter.getArticle(AccountManager.getKeyToken(mContext), 2);
            }

            @Override
            public void onOption3()
            {
                mAIChatDatas.add(new AIChatEvent(AIChatEvent.STATUS_AI_OPTION3));
                mAIChatAdapter.notifyItemInserted(mAIChatDatas.size() - 1);
                mRvAIChat.scrollToPosition(mAIChatDatas.size() - 1);
            }

            @Override
            public void onOption3Card()
            {
                Intent intent = new Intent(getActivity(), ArticleH5Activity.class);
                intent.putExtra("URL", "http://h5.example/app/project6/index.html");
                startActivity(intent);
            }

            @Override
            public void onOption4()
            {
                // The theme arrives in onGetThemeSuccess and is set on the last entry, which is
                // the option-4 entry appended below once the response comes back after that
                // append.
                mPresenter.getTheme(AccountManager.getKeyToken(mContext), "热门话题");
                mAIChatDatas.add(new AIChatEvent(AIChatEvent.STATUS_AI_OPTION4));
                mAIChatAdapter.notifyItemInserted(mAIChatDatas.size() - 1);
                mRvAIChat.scrollToPosition(mAIChatDatas.size() - 1);
            }

            @Override
            public void onOption4Card(ThemeBean bean)
            {
                Intent intent = new Intent(mContext, TopicActivity.class);
                intent.putExtra("DATA", bean);
                startActivity(intent);
            }

            @Override
            public void onOption5()
            {
                mAIChatDatas.add(new AIChatEvent(AIChatEvent.STATUS_AI_OPTION5));
                mAIChatAdapter.notifyItemInserted(mAIChatDatas.size() - 1);
                mRvAIChat.scrollToPosition(mAIChatDatas.size() - 1);
            }

            @Override
            public void onOption5Card()
            {
                startActivity(new Intent(mContext, AIDailyTrainActivity.class));
            }

            @Override
            public void toH5Article(String url)
            {
                Intent intent = new Intent(getActivity(), ArticleH5Activity.class);
                intent.putExtra("URL", url);
                startActivity(intent);
            }
        });
        mRvAIChat.setAdapter(mAIChatAdapter);

        // The window is full-screen and focusable, so it receives key events such as Back while
        // open.
        mPopupWindowAIChat = new PopupWindow(mPopupViewAIChat, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        mPopupWindowAIChat.setTouchable(true);
        mPopupWindowAIChat.setOutsideTouchable(true);
        // 这个是为了点击“返回Back”也能使其消失，并且并不会影响你的背景
        mPopupWindowAIChat.setBackgroundDrawable(new BitmapDrawable(getResources(), (Bitmap) null));
        //设置动画
        mPopupWindowAIChat.setAnimationStyle(R.style.PopupAnimationUptoDown);
    }

    /**
     * Presenter failures are ignored, which leaves the last chat entry without articles or a
     * theme.
     */
    @Override
    public void onFail()
    {

    }

    @Override
    public void getArticleSuccess(ArrayList<ArticleBean> list)
    {
        // Updates the last entry in place and redraws only that row; the list is never empty here,
        // so size() - 1 is at least 0.
        mAIChatDatas.get(mAIChatDatas.size() - 1).setArticleList(list);
        mAIChatAdapter.notifyItemChanged(mAIChatDatas.size() - 1);
    }

    @Override
    public void onGetThemeSuccess(ThemeBean bean)
    {
        mAIChatDatas.get(mAIChatDatas.size() - 1).setTheme(bean);
        mAIChatAdapter.notifyItemChanged(mAIChatDatas.size() - 1);
    }

    @Override
    public void onResume()
    {
        super.onResume();
        // Paired with onPageEnd in onPause, so the analytics agent times each visit to this page
        // under TAG.
        MobclickAgent.onPageStart(TAG);
    }

    @Override
    public void onPause()
    {
        super.onPause();
        MobclickAgent.onPageEnd(TAG);
    }
}
