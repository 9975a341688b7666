/*
 * Lists users who sent greetings and lets the user accept or ignore them, one row at a time or in
 * batches through an edit mode with select-all. mPositionList (adapter positions) and mUidListBean
 * (matching user ids) hold the current selection. Each action rebuilds or replaces both before
 * calling the presenter, and the success callbacks remove the rows and clear both. Ignoring always
 * goes through the confirmation dialog, whose confirm callback sends whatever those two fields
 * hold at that moment. The list is fetched again on every onResume.
 */
package cn.ixtelix.miaohong.ui.activity.me;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.ixtelix.miaohong.R;
import cn.ixtelix.miaohong.base.BaseActivity;
import cn.ixtelix.miaohong.model.bean.SayHiBean;
import cn.ixtelix.miaohong.model.bean.SayHiContainerBean;
import cn.ixtelix.miaohong.model.bean.SayHiItemBean;
import cn.ixtelix.miaohong.model.bean.UidListBean;
import cn.ixtelix.miaohong.model.bean.UserBean;
import cn.ixtelix.miaohong.model.db.AccountManager;
import cn.ixtelix.miaohong.presenter.SayHiListPresenter;
import cn.ixtelix.miaohong.presenter.contract.SayHiListContract;
import cn.ixtelix.miaohong.ui.adapter.SayHiAdapter;
import cn.ixtelix.miaohong.ui.widget.AssistantDialog;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class SayHiListActivity extends BaseActivity <SayHiListPresenter> implements SayHiListContract.View, AssistantDialog.AssistantListener {

    @BindView(R.id.root)
    View mRoot;
    @BindView(R.id.rv_content)
    RecyclerView mRvContent;
    @BindView(R.id.iv_select_all)
    ImageView mIvSelectAll;
    /**
     * Row wrappers that add edit and chosen state to each SayHiBean.
     */
    private List <SayHiItemBean> mAdapterDatas = new ArrayList <>();
    /**
     * Positions of chosen rows in the order they were added. The success handlers sort them before
     * removing rows.
     */
    private ArrayList <Integer> mPositionList = new ArrayList <>();
    private UidListBean mUidListBean = new UidListBean();
    private boolean mIsEdit = false;
    private boolean mIsSelectAll = false;
    private SayHiAdapter mAdapter;
    private AssistantDialog mAssistantDialog;

    @BindView(R.id.tv_edit)
    TextView mTvEdit;
    @BindView(R.id.layout_bottom)
    View mLayoutBottom;
    @BindView(R.id.layout_empty)
    View mViewEmpty;
    @OnClick(R.id.rl_all)
    void onSelectAll(){
        // Select-all either selects every row, rebuilding both selection lists in row order, or
        // clears them. Each row's chosen flag is then set to match, and all rows are redrawn.
        mIsSelectAll = !mIsSelectAll;

        mIvSelectAll.setImageResource(mIsSelectAll ? R.mipmap.selecte_in : R.mipmap.select_un);
        if(mIsSelectAll){
            mPositionList.clear();
            mUidListBean.clear();
            for (int i = 0 ; i < mAdapterDatas.size() ; i ++){
                mUidListBean.addUid(mAdapterDatas.get(i).getSayHiBean().getUser().getUid());
                mPositionList.add(i);
            }
        }else{
            mPositionList.clear();
            mUidListBean.clear();
        }
        for (SayHiItemBean itemBean : mAdapterDatas) {
            itemBean.setChosen(mIsSelectAll);
        }
        mAdapter.notifyDataSetChanged();
    }
    @OnClick(R.id.iv_back)
    void onClickBack(){
        finish();
    }

    @OnClick(R.id.tv_edit)
    void onClickEdit(){
        switchEditModel(!mIsEdit);
    }

    @OnClick(R.id.tv_accept_all)
    void onClickAcceptAll(){

        // Rebuilds the uid list from the chosen positions, in the same order, so both lists sent
        // to the presenter describe the same rows. Nothing happens when no row is chosen.
        if(!mPositionList.isEmpty()){
            mUidListBean.clear();
            for (Integer integer : mPositionList) {
                int index = integer;
                mUidListBean.addUid(mAdapterDatas.get(index).getSayHiBean().getUser().getUid());
            }
            mPresenter.acceptUser(AccountManager.getKeyToken(this), mUidListBean, mPositionList);
        }
    }
    @OnClick(R.id.tv_ignore_all)
    void onIgnoreAll(){
        // Same rebuild as accept-all, but the request waits for the dialog's confirm.
        if(!mPositionList.isEmpty()){
            mUidListBean.clear();
            for (Integer integer : mPositionList) {
                int index = integer;
                mUidListBean.addUid(mAdapterDatas.get(index).getSayHiBean().getUser().getUid());
            }

            if(!mAssistantDialog.isShowing()){
                mAssistantDialog.setType(AssistantDialog.TYPE_IGNORE_USER);
                mAssistantDialog.showAtLocation(mRoot, Gravity.CENTER, 0, 0);
            }
        }
    }

    @Override
    protected int getLayout () {
        return R.layout.activity_say_hi_list;
    }

    @Override
    protected void initInject () {
        getActivityComponent().inject(this);
    }

    @Override
    protected void initDataAndViews () {
        mAssistantDialog = new AssistantDialog(this, this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        mRvContent.setLayoutManager(layoutManager);
        mAdapter = new SayHiAdapter(this, mAdapterDatas, new SayHiAdapter.OnInnerClickListener() {
            @Override
            public void onClickAccept (String to, int position) {
                // A row-level accept replaces any batch selection with just this user and
                // position.
                mUidListBean.clear();
                mUidListBean.addUid(to);
                mPositionList.clear();
                mPositionList.add(position);
                mPresenter.acceptUser(AccountManager.getKeyToken(SayHiListActivity.this), mUidListBean , mPositionList);
            }

            @Override
            public void onClickIgnore (String to, int position) {
                // Likewise, the later confirm sends only this one user and position.
                mUidListBean.clear();
                mUidListBean.addUid(to);
                mPositionList.clear();
                mPositionList.add(position);
                if(!mAssistantDialog.isShowing()){
                    mAssistantDialog.setType(AssistantDialog.TYPE_IGNORE_USER);
                    mAssistantDialog.showAtLocation(mRoot, Gravity.CENTER, 0, 0);
                }
            }

            @Override
            public void onCheck (boolean isChecked, int position) {
                SayHiItemBean item = mAdapterDatas.get(position);
                item.setChosen(isChecked);
                mAdapterDatas.set(position, item);
                mAdapter.notifyItemChanged(position);

                // The select-all state is recomputed over all rows after each check. With 3 rows
                // and two chosen, checking the third turns the select-all icon on; unchecking any
                // row turns it off.
                boolean isSelectAll = true;
                for (SayHiItemBean bean : mAdapterDatas) {
                    if(!bean.isChosen()){
                       isSelectAll = false;
                    }
                }
                mIsSelectAll = isSelectAll;
                mIvSelectAll.setImageResource(mIsSelectAll ? R.mipmap.selecte_in : R.mipmap.select_un);
                if(isChecked){
                    mPositionList.add(position);
                }else{
                    // indexOf looks up the Integer value, and remove(int) then removes by that
                    // index rather than by value.
                    int index = mPositionList.indexOf(position);
                    mPositionList.remove(index);
                }
            }

            @Override
            public void onClickFigure (UserBean bean) {

            }
        });
        mRvContent.setHasFixedSize(true);
        mRvContent.setAdapter(mAdapter);
    }

    @Override
    public void fail (int code) {

    }
    private void switchEditModel(boolean isEdit){
        // Entering edit mode needs at least one row, while leaving is always allowed. Either way
        // the selection and select-all are reset, and every row's flags are rewritten.
        if((mAdapterDatas != null && !mAdapterDatas.isEmpty()) || !isEdit) {
            mPositionList.clear();
            mUidListBean.clear();
            mIsSelectAll = false;
            mIvSelectAll.setImageResource(R.mipmap.select_un);
            mTvEdit.setText(isEdit ? "取消" : "编辑");
            mLayoutBottom.setVisibility(isEdit ? View.VISIBLE : View.GONE);
            for (SayHiItemBean itemBean : mAdapterDatas) {
                itemBean.setEdit(isEdit);
                itemBean.setChosen(false);
            }
            mIsEdit = isEdit;
            mAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void getSayHiListSuccess(SayHiContainerBean bean) {
        ArrayList <SayHiBean> list = bean.getUsers();
        // A null or empty result shows the empty view instead of the list.
        if(list == null || list.isEmpty()){
            mViewEmpty.setVisibility(View.VISIBLE);
            mRvContent.setVisibility(View.GONE);
        }else{
            mViewEmpty.setVisibility(View.GONE);
            mRvContent.setVisibility(View.VISIBLE);
            // Rows are rebuilt from the response. switchEditModel then reapplies the current mode
            // to them and clears the selection.
            mAdapterDatas.clear();
            for (SayHiBean item : list) {
                mAdapterDatas.add(new SayHiItemBean(item, false, false));
            }
            mAdapter.notifyDataSetChanged();
            switchEditModel(mIsEdit);
        }
    }

    @Override
    public void acceptUserSuccess(ArrayList <Integer> positionList) {
        // removal below shifts by i, so positions must be ascending
        Collections.sort(positionList);
        for (int i = 0 ; i < positionList.size() ; i ++){
            // For example, positions [5, 2] sort to [2, 5]. Row 2 is removed first, after which
            // the old row 5 sits at 4, which is 5 - 1.
            int index = positionList.get(i) - i;
            mAdapterDatas.remove(index);
            mAdapter.notifyItemRemoved(index);
        }
        // The selection is cleared because its positions would no longer match the rows.
        mPositionList.clear();
        mUidListBean.clear();
    }

    @Override
    public void ingnoreUserSuccess(ArrayList <Integer> positionList) {
        // removal below shifts by i, so positions must be ascending
        Collections.sort(positionList);
        for (int i = 0 ; i < positionList.size() ; i ++){
            // Same shifting removal as in acceptUserSuccess.
            int index = positionList.get(i) - i;
            mAdapterDatas.remove(index);
            mAdapter.notifyItemRemoved(index);
        }
        mPositionList.clear();
        mUidListBean.clear();
    }

    @Override
    protected void onResume () {
        super.onResume();
        // Reloads on each resume, so returning to the screen refreshes the list and, through
        // switchEditModel, resets any selection.
        mPresenter.getSayHiList(AccountManager.getKeyToken(this));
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
        // Sends the uid and position lists as they are when confirm runs. The rows are removed in
        // ingnoreUserSuccess.
        mPresenter.ignoreUser(AccountManager.getKeyToken(SayHiListActivity.this), mUidListBean , mPositionList);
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
}
