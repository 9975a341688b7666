/*
 * Shows a user list that is fetched page by page with the "likeme" kind and the stored token, and
 * appends each page to FriendListAdapter. The next page is requested only from the previous page's
 * result, so requests run one at a time and pages arrive in order. Any error ends the chain. The
 * activity serves as the adapter's click listener.
 */
package cn.ixtelix.miaohong.ui.activity;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import cn.ixtelix.miaohong.R;
import cn.ixtelix.miaohong.app.App;
import cn.ixtelix.miaohong.base.SimpleActivity;
import cn.ixtelix.miaohong.model.bean.FriendListBean;
import cn.ixtelix.miaohong.model.bean.UserBean;
import cn.ixtelix.miaohong.model.db.AccountManager;
import cn.ixtelix.miaohong.model.net.RxUtil;
import cn.ixtelix.miaohong.ui.adapter.FriendListAdapter;
import cn.ixtelix.miaohong.ui.widget.ProgressView;
import cn.ixtelix.miaohong.util.Utils;

import com.orhanobut.logger.Logger;

import rx.Subscription;
import rx.functions.Action1;

/**
 * 好友列表: every page of GET friends/list, loaded one after another. Tapping a photo opens that
 * user's profile.
 */
public class FriendListActivity extends SimpleActivity implements FriendListAdapter.OnClickUserListener {

    @BindView(R.id.progress)
    ProgressView progressView;

    private FriendListAdapter mAdapter;
    /**
     * Holds only the latest page request, which replaces the previous one as the chain goes on.
     */
    private Subscription mSubscription;

    @Override
    protected int getLayout() {
        return R.layout.activity_friends;
    }

    @Override
    protected void initEventAndData() {
        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.recycler_friend);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new FriendListAdapter(this, this);
        recyclerView.setAdapter(mAdapter);
        // Paging starts at index 0.
        loadPage(0);
    }

    private void loadPage(int page) {
        // The spinner is shown again for every page and hidden when that page succeeds or fails.
        progressView.setVisibility(View.VISIBLE);
        mSubscription = App.getAppComponent().getRetrofitHelper()
                .getFriendList(AccountManager.getKeyToken(this), "likeme", page)
                .compose(RxUtil.<FriendListBean>rxSchedulerHelper())
                .subscribe(new Action1<FriendListBean>() {
                    @Override
                    public void call(FriendListBean friendListBean) {
                        progressView.setVisibility(View.GONE);
                        // Pages are appended, so earlier pages stay in the list.
                        mAdapter.addAllAndNotify(friendListBean.getFriends());
                        // max is the last page index.
                        if (friendListBean.getPage() < friendListBean.getMax()) {
                            // Example: max 2 loads pages 0, 1 and 2, then stops because 2 < 2 is
                            // false.
                            loadPage(friendListBean.getPage() + 1);
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        progressView.setVisibility(View.GONE);
                        Logger.e(throwable.getMessage());
                        // A 401 signs the user out. Both 500 and 504 give the same network toast,
                        // and any other code fails silently.
                        switch (RxUtil.handleError(throwable)) {
                            case 401:
                                Utils.signout(mContext);
                                break;
                            case 500:
                            case 504:
                                Utils.showToast(mContext, "网络请求超时，请检查网络");
                                break;
                        }
                    }
                });
    }

    @Override
    public void onClickUser(UserBean userBean) {
        Intent intent = new Intent(this, UserInfoActivity.class);
        // UserInfoActivity reads the target user from the "UID" extra.
        intent.putExtra("UID", userBean.getUid());
        startActivity(intent);
    }

    @Override
    protected void onDestroy() {
        // Cancels the page request in flight so no callback touches views after destroy.
        if (mSubscription != null) {
            mSubscription.unsubscribe();
        }
        super.onDestroy();
    }
}
