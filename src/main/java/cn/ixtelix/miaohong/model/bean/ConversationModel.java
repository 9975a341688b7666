/*
 * Sortable summary of one chat conversation built from an EMMessage, either as an ordinary message
 * or, with an action string, as a command message. setLastMessage stores the message and its time
 * in seconds, and compareTo orders by that time, newest first.
 */
package cn.ixtelix.miaohong.model.bean;

import android.support.annotation.NonNull;

import com.hyphenate.chat.EMMessage;

public class ConversationModel implements Comparable<ConversationModel> {
    public static final int TYPE_MESSAGE = 0;
    public static final int TYPE_CMD = 1;
    private int type;//0:message,1:action message
    private String conversationId;
    private String from;
    private String action;
    private EMMessage message;//最后一条message
    private long timestamp;//会话时间

    /**
     * Only sets the id: type stays 0 (TYPE_MESSAGE), timestamp stays 0 and message stays null
     * until setLastMessage is called.
     */
    public ConversationModel(String to) {
        this.conversationId = to;
    }

    public ConversationModel(EMMessage message) {
        this.conversationId = message.getUserName();
        this.from = message.getFrom();
        this.type = TYPE_MESSAGE;
        if (message != null)
            setLastMessage(message);
    }

    public ConversationModel(EMMessage message, String action) {
        this.conversationId = message.getUserName();
        this.from = message.getFrom();
        this.action = action;
        this.type = TYPE_CMD;
        if (message != null)
            setLastMessage(message);
    }

    public void setLastMessage(EMMessage emMessage) {
        message = emMessage;
        // getMsgTime is in milliseconds, so 1700000000123 becomes 1700000000 seconds.
        timestamp = emMessage.getMsgTime() / 1000;
    }

    public String getConversationId() {
        return conversationId;
    }

    public int getType() {
        return type;
    }

    public EMMessage getMessage() {
        return message;
    }

    public String getAction() {
        return action;
    }

    public String getFrom() {
        return from;
    }

    public long getTimestamp() {
        return timestamp;
    }

    @Override
    public int compareTo(@NonNull ConversationModel another) {
        // With this at 200 and another at 100 the result is 100 - 200 = -100, so the newer
        // conversation sorts first.
        return (int) (another.getTimestamp() - getTimestamp());
    }
}
