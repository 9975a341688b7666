/*
 * Shows the user's block list and lets them unblock one user or a chosen group. Each onResume asks
 * BlackListPresenter for the list, and getBlackListSuccess rebuilds the rows. The adapter
 * callbacks and the select-all and recover buttons keep two selection records: mPositionList holds
 * adapter positions and mUidListBean holds uids. A recover call sends both records to the
 * presenter, and recoverUserSuccess removes the returned positions. The edit label toggles edit
 * mode, which shows the bottom bar and resets every selection.
 */
package cn.ixtelix.miaohong.ui.activity.me;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.ixtelix.miaohong.R;
import cn.ixtelix.miaohong.base.BaseActivity;
import cn.ixtelix.miaohong.model.bean.BlackItemBean;
import cn.ixtelix.miaohong.model.bean.UidListBean;
import cn.ixtelix.miaohong.model.bean.UserBean;
import cn.ixtelix.miaohong.model.db.AccountManager;
import cn.ixtelix.miaohong.presenter.BlackListPresenter;
import cn.ixtelix.miaohong.presenter.contract.BlackListContract;
import cn.ixtelix.miaohong.ui.adapter.BlackAdapter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 黑名单界面
 */
public class BlackListActivity extends BaseActivity<BlackListPresenter> implements BlackListContract.View {
    @BindView(R.id.iv_select_all)
    ImageView mIvSelectAll;
    @BindView(R.id.rv_content)
    RecyclerView mRvContent;
    @BindView(R.id.root)
    View mRoot;
    @BindView(R.id.layout_empty)
    View mViewEmpty;
    @BindView(R.id.tv_edit)
    TextView mTvEdit;
    @BindView(R.id.layout_bottom)
    View mLayoutBottom;
    /**
     * These are the rows shown by BlackAdapter; they are changed in place, and each change is
     * followed by a notify call on mAdapter.
     */
    private List<BlackItemBean> mAdapterDatas = new ArrayList<>();
    private BlackAdapter mAdapter;
    /**
     * Positions of the chosen rows; recoverUserSuccess receives them again to decide which rows to
     * remove.
     */
    private ArrayList<Integer> mPositionList = new ArrayList<>();
    /**
     * One holder is reused for every request; it is cleared and refilled each time.
     */
    private UidListBean mUidListBean = new UidListBean();
    private boolean mIsEdit = false;
    private boolean mIsSelectAll = false;

    @OnClick(R.id.btn_select_all)
    void onSelectAll() {
        mIsSelectAll = !mIsSelectAll;
        mIvSelectAll.setImageResource(mIsSelectAll ? R.mipmap.selecte_in : R.mipmap.select_un);
        // Turning select-all on fills both records with every row in order, so three rows give
        // positions [0, 1, 2]. Turning it off empties both records.
        if (mIsSelectAll) {
            mPositionList.clear();
            mUidListBean.clear();
            for (int i = 0; i < mAdapterDatas.size(); i++) {
                mUidListBean.addUid(mAdapterDatas.get(i).getUserBean().getUid());
                mPositionList.add(i);
            }
        } else {
            mPositionList.clear();
            mUidListBean.clear();
        }
        // Each row's chosen flag follows the toggle, so the checkboxes agree with the records
        // after the full refresh.
        for (BlackItemBean itemBean : mAdapterDatas) {
            itemBean.setChosen(mIsSelectAll);
        }
        mAdapter.notifyDataSetChanged();
    }

    @OnClick(R.id.iv_back)
    void onClickBack() {
        finish();
    }

    @OnClick(R.id.tv_edit)
    void onClickEdit() {
        switchEditModel(!mIsEdit);
    }

    @OnClick(R.id.btn_recover)
    void onClickAcceptAll() {
        // With no rows chosen, the button does nothing.
        if (!mPositionList.isEmpty()) {
            // The uids are rebuilt from the positions just before sending, so the two lists the
            // presenter gets line up index by index.
            mUidListBean.clear();
            for (int index : mPositionList) {
                mUidListBean.addUid(mAdapterDatas.get(index).getUserBean().getUid());
            }
            mPresenter.recoverUser(AccountManager.getKeyToken(this), mUidListBean, mPositionList);
        }
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_black_list;
    }

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }


    @Override
    protected void initDataAndViews() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        mRvContent.setLayoutManager(layoutManager);
        mAdapter = new BlackAdapter(this, mAdapterDatas, new BlackAdapter.OnInnerClickListener() {

            @Override
            public void onClickRecover(String uid, int position) {
                mUidListBean.clear();
                mUidListBean.addUid(uid);
                mPositionList.clear();
                mPositionList.add(position);
                mPresenter.recoverUser(AccountManager.getKeyToken(BlackListActivity.this), mUidListBean, mPositionList);
            }

            @Override
            public void onCheck(boolean isChecked, int position) {
                BlackItemBean item = mAdapterDatas.get(position);
                item.setChosen(isChecked);
                mAdapterDatas.set(position, item);
                mAdapter.notifyItemChanged(position);
                // The select-all icon is worked out by scanning every row, so it shows as selected
                // only when all rows are chosen.
                boolean isSelectAll = true;
                for (BlackItemBean bean : mAdapterDatas) {
                    if (!bean.isChosen()) {
                        isSelectAll = false;
                    }
                }
                mIsSelectAll = isSelectAll;
                mIvSelectAll.setImageResource(mIsSelectAll ? R.mipmap.selecte_in : R.mipmap.select_un);
                // Checking a row appends its position, and unchecking removes it by value. indexOf
                // first turns the position into a list index, because remove(int) removes by
                // index. The uids are not touched here; onClickAcceptAll rebuilds them from the
                // positions.
                if (isChecked) {
                    mPositionList.add(position);
                } else {
                    int index = mPositionList.indexOf(position);
                    mPositionList.remove(index);
                }
            }
        });
        mRvContent.setHasFixedSize(true);
        mRvContent.setAdapter(mAdapter);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading on every resume refreshes the list when the user returns to this screen.
        mPresenter.getBlackList(AccountManager.getKeyToken(this));
    }

    @Override
    public void fail(int code) {
    }

    @Override
    public void getBlackListSuccess(ArrayList<UserBean> list) {
        // A null or empty list shows the empty layout instead of the RecyclerView.
        if (list != null && !list.isEmpty()) {
            mViewEmpty.setVisibility(View.GONE);
            mRvContent.setVisibility(View.VISIBLE);
            mAdapterDatas.clear();
            for (UserBean item : list) {
                // New rows start neither chosen nor in edit mode; switchEditModel below then
                // applies the current mode and clears the selection.
                mAdapterDatas.add(new BlackItemBean(item, false, false));
            }
            mAdapter.notifyDataSetChanged();
            switchEditModel(mIsEdit);
        } else {
            mViewEmpty.setVisibility(View.VISIBLE);
            mRvContent.setVisibility(View.GONE);
        }
    }

    @Override
    public void recoverUserSuccess(ArrayList<Integer> positionList) {
        // removal shifts later items, so positions must be handled in ascending order
        ArrayList<Integer> sortedList = new ArrayList<>(positionList);
        Collections.sort(sortedList);
        for (int i = 0; i < sortedList.size(); i++) {
            // Sorting keeps these index shifts correct. For returned positions [4, 1], the sorted
            // list is [1, 4]. Step 0 removes index 1, and step 1 removes 4 - 1 = 3, which is where
            // the old row 4 sits after the first removal.
            int index = sortedList.get(i) - i;
            mAdapterDatas.remove(index);
            mAdapter.notifyItemRemoved(index);
        }
        // The unblocked users leave the selection, as a mode switch drops it.
        mPositionList.clear();
        mUidListBean.clear();
    }

    /**
     * 编辑模式
     */
    private void switchEditModel(boolean isEdit) {
        // Entering edit mode with no rows is refused, but leaving it is always allowed.
        if ((mAdapterDatas == null || mAdapterDatas.isEmpty()) && isEdit) {
            return;
        }
        // Every call, including one that reapplies the same mode after a reload, drops the current
        // selection.
        mPositionList.clear();
        mUidListBean.clear();
        mIsSelectAll = false;
        mIvSelectAll.setImageResource(R.mipmap.select_un);
        mTvEdit.setText(isEdit ? "取消" : "编辑");
        mLayoutBottom.setVisibility(isEdit ? View.VISIBLE : View.GONE);
        for (BlackItemBean itemBean : mAdapterDatas) {
            itemBean.setEdit(isEdit);
            itemBean.setChosen(false);
        }
        mIsEdit = isEdit;
        mAdapter.notifyDataSetChanged();
    }
}
