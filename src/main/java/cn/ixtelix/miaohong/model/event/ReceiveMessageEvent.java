package cn.ixtelix.miaohong.model.event;

/**
 * Posted when a conversation's unread notice changes; count is the total over all conversations.
 */
public class ReceiveMessageEvent {
    private String conversationId;
    private int count;

    public ReceiveMessageEvent(String conversationId, int count) {
        this.conversationId = conversationId;
        this.count = count;
    }
}
