/*
 * Shows a four-row profile menu in a RecyclerView for dynamics, say-hi, notifications and black
 * list, each row carrying a number. onResume and refresh ask the presenter for three counts. The
 * success callbacks write each count into the matching ProfileItemBean and redraw only that row.
 * Tapping a row opens the matching activity and passes the two notification counts to
 * MessageActivity. Callers share one instance through getInstance until logout clears it.
 */
package cn.ixtelix.miaohong.ui.fragment.me;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import cn.ixtelix.miaohong.R;
import cn.ixtelix.miaohong.base.BaseFragment;
import cn.ixtelix.miaohong.base.OnItemClickListener;
import cn.ixtelix.miaohong.model.bean.MyPostsBean;
import cn.ixtelix.miaohong.model.bean.ProfileItemBean;
import cn.ixtelix.miaohong.model.bean.SayHiBean;
import cn.ixtelix.miaohong.model.bean.SayHiContainerBean;
import cn.ixtelix.miaohong.model.db.AccountManager;
import cn.ixtelix.miaohong.presenter.MyProfilePresenter;
import cn.ixtelix.miaohong.presenter.contract.MyProfileContract;
import cn.ixtelix.miaohong.ui.activity.me.BlackListActivity;
import cn.ixtelix.miaohong.ui.activity.me.MessageActivity;
import cn.ixtelix.miaohong.ui.activity.me.MyDynamicsActivity;
import cn.ixtelix.miaohong.ui.activity.me.SayHiListActivity;
import cn.ixtelix.miaohong.ui.adapter.MyProfileAdapter;

import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

public class MyProfileFragment extends BaseFragment<MyProfilePresenter> implements MyProfileContract.View {
    private static final String TAG = "MyProfileFragment";

    /**
     * Row indices into mAdapterDatas. They must match the order in which createDefaulAdapterDatas
     * adds rows, because the click switch and the update methods address rows by these numbers.
     */
    private static final int POSITION_DYNAMICS = 0;
    private static final int POSITION_SAY_HI = 1;
    private static final int POSITION_NOTIFICATIONS = 2;
    private static final int POSITION_BLACK_LIST = 3;

    /**
     * Shared by all callers of getInstance. logout drops it, so the next getInstance builds a new
     * fragment whose counts start at zero.
     */
    private static MyProfileFragment mInstance = null;

    @BindView(R.id.rv_content)
    RecyclerView mRvContent;

    private MyProfileAdapter mAdapter;
    /**
     * Built once by createDefaulAdapterDatas and passed to MyProfileAdapter. Updates edit an item
     * by position and then notify the adapter of that row.
     */
    private List<ProfileItemBean> mAdapterDatas;

    /**
     * The last counts from getNotifiCountSuccess, kept so a tap on the notifications row can pass
     * them to MessageActivity. Both stay 0 until the first reply.
     */
    private int mLikeNotiCount = 0;
    private int mSysNotiCount = 0;

    public static MyProfileFragment getInstance() {
        if (mInstance == null) {
            mInstance = new MyProfileFragment();
        }
        return mInstance;
    }

    public static void logout() {
        mInstance = null;
    }

    @Override
    protected void initInject() {
        getFragmentComponent().inject(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_profile;
    }

    @Override
    protected void initEventAndData() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        mRvContent.setLayoutManager(layoutManager);
        mRvContent.setHasFixedSize(true);

        createDefaulAdapterDatas();

        mAdapter = new MyProfileAdapter(mContext, mAdapterDatas);
        mAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(ViewGroup parent, View view, Object o, int position) {
                // Matched against the POSITION_ constants; any other position does nothing.
                switch (position) {
                    case POSITION_DYNAMICS:
                        startActivity(new Intent(getActivity(), MyDynamicsActivity.class));
                        break;
                    case POSITION_SAY_HI:
                        startActivity(new Intent(getActivity(), SayHiListActivity.class));
                        break;
                    case POSITION_NOTIFICATIONS:
                        Intent intent = new Intent(getActivity(), MessageActivity.class);
                        // MessageActivity receives the counts as int extras named "likeCount" and
                        // "sysCount".
                        intent.putExtra("likeCount", mLikeNotiCount);
                        intent.putExtra("sysCount", mSysNotiCount);
                        startActivity(intent);
                        break;
                    case POSITION_BLACK_LIST:
                        startActivity(new Intent(getActivity(), BlackListActivity.class));
                        break;
                }
            }

            @Override
            public boolean onItemLongClick(ViewGroup parent, View view, Object o, int position) {
                // Returning false leaves long presses unhandled.
                return false;
            }
        });
        mRvContent.setAdapter(mAdapter);
    }

    private void createDefaulAdapterDatas() {
        // The null check keeps the existing list, and any counts already in it, when
        // initEventAndData runs again for a new view on the same instance. New rows start at 0
        // until the presenter replies.
        if (mAdapterDatas == null) {
            mAdapterDatas = new ArrayList<>();
            // 数据初始化
            mAdapterDatas.add(new ProfileItemBean(R.mipmap.dynamic, "我的动态", 0));
            mAdapterDatas.add(new ProfileItemBean(R.mipmap.hello, "打招呼", 0));
            mAdapterDatas.add(new ProfileItemBean(R.mipmap.news, "消息通知", 0));
            mAdapterDatas.add(new ProfileItemBean(R.mipmap.blacklist, "黑名单", 0));
        }
    }

    public void refresh() {
        // Sends the same three requests that onResume sends, without the page tracking.
        mPresenter.getMyPostsCount(AccountManager.getKeyToken(getActivity()));
        mPresenter.getSayHiCount(AccountManager.getKeyToken(getActivity()));
        mPresenter.getNotifiCount();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Counts are requested on every resume, so returning from one of the opened activities
        // reloads them.
        mPresenter.getMyPostsCount(AccountManager.getKeyToken(getActivity()));
        mPresenter.getSayHiCount(AccountManager.getKeyToken(getActivity()));
        mPresenter.getNotifiCount();
        MobclickAgent.onPageStart(TAG); //统计页面
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
    }

    @Override
    public void getMyPostsCountSuccess(MyPostsBean myPostsBean) {
        updateMyPostsCount(myPostsBean.getTotal());
    }

    @Override
    public void getSayHiCountSuccess(SayHiContainerBean sayHiContainerBean) {
        ArrayList<SayHiBean> sayHiBeans = sayHiContainerBean.getUsers();
        // A null user list counts as zero; otherwise the count is the list size, so three users
        // show 3.
        if (sayHiBeans == null) {
            updateSayHiCount(0);
        } else {
            updateSayHiCount(sayHiBeans.size());
        }
    }

    @Override
    public void getNotifiCountSuccess(int likeCount, int sysNotiCount) {
        mLikeNotiCount = likeCount;
        mSysNotiCount = sysNotiCount;
        ProfileItemBean itemBean = mAdapterDatas.get(POSITION_NOTIFICATIONS);
        // The notifications row shows the sum of both counts, so 2 likes and 5 system notices show
        // 7. Each part is still kept on its own for MessageActivity.
        itemBean.setNum(likeCount + sysNotiCount);
        mAdapterDatas.set(POSITION_NOTIFICATIONS, itemBean);
        // Only this row is redrawn, and the other rows keep their numbers.
        mAdapter.notifyItemChanged(POSITION_NOTIFICATIONS);
    }

    /**
     * updateSayHiCount and updateMyPostsCount follow the same get, setNum, set and notify steps,
     * each on its own row.
     */
    private void updateSayHiCount(int count) {
        ProfileItemBean itemBean = mAdapterDatas.get(POSITION_SAY_HI);
        itemBean.setNum(count);
        mAdapterDatas.set(POSITION_SAY_HI, itemBean);
        mAdapter.notifyItemChanged(POSITION_SAY_HI);
    }

    private void updateMyPostsCount(int count) {
        ProfileItemBean itemBean = mAdapterDatas.get(POSITION_DYNAMICS);
        itemBean.setNum(count);
        mAdapterDatas.set(POSITION_DYNAMICS, itemBean);
        mAdapter.notifyItemChanged(POSITION_DYNAMICS);
    }

    /*** Fragment可见标记 ***/
    @Override
    public void onPause() {
        super.onPause();
        // Closes the page period that onPageStart opened in onResume under TAG.
        MobclickAgent.onPageEnd(TAG); //统计页面
    }
}
