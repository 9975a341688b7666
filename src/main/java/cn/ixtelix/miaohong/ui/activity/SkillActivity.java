/*
 * Lists the skills for the assistant's current level and opens a skill's link when it is tapped.
 * Setup starts an endless frame animation on the assistant image, reads the level from AiManager
 * and hands it to a SkillAdapter, then asks the presenter for the list using the stored key token.
 * The list arrives in onGetSkillList and goes to the adapter; a failure shows a toast and leaves
 * the list as it was.
 */
package cn.ixtelix.miaohong.ui.activity;

import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.ixtelix.miaohong.R;
import cn.ixtelix.miaohong.base.BaseActivity;
import cn.ixtelix.miaohong.model.bean.SkillBean;
import cn.ixtelix.miaohong.model.db.AccountManager;
import cn.ixtelix.miaohong.model.db.AiManager;
import cn.ixtelix.miaohong.presenter.SkillPresenter;
import cn.ixtelix.miaohong.presenter.contract.SkillContract;
import cn.ixtelix.miaohong.ui.adapter.SkillAdapter;
import cn.ixtelix.miaohong.ui.widget.MyAnimationDrawable;
import cn.ixtelix.miaohong.util.Utils;

import java.util.ArrayList;

public class SkillActivity extends BaseActivity<SkillPresenter> implements SkillContract.View {
    @BindView(R.id.rl_skill)
    RecyclerView recyclerView;
    @BindView(R.id.img_ai)
    ImageView mIvAI;

    private SkillAdapter adapter;
    /**
     * Starts at 1, but initDataAndViews overwrites it from AiManager before the adapter is built.
     */
    private int level = 1;

    @OnClick(R.id.btn_back)
    void onBack() {
        finish();
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_skills;
    }

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    protected void initDataAndViews() {
        // The completion callback is empty, so nothing follows the animation.
        MyAnimationDrawable.animateRawManuallyFromXMLEndless(R.drawable.ani_normal, mIvAI, new Runnable() {
            @Override
            public void run() {

            }
        });
        level = AiManager.getLevel(mContext);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Tapping a skill parses its URL and opens it with ACTION_VIEW, so whichever installed app
        // handles that link shows it.
        adapter = new SkillAdapter(this, level, new SkillAdapter.OnSkillClickListener() {
            @Override
            public void onClickSkill(SkillBean bean) {
                Uri uri = Uri.parse(bean.getUrl());
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                startActivity(intent);
            }
        });
        recyclerView.setAdapter(adapter);
        mPresenter.getSkillList(AccountManager.getKeyToken(mContext));
    }

    /**
     * The error code is ignored; every failure shows the same toast.
     */
    @Override
    public void onFail(int code) {
        Utils.showToast(mContext, "获取技能失败");
    }

    @Override
    public void onGetSkillList(ArrayList<SkillBean> list) {
        adapter.resetAllAndNotify(list);
    }
}
