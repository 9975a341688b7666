/*
 * Shows the result of an AI match request and lets the user open a detailed report. On setup it
 * asks the presenter for matches with the stored token and match parameter. The reply arrives in
 * onMatches, which fills up to five round avatars and an intro line, or in onFail, which shows the
 * empty layout. These two callbacks set getReport, uids and the three refuse counts. onReport
 * reads that state: it either requests matches again or passes the uids and counts to
 * AIReportDetailActivity. Each match reply also stores its electric value through AiManager and
 * posts a HomeEvent.
 */
package cn.ixtelix.miaohong.ui.activity.test;

import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.ixtelix.miaohong.R;
import cn.ixtelix.miaohong.base.BaseActivity;
import cn.ixtelix.miaohong.model.bean.AlbumBean;
import cn.ixtelix.miaohong.model.bean.ChatGroupBean;
import cn.ixtelix.miaohong.model.bean.ChatModel;
import cn.ixtelix.miaohong.model.bean.MatchBean;
import cn.ixtelix.miaohong.model.bean.UserBean;
import cn.ixtelix.miaohong.model.bean.UserModel;
import cn.ixtelix.miaohong.model.db.AccountManager;
import cn.ixtelix.miaohong.model.db.AiManager;
import cn.ixtelix.miaohong.model.event.HomeEvent;
import cn.ixtelix.miaohong.model.event.RxBus;
import cn.ixtelix.miaohong.presenter.MatchPresenter;
import cn.ixtelix.miaohong.presenter.contract.MatchContract;
import cn.ixtelix.miaohong.ui.activity.MainActivity;
import cn.ixtelix.miaohong.ui.widget.TitleBar;
import cn.ixtelix.miaohong.util.ImageLoaderUtil;
import cn.ixtelix.miaohong.util.Utils;

import java.util.ArrayList;

public class AIReportActivity extends BaseActivity<MatchPresenter> implements MatchContract.View{

    @BindView(R.id.titleBar)
    TitleBar titleBar;

    @BindView(R.id.img1)
    ImageView mImg1; //头像1

    @BindView(R.id.img2)
    ImageView mImg2; //头像2

    @BindView(R.id.img3)
    ImageView mImg3; //头像3

    @BindView(R.id.img4)
    ImageView mImg4; //头像4

    @BindView(R.id.img5)
    ImageView mImg5; //头像5

    @BindView(R.id.btn_report)
    TextView mReport;   //报告按钮

    @BindView(R.id.txt_intro)
    TextView mIntro;    //描述

    @BindView(R.id.layout_match)
    RelativeLayout mLayout; //匹配布局

    @BindView(R.id.layout_empty)
    LinearLayout mEmpty;    //匹配空布局

    /**
     * Users from the latest reply. onMatches replaces it with the reply's own list, so it can
     * become null.
     */
    private ArrayList<UserBean> list = new ArrayList<>();
    /**
     * Ids of the matched users, in list order, rebuilt on each reply whose user list is non-null.
     * They are sent as the "DATA" extra.
     */
    private ArrayList<String> uids = new ArrayList<>();
    /**
     * Copied from the reply only when its user list is non-null; otherwise they keep their earlier
     * values, which start at 0. They are forwarded as REFUSE1 to REFUSE3.
     */
    private int refuse1,refuse2,refuse3;
    /**
     * Set to true by onMatches when the user list is non-null and back to false by onFail;
     * onReport branches on it.
     */
    private boolean getReport = false;  //是否得到了报告

    @OnClick(R.id.btn_back_home)
    void onHome() {
        // The new screen is started before this one finishes, so the report screen is not left
        // behind it.
        startActivity(new Intent(this, MainActivity.class));
        finish();
    }

    @OnClick(R.id.btn_reset_match)
    void onReset() {
        startActivity(new Intent(this, ResetMatchActivity.class));
        finish();
    }

    @OnClick(R.id.btn_report)
    void onReport() {
        if(getReport) {  //跳转到详情
            // A reply with an empty, non-null user list still sets getReport, so the button then
            // only shows a toast. For example, zero users gives uids.size() == 0 and the toast.
            if(uids.size() > 0) {
                Intent intent = new Intent(this,AIReportDetailActivity.class);
                intent.putStringArrayListExtra("DATA",uids);
                intent.putExtra("REFUSE1",refuse1);
                intent.putExtra("REFUSE2",refuse2);
                intent.putExtra("REFUSE3",refuse3);
                startActivity(intent);
                finish();
            }else {
                Utils.showToast(mContext,"还没有和你匹配的人哦~");
            }
        }else {   //去匹配
            // Without a report the button repeats the request made in initDataAndViews; the answer
            // comes back through onMatches or onFail.
            mPresenter.getMatches(AccountManager.getKeyToken(mContext), AccountManager.getMatchParam(mContext));
        }
    }

    /**
     * Runs on every focus change, so the white status bar is applied again each time the window
     * regains focus.
     */
    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        //6.0以上状态栏背景全白
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // The light status bar flag makes the status bar icons dark, so they stay visible on
            // the white background; it replaces any other system UI flags.
            getWindow().getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            getWindow().setStatusBarColor(Color.WHITE);
        }
    }


    @Override
    protected int getLayout() {
        return R.layout.activity_ai_report;
    }

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    protected void initDataAndViews() {
        titleBar.setTitle("AI报告");
        titleBar.addButton(R.mipmap.ic_back_gray, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        }, true);

        // The first match request is sent as soon as the views are set up.
        mPresenter.getMatches(AccountManager.getKeyToken(mContext), AccountManager.getMatchParam(mContext));
    }

    /**
     * This screen ignores this callback and the other empty MatchContract.View callbacks below.
     */
    @Override
    public void onSuccess(UserBean accountBean) {

    }

    @Override
    public void initUserInfo(UserModel userModel) {

    }

    @Override
    public void onMatches(MatchBean matchBean) {
        list = matchBean.getUsers();
        //更新匹配电量
        AiManager.setAiElectric(mContext,matchBean.getElec());
        RxBus.getDefault().post(new HomeEvent());

        // Only a null list counts as "no report"; an empty list takes this branch and the switch
        // below hides everything for it.
        if(list != null) {
            getReport = true;
            refuse1 = matchBean.getRefuse1();
            refuse2 = matchBean.getRefuse2();
            refuse3 = matchBean.getRefuse3();
            mReport.setText("详细报告");
            mLayout.setVisibility(View.VISIBLE);
            mEmpty.setVisibility(View.GONE);
            // All five avatars are made visible first, because an earlier reply may have hidden
            // some; the switch then hides the unused ones.
            mImg1.setVisibility(View.VISIBLE);
            mImg2.setVisibility(View.VISIBLE);
            mImg3.setVisibility(View.VISIBLE);
            mImg4.setVisibility(View.VISIBLE);
            mImg5.setVisibility(View.VISIBLE);
            // Cleared so that a repeated match does not append to ids from an earlier reply.
            uids.clear();
            for(UserBean userBean : list) {
                uids.add(userBean.getUid());
            }
            // The count of visited contacts comes from the reply, and the hopeful count is
            // list.size(). For example, getContacts() 30 with 3 users puts 30 and 3 into the text.
            String introText = "主人不在线期间，小红帮你拜访了" + matchBean.getContacts() + "个小姐姐，这"+list.size()+"个我看有戏，点击可以查看详情哦！";
            mIntro.setText(introText);
            // The user count decides how many avatars are loaded, in list order. For example, 3
            // users load img1 to img3 and hide img4 and img5; 0 users swap to the empty layout.
            switch (list.size()) {
                case 0:
                    mLayout.setVisibility(View.GONE);
                    mEmpty.setVisibility(View.VISIBLE);
                    mImg1.setVisibility(View.GONE);
                    mImg2.setVisibility(View.GONE);
                    mImg3.setVisibility(View.GONE);
                    mImg4.setVisibility(View.GONE);
                    mImg5.setVisibility(View.GONE);
                    break;
                case 1:
                    ImageLoaderUtil.loadRound(this,list.get(0).getHeadUrl(),mImg1);
                    mImg2.setVisibility(View.GONE);
                    mImg3.setVisibility(View.GONE);
                    mImg4.setVisibility(View.GONE);
                    mImg5.setVisibility(View.GONE);
                    break;
                case 2:
                    ImageLoaderUtil.loadRound(this,list.get(0).getHeadUrl(),mImg1);
                    ImageLoaderUtil.loadRound(this,list.get(1).getHeadUrl(),mImg2);
                    mImg3.setVisibility(View.GONE);
                    mImg4.setVisibility(View.GONE);
                    mImg5.setVisibility(View.GONE);
                    break;
                case 3:
                    ImageLoaderUtil.loadRound(this,list.get(0).getHeadUrl(),mImg1);
                    ImageLoaderUtil.loadRound(this,list.get(1).getHeadUrl(),mImg2);
                    ImageLoaderUtil.loadRound(this,list.get(2).getHeadUrl(),mImg3);
                    mImg4.setVisibility(View.GONE);
                    mImg5.setVisibility(View.GONE);
                    break;
                case 4:
                    ImageLoaderUtil.loadRound(this,list.get(0).getHeadUrl(),mImg1);
                    ImageLoaderUtil.loadRound(this,list.get(1).getHeadUrl(),mImg2);
                    ImageLoaderUtil.loadRound(this,list.get(2).getHeadUrl(),mImg3);
                    ImageLoaderUtil.loadRound(this,list.get(3).getHeadUrl(),mImg4);
                    mImg5.setVisibility(View.GONE);
                    break;
                case 5:
                    ImageLoaderUtil.loadRound(this,list.get(0).getHeadUrl(),mImg1);
                    ImageLoaderUtil.loadRound(this,list.get(1).getHeadUrl(),mImg2);
                    ImageLoaderUtil.loadRound(this,list.get(2).getHeadUrl(),mImg3);
                    ImageLoaderUtil.loadRound(this,list.get(3).getHeadUrl(),mImg4);
                    ImageLoaderUtil.loadRound(this,list.get(4).getHeadUrl(),mImg5);
                    break;
            }
        }else {
            // A null user list shows the empty layout but leaves getReport and the button text as
            // they were.
            mLayout.setVisibility(View.GONE);
            mEmpty.setVisibility(View.VISIBLE);
            mImg1.setVisibility(View.GONE);
            mImg2.setVisibility(View.GONE);
            mImg3.setVisibility(View.GONE);
            mImg4.setVisibility(View.GONE);
            mImg5.setVisibility(View.GONE);
        }
    }

    @Override
    public void onMatchInfo(String info) {

    }

    @Override
    public void onFail() {
        mLayout.setVisibility(View.GONE);
        mEmpty.setVisibility(View.VISIBLE);
        // Resetting the flag makes the next button press request matches again rather than open
        // the details.
        getReport = false;
        mImg1.setVisibility(View.GONE);
        mImg2.setVisibility(View.GONE);
        mImg3.setVisibility(View.GONE);
        mImg4.setVisibility(View.GONE);
        mImg5.setVisibility(View.GONE);
        mReport.setText("重新匹配");
    }

    @Override
    public void getAlbumSucess(AlbumBean albumBean) {

    }

    @Override
    public void onJoinChat(ChatGroupBean chatGroupBean) {

    }

    @Override
    public void onNoPower() {
        // With no power to match, the screen just closes.
        finish();
    }

    @Override
    public void onInitSuccess(ChatModel chatModel) {

    }
}
