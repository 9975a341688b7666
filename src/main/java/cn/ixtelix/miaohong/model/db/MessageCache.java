/*
 * Caches chat messages in memory per conversation id, oldest first, in one static map. getList
 * creates lists lazily, addFirst prepends older history, addLast appends new messages and
 * removeFirst trims the oldest entries; clear replaces the whole map.
 */
package cn.ixtelix.miaohong.model.db;

import com.hyphenate.chat.EMMessage;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MessageCache {

    private static Map<String, List<EMMessage>> messageMap;

    public static void reset(String cid, List<EMMessage> messages) {
        // Stores the given list itself, so later addFirst and addLast calls modify the caller's
        // list.
        getContent().put(cid, messages);
    }

    public static void receiveMessage(String cid, EMMessage message) {
        addLast(cid, message);
    }

    public static void addFirst(String cid, List<EMMessage> messages) {
        getList(cid).addAll(0, messages);
    }

    public static void addLast(String cid, EMMessage message) {
        getList(cid).add(message);
    }

    public static List<EMMessage> getList(String cid) {
        List<EMMessage> result = getContent().get(cid);
        // A missing id gets an empty list stored in the map, so callers never receive null.
        if (result == null) {
            result = new ArrayList<>();
            getContent().put(cid, result);
        }
        return result;
    }

    public static EMMessage get(String cid, int position) {
        return getList(cid).get(position);
    }

    public static int size(String cid) {
        return getList(cid).size();
    }

    public static EMMessage getFirst(String cid) {
        // Returns null, not an exception, when the conversation has no messages; getLast does the
        // same.
        EMMessage result = null;
        if (!getList(cid).isEmpty())
            result = getList(cid).get(0);
        return result;
    }

    public static EMMessage getLast(String cid) {
        EMMessage result = null;
        if (!getList(cid).isEmpty())
            result = getList(cid).get(getList(cid).size() - 1);
        return result;
    }

    public static void removeFirst(String cid, int retain) {
        // Drops entries from the front until at most retain remain: 25 messages with retain 20
        // removes the five oldest.
        while (size(cid) > retain) {
            getList(cid).remove(0);
        }
    }

    public static void clear() {
        messageMap = new HashMap<>();
    }

    private static Map<String, List<EMMessage>> getContent() {
        if (messageMap == null) {
            messageMap = new HashMap<>();
        }
        return messageMap;
    }
}
