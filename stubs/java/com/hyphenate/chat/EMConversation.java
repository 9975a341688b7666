// Stand-in for the Hyphenate IM SDK's com.hyphenate.chat.EMConversation: one chat's messages, oldest
// first, kept in the app process. The newest are "in memory"; older ones are paged in as if from
// the SDK's database.
package com.hyphenate.chat;

import java.util.ArrayList;
import java.util.List;

public class EMConversation {

    public enum EMConversationType {GroupChat}

    final List<EMMessage> messages = new ArrayList<>();
    /**
     * The newest messages, those "in memory". getAllMessages hands out this list itself, and
     * loadMoreMsgFromDB adds the older messages it loads to its front.
     */
    private final List<EMMessage> memory = new ArrayList<>();

    void add(EMMessage message, boolean inMemory) {
        messages.add(message);
        if (inMemory) {
            memory.add(message);
        }
    }

    /**
     * Brings the latest stored message into memory when none is.
     */
    void loadLatest() {
        if (memory.isEmpty() && !messages.isEmpty()) {
            memory.add(messages.get(messages.size() - 1));
        }
    }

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
        return memory;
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
        List<EMMessage> page = new ArrayList<>(messages.subList(Math.max(0, end - pageSize), end));
        List<EMMessage> older = new ArrayList<>(page);
        older.removeAll(memory);
        memory.addAll(0, older);
        return page;
    }
}
