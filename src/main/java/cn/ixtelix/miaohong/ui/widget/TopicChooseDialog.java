/*
 * A full-screen popup that lists themes in a pull-to-refresh list and reports the chosen theme to
 * the hosting context. The constructor attaches a presenter, binds the layout, installs a touch
 * handler that dismisses outside the content box, and wires list paging and refresh. Refresh and
 * load-more requests go to the presenter, which answers through the View callbacks. page, hasMore
 * and loadingMore are shared between the scroll listener, the refresh handler and those callbacks
 * and decide whether another page may be requested.
 */
package cn.ixtelix.miaohong.ui.widget;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.PopupWindow;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.ixtelix.miaohong.R;
import cn.ixtelix.miaohong.model.bean.ThemeBean;
import cn.ixtelix.miaohong.model.bean.ThemeListBean;
import cn.ixtelix.miaohong.model.bean.ThemeRequestBean;
import cn.ixtelix.miaohong.model.db.AccountManager;
import cn.ixtelix.miaohong.presenter.TopicChoosePresenter;
import cn.ixtelix.miaohong.presenter.contract.TopicChooseContract;
import cn.ixtelix.miaohong.ui.adapter.TopicDialogAdapter;
import cn.ixtelix.miaohong.ui.widget.ptr.CustomPtrFrameLayout;
import cn.ixtelix.miaohong.util.Utils;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;

import java.util.ArrayList;
import java.util.List;

public class TopicChooseDialog extends PopupWindow implements TopicChooseContract.View {
    private View mMenuView;
    private Context mContext;

    @BindView(R.id.cpfl_message)
    CustomPtrFrameLayout mPullRefresh;
    @BindView(R.id.rv_topic_list)
    RecyclerView recyclerView;

    private int page = 0;
    private int max = 0;
    /**
     * On load-more, only a response holding exactly this many themes turns hasMore back on.
     */
    private int PAGE_SIZE = 20;
    private boolean hasMore = false;
    private boolean loadingMore = false;

    private onTopicChooseListener listener;
    private TopicDialogAdapter adapter;

    private TopicChoosePresenter mPresenter;

    private List<ThemeBean> mDatas = new ArrayList<>();

    /**
     * getInstance returns the cached dialog even when a different context is passed later;
     * destroyInstance clears it so the next call builds a new one.
     */
    private static TopicChooseDialog mInstance = null;

    public static TopicChooseDialog getInstance(Context context) {
        if (mInstance == null) {
            mInstance = new TopicChooseDialog(context);
        }
        return mInstance;
    }

    public static void destroyInstance() {
        mInstance = null;
    }

    public TopicChooseDialog(Context context) {
        super(context);
        // The context must implement onTopicChooseListener, otherwise this cast throws
        // ClassCastException.
        listener = (onTopicChooseListener) context;
        mContext = context;
        mPresenter = new TopicChoosePresenter();
        mPresenter.attachView(this);
        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        mMenuView = inflater.inflate(R.layout.dialog_topic_choose, null);
        // Must run before recyclerView and mPullRefresh are used below, because binding is what
        // fills them.
        ButterKnife.bind(this, mMenuView);
        //设置弹出窗体的View
        this.setContentView(mMenuView);

        //设置弹出窗体的宽
        this.setWidth(LayoutParams.MATCH_PARENT);

        //设置弹出窗体的高
        this.setHeight(LayoutParams.MATCH_PARENT);

        //设置弹出窗体可点击
        this.setFocusable(true);

        //实例化一个ColorDrawable颜色为半透明
        ColorDrawable dw = new ColorDrawable(0x55000000);
        //设置弹出窗体的背景

        this.setBackgroundDrawable(dw);

        //mMenuView添加OnTouchListener监听判断获取触屏位置如果在选择框外面则销毁弹出框
        mMenuView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // The variable named leftX holds the container's height. For example, with top 300
                // and height 500, a release at y 200 or y 900 dismisses, while y 600 keeps the
                // popup open. Returning true consumes every touch on the root view.
                int height = mMenuView.findViewById(R.id.vg_shareContainer).getTop();
                int leftX = mMenuView.findViewById(R.id.vg_shareContainer).getHeight();
                int y = (int) event.getY();


                if (event.getAction() == MotionEvent.ACTION_UP) {
                    if (y < height) {
                        dismiss();
                    }

                    if (y > (height + leftX)) {
                        dismiss();
                    }

                }
                return true;
            }
        });

        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        recyclerView.setLayoutManager(layoutManager);

        adapter = new TopicDialogAdapter(context, new TopicDialogAdapter.onClickThemeListener() {
            @Override
            public void onClickTheme(ThemeBean themeBean) {
                listener.onChooseTheme(themeBean);
                dismiss();
            }
        });

        recyclerView.setAdapter(adapter);
        recyclerView.addOnScrollListener(new RecyclerLoadMoreListener(layoutManager, new RecyclerLoadMoreListener.onLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // hasMore is cleared before the request so further scroll events send no
                // duplicates. loadingMore tells onFail to re-enable paging.
                if (hasMore) {
                    hasMore = false;
                    loadingMore = true;
                    int nextPage = page + 1;
                    ThemeRequestBean requestBean = new ThemeRequestBean();
                    requestBean.setPage(nextPage);
                    requestBean.setType("all");
                    mPresenter.getThemeMoreList(AccountManager.getKeyToken(mContext), requestBean);
                }
            }
        }));

        mPullRefresh.setPtrHandler(new PtrDefaultHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout ptrFrameLayout) {
                // The request is sent after 400 ms and only if the refresh is still running.
                // refreshComplete runs in either case, so the indicator stops before the response
                // arrives.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (mPullRefresh.isRefreshing()) {
                            page = 0;
                            ThemeRequestBean requestBean = new ThemeRequestBean();
                            requestBean.setPage(page);
                            requestBean.setType("all");
                            mPresenter.getThemeList(AccountManager.getKeyToken(mContext), requestBean);
                        }
                        mPullRefresh.refreshComplete();
                    }
                }, 400);
            }
        });

        // mDatas starts as an empty list, so building the dialog always triggers an initial
        // refresh.
        if (mDatas == null || mDatas.isEmpty()) {
            mPullRefresh.doRefresh();
        }

    }

    @OnClick(R.id.btn_cancel)
    void onCancel() {
        // The cancel button reports onCreateTheme to the listener before closing.
        listener.onCreateTheme();
        dismiss();
    }

    @Override
    public void showMsg(String msg) {

    }

    @Override
    public void signOut() {

    }

    @Override
    public void onFail() {
        // Only a failed load-more restores hasMore; a failed refresh leaves the paging state as it
        // was.
        if (loadingMore) {
            loadingMore = false;
            hasMore = true;
        }
    }

    @Override
    public void onLoadThemeListSuccess(ThemeListBean data) {
        page = data.getPage();
        max = data.getMax();
        // For example, page 0 with max 3 allows load-more.
        hasMore = max > page;
        // Keeps the response's own list, which later load-more pages append to.
        mDatas = data.getThemes();
        adapter.resetAllAndNotify(data.getThemes());
    }

    @Override
    public void onLoadMoreThemeSuccess(ThemeListBean data) {
        loadingMore = false;
        // page takes the response's value even when that page holds no themes.
        page = data.getPage();
        if (data.getThemes().size() == 0) {
            Utils.showToast(mContext, "没有更多了~");
        } else {
            // A short page, for example 12 of 20, leaves hasMore false, so scrolling requests
            // nothing more.
            if (data.getThemes().size() == PAGE_SIZE) hasMore = true;
            mDatas.addAll(data.getThemes());
            adapter.addAllAndNotify(data.getThemes());
        }
    }

    /**
     * Implemented by the hosting context, which receives the chosen theme or the create request.
     */
    public interface onTopicChooseListener {
        void onChooseTheme(ThemeBean theme);

        void onCreateTheme();
    }
}
