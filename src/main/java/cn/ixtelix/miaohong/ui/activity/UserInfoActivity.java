/*
 * Shows another user's profile and lets the viewer act on that user. initDataAndViews reads the
 * UID intent extra and asks MatchPresenter for the profile. onSuccess or initUserInfo fill the
 * header, then request the album, whose photo URLs reach the image strip in getAlbumSucess. A
 * floating menu, tracked by FAB_Status, offers chat, removal through AssistantDialog, reporting
 * and a CommonActivity page. uid and nickName are shared by these callbacks and go into the
 * ChatActivity intent, so nickName is empty until profile data has arrived.
 */
package cn.ixtelix.miaohong.ui.activity;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.AnimationSet;
import android.widget.ImageView;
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
import cn.ixtelix.miaohong.model.bean.UserPhotoBean;
import cn.ixtelix.miaohong.model.db.AccountManager;
import cn.ixtelix.miaohong.model.event.DeleteFriendEvent;
import cn.ixtelix.miaohong.model.event.RxBus;
import cn.ixtelix.miaohong.presenter.MatchPresenter;
import cn.ixtelix.miaohong.presenter.contract.MatchContract;
import cn.ixtelix.miaohong.ui.adapter.HorizenImageAdapter;
import cn.ixtelix.miaohong.ui.adapter.LabelAdapter;
import cn.ixtelix.miaohong.ui.widget.AssistantDialog;
import cn.ixtelix.miaohong.ui.widget.FlowLayout;
import cn.ixtelix.miaohong.util.ImageLoaderUtil;
import cn.ixtelix.miaohong.util.SystemUtil;
import cn.ixtelix.miaohong.util.Utils;

import java.util.ArrayList;
import java.util.List;

public class UserInfoActivity extends BaseActivity<MatchPresenter> implements MatchContract.View, AssistantDialog.AssistantListener {

    @BindView(R.id.fab)
    ImageView fab;
    @BindView(R.id.fab_1)
    TextView fab1;
    @BindView(R.id.fab_2)
    TextView fab2;
    @BindView(R.id.fab_3)
    TextView fab3;
    @BindView(R.id.fab_4)
    TextView fab4;
    @BindView(R.id.layout_button)
    RelativeLayout button;
    @BindView(R.id.click_bg)
    RelativeLayout mBG;
    @BindView(R.id.img_photo)
    ImageView mPhoto;
    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.gender_img)
    ImageView mGender;
    @BindView(R.id.recycler_images)
    RecyclerView recyclerView;
    @BindView(R.id.root)
    RelativeLayout mRoot;
    @BindView(R.id.txt_msg)
    TextView mInfo;
    @BindView(R.id.txt_emotion)
    TextView mEmotion;
    @BindView(R.id.txt_pro)
    TextView mPro;
    @BindView(R.id.txt_birth)
    TextView mBirth;
    @BindView(R.id.txt_place)
    TextView mPlace;
    @BindView(R.id.txt_scope)
    TextView mScope;
    @BindView(R.id.rv_label)
    RecyclerView labelRecyclerView;

    private HorizenImageAdapter adapter;
    private LabelAdapter adapter2;
    private LayoutInflater mInflater;
    private AssistantDialog assistantDialog;
    /**
     * True while the menu buttons and the click_bg overlay are visible; expandFAB and hideFAB are
     * the only places that change it.
     */
    private boolean FAB_Status = false;
    /**
     * Starts empty, but initDataAndViews replaces it with the UID extra, which may be null, so the
     * click handlers check both null and empty before using it.
     */
    private String uid = "";
    /**
     * Set by the profile callbacks and passed to ChatActivity; stays empty if a chat starts before
     * the profile has loaded.
     */
    private String nickName = "";

    /**
     * Closes the menu when the overlay around the buttons is tapped.
     */
    @OnClick(R.id.click_bg)
    void onClickBg() {
        if (FAB_Status) {
            hideFAB();
        }
    }

    /**
     * One handler for the main button and the four menu items, told apart by view id. Every menu
     * item calls hideFAB first, so the overlay is gone before any dialog or new screen appears.
     */
    @OnClick({R.id.fab, R.id.fab_1, R.id.fab_2, R.id.fab_3, R.id.fab_4})
    void onClickfan(View v) {
        switch (v.getId()) {
            case R.id.fab:
                if (!FAB_Status) {
                    expandFAB();
                } else {
                    hideFAB();
                }
                break;
            case R.id.fab_1:
                hideFAB();
                // Skipped when no user id was passed in.
                if (uid != null && !uid.equals(""))
                    mPresenter.initChat(AccountManager.getKeyToken(mContext), uid);
                break;
            case R.id.fab_2:
                hideFAB();
                // The dialog opens only when online, with a user id, and when it is not already
                // showing. It reports back through this class's AssistantListener methods, because
                // the activity passed itself as the listener in initDataAndViews.
                if (SystemUtil.isNetworkConnected() && uid != null && !uid.equals("") && !assistantDialog.isShowing()) {
                    assistantDialog.setType(AssistantDialog.TYPE_DELETE_FREIEND);
                    assistantDialog.showAtLocation(mRoot, Gravity.CENTER, 0, 0);
                }
                break;
            case R.id.fab_3:
                hideFAB();
                // When offline or without a user, the menu closes and nothing else happens. Else a
                // report ends the match, as the dialog's deleteFriend does.
                if (!SystemUtil.isNetworkConnected() || uid == null || uid.equals(""))
                    return;
                // The toast appears before deleteFriend runs, without waiting for any server
                // reply.
                Utils.showToast(mContext, "举报成功");
                deleteFriend();
                break;
            case R.id.fab_4:
                hideFAB();
                // CommonActivity is started with COMMON false and TYPE 1, and no result is
                // expected back.
                Intent intent = new Intent(mContext, CommonActivity.class);
                intent.putExtra("COMMON", false);
                intent.putExtra("TYPE", 1);
                startActivity(intent);
                break;
        }
    }

    /**
     * Starts the same chat request as the first menu item, from the separate btn_chat button.
     */
    @OnClick(R.id.btn_chat)
    void onChat() {
        if (uid != null && !uid.equals(""))
            mPresenter.initChat(AccountManager.getKeyToken(mContext), uid);
    }


    @OnClick(R.id.btn_back)
    void onBack() {
        finish();
    }


    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // The status bar colour is reapplied on every focus change, and only on API 23 and above.
        if (Build.VERSION.SDK_INT >= 23) {
            getWindow().setStatusBarColor(getResources().getColor(R.color.statusbar_blue));
        }
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_userinfo;
    }

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    protected void initDataAndViews() {
        mInflater = LayoutInflater.from(mContext);
        assistantDialog = new AssistantDialog(this, this);
        ImageLoaderUtil.loadGif(mContext, R.drawable.ani_normal, fab);
        uid = getIntent().getStringExtra("UID");
        // With no UID extra, no profile is requested and the views keep their layout defaults.
        if (uid != null)
            mPresenter.getUserInfo(AccountManager.getKeyToken(mContext), uid);
        // A one-row horizontal grid, so the album scrolls sideways; tapping a photo opens
        // ImageDisplayActivity with that photo's path.
        recyclerView.setLayoutManager(new GridLayoutManager(this, 1, GridLayoutManager.HORIZONTAL, false));
        adapter = new HorizenImageAdapter(this, new HorizenImageAdapter.OnClickImageListener() {
            @Override
            public void onClickImage(String path) {
                new ImageDisplayActivity.Builder(UserInfoActivity.this).fromFile(path).start();
            }
        });
        recyclerView.setAdapter(adapter);
        labelRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        labelRecyclerView.setHasFixedSize(true);
        adapter2 = new LabelAdapter(this, false);
        labelRecyclerView.setAdapter(adapter2);
        // The menu labels are set in code rather than in the layout.
        fab1.setText("AI聊天");
        fab2.setText("斩桃花");
        fab3.setText("举报");
        fab4.setText("说明");
    }

    /**
     * Adds one inflated item_label per string, for at most the first four strings. For example,
     * six tags add four children and two tags add two. Existing children of the FlowLayout are
     * kept.
     */
    private void setView(ArrayList<String> data, FlowLayout fl) {
        View child;
        TextView tv;
        int count = data.size();
        if (data.size() >= 4)
            count = 4;
        for (int i = 0; i < count; i++) {
            // Inflating with attachToRoot false gives the label the FlowLayout's layout params,
            // while addView does the attaching.
            child = (RelativeLayout) mInflater.inflate(
                    R.layout.item_label,
                    fl, false);

            tv = (TextView) child.findViewById(R.id.txt_label);
            tv.setText(data.get(i));
            fl.addView(child);
        }

    }

    /**
     * Shows the buttons and the overlay, fading only the overlay from transparent to opaque over
     * 500 ms; hideFAB removes both at once without animation.
     */
    private void expandFAB() {
        FAB_Status = true;
        button.setVisibility(View.VISIBLE);
        mBG.setVisibility(View.VISIBLE);
        AlphaAnimation alphaAnimation = new AlphaAnimation(0.0f, 1.0f);
        AnimationSet animationSet = new AnimationSet(true);
        animationSet.addAnimation(alphaAnimation);
        animationSet.setDuration(500);
        mBG.startAnimation(animationSet);
    }


    private void hideFAB() {
        FAB_Status = false;
        button.setVisibility(View.GONE);
        mBG.setVisibility(View.GONE);
    }

    /**
     * Fills the header and detail rows from the profile. sex 0 gets the women icon and any other
     * value gets the men icon. Each text field that is null or empty shows a placeholder instead,
     * so no row is left blank. The method ends by requesting the album named in the profile.
     */
    @Override
    public void onSuccess(UserBean accountBean) {
        if (accountBean.getSex() == 0) {
            mGender.setImageResource(R.mipmap.ic_women);
        } else {
            mGender.setImageResource(R.mipmap.ic_man);
        }
        nickName = accountBean.getName();
        ImageLoaderUtil.loadCircle(mContext, accountBean.getHeadUrl(), mPhoto);
        name.setText(accountBean.getName());
        ArrayList<String> tags = accountBean.getTag();
       // The tag list goes straight to the label adapter, replacing any earlier labels.
       adapter2.resetAllAndNotify(tags);
        if (accountBean.getSignature() != null&& !accountBean.getSignature().equals("")) {
            mInfo.setText(accountBean.getSignature());
        } else {
            mInfo.setText("无");
        }
        if (accountBean.getEmotion() != null && !accountBean.getEmotion().equals("")) {
            mEmotion.setText(accountBean.getEmotion());
        } else {
            mEmotion.setText("空");
        }
        if (accountBean.getBusiness() != null && !accountBean.getBusiness().equals("")) {
            mPro.setText(accountBean.getBusiness());
        } else {
            mPro.setText("空");
        }
        if (accountBean.getBirth() != null && !accountBean.getBirth().equals("")) {
            mBirth.setText(accountBean.getBirth());
        } else {
            mBirth.setText("空");
        }
        if (accountBean.getCity() != null && !accountBean.getCity().equals("")) {
            mPlace.setText(accountBean.getCity());
        } else {
            mPlace.setText("空");
        }
        if (accountBean.getStarSign() != null && !accountBean.getStarSign().equals("")) {
            mScope.setText(accountBean.getStarSign());
        } else {
            mScope.setText("空");
        }
        mPresenter.getAlbum(AccountManager.getKeyToken(mContext), accountBean.getAlbum());
    }

    /**
     * Sets up the same header from a UserModel but fills no detail rows, then requests the albums
     * listed in the model.
     */
    @Override
    public void initUserInfo(UserModel userModel) {
        if (userModel.getSex() == 0) {
            mGender.setImageResource(R.mipmap.ic_women);
        } else {
            mGender.setImageResource(R.mipmap.ic_man);
        }
        nickName = userModel.getName();
        ImageLoaderUtil.loadCircle(mContext, userModel.getHeadUrl(), mPhoto);
        name.setText(userModel.getName());
        userModel.getTags();
        mPresenter.getAlbum(AccountManager.getKeyToken(mContext), userModel.getAlbums());
    }

    @Override
    public void onMatches(MatchBean list) {

    }

    @Override
    public void onMatchInfo(String matchInfo) {

    }

    @Override
    public void onFail() {

    }

    /**
     * Keeps only each photo's URL, in album order, and replaces the strip's contents; an empty
     * album clears the strip.
     */
    @Override
    public void getAlbumSucess(AlbumBean albumBean) {
        List<UserPhotoBean> list = albumBean.getPhotos();
        List<String> photos = new ArrayList<>();
        for (UserPhotoBean userPhotoBean : list) {
            photos.add(userPhotoBean.getUrl());
        }
        adapter.resetAllAndNotify(photos);
    }

    /**
     * Opens ChatActivity for the conversation in the group bean. The extras match onInitSuccess,
     * except the picture comes from the group's user.
     */
    @Override
    public void onJoinChat(ChatGroupBean chatGroupBean) {
        Intent intent = new Intent(this, ChatActivity.class);
        Bundle bundle = new Bundle();
        intent.putExtra("ID", uid);
        intent.putExtra("NICKNAME", nickName);
        intent.putExtra("CONVERSATIONID", chatGroupBean.getConversationId());
        intent.putExtra("PIC", chatGroupBean.getUser().getHeadUrl());
        intent.putExtras(bundle);
        startActivity(intent);
    }

    @Override
    public void onNoPower() {

    }

    /**
     * Opens ChatActivity with the new conversation id and the friend photo from the ChatModel,
     * plus the current uid and nickName.
     */
    @Override
    public void onInitSuccess(ChatModel chatModel) {
        Intent intent = new Intent(this, ChatActivity.class);
        Bundle bundle = new Bundle();
        intent.putExtra("ID", uid);
        intent.putExtra("NICKNAME", nickName);
        intent.putExtra("CONVERSATIONID", chatModel.getConversationId());
        intent.putExtra("PIC", chatModel.getFriendPhoto());
        intent.putExtras(bundle);
        startActivity(intent);
    }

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
    public void chooseAnswer(int type) {

    }

    @Override
    public void continueTalk() {

    }

    /**
     * Sends the delete request and, without waiting for its result, posts DeleteFriendEvent with
     * this uid on RxBus so other subscribers can react. The report menu item also ends here.
     */
    @Override
    public void deleteFriend() {
        mPresenter.deleteFriend(AccountManager.getKeyToken(mContext), uid);
        RxBus.getDefault().post(new DeleteFriendEvent(uid));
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
