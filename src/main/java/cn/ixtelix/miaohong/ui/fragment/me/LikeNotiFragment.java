/*
 * Shows the list of like notifications in a RecyclerView, and swaps it for an empty-state view
 * when there are none. The injected presenter supplies the list on every resume and clears it when
 * removeAll is called. removeAllSuccess is the presenter's callback that empties the local list
 * and flips the two views. When the fragment is destroyed, the presenter's readAllLikeNotification
 * runs, and page start and end are reported to Umeng analytics in onResume and onPause.
 */
package cn.ixtelix.miaohong.ui.fragment.me;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import cn.ixtelix.miaohong.R;
import cn.ixtelix.miaohong.base.BaseFragment;
import cn.ixtelix.miaohong.model.bean.LikeModel;
import cn.ixtelix.miaohong.presenter.LikeNotifiPresenter;
import cn.ixtelix.miaohong.presenter.contract.LikeNotifiContract;
import cn.ixtelix.miaohong.ui.adapter.LikeNotifiAdapter;

import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

public class LikeNotiFragment extends BaseFragment<LikeNotifiPresenter> implements LikeNotifiContract.View {

	private static final String TAG = "LikeNotiFragment";
	
	@BindView(R.id.root)
	View mRoot;
	@BindView(R.id.rv_content)
	RecyclerView mRvContent;
	@BindView(R.id.layout_empty)
	View mViewEmpty;

	/**
	 * List passed to the adapter's constructor; removeAllSuccess clears it and then notifies the
	 * adapter.
	 */
	private List<LikeModel> mAdapterDatas = new ArrayList<>();
	private LikeNotifiAdapter mAdapter;

	@Override
	protected void initInject() {
		getFragmentComponent().inject(this);
	}

	@Override
	protected int getLayoutId() {
		return R.layout.fragment_like;
	}

	@Override
	protected void initEventAndData() {
		LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
		mRvContent.setLayoutManager(layoutManager);
		mAdapter = new LikeNotifiAdapter(getActivity(), mAdapterDatas, new LikeNotifiAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, final LikeModel likeModel, int position) {
                

            }
        });
		mRvContent.setHasFixedSize(true);
		mRvContent.setAdapter(mAdapter);
	}
	
	/**
	 * Only asks the presenter to clear; the views change later, when the presenter calls
	 * removeAllSuccess.
	 */
	public void removeAll() {
		mPresenter.removeAll();
	}

	@Override
	public void onResume() {
		super.onResume();
		MobclickAgent.onPageStart("LikeNotiFragment");
		// Reloads from the presenter on every resume, so returning to the screen picks up the
		// current list; a null or empty result shows the empty layout and hides the RecyclerView.
		List<LikeModel> list = mPresenter.getAllLikeList();
		if(list!=null && !list.isEmpty()) {
			mViewEmpty.setVisibility(View.GONE);
			mRvContent.setVisibility(View.VISIBLE);
			mAdapter.changeAllandNotify(list);
		}else {
			mViewEmpty.setVisibility(View.VISIBLE);
			mRvContent.setVisibility(View.GONE);
		}
	}

	@Override
	public void fail(int i) {

	}

	@Override
	public void removeAllSuccess() {
		mAdapterDatas.clear();
		mAdapter.notifyDataSetChanged();
		mViewEmpty.setVisibility(View.VISIBLE);
		mRvContent.setVisibility(View.GONE);
	}
	
	@Override
	public void onDestroy() {
		super.onDestroy();
		// Runs after the superclass teardown, and on destroy only, not on pause.
		mPresenter.readAllLikeNotification();
	}

	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPageEnd("LikeNotiFragment");
	}

	
}
