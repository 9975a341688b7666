/*
 * Holds one shared BubbleChoseFragment that callers fetch with getInstance and drop with logout,
 * and shows the fragment_bubble_chose layout. Beyond injection and the layout, only Umeng page
 * tracking runs; initEventAndData loads nothing and every presenter callback is empty.
 */
package cn.ixtelix.miaohong.ui.fragment.home;

import cn.ixtelix.miaohong.R;
import cn.ixtelix.miaohong.base.BaseFragment;
import cn.ixtelix.miaohong.model.bean.PageMatchBean;
import cn.ixtelix.miaohong.presenter.BubbleChosePresenter;
import cn.ixtelix.miaohong.presenter.contract.BubbleChoseContract;

import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;

public class BubbleChoseFragment extends BaseFragment<BubbleChosePresenter> implements BubbleChoseContract.View {
    private static final String TAG = "BubbleChoseFragment";
    /**
     * Shared by every getInstance caller until logout clears it.
     */
    private static  BubbleChoseFragment instance;
    /**
     * Creates the fragment on the first call, then returns that same object on every later call.
     */
    public static BubbleChoseFragment getInstance(){
        if (instance==null){
            instance=new BubbleChoseFragment();
        }
        return instance;
    }
    /**
     * After this the next getInstance builds a fresh fragment; one already handed out is not
     * affected.
     */
    public static  void logout(){
        instance=null;
    }
    @Override
    protected void initInject() {
        getFragmentComponent().inject(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_bubble_chose;
    }

    /**
     * Nothing is set up or requested when the view is ready.
     */
    @Override
    protected void initEventAndData() {

    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("BubbleChoseFragment");
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("BubbleChoseFragment");
    }

    // BubbleChosePresenter starts no request from this page, so its callbacks have nothing to do.
    @Override
    public void onLikeSuccess() {
    }

    @Override
    public void onDislikeSuccess() {
    }

    @Override
    public void fail(int errCode) {
    }

    @Override
    public void onMatchTenUsersSuccess(ArrayList<PageMatchBean> list) {
    }

    @Override
    public void onFail() {
    }

    @Override
    public void onShouldDoBeautyTrain() {
    }
}
