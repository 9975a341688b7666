/*
 * Shows a list of SameQuestsBean items passed in the "DATA" extra, cut off at the question whose
 * id equals the "QID" extra, through an AnalysisAdapter on a vertical LinearLayoutManager. The
 * ChatTaskContract.View callbacks are left empty and the back button only finishes.
 */
package cn.ixtelix.miaohong.ui.activity;

import android.os.Build;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import cn.ixtelix.miaohong.R;
import cn.ixtelix.miaohong.base.BaseActivity;
import cn.ixtelix.miaohong.model.bean.AnalysisResultBean;
import cn.ixtelix.miaohong.model.bean.ChargeBean;
import cn.ixtelix.miaohong.model.bean.SameQuestsBean;
import cn.ixtelix.miaohong.presenter.ChatTaskPresenter;
import cn.ixtelix.miaohong.presenter.contract.ChatTaskContract;
import cn.ixtelix.miaohong.ui.adapter.AnalysisAdapter;

import java.util.ArrayList;

public class AnalysisActivity extends BaseActivity<ChatTaskPresenter>
        implements ChatTaskContract.View {

    @BindView(R.id.rl_analysis)
    RecyclerView mMessageRecycler;

    @OnClick(R.id.btn_back)
    void onBack(){
        finish();
    }

    private AnalysisAdapter adpater;
    private ArrayList<SameQuestsBean> list = new ArrayList<>();
    private int qid;

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // Dark status-bar icons keep them readable on the white bar set next, from M on.
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            getWindow().setStatusBarColor(0xFFFFFFFF);
        }
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_analysis;
    }

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    protected void initDataAndViews() {
        // -1 when the extra is missing; the loop then stops early only if some bean has qid -1.
        qid = getIntent().getIntExtra("QID", -1);
        list = getIntent().getParcelableArrayListExtra("DATA");
        mMessageRecycler.setLayoutManager(new LinearLayoutManager(this));
        adpater = new AnalysisAdapter(this);
        mMessageRecycler.setAdapter(adpater);
        ArrayList<SameQuestsBean> newlist = new ArrayList<>();
        // The extra may be absent, leaving list null despite its initializer, so the adapter then
        // gets nothing.
        if(list !=null) {
            for (SameQuestsBean bean : list) {
                newlist.add(bean);
                // Copies up to and including the first match: with qids 1, 2, 3 and QID 2 the
                // adapter shows 1 and 2; with no match it shows all three.
                if (bean.getQid() == qid) {
                    break;
                }
            }
            adpater.addAllAndNotify(newlist);
        }
    }

    @Override
    public void onFail() {

    }

    @Override
    public void onGetAnalysis(AnalysisResultBean analysisResultBean) {

    }

    @Override
    public void onCreateCharge(ChargeBean chargeBean) {

    }

    @Override
    public void onGetChargeStatus(ChargeBean chargeBean) {

    }

    @Override
    public void onChangeCharge(ChargeBean chargeBean) {

    }
}
