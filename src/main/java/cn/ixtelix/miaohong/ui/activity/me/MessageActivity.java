/*
 * Shows a messages screen with two TabHost tabs: LikeNotiFragment under TAB_LEFT and
 * NotificationFragment under TAB_RIGHT. Two header buttons switch the tabs and move the underline
 * views mLeft and mRight. The clear button opens one shared AssistantDialog with a prompt for the
 * current tab. Through AssistantListener, clickLeft dismisses the dialog and clickRight calls
 * removeAll on the current tab's fragment. If the "sysCount" extra is above zero, a badge shows
 * until the right tab is opened.
 */
package cn.ixtelix.miaohong.ui.activity.me;

import android.graphics.Color;
import android.os.Build;
import android.support.v4.app.FragmentTransaction;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TabHost;

import butterknife.BindView;
import butterknife.OnClick;

import cn.ixtelix.miaohong.R;
import cn.ixtelix.miaohong.base.SimpleActivity;
import cn.ixtelix.miaohong.ui.fragment.me.LikeNotiFragment;
import cn.ixtelix.miaohong.ui.fragment.me.NotificationFragment;
import cn.ixtelix.miaohong.ui.widget.AssistantDialog;

/**
 * 消息界面
 */
public class MessageActivity extends SimpleActivity implements AssistantDialog.AssistantListener {
    /**
     * Each tag is used three ways: as a fragment tag, as a tab spec tag, and as the switch value
     * in onClearClick and clickRight.
     */
    private static final String TAB_LEFT = "tab_like";
    private static final String TAB_RIGHT = "tab_notification";
    @BindView(R.id.tabHost)
    TabHost mTabHost;
    @BindView(R.id.btn_left)
    RelativeLayout btnLeft;
    @BindView(R.id.btn_right)
    RelativeLayout btnRight;
    @BindView(R.id.view_left)
    View mLeft;
    @BindView(R.id.view_right)
    View mRight;
    @BindView(R.id.iv_new)
    ImageView mIvNew;
    @BindView(R.id.root)
    View mRoot;
    private LikeNotiFragment mLikeFragment;
    private NotificationFragment mNotificationFragment;
    private AssistantDialog mAssistantDialog;


    @OnClick(R.id.iv_back)
    void onClickBack() {
        finish();
    }

    @OnClick(R.id.btn_left)
    void onLeft() {
        mTabHost.setCurrentTabByTag(TAB_LEFT);
        mLeft.setVisibility(View.VISIBLE);
        mRight.setVisibility(View.GONE);
    }

    @OnClick(R.id.btn_right)
    void onRight() {
        // The badge is set only in initEventAndData, so once hidden here it stays hidden for this
        // screen's lifetime.
        mIvNew.setVisibility(View.GONE);
        mTabHost.setCurrentTabByTag(TAB_RIGHT);
        mLeft.setVisibility(View.GONE);
        mRight.setVisibility(View.VISIBLE);
    }

    @OnClick(R.id.tv_clear)
    void onClearClick() {
        String tag = mTabHost.getCurrentTabTag();
        // Any tag other than TAB_RIGHT, including TAB_LEFT, takes the first branch and asks to
        // clear messages.
        switch (tag) {
            case TAB_LEFT:
            default:
                // A tap while the dialog is already open is ignored.
                if (!mAssistantDialog.isShowing()) {
                    mAssistantDialog.setType(AssistantDialog.TYPE_FANCY);
                    mAssistantDialog.setStrContent("确认清空当前所有的消息吗?");
                    mAssistantDialog.setButtonStr("取消", null, "确定");
                    mAssistantDialog.setEmotion(2);
                    mAssistantDialog.showAtLocation(mRoot, Gravity.CENTER, 0, 0);
                }
                break;
            case TAB_RIGHT:
                if (!mAssistantDialog.isShowing()) {
                    mAssistantDialog.setType(AssistantDialog.TYPE_FANCY);
                    mAssistantDialog.setStrContent("确认清空当前所有的通知吗?");
                    mAssistantDialog.setButtonStr("取消", null, "确定");
                    mAssistantDialog.setEmotion(2);
                    mAssistantDialog.showAtLocation(mRoot, Gravity.CENTER, 0, 0);
                }
                break;
        }
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_message;
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // The light status bar flag and setStatusBarColor need API 23 (M); older versions keep the
        // default bar. Both are applied again on every focus change.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            getWindow().setStatusBarColor(Color.WHITE);
        }
    }

    @Override
    protected void initEventAndData() {
        // A missing extra defaults to 0, which hides the badge.
        int sysCount = getIntent().getIntExtra("sysCount", 0);
        mIvNew.setVisibility(sysCount <= 0 ? View.GONE : View.VISIBLE);
        // One dialog is created here and reused for both tabs' clear prompts.
        mAssistantDialog = new AssistantDialog(this, this);
        initFragments();
    }

    private void initFragments() {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        mLikeFragment = new LikeNotiFragment();
        mNotificationFragment = new NotificationFragment();
        // The transaction commits asynchronously, so the fragments attach later.
        // commitAllowingStateLoss does not throw if the state has already been saved.
        transaction.replace(R.id.tab_left, mLikeFragment, TAB_LEFT);
        transaction.replace(R.id.tab_right, mNotificationFragment, TAB_RIGHT);
        transaction.commitAllowingStateLoss();
        // setup() must run before addTab when the TabHost is not inside a TabActivity. The
        // indicators are empty because the header buttons do the switching.
        mTabHost.setup();
        mTabHost.addTab(mTabHost.newTabSpec(TAB_LEFT).setIndicator("").setContent(R.id.tab_left));
        mTabHost.addTab(mTabHost.newTabSpec(TAB_RIGHT).setIndicator("").setContent(R.id.tab_right));
        // The screen starts on the left tab with the matching underline, the same state onLeft
        // sets.
        mTabHost.setCurrentTabByTag(TAB_LEFT);
        mLeft.setVisibility(View.VISIBLE);
        mRight.setVisibility(View.GONE);
    }

    @Override
    public void chooseAnswer(int state) {

    }

    @Override
    public void continueTalk() {

    }

    @Override
    public void AIcharge() {

    }

    @Override
    public void sendSleep() {

    }

    @Override
    public void backHome() {

    }

    @Override
    public void confirm() {

    }

    @Override
    public void sleepAnimation() {

    }

    @Override
    public void closeAITalk() {

    }

    @Override
    public void deleteFriend() {

    }

    @Override
    public void clickLeft() {
        mAssistantDialog.dismiss();
    }

    @Override
    public void dailyTask() {

    }

    @Override
    public void clickMiddle() {

    }

    @Override
    public void clickRight() {
        // This uses the same default fallthrough as onClearClick, so both methods treat the same
        // tab as current, and that tab's fragment is cleared.
        switch (mTabHost.getCurrentTabTag()) {
            case TAB_LEFT:
            default:
                mLikeFragment.removeAll();
                mAssistantDialog.dismiss();
                break;
            case TAB_RIGHT:
                mNotificationFragment.removeAll();
                mAssistantDialog.dismiss();
                break;
        }
    }
}
