// Stand-in for the Hyphenate IM SDK's com.hyphenate.chat.EMMessage. Its non-transient fields are
// the message's JSON on the IM relay: {"msgId","from","to","chatType","type","msgTime","body","attributes"}.
package com.hyphenate.chat;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.hyphenate.exceptions.HyphenateException;

import java.io.File;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public class EMMessage {

    public enum Type {
        TXT(EMTextMessageBody.class), IMAGE(EMImageMessageBody.class), VOICE(EMVoiceMessageBody.class),
        CMD(EMCmdMessageBody.class), LOCATION(null), VIDEO(null), FILE(null);

        final Class<? extends EMMessageBody> bodyClass;

        Type(Class<? extends EMMessageBody> bodyClass) {
            this.bodyClass = bodyClass;
        }
    }

    public enum ChatType {Chat, GroupChat}

    public enum Direct {SEND, RECEIVE}

    public enum Status {INPROGRESS, SUCCESS, FAIL}

    private String msgId = UUID.randomUUID().toString();
    private String from = EMClient.getInstance().currentUser;
    private String to;
    private ChatType chatType = ChatType.Chat;
    private Type type;
    private long msgTime = nextTime();
    private EMMessageBody body;
    private Map<String, String> attributes = new HashMap<>();
    private transient Direct direct = Direct.SEND;
    transient Status status = Status.INPROGRESS;

    private static long lastTime;

    private EMMessage() {
    }

    /**
     * Now, but later than every earlier message of this process: the relay hands out messages
     * after a given time, so two sent in one millisecond must not share it.
     */
    private static synchronized long nextTime() {
        lastTime = Math.max(System.currentTimeMillis(), lastTime + 1);
        return lastTime;
    }

    public static EMMessage createSendMessage(Type type) {
        EMMessage message = new EMMessage();
        message.type = type;
        return message;
    }

    public static EMMessage createTxtSendMessage(String content, String to) {
        return create(Type.TXT, new EMTextMessageBody(content), to);
    }

    /**
     * The image is sent as it is: the app compresses it itself.
     */
    public static EMMessage createImageSendMessage(String imagePath, boolean sendOriginalImage, String to) {
        return create(Type.IMAGE, new EMImageMessageBody(new File(imagePath)), to);
    }

    public static EMMessage createVoiceSendMessage(String voicePath, int timeLength, String to) {
        return create(Type.VOICE, new EMVoiceMessageBody(new File(voicePath), timeLength), to);
    }

    private static EMMessage create(Type type, EMMessageBody body, String to) {
        EMMessage message = createSendMessage(type);
        message.body = body;
        message.to = to;
        return message;
    }

    /**
     * A message the relay delivered, its body parsed by its type.
     */
    static EMMessage received(JsonObject json) {
        JsonElement body = json.remove("body");
        EMMessage message = EMClient.GSON.fromJson(json, EMMessage.class);
        if (body != null && message.type.bodyClass != null) {
            message.body = EMClient.GSON.fromJson(body, message.type.bodyClass);
        }
        message.direct = Direct.RECEIVE;
        message.status = Status.SUCCESS;
        return message;
    }

    public void setChatType(ChatType chatType) {
        this.chatType = chatType;
    }

    public void setTo(String to) {
        this.to = to;
    }

    public void addBody(EMMessageBody body) {
        this.body = body;
    }

    public void setAttribute(String attribute, String value) {
        attributes.put(attribute, value);
    }

    /**
     * Throws when the message has no such attribute.
     */
    public String getStringAttribute(String attribute) throws HyphenateException {
        if (!attributes.containsKey(attribute)) {
            throw new HyphenateException("attribute " + attribute + " not found");
        }
        return attributes.get(attribute);
    }

    public String getMsgId() {
        return msgId;
    }

    public String getFrom() {
        return from;
    }

    public String getTo() {
        return to;
    }

    /**
     * The conversation this message belongs to: the group, or in a single chat the other user.
     */
    public String getUserName() {
        return chatType == ChatType.Chat && direct == Direct.RECEIVE ? from : to;
    }

    public EMMessageBody getBody() {
        return body;
    }

    public Type getType() {
        return type;
    }

    public long getMsgTime() {
        return msgTime;
    }

    public Direct direct() {
        return direct;
    }

    public Status status() {
        return status;
    }
}
