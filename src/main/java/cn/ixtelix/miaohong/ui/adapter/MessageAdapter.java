/*
 * Shows one chat conversation between the signed-in user and one friend as RecyclerView rows,
 * where either side may also speak through an AI identity formed as "ai" plus that user's id.
 * getItemViewType picks a sent or received layout, using the message's "sender" attribute when it
 * is present and its from field otherwise. onBindViewHolder applies the same rule to choose the
 * avatar and text colour. It then shows exactly one content area (text, charge card, image or
 * voice) according to the message type. Command messages hide the content areas and the avatar,
 * and reuse the time label for a status notice. Holders are recycled, so every bind resets each
 * visibility and click listener it touches.
 */
package cn.ixtelix.miaohong.ui.adapter;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.ixtelix.miaohong.R;
import cn.ixtelix.miaohong.model.bean.UserModel;
import cn.ixtelix.miaohong.model.db.AccountManager;
import cn.ixtelix.miaohong.model.db.RealmHelper;
import cn.ixtelix.miaohong.ui.activity.ImageDisplayActivity;
import cn.ixtelix.miaohong.ui.activity.UserInfoActivity;
import cn.ixtelix.miaohong.ui.activity.anim.AIChargeAnimActivity;
import cn.ixtelix.miaohong.util.DateParser;
import cn.ixtelix.miaohong.util.ImageLoaderUtil;
import cn.ixtelix.miaohong.util.Utils;
import cn.ixtelix.miaohong.util.chat.EaseChatRowVoicePlayClickListener;

import com.hyphenate.chat.EMCmdMessageBody;
import com.hyphenate.chat.EMImageMessageBody;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMTextMessageBody;
import com.hyphenate.chat.EMVoiceMessageBody;
import com.hyphenate.exceptions.HyphenateException;
import com.orhanobut.logger.Logger;
import com.pnikosis.materialishprogress.ProgressWheel;

public class MessageAdapter extends ListAdapter<EMMessage, MessageAdapter.MessageViewHolder> {

    /**
     * View-type ids. Only their difference matters, and any value other than TYPE_MESSAGE_SEND
     * gets the receive layout.
     */
    private static final int TYPE_MESSAGE_RECEIVE = 32;
    private static final int TYPE_MESSAGE_SEND = 16;

    private Activity mContext;

    private RealmHelper realmHelper;

    private String myId;

    private String myPhoto;

    private String friendId;

    private String friendPhoto;

    /**
     * Both AI ids are "ai" plus the user id; for example, myId "7" gives myAI "ai7". They are
     * compared against both the "sender" attribute and the from field.
     */
    private String myAI;

    private String friendAI;

    /**
     * uid is the friend's id. The friend's head URL is read from the local user store once, here,
     * so a later change is not seen by this adapter.
     */
    public MessageAdapter(Activity context, String uid) {
        super(context);
        realmHelper = new RealmHelper(context);
        UserModel userModel = realmHelper.getUser(uid);
        mContext = context;
        myId = AccountManager.getKeyUid(context);
        myAI = "ai" + myId;
        myPhoto = AccountManager.getKeyPhotoUrl(mContext);
        friendId = uid;
        friendAI = "ai" + friendId;
        // friendPhoto stays null when the user is unknown or has no head URL, and binding then
        // shows the loading placeholder without a profile click.
        if (userModel != null && userModel.getHeadUrl() != null) {
            friendPhoto = userModel.getHeadUrl();
        }
    }

    /**
     * The default is a sent row, which also covers a null from field. A non-empty "sender"
     * attribute wins over the from field. If that attribute matches neither AI id, the type stays
     * SEND. For example, sender "ai9" with friendAI "ai8" gives a sent row.
     */
    @Override
    public int getItemViewType(int position) {
        int type = TYPE_MESSAGE_SEND;
        EMMessage item = getItem(position);
        if (item.getFrom() != null) {
            String sender = "";
            // If the attribute lookup throws, sender stays empty and the from field decides
            // instead.
            try {
                sender = item.getStringAttribute("sender");
            } catch (HyphenateException e) {
                e.printStackTrace();
            }
            if (sender != null && !sender.equals("")) {
                if (sender.equals(myAI)) {
                    type = TYPE_MESSAGE_SEND;
                } else {
                    if (sender.equals(friendAI)) {
                        type = TYPE_MESSAGE_RECEIVE;
                    }
                }

            } else {
                // Any sender that is neither me nor my AI counts as received, including the
                // friend, the friend's AI, or an unrelated id.
                if (item.getFrom().equals(myId) || item.getFrom().equals(myAI)) {
                    type = TYPE_MESSAGE_SEND;
                } else {
                    type = TYPE_MESSAGE_RECEIVE;
                }
            }
        }
        return type;
    }

    @Override
    public MessageViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        MessageViewHolder holder;
        // Only the SEND type gets the send layout; every other type inflates the receive layout.
        if (viewType == TYPE_MESSAGE_SEND) {
            View view = LayoutInflater.from(mContext).inflate(R.layout.list_item_message_send, parent, false);
            holder = new MessageViewHolder(view);
        } else {
            View view = LayoutInflater.from(mContext).inflate(R.layout.list_item_message_receive, parent, false);
            holder = new MessageViewHolder(view);
        }
        return holder;
    }

    /**
     * Each branch sets every content area's visibility, because a recycled holder may still show
     * the views of a different message type.
     */
    @Override
    public void onBindViewHolder(final MessageViewHolder holder, final int position) {
        final EMMessage message = getItem(position);
        if (message.getType() != EMMessage.Type.CMD) {
            // Message times are in milliseconds and are divided by 1000 before being formatted.
            holder.time.setText(DateParser.parseChatDate(message.getMsgTime() / 1000));
            holder.time.setVisibility(View.VISIBLE);
            holder.photo.setVisibility(View.VISIBLE);
            // Clearing the listener first stops a recycled holder from keeping the friend-profile
            // click. It also replaces the binding's debounced photo listener.
            holder.photo.setOnClickListener(null);
            setProgressWheel(holder, message);
            if (position - 1 >= 0) {
                EMMessage messageBefore = getItem(position - 1);
                // The timestamp is hidden when this message is less than 120,000 ms after the
                // previous one. For example, 1,100,000 minus 1,000,000 is 100,000, so the label is
                // hidden. The first row always shows its time.
                if (message.getMsgTime() - messageBefore.getMsgTime() < 120 * 1000) {
                    holder.time.setVisibility(View.GONE);
                } else {
                    holder.time.setVisibility(View.VISIBLE);
                }
            }
            String sender = "";
            try {
                sender = message.getStringAttribute("sender");
            } catch (HyphenateException e) {
                e.printStackTrace();
            }
            // A non-empty "sender" attribute chooses the look: my AI gets head1 and white text,
            // and any other sender gets head2 and gray text.
            if (sender != null && !sender.equals("")) {
                if (sender.equals(myAI)) {
                    holder.photo.setImageResource(R.mipmap.head1);
                    holder.message.setTextColor(mContext.getResources().getColor(R.color.white));
                } else {
                    holder.photo.setImageResource(R.mipmap.head2);
                    holder.message.setTextColor(mContext.getResources().getColor(R.color.gray_60));
                }
            } else {
                // Without a sender attribute the from field is matched in this order: me, friend,
                // my AI, friend's AI. An unknown sender gets the loading placeholder and keeps the
                // previous text colour.
                if (message.getFrom().equals(myId)) {
                    if (myPhoto != null) {
                        ImageLoaderUtil.loadRound(mContext, myPhoto, holder.photo, 10);
                    } else {
                        holder.photo.setImageResource(R.mipmap.head_loading);
                    }
                    holder.message.setTextColor(Color.WHITE);
                } else if (message.getFrom().equals(friendId)) {
                    holder.message.setTextColor(mContext.getResources().getColor(R.color.gray_60));
                    if (friendPhoto != null) {
                        ImageLoaderUtil.loadRound(mContext, friendPhoto, holder.photo, 10);
                        // Only the friend's avatar opens a profile screen, and only when a photo
                        // URL is known.
                        holder.photo.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Intent intent = new Intent(mContext, UserInfoActivity.class);
                                intent.putExtra("UID", friendId);
                                mContext.startActivity(intent);
                            }
                        });
                    } else {
                        holder.photo.setImageResource(R.mipmap.head_loading);
                    }
                } else if (message.getFrom().equals(myAI)) {
                    holder.message.setTextColor(Color.WHITE);
                    holder.photo.setImageResource(R.mipmap.head1);
                } else if (message.getFrom().equals(friendAI)) {
                    holder.message.setTextColor(mContext.getResources().getColor(R.color.gray_60));
                    holder.photo.setImageResource(R.mipmap.head2);
                } else {
                    holder.photo.setImageResource(R.mipmap.head_loading);
                }
            }
            // The sender name label is always hidden.
            holder.sender.setVisibility(View.GONE);
        }
        if (message.getType() == EMMessage.Type.TXT) {
            holder.message.setVisibility(View.VISIBLE);
            holder.imageMessageContainer.setVisibility(View.GONE);
            holder.voiceContainer.setVisibility(View.GONE);
            holder.mCharge.setVisibility(View.GONE);
            // A non-empty "msg" attribute marks a charge message. It shows the charge card in
            // place of the text, and tapping the card opens the charge animation for that id.
            String chargeId = "";
            try {
                chargeId = message.getStringAttribute("msg");
                Logger.e(chargeId);
            } catch (HyphenateException e) {
                e.printStackTrace();
            }
            if (chargeId != null && !chargeId.equals("")) {
                // The final copy is needed because chargeId is reassigned above, so the anonymous
                // listener cannot capture it.
                final String chargeIdToShow = chargeId;
                holder.message.setVisibility(View.GONE);
                holder.mCharge.setVisibility(View.VISIBLE);
                holder.mCharge.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        new AIChargeAnimActivity.Builder(mContext)
                                .setChargeId(chargeIdToShow)
                                .start();
                    }
                });
            } else {
                // The body is cast without a check; a TXT message carries a text body.
                EMTextMessageBody messageBody = (EMTextMessageBody) message.getBody();
                holder.message.setText(messageBody.getMessage());
                if (messageBody.getMessage().equals("cn.ixtelix.AI_CHARGE")) {
                    com.orhanobut.logger.Logger.e(message.toString());
                }
            }
        } else if (message.getType() == EMMessage.Type.IMAGE) {
            holder.message.setVisibility(View.GONE);
            holder.imageMessageContainer.setVisibility(View.VISIBLE);
            holder.voiceContainer.setVisibility(View.GONE);
            holder.mCharge.setVisibility(View.GONE);
            EMImageMessageBody imageBody = (EMImageMessageBody) message.getBody();
            // The image path depends on direction: a received image loads its remote URL and a
            // sent one its local path. Tapping opens the full-screen viewer with the same path.
            if (message.direct() == EMMessage.Direct.RECEIVE) {//接收的消息
                final String filePath = imageBody.getRemoteUrl();
                ImageLoaderUtil.loadTxtImg(mContext, filePath, holder.imageMessage);
                holder.imageMessage.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        new ImageDisplayActivity.Builder(mContext)
                                .fromFile(filePath)
                                .start();
                    }
                });
            } else {
                final String filePath = imageBody.getLocalUrl();
                ImageLoaderUtil.loadTxtImg(mContext, filePath, holder.imageMessage);
                holder.imageMessage.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        new ImageDisplayActivity.Builder(mContext)
                                .fromFile(filePath)
                                .start();
                    }
                });
            }
        } else if (message.getType() == EMMessage.Type.VOICE) {
            holder.message.setVisibility(View.GONE);
            holder.imageMessageContainer.setVisibility(View.GONE);
            holder.voiceContainer.setVisibility(View.VISIBLE);
            holder.mCharge.setVisibility(View.GONE);
            EMVoiceMessageBody voiceBody = (EMVoiceMessageBody) message.getBody();
            // Trailing spaces widen the bubble by duration: 1–5 gets two, 6–10 gets six, and over
            // 10 gets twelve. For example, length 8 gives 8" followed by six spaces. A length of 0
            // or less leaves the previous text in place.
            int len = voiceBody.getLength();
            if (len > 0 && len <= 5) {
                holder.voiceTime.setText(voiceBody.getLength() + "\"  ");
            } else if (len > 5 && len <= 10) {
                holder.voiceTime.setText(voiceBody.getLength() + "\"      ");
            } else if (len > 10) {
                holder.voiceTime.setText(voiceBody.getLength() + "\"            ");
            }
            // Each tap builds a new play listener for this message and forwards the click to it,
            // passing the status and failure icons it may update.
            holder.voiceContainer.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    new EaseChatRowVoicePlayClickListener(message, holder.voiceStatus, holder.mSendFailed, mContext).onClick(holder.voiceContainer);
                }
            });
        } else if (message.getType() == EMMessage.Type.CMD) {
            // Command rows hide all content and the avatar, and show their notice in the time
            // label.
            holder.message.setVisibility(View.GONE);
            holder.imageMessageContainer.setVisibility(View.GONE);
            holder.voiceContainer.setVisibility(View.GONE);
            holder.mCharge.setVisibility(View.GONE);
            holder.photo.setVisibility(View.GONE);
            holder.time.setVisibility(View.VISIBLE);
            EMCmdMessageBody cmdMessageBody = (EMCmdMessageBody) message.getBody();
            //区分不同的命令
            switch (cmdMessageBody.action()) {
                // Only the AI-offline action sets a notice: "you have turned off auto chat" when
                // it is from me, and "the other side has turned off auto chat" otherwise. Other
                // actions set no text.
                case "cn.ixtelix.AI_OFFLINE":
                    if (message.getFrom().equals(myId)) {
                        holder.time.setText("您已关闭自动聊天");
                    } else {
                        holder.time.setText("对方已关闭自动聊天");
                    }
                    break;
                default:
                    break;
            }

        }

    }

    /**
     * The failure icon is hidden first, so only FAIL shows it. The progress wheel shows only while
     * the message is INPROGRESS, and every other status hides it.
     */
    private void setProgressWheel(MessageViewHolder holder, EMMessage message) {
        holder.mSendFailed.setVisibility(View.GONE);
        if (message.status() == EMMessage.Status.INPROGRESS) {
            holder.mProgressWheel.setVisibility(View.VISIBLE);
        } else if (message.status() == EMMessage.Status.SUCCESS) {
            holder.mProgressWheel.setVisibility(View.GONE);
        } else if (message.status() == EMMessage.Status.FAIL) {
            holder.mProgressWheel.setVisibility(View.GONE);
            holder.mSendFailed.setVisibility(View.VISIBLE);
        } else {
            holder.mProgressWheel.setVisibility(View.GONE);
        }
    }

    /**
     * The class is inner, not static, so its click handler can reach the adapter's activity.
     */
    class MessageViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.txt_time)
        TextView time;
        @BindView(R.id.txt_sender)
        TextView sender;
        @BindView(R.id.img_photo)
        ImageView photo;
        @BindView(R.id.txt_message)
        TextView message;
        @BindView(R.id.voice_container)
        LinearLayout voiceContainer;
        @BindView(R.id.txt_voice_time)
        TextView voiceTime;
        @BindView(R.id.img_voice_status)
        ImageView voiceStatus;
        @BindView(R.id.img_message)
        ImageView imageMessage;
        @BindView(R.id.img_messageContainer)
        ViewGroup imageMessageContainer;
        @BindView(R.id.progressWheel)
        ProgressWheel mProgressWheel;
        @BindView(R.id.img_send_failed)
        ImageView mSendFailed;
        @BindView(R.id.charge_container)
        RelativeLayout mCharge;


        public MessageViewHolder(View itemView) {
            super(itemView);
            // Fills the annotated fields through the binding classes, and throws if the inflated
            // layout lacks any of the ids.
            ButterKnife.bind(this, itemView);
            // Tapping anywhere on a row hides the soft keyboard.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Utils.hideSoftInput(mContext);
                }
            });
        }

        /**
         * Empty handler. onBindViewHolder replaces it on every non-command bind.
         */
        @OnClick(R.id.img_photo)
        void onClickPhoto() {
        }
    }
}
