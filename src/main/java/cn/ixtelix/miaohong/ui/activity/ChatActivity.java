/*
 * Runs a group chat screen on the Hyphenate SDK where the user sends text, emoji, voice and image
 * messages, and where both sides' AIs can hold an automatic question-and-answer exchange.
 * Presenter results arrive through the ChatContract.View callbacks, and SDK listener events are
 * handed to mHandler as numbered Message codes. The auto-talk runnable reposts itself on handler
 * every 3000 ms and spends AI electric as it goes. Messages carrying a "sender" attribute are
 * AI-authored; MessageCache keeps only the others, so the user-only view can be swapped in. init
 * builds the runnable, the dialog, the adapter and the conversation that later callbacks use.
 */
package cn.ixtelix.miaohong.ui.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.design.widget.Snackbar;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.BounceInterpolator;
import android.view.animation.TranslateAnimation;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnEditorAction;
import butterknife.OnTextChanged;
import butterknife.OnTouch;

import cn.ixtelix.miaohong.R;
import cn.ixtelix.miaohong.base.BaseActivity;
import cn.ixtelix.miaohong.model.bean.AnswerBean;
import cn.ixtelix.miaohong.model.bean.ChargeBean;
import cn.ixtelix.miaohong.model.bean.ChatModel;
import cn.ixtelix.miaohong.model.bean.ElectricBean;
import cn.ixtelix.miaohong.model.bean.FriendListBean;
import cn.ixtelix.miaohong.model.bean.MsgBean;
import cn.ixtelix.miaohong.model.bean.OneAnalysisBean;
import cn.ixtelix.miaohong.model.bean.OwnQuestBean;
import cn.ixtelix.miaohong.model.bean.QuestionBean;
import cn.ixtelix.miaohong.model.bean.RecentChatBean;
import cn.ixtelix.miaohong.model.bean.SameQuestsBean;
import cn.ixtelix.miaohong.model.bean.StatusBean;
import cn.ixtelix.miaohong.model.db.AccountManager;
import cn.ixtelix.miaohong.model.db.AiManager;
import cn.ixtelix.miaohong.model.db.ConversationCache;
import cn.ixtelix.miaohong.model.db.MessageCache;
import cn.ixtelix.miaohong.model.event.AIRefreshEvent;
import cn.ixtelix.miaohong.model.event.BeginAutoTalkEvent;
import cn.ixtelix.miaohong.model.event.DeleteFriendEvent;
import cn.ixtelix.miaohong.model.event.HomeEvent;
import cn.ixtelix.miaohong.model.event.NewMessageEvent;
import cn.ixtelix.miaohong.model.event.RxBus;
import cn.ixtelix.miaohong.presenter.ChatPresenter;
import cn.ixtelix.miaohong.presenter.contract.ChatContract;
import cn.ixtelix.miaohong.ui.activity.anim.AIChargeAnimActivity;
import cn.ixtelix.miaohong.ui.activity.anim.AISleepActivity;
import cn.ixtelix.miaohong.ui.adapter.EmojiAdapter;
import cn.ixtelix.miaohong.ui.adapter.MessageAdapter;
import cn.ixtelix.miaohong.ui.widget.AssistantDialog;
import cn.ixtelix.miaohong.ui.widget.MyAnimationDrawable;
import cn.ixtelix.miaohong.ui.widget.NewUserDialog;
import cn.ixtelix.miaohong.ui.widget.ptr.CustomPtrFrameLayout;
import cn.ixtelix.miaohong.util.ImageLoaderUtil;
import cn.ixtelix.miaohong.util.NotificationUtils;
import cn.ixtelix.miaohong.util.PhotoUtils;
import cn.ixtelix.miaohong.util.Utils;
import cn.ixtelix.miaohong.util.chat.EaseVoiceRecorderView;
import cn.ixtelix.miaohong.util.chat.EmojiHelper;

import com.hyphenate.EMMessageListener;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMCmdMessageBody;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.exceptions.HyphenateException;
import com.orhanobut.logger.Logger;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.nereo.multi_image_selector.MultiImageSelectorActivity;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.EasyPermissions;

import rx.Subscriber;
import rx.Subscription;

/**
 * Des:
 * 聊天界面
 */
public class ChatActivity extends BaseActivity<ChatPresenter> implements EMMessageListener, ChatContract.View,
        EaseVoiceRecorderView.onSendVoiceListener, AssistantDialog.AssistantListener, EasyPermissions.PermissionCallbacks {
    /**
     * Number of older messages pulled from the local database per page, both when the screen opens
     * and on each pull-to-refresh.
     */
    private static final int PAGE_SIZE = 20;
    /**
     * Request code tied to the RECORD_AUDIO request; EasyPermissions uses it to run
     * choiceVoiceWrapper again after a grant, and onPermissionsDenied checks it.
     */
    private static final int REQUEST_CODE_PERMISSION_VOICE = 2;
    /**
     * Request code for the image picker; onActivityResult only acts on results carrying it
     * together with RESULT_OK.
     */
    public static final int REQUEST_IMAGE = 0x100;

    /**
     * Set to false once a pull-to-refresh finds no older messages in the database; nothing here
     * sets it back to true.
     */
    protected boolean haveMoreData = true;
    @BindView(R.id.cpfl_message)
    CustomPtrFrameLayout mPullRefresh;
    @BindView(R.id.recycler_message)
    RecyclerView mMessageRecycler;
    @BindView(R.id.et_message)
    EditText mMessage;
    @BindView(R.id.txt_title)
    TextView mTitle;
    @BindView(R.id.txt_online)
    TextView mOnline;
    @BindView(R.id.img_top)
    ImageView mTopPic;
    @BindView(R.id.vg_root)
    ViewGroup mRoot;
    @BindView(R.id.vg_emojiContainer)
    ViewGroup mEmojiContainer;
    @BindView(R.id.grid_emojis)
    GridView mEmojis;
    @BindView(R.id.txt_btn_send)
    ImageView mSend;
    @BindView(R.id.txt_btn_img)
    ImageView mIMgBtn;
    @BindView(R.id.click_bg)
    RelativeLayout mBG;
    @BindView(R.id.layout_button)
    RelativeLayout button;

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
    @BindView(R.id.anim_layout)
    FrameLayout mAnimLayout;
    @BindView(R.id.img_anim)
    ImageView mAnimImg;
    @BindView(R.id.btn_user)
    TextView mUserBtn;
    @BindView(R.id.img_screw)
    ImageView mScrew;
    @BindView(R.id.recorder_view)
    EaseVoiceRecorderView easeVoiceRecorderView;


    private MessageAdapter mMessageAdapter;
    /**
     * Hyphenate conversation for conversationId, fetched (and created if absent) in initMessage;
     * onClickUser reads all its messages when leaving the user-only view.
     */
    protected EMConversation conversation;
    private LinearLayoutManager mMessageLayout;
    /**
     * Friend's user id from the ID extra; every presenter call that concerns this chat passes it.
     */
    private String toUserName = "";
    /**
     * Sender labels for AI-authored messages, "ai" plus the own uid and "ai" plus the friend's id;
     * they go into each AI message's "sender" attribute.
     */
    private String myAI = "";
    private String friendAI = "";
    /**
     * When true the list shows only the user's own messages from MessageCache, and AI messages are
     * kept out of the adapter as they arrive.
     */
    private boolean isUserTalk = false;

    /**
     * Single popup reused for every assistant prompt; its type is set before each show, and
     * callers check isShowing so one prompt never replaces another.
     */
    private AssistantDialog assistantDialog;
    private NewUserDialog newUserDialog;
    /**
     * Question id of the pending own question: set by onOwnQuest or by an incoming AI_NO_ANSWER
     * command, then read by the code 3 fetch and by chooseAnswer.
     */
    private String qid = "";

    /**
     * Whether this user's AI auto-talk is on; it is changed before the server replies and put back
     * by onFail.
     */
    private boolean isAutoTalk = true;
    private String nickName = "";

    /**
     * Last question fetched through getQuestion; chooseAnswer echoes an answer from it only when
     * its qid still matches qid.
     */
    private QuestionBean questionBean;
    /**
     * One-shot flags, so the charge prompt (electric at or below 50) and the low-power prompt (at
     * or below 20) appear at most once per screen.
     */
    private boolean hasShowCharge = false;
    private boolean hasShowNoPower = false;
    /**
     * RxBus subscription for BeginAutoTalkEvent, created in initDataAndViews and released in
     * onDestroy.
     */
    private Subscription mAutoTalkSubscription;

    /**
     * Runs the auto-talk runnable; made with the activity, it posts to the thread that builds the
     * activity.
     */
    Handler handler = new Handler();

    /**
     * Shared questions for the auto-talk loop, replaced whenever onCommonQuests gets a non-empty
     * list; also handed to AnalysisActivity.
     */
    private ArrayList<SameQuestsBean> commonList = new ArrayList<>();
    /**
     * Step within the current question: 0 sends the title, 1 and 2 send the two answers, 3 sends
     * the analysis and moves on.
     */
    private int count = 0;
    /**
     * Index into commonList of the question being played.
     */
    private int num = 0;
    /**
     * Which AI sends the next title or answer; it flips after every one of them, so the first
     * answer comes from the side that did not ask.
     */
    private boolean isMyAI = true;
    /**
     * Whether the floating menu is open; expandFAB and hideFAB keep it in step with the menu's
     * visibility.
     */
    private boolean FAB_Status = false;

    /**
     * Qids of questions whose analysis has been sent, reported through finishQuests;
     * onCommonQuests starts a new list.
     */
    private ArrayList<Integer> finishList = new ArrayList<>();

    /**
     * 点击背景
     */
    @OnClick(R.id.click_bg)
    void onClickBg() {
        // A tap on the dimmed background closes the menu only while it is open.
        if (FAB_Status) {
            hideFAB();
        }
    }

    /**
     * 悬浮菜单点击
     */
    @OnClick({R.id.fab, R.id.fab_1, R.id.fab_2, R.id.fab_3, R.id.fab_4})
    void onClickFab(View v) {
        switch (v.getId()) {
            case R.id.fab: // 开启聊天菜单
                if (!FAB_Status) {
                    expandFAB();
                } else {
                    hideFAB();
                }
                break;
            case R.id.fab_1: // 开启/关闭ai
                hideFAB();
                // With auto-talk on, the tap does not switch it off directly: the close prompt
                // asks first, and its confirmation comes back through closeAITalk.
                if (isAutoTalk) {
                    if (!assistantDialog.isShowing()) {
                        assistantDialog.setType(AssistantDialog.TYPE_CLOSE_AI);
                        assistantDialog.showAtLocation(mRoot, Gravity.CENTER, 0, 0);
                    }
                    fab1.setText("关闭\nAI");
                } else {
                    // An electric value of 0 shows the sleep prompt instead of switching auto-talk
                    // on.
                    if (AiManager.getAiElectric(mContext) == 0) {
                        if (!assistantDialog.isShowing()) {
                            assistantDialog.setType(AssistantDialog.TYPE_SLEEP);
                            assistantDialog.showAtLocation(mRoot, Gravity.CENTER, 0, 0);
                        }
                    } else {
                        // The flag is set before the request so onSwitchAutoTalk takes its start
                        // branch; if the request fails, onFail flips it back.
                        isAutoTalk = true;
                        mPresenter.switchAutoTalk(AccountManager.getKeyToken(mContext), toUserName, 1);
                    }
                }

                break;
            case R.id.fab_2: // 日常任务
                hideFAB();
                // Opens the task screen and closes this chat.
                startActivity(new Intent(ChatActivity.this, MyTaskActivity.class));
                ChatActivity.this.finish();
                break;
            case R.id.fab_3: // 斩桃花
                hideFAB();
                // The delete prompt confirms through deleteFriend.
                if (!assistantDialog.isShowing()) {
                    assistantDialog.setType(AssistantDialog.TYPE_DELETE_FREIEND);
                    assistantDialog.showAtLocation(mRoot, Gravity.CENTER, 0, 0);
                }
                break;

        }
    }

    @OnClick({R.id.btn_user})
    void onClickUser() {
        // Leaving the user-only view: any played questions are reported, then the full
        // conversation is shown again, scrolled to its last item.
        if (isUserTalk) {
            isUserTalk = false;
            mUserBtn.setTextColor(getResources().getColor(R.color.gray_60));
            mUserBtn.setBackgroundResource(R.drawable.bg_corner_black);
            // finishQuests is only sent when auto-talk has had a question list.
            if (commonList.size() > 0) {
                mPresenter.finishQuests(AccountManager.getKeyToken(mContext), conversationId, finishList);
            }
            mMessageAdapter.resetAllAndNotify(conversation.getAllMessages());
            mMessageRecycler.scrollToPosition(mMessageAdapter.getItemCount() - 1);
        } else {
            // Entering the view swaps the adapter to MessageCache, which holds only messages
            // without a sender attribute.
            isUserTalk = true;
            mUserBtn.setTextColor(getResources().getColor(R.color.dark_blue));
            mUserBtn.setBackgroundResource(R.drawable.bg_corner_blue_r20);
            List<EMMessage> list = MessageCache.getList(conversationId);
            mMessageAdapter.resetAllAndNotify(list);
        }
    }

    /**
     * 返回
     */
    @OnClick(R.id.txt_back)
    void onBack() {
        // Played questions are reported before leaving; the server's electric value comes back
        // through onFinishQuests.
        mPresenter.finishQuests(AccountManager.getKeyToken(mContext), conversationId, finishList);
        finish();
    }

    /**
     * 文本框状态
     */
    @OnTextChanged(R.id.et_message)
    void onTextChangedMessage() {
        // With an empty field the image button takes the send button's place; setText(null) in
        // onClickSend brings this state back.
        if (mMessage.length() == 0) {
            mSend.setEnabled(false);
            mIMgBtn.setVisibility(View.VISIBLE);
            mSend.setVisibility(View.GONE);
        } else {
            mSend.setEnabled(true);
            mIMgBtn.setVisibility(View.GONE);
            mSend.setVisibility(View.VISIBLE);
        }
    }

    /**
     * click edit
     */
    @OnClick(R.id.et_message)
    void onClickEdit() {
        // Tapping the field closes the emoji and voice panels and brings the menu button back, as
        // the keyboard takes that space.
        mEmojiContainer.setVisibility(View.GONE);
        easeVoiceRecorderView.setVisibility(View.GONE);
        fab.setVisibility(View.VISIBLE);
    }

    /**
     * click emoticon button
     */
    @OnClick(R.id.txt_btn_emoticon)
    void onClickEmoticon() {
        // Toggles the emoji grid and hides the keyboard so the two never overlap; the menu button
        // stays hidden while the grid is used.
        mEmojiContainer.setVisibility(mEmojiContainer.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
        easeVoiceRecorderView.setVisibility(View.GONE);
        fab.setVisibility(View.GONE);
        hideKeyBoard();
    }

    /**
     * click backspace button
     */
    @OnClick(R.id.txt_btn_backspace)
    void onClickBackspace() {
        // Sends a single DEL key-down to the field, which deletes as a keyboard delete key would:
        // the selection, or the character before the cursor.
        mMessage.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
    }

    /**
     * recycler view touched
     */
    @OnTouch(R.id.recycler_message)
    boolean onTouchRecycler() {
        // Returning false lets the RecyclerView still handle the touch, so the list scrolls while
        // the panels close.
        hideKeyBoard();
        mEmojiContainer.setVisibility(View.GONE);
        easeVoiceRecorderView.setVisibility(View.GONE);
        fab.setVisibility(View.VISIBLE);
        return false;
    }

    /**
     * 点击语音
     */
    @OnClick(R.id.txt_btn_voice)
    void onVoice() {
        // The voice panel uses the emoji grid's space, so the grid and menu button are hidden
        // before the recorder toggles.
        hideKeyBoard();
        mEmojiContainer.setVisibility(View.GONE);
        fab.setVisibility(View.GONE);
        choiceVoiceWrapper();
    }

    @AfterPermissionGranted(REQUEST_CODE_PERMISSION_VOICE)
    private void choiceVoiceWrapper() {
        // Toggles the recorder only with RECORD_AUDIO granted; otherwise it asks, and the
        // @AfterPermissionGranted annotation makes EasyPermissions call this method again once the
        // grant arrives.
        String[] perms = {Manifest.permission.RECORD_AUDIO};
        if (EasyPermissions.hasPermissions(this, perms)) {
            easeVoiceRecorderView.setVisibility(easeVoiceRecorderView.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
        } else {
            EasyPermissions.requestPermissions(this, "请开启以下权限:\n\n" +
                            "  录音",
                    REQUEST_CODE_PERMISSION_VOICE, perms);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwarding the result lets EasyPermissions route it to onPermissionsGranted or
        // onPermissionsDenied and to the annotated method.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        // Only the voice request is reported; the recorder stays hidden.
        if (requestCode == REQUEST_CODE_PERMISSION_VOICE) {
            Utils.showToast(this, "您拒绝了「录音」所需要的相关权限!");
        }
    }

    /**
     * 点击相册
     */
    @OnClick(R.id.txt_btn_img)
    void onClickSendImage() {
        // Opens the picker for a single image with the camera offered; the chosen path returns in
        // onActivityResult.
        Intent intent = new Intent(mContext, MultiImageSelectorActivity.class);
        // 是否显示拍摄图片
        intent.putExtra(MultiImageSelectorActivity.EXTRA_SHOW_CAMERA, true);
        // 最大可选择图片数量
        intent.putExtra(MultiImageSelectorActivity.EXTRA_SELECT_COUNT, 1);
        // 选择模式
        intent.putExtra(MultiImageSelectorActivity.EXTRA_SELECT_MODE, 0);
        startActivityForResult(intent, REQUEST_IMAGE);
    }

    /**
     * 绑定点击事件
     */
    @OnClick(R.id.txt_btn_send)
    void onClickSend() {
        // Text goes out as a group-chat message to conversationId and is stored as a user message,
        // which also adds it to MessageCache and scrolls to it.
        if (mMessage.length() > 0) {
            EMMessage message = EMMessage.createTxtSendMessage(mMessage.getText().toString(), conversationId);
            message.setChatType(EMMessage.ChatType.GroupChat);
            EMClient.getInstance().chatManager().sendMessage(message);
            addMessageToCache(message, true);
            // Clearing the field fires onTextChangedMessage, which swaps the send button back to
            // the image button.
            mMessage.setText(null);
        } else {
            Utils.showToast(this, "内容不能为空");
        }

        hideKeyBoard();
        // Only the emoji grid is closed here; the voice panel keeps its state.
        mEmojiContainer.setVisibility(View.GONE);
    }

    @OnEditorAction(R.id.et_message)
    boolean onEditorActionMessage(int actionId) {
        boolean handled = false;
        // Only the IME send action is consumed; other actions return false so the editor handles
        // them.
        if (actionId == EditorInfo.IME_ACTION_SEND) {
            onClickSend();
            handled = true;
        }
        return handled;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_IMAGE && resultCode == RESULT_OK) {
            // Only the first returned path is used, since the picker allowed one image.
            ArrayList<String> path = data.getStringArrayListExtra(MultiImageSelectorActivity.EXTRA_RESULT);
            if (path != null && path.size() > 0) {
                try {
                    // The picked image is compressed into a new file, with 250 as the argument,
                    // and that file is sent; on an IOException nothing is sent and the error is
                    // only logged.
                    String tmpPath = PhotoUtils.saveCompressImageToFile(this, path.get(0), 250);
                    EMMessage message = EMMessage.createImageSendMessage(tmpPath, false, conversationId);
                    message.setChatType(EMMessage.ChatType.GroupChat);
                    EMClient.getInstance().chatManager().sendMessage(message);
                    addMessageToCache(message, true);
                } catch (IOException e) {
                    Logger.e(e.getMessage(), e);
                }
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops any queued auto-talk step, releases the RxBus subscription and the SDK listener
        // registered at startup, posts AIRefreshEvent and clears the active conversation set in
        // initConversation.
        handler.removeCallbacks(runnable);
        mAutoTalkSubscription.unsubscribe();
        EMClient.getInstance().chatManager().removeMessageListener(this);
        RxBus.getDefault().post(new AIRefreshEvent());
        ConversationCache.clearActiveConversation();
    }


    @Override
    protected int getLayout() {
        return R.layout.activity_chat;
    }

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    protected void initDataAndViews() {
        // conversationId keys every message sent and received, and toUserName every presenter
        // call, so both extras are read before init.
        conversationId = getIntent().getStringExtra("CONVERSATIONID");
        nickName = getIntent().getStringExtra("NICKNAME");
        toUserName = getIntent().getStringExtra("ID");
        // The "ai" prefix on the uid builds the sender label that marks messages as AI-authored.
        myAI = "ai" + AccountManager.getKeyUid(mContext);
        friendAI = "ai" + toUserName;

        String pic = getIntent().getStringExtra("PIC");
        // The avatar is loaded rounded only when a PIC extra was given.
        if (pic != null) {
            ImageLoaderUtil.loadRound(mContext, pic, mTopPic);
        }

        // Plays the normal animation on the menu button in an endless loop; the end callback does
        // nothing.
        MyAnimationDrawable.animateRawManuallyFromXMLEndless(R.drawable.ani_normal, fab, new Runnable() {
            @Override
            public void run() {
            }
        });

        fab1.setText("关闭\nAI");
        fab2.setText("升级\nAI");
        fab3.setText("斩桃花");
        // The fourth menu entry is hidden.
        fab4.setVisibility(View.GONE);

        // BeginAutoTalkEvent starts auto-talk from outside this screen. Each event marks the chat
        // as started through setNewChat; then, with auto-talk on, a non-null string sends the user
        // to the task screen and closes this chat, while a null one fetches the shared questions.
        mAutoTalkSubscription = RxBus.getDefault().toObservable(BeginAutoTalkEvent.class).subscribe(new Subscriber<BeginAutoTalkEvent>() {

            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onNext(BeginAutoTalkEvent beginAutoTalkEvent) {
                AccountManager.setNewChat(mContext);

                if (isAutoTalk) {
                    if (beginAutoTalkEvent.getStr() != null) {
                        startActivity(new Intent(mContext, MyTaskActivity.class));
                        ChatActivity.this.finish();
                    } else {
                        mPresenter.getCommonQuests(AccountManager.getKeyToken(mContext), toUserName);
                    }
                }
            }
        });

        init();
    }

    /**
     * init
     */
    private void init() {
        // initWidget comes before initMessage because initMessage fills the adapter that
        // initWidget creates.
        mPresenter.joinChat(AccountManager.getKeyToken(mContext), toUserName);
        initRunable();
        initConversation();
        initWidget();
        initMessage();
        initEvent();
    }

    private void initRunable() {
        // AI 自动对话：依次发送共同问题、双方回答和分析
        runnable = new Runnable() {
            @Override
            public void run() {
                // All questions played (num past the last index): the user's own question is asked
                // instead and the played qids are reported; the runnable is not reposted, so the
                // loop ends here.
                if (commonList.size() < num + 1) {
                    askQuestion();
                    mPresenter.finishQuests(AccountManager.getKeyToken(mContext), conversationId, finishList);
                } else {
                    // Example of one question with isMyAI true at count 0: the title goes as myAI,
                    // answer one as friendAI, answer two as myAI, then the analysis step; isMyAI
                    // ends false, so the next title comes from friendAI.
                    final SameQuestsBean sameQuestsBean = commonList.get(num);
                    if (count == 3) {
                        // Step 3: the friend's analysis is sent to the other device as an
                        // AI_ANALYSIS command, whose handler there shows it in a Snackbar.
                        EMMessage cmdMsg = EMMessage.createSendMessage(EMMessage.Type.CMD);
                        cmdMsg.setChatType(EMMessage.ChatType.GroupChat);
                        String action = "cn.ixtelix.AI_ANALYSIS"; //action可以自定义, 示例为接收方透传
                        cmdMsg.setAttribute("msg", sameQuestsBean.getFriendAnalysis());//发送ext

                        EMCmdMessageBody cmdBody = new EMCmdMessageBody(action);
                        cmdMsg.setTo(conversationId);
                        cmdMsg.addBody(cmdBody);
                        EMClient.getInstance().chatManager().sendMessage(cmdMsg);

                        // The own analysis is shown through mHandler code 4, which also offers to
                        // open AnalysisActivity.
                        Message m = mHandler.obtainMessage();
                        m.what = 4;
                        m.obj = sameQuestsBean;
                        mHandler.sendMessage(m);
                        // Each finished question costs 5 electric, stored locally; onFinishQuests
                        // later overwrites it with the server's value.
                        int elec = AiManager.getAiElectric(mContext);
                        elec = elec - 5;
                        AiManager.setAiElectric(mContext, elec);

                        // Moves to the next question and records this one as finished before the
                        // thresholds are checked.
                        num++;
                        count = 0;
                        finishList.add(sameQuestsBean.getQid());

                        // Thresholds after the deduction: at or below 20 the low-power prompt
                        // (code 2), at or below 50 the charge prompt (code 1), otherwise the next
                        // step in 3000 ms. Only that last branch reposts, so for example 55
                        // dropping to 50 shows the charge prompt and stops the loop until
                        // continueTalk fetches questions again.
                        if (AiManager.getAiElectric(mContext) <= 20) {
                            mHandler.removeCallbacks(runnable);
                            mPresenter.finishQuests(AccountManager.getKeyToken(mContext), conversationId, finishList);
                            // Each prompt's flag is only set when the dialog was free, so a busy
                            // dialog leaves the prompt to be tried on a later question.
                            if (!hasShowNoPower) {
                                if (!assistantDialog.isShowing()) {
                                    Message m1 = mHandler.obtainMessage();
                                    m1.what = 2;
                                    mHandler.sendMessage(m1);
                                    hasShowNoPower = true;
                                }
                            }
                        } else if (AiManager.getAiElectric(mContext) <= 50) { //显示充电框
                            if (!hasShowCharge) {
                                mHandler.removeCallbacks(runnable);
                                mPresenter.finishQuests(AccountManager.getKeyToken(mContext), conversationId, finishList);
                                if (!assistantDialog.isShowing()) {
                                    Message m2 = mHandler.obtainMessage();
                                    m2.what = 1;
                                    mHandler.sendMessage(m2);
                                    hasShowCharge = true;
                                }
                            }
                        } else {
                            handler.postDelayed(this, 3000);
                        }
                    } else {
                        // Step 0 sends the question title; the sender attribute makes it an AI
                        // message, so it is listed but never added to MessageCache.
                        if (count == 0) {
                            EMMessage message = EMMessage.createTxtSendMessage(sameQuestsBean.getTitle(), conversationId);
                            message.setChatType(EMMessage.ChatType.GroupChat);
                            if (isMyAI) {
                                message.setAttribute("sender", myAI);
                                EMClient.getInstance().chatManager().sendMessage(message);
                                isMyAI = false;
                            } else {
                                message.setAttribute("sender", friendAI);
                                EMClient.getInstance().chatManager().sendMessage(message);
                                isMyAI = true;
                            }
                            addMessageToCache(message, false);
                        } else {
                            // Steps 1 and 2 send the answer of whichever side isMyAI now names.
                            if (isMyAI) {
                                EMMessage message = EMMessage.createTxtSendMessage(sameQuestsBean.getMyAnswer(), conversationId);
                                message.setChatType(EMMessage.ChatType.GroupChat);
                                message.setAttribute("sender", myAI);
                                EMClient.getInstance().chatManager().sendMessage(message);
                                addMessageToCache(message, false);
                                isMyAI = false;
                            } else {
                                EMMessage message = EMMessage.createTxtSendMessage(sameQuestsBean.getFriendAnswer(), conversationId);
                                message.setChatType(EMMessage.ChatType.GroupChat);
                                message.setAttribute("sender", friendAI);
                                EMClient.getInstance().chatManager().sendMessage(message);
                                addMessageToCache(message, false);
                                isMyAI = true;
                            }
                        }
                        // count runs 1, 2, 3 here; the analysis step resets it to 0.
                        count++;

                        // About one step in twenty (a random int from 0 to 19 equal to 6) asks the
                        // server for a screw reward, answered in onMoney.
                        if ((int) (Math.random() * 20) == 6) {
                            mPresenter.randomMoney(AccountManager.getKeyToken(mContext));
                        }
                        handler.postDelayed(this, 3000);
                    }
                }
            }
        };
    }

    /**
     * Built once by initRunable; it reads count, num, isMyAI and commonList on every run, so those
     * fields carry the loop's state between posts.
     */
    private Runnable runnable;

    // get conversation ID
    private String conversationId = "";


    /**
     * Shows the menu and fades the dimmed background in over 500 ms; hideFAB hides both at once
     * without animation.
     */
    private void expandFAB() {
        FAB_Status = true;
        button.setVisibility(View.VISIBLE);
        mBG.setVisibility(View.VISIBLE);
        AlphaAnimation alphaAnimation = new AlphaAnimation(0, 1);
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
     * Requests the user's own question; onOwnQuest posts it and sends AI_NO_ANSWER to the other
     * side.
     */
    private void askQuestion() {
        mPresenter.getOwnQuest(AccountManager.getKeyToken(mContext), toUserName);
    }

    /**
     * 初始化会话 清理通知
     */
    private void initConversation() {
        // Marks this conversation active in ConversationCache and clears its stored notices and
        // system notifications; onDestroy clears the active mark.
        ConversationCache.setActiveConversation(conversationId);
        ConversationCache.clearNotice(conversationId);
        NotificationUtils.clearNotification(ChatActivity.this, conversationId);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // On API 23 and up the status bar is made white with dark icons; this runs on every focus
        // change.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            getWindow().setStatusBarColor(Color.WHITE);
        }
        // The first chat explains the AI once; closing the dialog posts BeginAutoTalkEvent.
        if (hasFocus && AccountManager.isFirstChat(mContext) && newUserDialog == null) {
            newUserDialog = new NewUserDialog(this);
            newUserDialog.showAtLocation(mRoot, Gravity.CENTER, 0, 0);
        }
    }

    protected void initWidget() {
        // The dialog is given this activity, which implements AssistantListener, so its buttons
        // call back into closeAITalk, AIcharge, chooseAnswer and the rest.
        assistantDialog = new AssistantDialog(this, this);
        mTitle.setText(nickName);
        mMessageLayout = new LinearLayoutManager(this);
        mMessageRecycler.setLayoutManager(mMessageLayout);
        mMessageAdapter = new MessageAdapter(this, toUserName);
        mMessageRecycler.setAdapter(mMessageAdapter);
        // offset is how much taller the root view is than mRoot. Example: root 1920 and mRoot 1800
        // give 120; when the keyboard opens and mRoot shrinks to 1100, offsetNow is 820, larger
        // than 120, so the list jumps to its last item. A shrinking gap only updates offset.
        offset = mRoot.getRootView().getHeight() - mRoot.getHeight();
        mRoot.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                int offsetNow = mRoot.getRootView().getHeight() - mRoot.getHeight();
                if (offsetNow != offset) {
                    if (offsetNow > offset && mMessageLayout.getItemCount() > 0) {
                        mMessageRecycler.scrollToPosition(mMessageLayout.getItemCount() - 1);
                    }
                    offset = offsetNow;
                }

            }
        });

        // Tapping an emoji replaces the current selection with it, or inserts it at the cursor
        // when nothing is selected.
        mEmojis.setAdapter(new EmojiAdapter(this, EmojiHelper.getEmoticons()));
        mEmojis.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                String emoji = parent.getItemAtPosition(position).toString();
                mMessage.getText().replace(mMessage.getSelectionStart(), mMessage.getSelectionEnd(), emoji);
            }
        });
        // Sets the starting button state, as the text-change callback has not fired yet.
        onTextChangedMessage();
    }

    /**
     * 初始化消息
     */
    protected void initMessage() {
        // Registers for SDK message callbacks; onDestroy removes the registration.
        EMClient.getInstance().chatManager().addMessageListener(this);

        // 获取conversation
        conversation = EMClient.getInstance().chatManager().
                getConversation(conversationId, EMConversation.EMConversationType.GroupChat, true);
        // Everything already stored is marked read on opening.
        conversation.markAllMessagesAsRead();

        // 清空
        MessageCache.reset(conversationId, new ArrayList<EMMessage>());

        // 获取消息
        List<EMMessage> msgs = conversation.getAllMessages();
        // Tops the first screen up to PAGE_SIZE from the database when fewer are in memory than
        // the conversation holds. Example: 5 in memory of 100 stored loads 15 older ones before
        // the first message's id; with none in memory msgId stays null.
        int msgCount = msgs != null ? msgs.size() : 0;
        if (msgCount < conversation.getAllMsgCount() && msgCount < PAGE_SIZE) {
            String msgId = null;
            if (msgs != null && msgs.size() > 0) {
                msgId = msgs.get(0).getMsgId();
            }
            conversation.loadMoreMsgFromDB(msgId, PAGE_SIZE - msgCount);
        }

        // Messages whose sender lookup throws are treated as the user's own and become the
        // starting MessageCache content; those with a sender are AI messages and only reach the
        // adapter.
        if (msgs != null) {
            List<EMMessage> newList = new ArrayList<>();
            for (EMMessage m : msgs) {
                try {
                    m.getStringAttribute("sender");
                } catch (HyphenateException e) {
                    newList.add(m);
                    e.printStackTrace();
                }
            }
            MessageCache.reset(conversationId, newList);
        }
        //添加到adapter
        mMessageAdapter.resetAllAndNotify(msgs);
    }

    protected void initEvent() {
        // Pull-to-refresh loads one more page of older messages.
        mPullRefresh.setPtrHandler(new PtrDefaultHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout ptrFrameLayout) {
                loadEarlierMessages(PAGE_SIZE, false);
            }
        });
    }

    /**
     * 载入早先消息
     */
    @SuppressWarnings("unchecked")
    protected void loadEarlierMessages(int limit, final boolean scrollBottom) {
        // Only a refresh in progress loads; otherwise the indicator is just closed.
        if (!mPullRefresh.isRefreshing()) {
            mPullRefresh.refreshComplete();
            return;
        }

        List<EMMessage> messages;
        try {
            // Pages back from the first message shown; an empty adapter, or any error from the
            // database, ends the refresh with nothing loaded.
            messages = conversation.loadMoreMsgFromDB(mMessageAdapter.getItems().get(0).getMsgId(), PAGE_SIZE);
        } catch (Exception e) {
            mPullRefresh.refreshComplete();
            return;
        }

        if (messages.size() > 0) {
            // In the user-only view only the sender-less messages are kept, added at the front of
            // MessageCache and prepended to the list.
            if (isUserTalk) {
                List<EMMessage> newList = new ArrayList<>();
                for (EMMessage m : messages) {
                    try {
                        m.getStringAttribute("sender");
                    } catch (HyphenateException e) {
                        newList.add(m);
                        e.printStackTrace();
                    }
                }
                MessageCache.addFirst(conversationId, newList);
                // Scrolling to the number of prepended items keeps the previous top message in
                // view. Example: 12 older user messages prepended put position 12, the old top, on
                // screen.
                int position = newList.size();
                newList.addAll(mMessageAdapter.getItems());
                mMessageAdapter.resetAllAndNotify(newList);
                mMessageRecycler.scrollToPosition(position);
            } else {
                int position = messages.size();
                messages.addAll(mMessageAdapter.getItems());
                mMessageAdapter.resetAllAndNotify(messages);
                mMessageRecycler.scrollToPosition(position);
            }
        } else {
            // An empty page means the start of history was reached.
            haveMoreData = false;
            Utils.showToast(mContext, "没有更多了");
        }
        mPullRefresh.refreshComplete();
    }

    /**
     * 隐藏键盘
     */
    private void hideKeyBoard() {
        // isActive() with no view reports whether the input method is active; only then is a hide
        // requested, using the field's window token.
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        boolean isOpen = imm.isActive();
        if (isOpen) {
            imm.hideSoftInputFromWindow(mMessage.getWindowToken(), 0);
        }
    }

    /**
     * User messages go to MessageCache and the list and call updateChat. AI messages never enter
     * MessageCache; they are listed, with updateChat, only outside the user-only view.
     * NewMessageEvent is posted in every case.
     */
    private void addMessageToCache(EMMessage message, boolean fromUser) {
        // 用户发送的消息
        if (fromUser) {
            MessageCache.addLast(conversationId, message);
            mMessageAdapter.addAndNotify(message);
            mMessageRecycler.scrollToPosition(mMessageAdapter.getItemCount() - 1);
            mPresenter.updateChat(AccountManager.getKeyToken(mContext), toUserName);
        } else if (!isUserTalk) {
            mMessageAdapter.addAndNotify(message);
            mMessageRecycler.scrollToPosition(mMessageAdapter.getItemCount() - 1);
            mPresenter.updateChat(AccountManager.getKeyToken(mContext), toUserName);
        }
        RxBus.getDefault().post(new NewMessageEvent(message));
    }

    @Override
    public void onMessageReceived(List<EMMessage> messages) {
        // Only messages addressed to this group id are taken; each is marked read and handed to
        // mHandler code 0, so the views are changed on the handler's thread.
        for (EMMessage message : messages) {
            if (message.getTo().equals(conversationId)) {
                conversation.markMessageAsRead(message.getMsgId());
                Message msg = mHandler.obtainMessage();
                msg.what = 0;
                msg.obj = message;
                mHandler.sendMessage(msg);
            }
        }
    }

    /**
     * Numbered jobs on the thread that built the activity: 0 show a received message, 1 charge
     * prompt, 2 low-power prompt, 3 fetch the friend's pending question, 4 own analysis Snackbar,
     * 5 hide the screw icon after its animation.
     */
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 0: {
                    EMMessage message = (EMMessage) msg.obj;
                    // str stays null when the sender lookup throws, which this code reads as a
                    // message from a person; such a message also marks the friend online and is
                    // added to MessageCache.
                    String str = null;
                    try {
                        str = message.getStringAttribute("sender");
                    } catch (HyphenateException e) {
                        e.printStackTrace();
                    }
                    if (str == null) {
                        mOnline.setText("在线");
                        MessageCache.addLast(conversationId, message);
                    }

                    // Person messages always show; AI messages only outside the user-only view.
                    if (str == null) {
                        mMessageAdapter.addAndNotify(message);
                        mMessageRecycler.scrollToPosition(mMessageLayout.getItemCount() - 1);
                    } else {
                        if (!isUserTalk) {
                            mMessageAdapter.addAndNotify(message);
                            mMessageRecycler.scrollToPosition(mMessageLayout.getItemCount() - 1);
                        }
                    }
                    break;
                }
                case 1: {
                    if (!assistantDialog.isShowing()) {
                        assistantDialog.setType(AssistantDialog.TYPE_POWER_TIP);
                        assistantDialog.showAtLocation(mRoot, Gravity.CENTER, 0, 0);
                    }
                    break;
                }
                case 2: {
                    if (!assistantDialog.isShowing()) {
                        assistantDialog.setType(AssistantDialog.TYPE_POWER_LOWER);
                        assistantDialog.showAtLocation(mRoot, Gravity.CENTER, 0, 0);
                    }
                    break;
                }
                case 3: {
                    // In the user-only view the friend's question is not fetched, so no answer
                    // prompt appears.
                    if (!isUserTalk)
                        mPresenter.getQuestion(AccountManager.getKeyToken(mContext), qid);
                    break;
                }
                case 4: {
                    final SameQuestsBean m = (SameQuestsBean) msg.obj;

                    // Stays until dismissed; its action opens AnalysisActivity with this
                    // question's qid and the whole commonList.
                    Snackbar.make(mRoot, m.getMyAnalysis(),
                            Snackbar.LENGTH_INDEFINITE)
                            .setAction("点击查看", new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    Intent intent = new Intent(mContext, AnalysisActivity.class);
                                    intent.putExtra("QID", m.getQid());
                                    Bundle bundle = new Bundle();
                                    bundle.putParcelableArrayList("DATA", commonList);
                                    intent.putExtras(bundle);
                                    startActivity(intent);
                                }
                            }).show();
                    break;
                }
                case 5: {
                    // Clears the fillAfter end state of the drop animation before hiding the icon.
                    mScrew.setAnimation(null);
                    mScrew.setVisibility(View.GONE);
                    break;
                }
            }
        }
    };

    @Override
    public void onCmdMessageReceived(List<EMMessage> messages) {
        // Commands from the other device, matched to this group; the optional "msg" attribute
        // carries the payload, and the empty default stays when the lookup throws.
        for (EMMessage message : messages) {
            if (message.getTo().equals(conversationId)) {
                Logger.e(message.getFrom());
                EMCmdMessageBody cmdBody = (EMCmdMessageBody) message.getBody();
                String msg = "";
                try {
                    msg = message.getStringAttribute("msg");
                    Logger.e(msg);
                } catch (HyphenateException e) {
                    e.printStackTrace();
                }
                switch (cmdBody.action()) {
                    // The other side asked its own question; its qid arrives in msg, and code 3
                    // fetches it so this user can answer.
                    case "cn.ixtelix.AI_NO_ANSWER":
                        qid = msg;
                        if (qid != null && !qid.equals("")) {
                            Message m = mHandler.obtainMessage();
                            m.what = 3;
                            mHandler.sendMessage(m);
                        }
                        break;
                    case "cn.ixtelix.AI_OFFLINE":
                        // The other side switched its AI off: the local loop stops, played
                        // questions are reported, any prompt is closed and the command is passed
                        // to code 0.
                        handler.removeCallbacks(runnable);
                        if (commonList.size() > 0) {
                            mPresenter.finishQuests(AccountManager.getKeyToken(mContext), conversationId, finishList);
                        }
                        // Listeners run on the SDK's thread; the prompt is closed on the UI thread.
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                if (assistantDialog.isShowing()) {
                                    assistantDialog.dismiss();
                                }
                            }
                        });

                        Message m = mHandler.obtainMessage();
                        m.what = 0;
                        m.obj = message;
                        mHandler.sendMessage(m);
                        break;
                    // The friend's AI sent its analysis in "msg"; it shows as the own one does.
                    case "cn.ixtelix.AI_ANALYSIS":
                        Snackbar.make(mRoot, msg, Snackbar.LENGTH_INDEFINITE).show();
                        break;
                }
            }
        }
    }

    @Override
    public void onMessageRead(List<EMMessage> messages) {
        Logger.e("onMessageRead" + messages.size());
    }

    @Override
    public void onMessageDelivered(List<EMMessage> messages) {
        Logger.e("onMessageDelivered" + messages.size());
    }

    @Override
    public void onMessageChanged(EMMessage message, Object change) {
        Logger.e("onMessageChanged" + message.getFrom());
    }

    @Override
    public void onRecentChat(RecentChatBean recentChatBean) {

    }

    @Override
    public void onFriendList(FriendListBean friendListBean) {

    }

    @Override
    public void onJoinChat(ChatModel chatModel) {
        // Online status is checked only when the reply names a friend.
        if (chatModel != null && !TextUtils.isEmpty(chatModel.getFriendId())) {
            mPresenter.checkOnline(AccountManager.getKeyToken(this), chatModel.getFriendId());
        }

        // mySwitch 1 means this user's AI is on; the menu label then offers the opposite action.
        if (chatModel.getMySwitch() == 1) {
            isAutoTalk = true;
            fab1.setText("关闭\nAI");
        } else {
            isAutoTalk = false;
            fab1.setText("开启\nAI");
        }

        // Auto-talk starts here only after the first chat; on the first chat the new-user dialog
        // starts it. It also needs the friend's AI on (friendSwitch 1) and at least 5 electric,
        // the cost of one question.
        if (!AccountManager.isFirstChat(mContext)) {
            if (isAutoTalk) {
                if (chatModel.getFriendSwitch() == 1) {
                    mOnline.setText("在线");
                    if (AiManager.getAiElectric(mContext) >= 5) {
                        mPresenter.getCommonQuests(AccountManager.getKeyToken(mContext), toUserName);
                    } else {
                        Utils.showToast(mContext, "电量不足");
                    }
                } else {
                    mOnline.setText("离线");
                }
            }
        }
    }

    @Override
    public void onFail() {
        // Undoes the change made before switchAutoTalk: the flag and label return to their state
        // before the request.
        if (isAutoTalk) { //开启失败
            isAutoTalk = false;
            fab1.setText("开启\nAI");
            Utils.showToast(mContext, "自动聊天开启失败");
        } else { //关闭失败
            isAutoTalk = true;
            fab1.setText("关闭\nAI");
            Utils.showToast(mContext, "自动聊天关闭失败");
        }
    }

    @Override
    public void onSwitchAutoTalk() {
        // Called after the server accepts a switch; isAutoTalk already holds the new state.
        if (isAutoTalk) {  //开启自动聊天
            fab1.setText("关闭\nAI");
            mPresenter.getCommonQuests(AccountManager.getKeyToken(mContext), toUserName);
        } else { //关闭自动聊天
            fab1.setText("开启\nAI");
            mPresenter.finishQuests(AccountManager.getKeyToken(mContext), conversationId, finishList);
            Utils.showToast(mContext, "自动聊天关闭");

            // The AI_OFFLINE command makes the other device stop its loop and close its prompt; it
            // is also listed here outside the user-only view.
            EMMessage cmdMsg = EMMessage.createSendMessage(EMMessage.Type.CMD);
            cmdMsg.setChatType(EMMessage.ChatType.GroupChat);
            String action = "cn.ixtelix.AI_OFFLINE"; //action可以自定义, 示例为接收方透传

            EMCmdMessageBody cmdBody = new EMCmdMessageBody(action);
            cmdMsg.setTo(conversationId);
            cmdMsg.addBody(cmdBody);
            EMClient.getInstance().chatManager().sendMessage(cmdMsg);
            addMessageToCache(cmdMsg, false);

            handler.removeCallbacks(runnable);
            if (commonList.size() > 0) {
                mPresenter.finishQuests(AccountManager.getKeyToken(mContext), conversationId, finishList);
            }
            if (assistantDialog.isShowing()) {
                assistantDialog.dismiss();
            }

        }
    }

    @Override
    public void onAutoTalkFail(int status) {
        // 405 means auto-talk is not on, 406 that the friend's AI is offline; other statuses show
        // nothing.
        if (status == 405) {
            Utils.showToast(mContext, "自动聊天未开启");
        } else if (status == 406) {
            Utils.showToast(mContext, "对方AI不在线");
        }
    }

    @Override
    public void onDelete() {

    }

    @Override
    public void onGetQuestion(QuestionBean questionBean) {
        // A null reply is ignored; the question is stored for chooseAnswer and, if no other prompt
        // is up, shown in the dialog.
        if (questionBean != null) {
            this.questionBean = questionBean;
            if (!assistantDialog.isShowing()) {
                assistantDialog.setQuestion(questionBean);
                assistantDialog.showAtLocation(mRoot, Gravity.CENTER, 0, 0);
            }
        }
    }

    @Override
    public void onUploadAnswer() {
        // The own questions are asked for once the answer is stored, so it is not asked again.
        mPresenter.getOwnQuest(AccountManager.getKeyToken(mContext), toUserName);
    }

    @Override
    public void onCreateCharge(ChargeBean chargeBean) {
        // Starts the charge animation only with a non-empty charge id.
        if (chargeBean.getChargeId() != null && !chargeBean.getChargeId().equals(""))
            new AIChargeAnimActivity.Builder(mContext)
                    .setChargeId(chargeBean.getChargeId())
                    .start();
    }

    @Override
    public void onInitSuccess(ChatModel chatModel) {

        // Same switch handling as onJoinChat, without the friend and electric checks.
        if (chatModel.getMySwitch() == 1) {
            isAutoTalk = true;
            fab1.setText("关闭\nAI");
        } else {
            isAutoTalk = false;
            fab1.setText("开启\nAI");
        }

        if (!AccountManager.isFirstChat(mContext)) {
            if (isAutoTalk) {
                mPresenter.getCommonQuests(AccountManager.getKeyToken(mContext), toUserName);
            }
        }
    }

    @Override
    public void onCommonQuests(ArrayList<SameQuestsBean> list) {
        // An empty list leaves any running loop alone; a non-empty one resets step, index and
        // finished list and posts runnable at once. Example: 3 questions with 60 electric: the
        // first analysis leaves 55, the second 50, the charge prompt appears and the third
        // question waits.
        if (list.size() > 0) {
            count = 0;
            num = 0;
            finishList = new ArrayList<>();
            commonList = list;
            handler.post(runnable);
        }
    }


    @Override
    public void onOwnQuest(OwnQuestBean ownQuestBean) {
        // Posts the user's own question as myAI, then sends AI_NO_ANSWER with its qid so the other
        // device fetches it and offers it to its user through the answer prompt.
        if (ownQuestBean != null) {
            qid = String.valueOf(ownQuestBean.getQid());
            EMMessage message = EMMessage.createTxtSendMessage(ownQuestBean.getTitle(), conversationId);
            message.setChatType(EMMessage.ChatType.GroupChat);
            message.setAttribute("sender", myAI);
            EMClient.getInstance().chatManager().sendMessage(message);
            addMessageToCache(message, false);

            EMMessage cmdMsg = EMMessage.createSendMessage(EMMessage.Type.CMD);
            cmdMsg.setChatType(EMMessage.ChatType.GroupChat);
            String action = "cn.ixtelix.AI_NO_ANSWER"; //action可以自定义, 示例为接收方透传

            EMCmdMessageBody cmdBody = new EMCmdMessageBody(action);
            cmdMsg.setTo(conversationId);
            cmdMsg.addBody(cmdBody);
            cmdMsg.setAttribute("msg", String.valueOf(ownQuestBean.getQid()));

            EMClient.getInstance().chatManager().sendMessage(cmdMsg);
        }
    }

    @Override
    public void onOneAnalysis(OneAnalysisBean oneAnalysisBean) {

    }

    @Override
    public void onFinishQuests(ElectricBean electricBean) {
        // The server's electric value replaces the local estimate, and any queued step is removed.
        AiManager.setAiElectric(mContext, electricBean.getElec());
        handler.removeCallbacks(runnable);
    }

    @Override
    public void onDeleteFriend() {
        // Deletion succeeded, so the chat closes.
        finish();
    }

    private int offset;

    @Override
    public void onSendVoice(String voiceFilePath, int voiceTimeLength) {
        // Voice notes are user messages; afterwards the recorder closes and the menu button
        // returns unless the emoji grid is open.
        EMMessage message = EMMessage.createVoiceSendMessage(voiceFilePath, voiceTimeLength, conversationId);
        message.setChatType(EMMessage.ChatType.GroupChat);
        EMClient.getInstance().chatManager().sendMessage(message);
        addMessageToCache(message, true);

        easeVoiceRecorderView.setVisibility(View.GONE);
        if (mEmojiContainer.getVisibility() == View.GONE)
            fab.setVisibility(View.VISIBLE);
    }

    /**
     * 关闭AI聊天
     */
    @Override
    public void closeAITalk() {
        // Confirmed from the close prompt: the flag flips before the request so onSwitchAutoTalk
        // takes its off branch, or onFail restores it.
        isAutoTalk = false;
        fab1.setText("开启\nAI");
        mPresenter.switchAutoTalk(AccountManager.getKeyToken(mContext), toUserName, 0);
    }

    /**
     * AI充电
     */
    @Override
    public void AIcharge() {
        // The charge id comes back in onCreateCharge, which starts the charge animation.
        mPresenter.createCharge(AccountManager.getKeyToken(mContext), toUserName);
    }

    /**
     * send sleep signal
     */
    @Override
    public void sendSleep() {
        // Stops the loop, asks the server to switch auto-talk off and shows the end-of-talk prompt
        // if none is up.
        handler.removeCallbacks(runnable);
        mPresenter.switchAutoTalk(AccountManager.getKeyToken(mContext), toUserName, 0);
        if (!assistantDialog.isShowing()) {
            assistantDialog.setType(AssistantDialog.TYPE_END_TALK);
            assistantDialog.showAtLocation(mRoot, Gravity.CENTER, 0, 0);
        }
    }

    /**
     * dailyTask
     */
    @Override
    public void dailyTask() {
        // HomeEvent is posted before leaving for the task screen.
        RxBus.getDefault().post(new HomeEvent());
        startActivity(new Intent(this, MyTaskActivity.class));
        this.finish();
    }

    /**
     * back home
     */
    @Override
    public void backHome() {
        RxBus.getDefault().post(new HomeEvent());
        this.finish();
    }

    /**
     * AI sleep animation
     */
    @Override
    public void sleepAnimation() {
        // Stops the loop before the sleep animation screen opens.
        handler.removeCallbacks(runnable);
        startActivity(new Intent(this, AISleepActivity.class));
    }

    /**
     * 选择答案
     */
    @Override
    public void chooseAnswer(int index) {
        // The answer is always uploaded. It is echoed into the chat only when the stored
        // questionBean is the one for the current qid. index must be within that question's answer
        // list. Once it is stored, onUploadAnswer asks the next own question.
        Map<String, Integer> map = new HashMap<>();
        map.put(qid, index); // 吧选择的答案发送给服务器
        AnswerBean answerBean = new AnswerBean(map);
        mPresenter.uploadAnswer(AccountManager.getKeyToken(mContext), answerBean);

        if (questionBean != null) {
            String q = String.valueOf(questionBean.getQid());
            if (q.equals(qid)) {
                // Example: index 1 sends the second answer text of the stored question, labelled
                // myAI.
                EMMessage message = EMMessage.createTxtSendMessage(questionBean.getAnswer().get(index), conversationId);
                message.setChatType(EMMessage.ChatType.GroupChat);
                message.setAttribute("sender", myAI);
                EMClient.getInstance().chatManager().sendMessage(message);
                addMessageToCache(message, false);
            }
        }
    }

    /**
     * continueTalk
     */
    @Override
    public void continueTalk() {
        // Restarts the loop only with at least 5 electric, the cost of one question; below that
        // the tap does nothing.
        if (AiManager.getAiElectric(mContext) >= 5) {
            mPresenter.getCommonQuests(AccountManager.getKeyToken(mContext), toUserName);
        }
    }

    /**
     * delete friend
     */
    @Override
    public void deleteFriend() {
        // Needs a friend id; success finishes the screen in onDeleteFriend, while
        // DeleteFriendEvent is posted at once without waiting for the reply.
        if (toUserName != null && !toUserName.equals("")) {
            mPresenter.deleteFriend(AccountManager.getKeyToken(mContext), toUserName);
            RxBus.getDefault().post(new DeleteFriendEvent(toUserName));
        }
    }

    /**
     * 提示
     */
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

    @Override
    public void onMoney(MsgBean msgBean) {
        // A msg of "max" means no reward today; otherwise the count read by getMoney is saved one
        // higher through saveScrew. The local num shadows the loop's index, which stays untouched.
        if (msgBean.getMsg().equals("max")) {
            Utils.showToast(mContext, "今天已经没有螺丝钉了");
        } else {
            int num = AiManager.getMoney(mContext);
            AiManager.saveScrew(mContext, num + 1);
            playHeartbeatAnimation();
        }
    }

    @Override
    public void checkOnlineSuccess(StatusBean bean) {
        // Status 1 is online; a null bean or any other status shows offline.
        if (bean != null && bean.getStatus() == 1) {
            mOnline.setText("在线");
        } else {
            mOnline.setText("离线");
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back reports played questions before finishing; false is returned for every key, back
        // included.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            mPresenter.finishQuests(AccountManager.getKeyToken(mContext), conversationId, finishList);
            finish();
        }
        return false;
    }

    /**
     * The screw icon drops 140 dp while fading in over 2000 ms with a bounce and stays at the end
     * position; one second after it ends, code 5 clears and hides it.
     */
    private void playHeartbeatAnimation() {
        mScrew.setVisibility(View.VISIBLE);

        AnimationSet animationSet = new AnimationSet(true);
        float y = Utils.dip2px(this, 140);
        animationSet.addAnimation(new TranslateAnimation(0.0f, 0.0f, 0.0f, y));
        animationSet.addAnimation(new AlphaAnimation(0.0f, 1.0f));

        animationSet.setDuration(2000);
        animationSet.setInterpolator(new BounceInterpolator());
        animationSet.setFillAfter(true);
        animationSet.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        Message msg = mHandler.obtainMessage();
                        msg.what = 5;
                        mHandler.sendMessage(msg);
                    }
                }, 1000);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });

        mScrew.startAnimation(animationSet);
    }
}
