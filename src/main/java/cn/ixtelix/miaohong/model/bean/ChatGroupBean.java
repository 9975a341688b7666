/*
 * Read-only conversation entry pairing a conversation id with the other user, a name and two
 * switches. ChatModel's constructor copies these fields into a Realm record, reading the nested
 * user for the uid, name and photo.
 */
package cn.ixtelix.miaohong.model.bean;

public class ChatGroupBean {
    private String conversationId; //会话id
    private String name;
    private int mySwitch;//0：not allow，1:allow
    private int friendSwitch;
    private UserBean user;
    private long timestamp;//对于会话组，是创建时间，对于会话，是会话创建时间

    public UserBean getUser() {
        return user;
    }

    public int getFriendSwitch() {
        return friendSwitch;
    }

    public int getMySwitch() {
        return mySwitch;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public String getConversationId() {
        return conversationId;
    }

    public String getName() {
        return name;
    }
}
