/*
 * Keeps the in-memory conversation list and per-conversation unread counts in static fields shared
 * by the whole process. add inserts a conversation or replaces the one with the same
 * conversationId, then re-sorts the list by ConversationModel's natural order. addNotice and
 * clearNotice change unread counts and post a ReceiveMessageEvent with the new total on RxBus; the
 * active conversation never gains unread counts. clear drops all three fields, and each getter
 * recreates an empty value on next use.
 */
package cn.ixtelix.miaohong.model.db;

import android.content.Context;

import cn.ixtelix.miaohong.model.bean.ConversationModel;
import cn.ixtelix.miaohong.model.event.ReceiveMessageEvent;
import cn.ixtelix.miaohong.model.event.RxBus;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class ConversationCache {

    /**
     * Reads as an empty string rather than null when no conversation is open, through
     * getActiveConversation.
     */
    private static String activeConversation;

    private static List<ConversationModel> conversations;
    /**
     * Unread message count per conversation id.
     */
    private static Map<String, Integer> noticeMap;

    public static void add(Context context, ConversationModel conversation) {
        int i = indexOf(context, conversation.getConversationId());
        // Replacing the entry keeps the list free of duplicate ids; the sort afterwards moves the
        // updated entry to its new place.
        if (i != -1) {//更新会话
            getConversations().set(i, conversation);
        } else {
            getConversations().add(conversation);
        }
        sort(context);
    }

    /**
     * Linear scan by conversationId; returns -1 when absent.
     */
    public static int indexOf(Context context, String conversationId) {
        for (int i = 0; i < size(context); i++) {
            ConversationModel chatModel = get(i);
            if (chatModel.getConversationId().equals(conversationId)) {
                return i;
            }
        }
        return -1;
    }

    public static ConversationModel findById(Context context, String conversationId) {
        for (int i = 0; i < size(context); i++) {
            ConversationModel chatModel = get(i);
            if (chatModel.getConversationId().equals(conversationId)) {
                return chatModel;
            }
        }
        return null;
    }

    public static List<ConversationModel> getConversations() {
        if (conversations == null) {
            conversations = new ArrayList<>();
        }
        return conversations;
    }

    public static int size(Context context) {
        return getConversations().size();
    }

    public static void sort(Context context) {
        Collections.sort(getConversations());
    }

    public static void clear() {
        conversations = null;
        noticeMap = null;
        activeConversation = null;
    }

    public static ConversationModel get(int location) {
        return getConversations().get(location);
    }

    public static String getActiveConversation() {
        if (activeConversation == null) {
            activeConversation = "";
        }
        return activeConversation;
    }

    public static void setActiveConversation(String conversationId) {
        activeConversation = conversationId;
    }

    public static void clearActiveConversation() {
        ConversationCache.setActiveConversation("");
    }

    public static void addNotice(String cid) {
        // Messages for the open conversation are not counted. E.g. with counts {a:2}, a new
        // message for b gives {a:2, b:1} and posts an event carrying b and a total of 3.
        if (!getActiveConversation().equals(cid)) {
            Integer notice = getNotice(cid);
            getNoticeMap().put(cid, ++notice);
            RxBus.getDefault().post(new ReceiveMessageEvent(cid, getNoticeCount()));
        }
    }

    public static int getNotice(String cid) {
        Integer notice = getNoticeMap().get(cid);
        // An unknown id is recorded with count 0, so reading a count also adds a key to the map.
        if (notice == null) {
            notice = 0;
            getNoticeMap().put(cid, notice);
        }
        return notice;
    }

    public static int getNoticeCount() {
        int result = 0;
        Set<String> strings = getNoticeMap().keySet();
        for (String key : strings) {
            result += getNotice(key);
        }
        return result;
    }

    public static void clearNotice(String cid) {
        // Removes the entry rather than zeroing it; the event carries the recomputed total so
        // listeners receive the new sum.
        getNoticeMap().remove(cid);
        RxBus.getDefault().post(new ReceiveMessageEvent(cid, getNoticeCount()));
    }

    private static Map<String, Integer> getNoticeMap() {
        if (noticeMap == null) {
            noticeMap = new HashMap<>();
        }
        return noticeMap;
    }
}
