// Stand-in for the Hyphenate IM SDK's com.hyphenate.chat.EMConversation: one chat's messages, oldest
// first, kept in the app process. Those from first on are "in memory"; older ones are paged in as
// if from the SDK's database.
package com.hyphenate.chat;

import java.util.ArrayList;
import java.util.List;

public class EMConversation {

    public enum EMConversationType {GroupChat}

    final List<EMMessage> messages = new ArrayList<>();
    int first;

    /**
     * The relay keeps no read state and nothing in the app reads it, so there is nothing to mark.
     */
    public void markAllMessagesAsRead() {
    }

    /**
     * As markAllMessagesAsRead.
     */
    public void markMessageAsRead(String msgId) {
    }

    public List<EMMessage> getAllMessages() {
        return new ArrayList<>(messages.subList(first, messages.size()));
    }

    public int getAllMsgCount() {
        return messages.size();
    }

    /**
     * Up to pageSize messages older than startMsgId (the newest ones when it is null), which join
     * those in memory. An unknown startMsgId gives none.
     */
    public List<EMMessage> loadMoreMsgFromDB(String startMsgId, int pageSize) {
        int end = messages.size();
        if (startMsgId != null) {
            end = 0;
            for (int i = 0; i < messages.size(); i++) {
                if (messages.get(i).getMsgId().equals(startMsgId)) {
                    end = i;
                }
            }
        }
        int start = Math.max(0, end - pageSize);
        first = Math.min(first, start);
        return new ArrayList<>(messages.subList(start, end));
    }
}
