/*
 * Scroll listener that asks its callback for more items once the last visible row of a
 * LinearLayoutManager list is near the end of the data.
 */
package cn.ixtelix.miaohong.ui.widget;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

public class RecyclerLoadMoreListener extends RecyclerView.OnScrollListener {

    private LinearLayoutManager mLayoutManager;

    //加载更多的回调
    private onLoadMoreListener mLoadMoreListener;

    public RecyclerLoadMoreListener(LinearLayoutManager layoutmanager, onLoadMoreListener loadmoreListener) {
        mLayoutManager = layoutmanager;
        mLoadMoreListener = loadmoreListener;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        // Runs on every scroll callback whatever dx and dy are. With an empty list the last
        // visible position is -1, so visibleItemCount is 0, and 0 > 0 fails, so nothing fires.
        // Halving uses integer division: with 7 items the threshold is 3, so a last visible index
        // of 3 (visible count 4) qualifies.
        int totalItemCount = mLayoutManager.getItemCount();
        int visibleItemCount = mLayoutManager.findLastVisibleItemPosition() + 1;//获取所有item数与最后一个，因为索引从0开始

        //最后可见项超过总数一半且距末尾不足10项时触发加载更多
        if (visibleItemCount > totalItemCount / 2 && totalItemCount - visibleItemCount < 10) {
            // Posting delays onLoadMore until after the current scroll callback. Each qualifying
            // onScrolled posts its own call, so the callback may run many times in a row.
            recyclerView.post(new Runnable() {
                @Override
                public void run() {
                    mLoadMoreListener.onLoadMore();
                }
            });
        }
    }

    public static abstract class onLoadMoreListener {
        public abstract void onLoadMore();
    }
}
