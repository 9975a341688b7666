/*
 * Shows one Hyphenate chat conversation in a RecyclerView, with pull-to-refresh loading older
 * pages from the local store. init marks the conversation active and clears its notices, builds
 * the list, shows up to PAGE_SIZE stored messages and wires paging. New messages arrive two ways:
 * SDK listener callbacks, which are relayed through mHandler, and NewMessageEvent posts on RxBus.
 * onDestroyView removes both registrations that init made. The conversation and friend come from
 * the ChatModel constructor; the no-argument constructor leaves conversationId empty.
 */
package cn.ixtelix.miaohong.ui.fragment.chat;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import cn.ixtelix.miaohong.R;
import cn.ixtelix.miaohong.base.SimpleFragment;
import cn.ixtelix.miaohong.model.bean.ChatModel;
import cn.ixtelix.miaohong.model.db.ConversationCache;
import cn.ixtelix.miaohong.model.event.NewMessageEvent;
import cn.ixtelix.miaohong.model.event.RxBus;
import cn.ixtelix.miaohong.ui.adapter.MessageAdapter;
import cn.ixtelix.miaohong.ui.widget.ptr.CustomPtrFrameLayout;
import cn.ixtelix.miaohong.util.NotificationUtils;
import cn.ixtelix.miaohong.util.Utils;

import com.hyphenate.EMMessageListener;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMMessage;
import com.orhanobut.logger.Logger;
import com.umeng.analytics.MobclickAgent;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;

import java.util.List;

import rx.Subscription;
import rx.functions.Action1;

public class ChatFragment extends SimpleFragment
    implements EMMessageListener {

  private static final String TAG = "ChatFragment";
  private static final int PAGE_SIZE = 10; // 加载以前消息时候每次加载的数目
  @BindView(R.id.cpfl_message)
  CustomPtrFrameLayout mPullRefresh;
  @BindView(R.id.recycler_message)
  RecyclerView mMessageRecycler;

  private LinearLayoutManager mMessageLayout;
  private MessageAdapter mMessageAdapter;
  private String conversationId = "";//conversationId 会话ID
  private String toUserId = "";
  private String toUserPhoto = "";

  protected EMConversation conversation;// 会话信息
  private int offset;
  /**
   * Set to false once a pull finds no earlier messages.
   */
  protected boolean haveMoreData = true;

  private ChatModel chatModel;
  private Subscription newMessageSubscription;

  public ChatFragment() {
  }

  /**
   * Copies the conversation id, friend id and friend photo that init and the adapter use.
   */
  @SuppressLint("ValidFragment")
  public ChatFragment(ChatModel chatGroupBean) {
    chatModel = chatGroupBean;
    this.conversationId = chatGroupBean.getConversationId();
    this.toUserId = chatGroupBean.getFriendId();
    this.toUserPhoto = chatGroupBean.getFriendPhoto();
  }

  /**
   * Unregisters the SDK listener and the RxBus subscription so neither touches the adapter or
   * views after the view is destroyed.
   */
  @Override public void onDestroyView() {
    super.onDestroyView();
    EMClient.getInstance().chatManager().removeMessageListener(this);
    if (newMessageSubscription != null) {
      newMessageSubscription.unsubscribe();
      newMessageSubscription = null;
    }
  }

  @Override
  protected int getLayoutId() {
    return R.layout.fragment_chat;
  }

  @Override
  protected void initEventAndData() {
    init();
  }

  /**
   * Order matters: initWidget creates the adapter before initMessage fills it, and the
   * subscription is added only after the adapter exists.
   */
  private void init() {
    initConversation();
    initWidget();
    initMessage();
    initEvent();
    newMessageSubscription = RxBus.getDefault().toObservable(NewMessageEvent.class).subscribe(new Action1<NewMessageEvent>() {
      @Override public void call(NewMessageEvent messageEvent) {
        // Events without a message are skipped; this path adds but does not scroll, unlike
        // mHandler.
        if (messageEvent.getMessage()!=null) mMessageAdapter.addAndNotify(messageEvent.getMessage());
      }
    });
  }

  private void initConversation() {
    ConversationCache.setActiveConversation(conversationId);
    ConversationCache.clearNotice(conversationId);
    NotificationUtils.clearNotification(mContext, conversationId);
  }

  protected void initWidget() {
    mMessageLayout = new LinearLayoutManager(mContext);
    mMessageRecycler.setLayoutManager(mMessageLayout);
    mMessageAdapter = new MessageAdapter(mActivity, toUserId);
    mMessageRecycler.setAdapter(mMessageAdapter);
  }

  /**
   * Registers this fragment for new messages and opens the conversation, creating it if needed. It
   * then tops up the in-memory messages to PAGE_SIZE from the database, loading before the oldest
   * one held, or from the newest if none are held. Example: 3 in memory and 50 stored loads 7
   * more.
   */
  protected void initMessage() {
    EMClient.getInstance().chatManager().addMessageListener(this);
    conversation = EMClient.getInstance().chatManager().getConversation(conversationId, null, true);
    conversation.markAllMessagesAsRead();
    List<EMMessage> msgs = conversation.getAllMessages();
    int msgCount = msgs != null ? msgs.size() : 0;
    if (msgCount < conversation.getAllMsgCount() && msgCount < PAGE_SIZE) {
      String msgId = null;
      if (msgs != null && msgs.size() > 0) {
        msgId = msgs.get(0).getMsgId();
      }
      conversation.loadMoreMsgFromDB(msgId, PAGE_SIZE - msgCount);
    }
    mMessageAdapter.resetAllAndNotify(msgs);
    // Starts at the newest message.
    mMessageRecycler.scrollToPosition(mMessageLayout.getItemCount() - 1);
  }

  protected void initEvent() {
    mPullRefresh.setPtrHandler(new PtrDefaultHandler() {
      @Override
      public void onRefreshBegin(PtrFrameLayout frame) {
        loadEarlierMessages(PAGE_SIZE, false);
      }
    });
  }

  /**
   * Runs 400 ms later on a main-thread Handler, and only if the pull is still refreshing. It loads
   * PAGE_SIZE messages older than the adapter's first item and puts them in front of the current
   * list. Example: 10 loaded ahead of 25 shown gives 35 items, and the list scrolls to position
   * 10, the message that was on top before the pull. Any failure, including an empty adapter, just
   * ends the refresh.
   */
  protected void loadEarlierMessages(final int limit, final boolean scrollBottom) {
    new Handler().postDelayed(new Runnable() {
      @Override public void run() {
        if (mPullRefresh.isRefreshing()) {
          List<EMMessage> messages;
          try {
            messages = conversation.loadMoreMsgFromDB(mMessageAdapter.getItems().get(0).getMsgId(), PAGE_SIZE);
          } catch (Exception e1) {
            mPullRefresh.refreshComplete();
            return;
          }
          if (messages.size() > 0) {
            int position = messages.size();
            messages.addAll(mMessageAdapter.getItems());
            mMessageAdapter.resetAllAndNotify(messages);
            mMessageRecycler.scrollToPosition(position);
          } else {
            haveMoreData = false;
            Utils.showToast(mContext, "没有更多了");
          }
        }
        // Always ends the refresh indicator, whether or not anything was loaded.
        mPullRefresh.refreshComplete();
      }
    }, 400);
  }

  /**
   * Keeps only messages addressed to conversationId and marks each as read. It hands them to
   * mHandler one by one, so the adapter changes on the thread that created the fragment.
   */
  @Override public void onMessageReceived(List<EMMessage> messages) {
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

  Handler mHandler = new Handler() {
    public void handleMessage(android.os.Message msg) {
      switch (msg.what) {
        case 0:
          EMMessage message = (EMMessage) msg.obj;
          mMessageAdapter.addAndNotify(message);
          // Scrolls so the newly added message is visible.
          if (mMessageAdapter.getItems() != null) mMessageRecycler.scrollToPosition(mMessageLayout.getItemCount() - 1);
          break;
        default:
          break;
      }
    }
  };

  @Override public void onCmdMessageReceived(List<EMMessage> messages) {
    for (EMMessage message : messages) {
    }
  }

  @Override public void onMessageRead(List<EMMessage> messages) {
    com.orhanobut.logger.Logger.e("onMessageRead" + messages.size());
  }

  @Override public void onMessageDelivered(List<EMMessage> messages) {
    com.orhanobut.logger.Logger.e("onMessageDelivered" + messages.size());
  }

  @Override public void onMessageChanged(EMMessage message, Object change) {
    com.orhanobut.logger.Logger.e("onMessageChanged" + message.getFrom());
  }

  /**
   * Page tracking keyed by TAG, started here and ended in onPause.
   */
  @Override public void onResume() {
    super.onResume();
    MobclickAgent.onPageStart(TAG);
  }

  @Override public void onPause() {
    super.onPause();
    MobclickAgent.onPageEnd(TAG);
  }
}
