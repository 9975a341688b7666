/*
 * Shows the count from AiManager.getMoney in the screw-count text when the screen is set up, and
 * btn_ai opens UnlockDetailActivity. Both presenter callbacks are empty, so the count is never
 * refreshed while the screen is open.
 */
package cn.ixtelix.miaohong.ui.activity;

import android.content.Intent;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.ixtelix.miaohong.R;
import cn.ixtelix.miaohong.base.BaseActivity;
import cn.ixtelix.miaohong.model.db.AiManager;
import cn.ixtelix.miaohong.presenter.UnlockPresenter;
import cn.ixtelix.miaohong.presenter.contract.UnlockContract;

public class UnlockActivity extends BaseActivity<UnlockPresenter> implements UnlockContract.View {
    @BindView(R.id.txt_screw_num)
    TextView mScrewNum;

    @OnClick(R.id.btn_ai)
    void onDetail() {
        Intent intent = new Intent(this, UnlockDetailActivity.class);
        startActivity(intent);
    }

    @OnClick(R.id.btn_back)
    void onBack() {
        finish();
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_unlock;
    }

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    protected void initDataAndViews() {
        int num = AiManager.getMoney(this);
        // Concatenating with "" turns the int into text; passing the int alone would pick the
        // setText overload that treats it as a string resource id.
        mScrewNum.setText( "" + num);
    }

    @Override
    public void onSuccess() {

    }

    @Override
    public void onFail() {

    }
}
