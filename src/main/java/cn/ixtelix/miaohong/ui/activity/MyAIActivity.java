/*
 * Shows the user's AI companion: its name, level, experience bar and title, its chat, match and
 * reject counts, and two five-icon meters. initDataAndViews asks the presenter for the info and
 * the status using the stored token and uid, and the results come back through onAIinfo and
 * onAIStatus, which fill the views. Tapping the AI image toggles a menu of four buttons over a
 * background, tracked by FAB_Status. The buttons open a share sheet or start another activity and
 * close this one.
 */
package cn.ixtelix.miaohong.ui.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.animation.AlphaAnimation;
import android.view.animation.AnimationSet;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.ixtelix.miaohong.R;
import cn.ixtelix.miaohong.base.BaseActivity;
import cn.ixtelix.miaohong.model.bean.AIBean;
import cn.ixtelix.miaohong.model.bean.AIStatusBean;
import cn.ixtelix.miaohong.model.bean.MyStatusBean;
import cn.ixtelix.miaohong.model.db.AccountManager;
import cn.ixtelix.miaohong.model.db.AiManager;
import cn.ixtelix.miaohong.presenter.MyAIPresenter;
import cn.ixtelix.miaohong.presenter.contract.MyAIContract;
import cn.ixtelix.miaohong.ui.activity.test.AIDailyTrainActivity;
import cn.ixtelix.miaohong.ui.activity.test.AIMatchActivity;
import cn.ixtelix.miaohong.ui.widget.ShareSheet;
import cn.ixtelix.miaohong.util.ImageLoaderUtil;

public class MyAIActivity extends BaseActivity<MyAIPresenter> implements MyAIContract.View{
    @BindView(R.id.img_ai)
    ImageView mImg;
    @BindView(R.id.ai_name)
    TextView mName;
    @BindView(R.id.level)
    TextView mLevel;
    @BindView(R.id.pb_level)
    ProgressBar progressBar;
    @BindView(R.id.txt_chat)
    TextView mChatNum;
    @BindView(R.id.txt_cp)
    TextView mCPNum;
    @BindView(R.id.txt_refuse)
    TextView mReNum;
    @BindView(R.id.txt_level_name)
    TextView mLevelName;
    @BindView(R.id.status)
    TextView mStatus;

    @BindView(R.id.img1)
    ImageView img1;
    @BindView(R.id.img2)
    ImageView img2;
    @BindView(R.id.img3)
    ImageView img3;
    @BindView(R.id.img4)
    ImageView img4;
    @BindView(R.id.img5)
    ImageView img5;

    @BindView(R.id.p1)
    ImageView p1;
    @BindView(R.id.p2)
    ImageView p2;
    @BindView(R.id.p3)
    ImageView p3;
    @BindView(R.id.p4)
    ImageView p4;
    @BindView(R.id.p5)
    ImageView p5;

    @BindView(R.id.fab_1)
    TextView fab1;
    @BindView(R.id.fab_2)
    TextView fab2;
    @BindView(R.id.fab_3)
    TextView fab3;
    @BindView(R.id.fab_4)
    TextView fab4;
    @BindView(R.id.layout_button)
    FrameLayout button;

    /**
     * Tapping the background outside the menu closes it; when the menu is already closed the tap
     * does nothing.
     */
    @OnClick(R.id.click_bg)
    void onClickBg() {
        if (FAB_Status) hideFAB();
    }

    @OnClick({R.id.img_ai, R.id.fab_1, R.id.fab_2, R.id.fab_3, R.id.fab_4})
    void onClickfan(View view) {
        switch (view.getId()) {
            case R.id.img_ai:
                // The image toggles the menu: a closed menu opens with a fade, an open one closes
                // at once.
                if (!FAB_Status) {
                    expandFAB();
                } else {
                    hideFAB();
                }
                break;
            case R.id.fab_1:
                hideFAB();
                // Shares the user's name, the share link and the logo bitmap; shareSheet and thumb
                // are created in initDataAndViews, so this relies on that having run first. The
                // sheet is shown at the bottom centre of the main layout.
                shareSheet.setShareSheet(AccountManager.getKeyName(this), url, thumb, 1);
                shareSheet.showAtLocation(findViewById(R.id.main), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                break;
            case R.id.fab_2:
                // Each navigation button hides the menu, starts its activity and then finishes
                // this one, so this screen is not left behind in the back stack.
                hideFAB();
                startActivity(new Intent(this,MyTaskActivity.class));
                finish();
                break;
            case R.id.fab_3:
                hideFAB();
                startActivity(new Intent(this, AIMatchActivity.class));
                finish();
                break;
            case R.id.fab_4:
                hideFAB();
                startActivity(new Intent(this, AIDailyTrainActivity.class));
                finish();
                break;
        }
    }

    @OnClick(R.id.btn_back)
    void onBack() {
        finish();
    }

    @OnClick(R.id.btn_unlock)
    void onUnlock() {
        startActivity(new Intent(this, UnlockActivity.class));
    }

    /**
     * True while the menu and background are visible; only expandFAB and hideFAB change it.
     */
    private boolean FAB_Status = false;

    private Bitmap thumb;
    private ShareSheet shareSheet;

    /**
     * Both links embed the uid read when this object is constructed, wrapped in double braces;
     * only pro_url is assigned to url and sent by the share button.
     */
    private String dev_url = "http://dev.share.example/app/aishar.html?pid={{" + AccountManager.getKeyUid(mContext) + "}}";
    private String pro_url = "http://share.example/app/aishar.html?pid={{" + AccountManager.getKeyUid(mContext) + "}}";
    private String url = pro_url;

    @Override
    protected int getLayout() {
        return R.layout.activity_my_ai;
    }

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Runs on every focus change, so the blue status bar is applied again whenever the window
        // regains focus; only on API 23 and above.
        if (Build.VERSION.SDK_INT >= 23) {
            Window window = this.getWindow();
            window.setStatusBarColor(this.getResources().getColor(R.color.statusbar_blue));
        }
    }

    @Override
    protected void initDataAndViews() {
        // The share sheet and logo bitmap are prepared before any request, since the share button
        // needs both.
        shareSheet = new ShareSheet(this);
        thumb = BitmapFactory.decodeResource(this.getResources(), R.mipmap.ic_logo);
        fab1.setText("分享");

        fab2.setText("日常\n任务");
        fab3.setText("去匹配");
        fab4.setText("日常\n训练");
        ImageLoaderUtil.loadGif(mContext,R.drawable.ani_normal,mImg);

        // Both requests use the same stored token and uid; each answer arrives through its own
        // callback, onAIinfo or onAIStatus.
        String token = AccountManager.getKeyToken(mContext);
        String uid = AccountManager.getKeyUid(mContext);
        mPresenter.getAIinfo(token,uid);
        mPresenter.getAIStatus(token,uid);
    }

    @Override
    public void onAIinfo(AIBean aiBean) {
        // The AI is saved through AiManager before the views are filled.
        AiManager.saveAI(this,aiBean);
        String name = aiBean.getName();
        mName.setText(name);

        int grade = aiBean.getGrade();
        mLevel.setText("Lv."+grade);

        int ex=aiBean.getExperience();
        int max;
        String _exp;
        // A next-level value of "--" marks the top level, and the bar is shown full at 100 of 100
        // with "(max)". Otherwise the value is parsed as the experience needed: experience 40 with
        // next level "120" gives "(40/120)" and a bar at 40 of 120. A non-numeric value makes
        // Integer.valueOf throw NumberFormatException.
        String nextlevel = aiBean.getNextlevel();
        if (nextlevel.equals("--")) {
            ex = 100;
            max = 100;
            _exp = "(max)";
        } else {
            max = Integer.valueOf(nextlevel);
            _exp = "("+ex+"/"+max+")";
        }
        mStatus.setText(_exp);
        // The maximum is set before the progress because ProgressBar clamps progress to its
        // current maximum.
        progressBar.setMax(max);
        progressBar.setProgress(ex);
        mLevelName.setText("【"+aiBean.getTitle()+"】");
    }

    @Override
    public void onAIStatus(AIStatusBean aiStatusBean) {
        int contact = aiStatusBean.getContact();
        int match = aiStatusBean.getMatch();
        // The reject count is derived locally as contacts minus matches: 10 contacts and 3 matches
        // show 7.
        int reject = contact - match;
        int intell = aiStatusBean.getIntell_level();
        int faith = aiStatusBean.getFaith_level();
        mChatNum.setText(""+contact);
        mCPNum.setText(""+match);
        mReNum.setText(""+reject);
        getIntellLevel(intell);
        getFaithLevel(faith);
    }

    /**
     * Marks the first N of the five img icons with ic_level_yes for a level N from 1 to 5. Any
     * other value, including 0, changes nothing, and icons are only set here, never reset.
     */
    private void getIntellLevel(int _level) {
        switch (_level) {
            case 1:
                img1.setImageResource(R.mipmap.ic_level_yes);
                break;
            case 2:
                img1.setImageResource(R.mipmap.ic_level_yes);
                img2.setImageResource(R.mipmap.ic_level_yes);
                break;
            case 3:
                img1.setImageResource(R.mipmap.ic_level_yes);
                img2.setImageResource(R.mipmap.ic_level_yes);
                img3.setImageResource(R.mipmap.ic_level_yes);
                break;
            case 4:
                img1.setImageResource(R.mipmap.ic_level_yes);
                img2.setImageResource(R.mipmap.ic_level_yes);
                img3.setImageResource(R.mipmap.ic_level_yes);
                img4.setImageResource(R.mipmap.ic_level_yes);
                break;
            case 5:
                img1.setImageResource(R.mipmap.ic_level_yes);
                img2.setImageResource(R.mipmap.ic_level_yes);
                img3.setImageResource(R.mipmap.ic_level_yes);
                img4.setImageResource(R.mipmap.ic_level_yes);
                img5.setImageResource(R.mipmap.ic_level_yes);
                break;
        }
    }

    @Override
    public void onMeli(MyStatusBean myStatusBean) {

    }

    /**
     * Same scheme as getIntellLevel, applied to the five p icons.
     */
    private void getFaithLevel(int _level) {
        switch (_level) {
            case 1:
                p1.setImageResource(R.mipmap.ic_level_yes);
                break;
            case 2:
                p1.setImageResource(R.mipmap.ic_level_yes);
                p2.setImageResource(R.mipmap.ic_level_yes);
                break;
            case 3:
                p1.setImageResource(R.mipmap.ic_level_yes);
                p2.setImageResource(R.mipmap.ic_level_yes);
                p3.setImageResource(R.mipmap.ic_level_yes);
                break;
            case 4:
                p1.setImageResource(R.mipmap.ic_level_yes);
                p2.setImageResource(R.mipmap.ic_level_yes);
                p3.setImageResource(R.mipmap.ic_level_yes);
                p4.setImageResource(R.mipmap.ic_level_yes);
                break;
            case 5:
                p1.setImageResource(R.mipmap.ic_level_yes);
                p2.setImageResource(R.mipmap.ic_level_yes);
                p3.setImageResource(R.mipmap.ic_level_yes);
                p4.setImageResource(R.mipmap.ic_level_yes);
                p5.setImageResource(R.mipmap.ic_level_yes);
                break;
        }
    }

    @BindView(R.id.click_bg)
    RelativeLayout mBG;

    /**
     * Shows the menu buttons and the background, then fades only the background in from
     * transparent to opaque over 500 ms.
     */
    private void expandFAB() {
        FAB_Status = true;
        button.setVisibility(View.VISIBLE);
        mBG.setVisibility(View.VISIBLE);
        AlphaAnimation in = new AlphaAnimation(0,1);//动画效果为渐变
        AnimationSet set = new AnimationSet(true);//动画效果集合
        set.addAnimation(in);
        set.setDuration(500);
        mBG.startAnimation(set);
    }

    /**
     * Hides both views immediately, with no animation.
     */
    private void hideFAB() {
        FAB_Status = false;
        button.setVisibility(View.GONE);
        mBG.setVisibility(View.GONE);
    }

}
