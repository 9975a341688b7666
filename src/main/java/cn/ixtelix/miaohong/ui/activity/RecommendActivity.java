/*
 * Shows one randomly recommended user along with a pop-out menu of actions on that user. On setup
 * the presenter is asked for a recommendation, and onRecommend fills the profile views and stores
 * the user's id in uid, which every action reads; a null result closes the screen. Tapping the
 * animated image toggles the four-option menu together with a full-screen backdrop, and tapping
 * the backdrop closes it. The chat option goes through the presenter, and onInitSuccess or
 * onJoinChat then opens the chat screen and finishes this one. The unpair and report paths call
 * the presenter's deleteFriend, and onDeleteMatch closes the screen.
 */
package cn.ixtelix.miaohong.ui.activity;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.animation.AlphaAnimation;
import android.view.animation.AnimationSet;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.ixtelix.miaohong.R;
import cn.ixtelix.miaohong.base.BaseActivity;
import cn.ixtelix.miaohong.model.bean.AIBean;
import cn.ixtelix.miaohong.model.bean.AIStatusBean;
import cn.ixtelix.miaohong.model.bean.ChatGroupBean;
import cn.ixtelix.miaohong.model.bean.ChatModel;
import cn.ixtelix.miaohong.model.bean.MsgBean;
import cn.ixtelix.miaohong.model.bean.RecommendBean;
import cn.ixtelix.miaohong.model.bean.TaskListBean;
import cn.ixtelix.miaohong.model.bean.UserBean;
import cn.ixtelix.miaohong.model.db.AccountManager;
import cn.ixtelix.miaohong.presenter.HomePresenter;
import cn.ixtelix.miaohong.presenter.contract.HomeContract;
import cn.ixtelix.miaohong.ui.widget.AssistantDialog;
import cn.ixtelix.miaohong.util.ImageLoaderUtil;
import cn.ixtelix.miaohong.util.SystemUtil;
import cn.ixtelix.miaohong.util.Utils;

/**
 * 显示推荐的activity
 */
public class RecommendActivity extends BaseActivity<HomePresenter> implements HomeContract.View, AssistantDialog.AssistantListener {
    @BindView(R.id.img_photo)
    ImageView mPhoto;
    @BindView(R.id.txt_name)
    TextView mName;
    @BindView(R.id.txt_city)
    TextView mCity;
    @BindView(R.id.txt_age)
    TextView mAge;
    @BindView(R.id.txt_scope)
    TextView mScope;
    @BindView(R.id.txt_defeat)
    TextView mDefeat;
    @BindView(R.id.img_gender)
    ImageView mGender;

    @BindView(R.id.img_ai)
    ImageView mImg;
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
    @BindView(R.id.click_bg)
    FrameLayout mBG;
    @BindView(R.id.root)
    RelativeLayout mRoot;

    /**
     * True while the option menu and backdrop are visible. Only expandFAB and hideFAB change it,
     * which keeps the toggle in onClickfan in step with what is on screen.
     */
    private boolean FAB_Status = false;

    /**
     * Created in initDataAndViews, so the fab_3 branch relies on that having run before any click.
     */
    private AssistantDialog assistantDialog;
    /**
     * Id of the recommended user, empty until onRecommend sets it. Each action checks for empty,
     * so nothing is opened or sent before a recommendation has arrived.
     */
    private String uid = "";

    @OnClick(R.id.btn_back)
    void onBack() {
        finish();
    }

    /**
     * Opens the recommended user's profile, passing the id under the "UID" extra; taps are ignored
     * while uid is still empty.
     */
    @OnClick(R.id.img_photo)
    void OnClick() {
        if (!uid.equals("")) {
            Intent intent = new Intent(RecommendActivity.this, UserInfoActivity.class);
            intent.putExtra("UID", uid);
            startActivity(intent);
        }
    }

    /**
     * Lets a tap outside the menu close it; does nothing while the menu is already closed.
     */
    @OnClick(R.id.click_bg)
    void onClickBg() {
        if (FAB_Status) {
            hideFAB();
        }
    }

    /**
     * img_ai toggles the menu. Each of the four options first closes the menu, then acts only when
     * uid is non-null and non-empty.
     */
    @OnClick({R.id.img_ai, R.id.fab_1, R.id.fab_2, R.id.fab_3, R.id.fab_4})
    void onClickfan(View view) {
        switch (view.getId()) {
            case R.id.img_ai:
                if (!FAB_Status) {
                    expandFAB();
                } else {
                    hideFAB();
                }
                break;
            case R.id.fab_1:
                hideFAB();
                if (uid != null && !uid.equals("")) {
                    // Asks the presenter to set up a chat with this user, using the stored key
                    // token.
                    mPresenter.initChat(AccountManager.getKeyToken(mContext), uid);
                }
                break;
            case R.id.fab_2:
                hideFAB();
                if (uid != null && !uid.equals("")) {
                    Intent intent = new Intent(RecommendActivity.this, UserInfoActivity.class);
                    intent.putExtra("UID", uid);
                    startActivity(intent);
                }
                break;
            case R.id.fab_3:
                hideFAB();
                if (uid != null && !uid.equals("")) {
                    // Shows the assistant dialog in delete-friend mode, centred over the root
                    // layout; the isShowing check keeps a second tap from showing it twice. The
                    // dialog was given this activity as its listener, so its delete action lands
                    // in deleteFriend below.
                    if (!assistantDialog.isShowing()) {
                        assistantDialog.setType(AssistantDialog.TYPE_DELETE_FREIEND);
                        assistantDialog.showAtLocation(mRoot, Gravity.CENTER, 0, 0);
                    }
                }
                break;
            case R.id.fab_4:
                hideFAB();
                // The toast and the request only happen with a network connection; offline, the
                // tap just closes the menu.
                if (SystemUtil.isNetworkConnected()) {
                    if (uid != null && !uid.equals("")) {
                        Utils.showToast(mContext, "举报成功");
                        mPresenter.deleteFriend(AccountManager.getKeyToken(mContext), uid);
                    }
                }
                break;
            default:
                break;
        }
    }


    @Override
    protected int getLayout() {
        return R.layout.actvity_recommend;
    }

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Repaints the status bar in the screen's blue on API 23 and above, each time the window
        // gains or loses focus.
        if (Build.VERSION.SDK_INT >= 23) {
            Window window = this.getWindow();
            window.setStatusBarColor(getResources().getColor(R.color.statusbar_blue));
        }
    }

    /**
     * Builds the dialog, labels the four options, loads the animated image and requests a
     * recommendation with the stored key token. The profile views stay empty until onRecommend
     * runs.
     */
    @Override
    protected void initDataAndViews() {
        assistantDialog = new AssistantDialog(this, this);
        fab1.setText("AI聊天");
        fab2.setText("详细\n资料");
        fab3.setText("斩桃花");
        fab4.setText("举报");
        ImageLoaderUtil.loadGif(mContext, R.drawable.ani_normal, mImg);
        mPresenter.randomRecommend(AccountManager.getKeyToken(mContext));
    }

    /**
     * Shows the menu and backdrop, and fades only the backdrop in from fully transparent to opaque
     * over 500 ms; the menu appears at once.
     */
    private void expandFAB() {
        FAB_Status = true;
        button.setVisibility(View.VISIBLE);
        mBG.setVisibility(View.VISIBLE);
        final AlphaAnimation alphaAnimation = new AlphaAnimation(0, 1);
        AnimationSet animationSet = new AnimationSet(true);
        animationSet.addAnimation(alphaAnimation);
        animationSet.setDuration(500);
        mBG.startAnimation(animationSet);
    }

    /**
     * GONE hides both at once with no fade-out, so they take no layout space and receive no taps.
     */
    private void hideFAB() {
        FAB_Status = false;
        button.setVisibility(View.GONE);
        mBG.setVisibility(View.GONE);
    }

    /**
     * Like the other empty HomeContract.View callbacks, this one does nothing; the screen only
     * reacts to onRecommend, onJoinChat, onInitSuccess and onDeleteMatch.
     */
    @Override
    public void onSuccess(UserBean userBean) {
    }

    @Override
    public void onAIinfo(AIBean aiBean) {

    }

    @Override
    public void onAIStatus(AIStatusBean aiStatusBean) {

    }

    @Override
    public void onGetTask(TaskListBean taskListBean) {

    }

    @Override
    public void onGetAIFail() {

    }

    @Override
    public void onCharge(MsgBean msgBean) {

    }

    @Override
    public void onMoney(MsgBean msgBean) {
    }

    @Override
    public void onRecommend(RecommendBean recommendBean) {
        // A null bean means there is no recommendation, so the screen closes instead of showing
        // empty fields.
        if (recommendBean != null) {
            UserBean userBean = recommendBean.getUser();
            ImageLoaderUtil.loadAll(this, userBean.getHeadUrl(), mPhoto);
            uid = userBean.getUid();
            mName.setText(userBean.getName());
            mCity.setText(userBean.getCity());
            mAge.setText(userBean.getBirth());
            mScope.setText(userBean.getStarSign());
            // Sex 0 picks the girls icon; any other value picks the boys icon.
            if (userBean.getSex() == 0) {
                mGender.setImageResource(R.mipmap.girls);
            } else {
                mGender.setImageResource(R.mipmap.boys);
            }
            // Places the score in the middle of the sentence followed by a percent sign, so a
            // score of 85 reads "85%".
            String defeat = "在我眼中打败了" + recommendBean.getScore() + "%的用户";
            mDefeat.setText(defeat);
        } else {
            finish();
        }
    }

    /**
     * Opens the chat with this user, taking the conversation id, name and photo from the returned
     * group, then finishes so Back does not return to the recommendation.
     */
    @Override
    public void onJoinChat(ChatGroupBean chatGroupBean) {
        Intent intent = new Intent(RecommendActivity.this, ChatActivity.class);
        Bundle bundle = new Bundle();
        intent.putExtra("ID", uid);
        intent.putExtra("NICKNAME", chatGroupBean.getUser().getName());
        intent.putExtra("CONVERSATIONID", chatGroupBean.getConversationId());
        intent.putExtra("PIC", chatGroupBean.getUser().getHeadUrl());
        intent.putExtras(bundle);
        startActivity(intent);
        finish();
    }

    /**
     * Same hand-off as onJoinChat, but the name, photo and conversation id come from the
     * ChatModel; in both, the ID extra is taken from uid.
     */
    @Override
    public void onInitSuccess(ChatModel model) {
        Intent intent = new Intent(RecommendActivity.this, ChatActivity.class);
        Bundle bundle = new Bundle();
        intent.putExtra("ID", uid);
        intent.putExtra("NICKNAME", model.getFriendName());
        intent.putExtra("CONVERSATIONID", model.getConversationId());
        intent.putExtra("PIC", model.getFriendPhoto());
        intent.putExtras(bundle);
        startActivity(intent);
        finish();
    }

    /**
     * Closes the screen once the presenter reports a deleted match.
     */
    @Override
    public void onDeleteMatch() {
        finish();
    }

    /**
     * Of the dialog listener callbacks, only deleteFriend does anything on this screen.
     */
    @Override
    public void closeAITalk() {

    }

    @Override
    public void AIcharge() {

    }

    @Override
    public void sendSleep() {

    }

    @Override
    public void dailyTask() {

    }

    @Override
    public void backHome() {

    }

    @Override
    public void sleepAnimation() {

    }

    @Override
    public void chooseAnswer(int postion) {
    }

    @Override
    public void continueTalk() {

    }

    /**
     * Runs from the assistant dialog's delete action: shows a toast, then asks the presenter to
     * remove the pairing with uid.
     */
    @Override
    public void deleteFriend() {
        Utils.showToast(mContext, "取消配对");
        mPresenter.deleteFriend(AccountManager.getKeyToken(mContext), uid);
    }

    @Override
    public void confirm() {
    }

    @Override
    public void clickLeft() {

    }

    @Override
    public void clickMiddle() {

    }

    @Override
    public void clickRight() {

    }
}
