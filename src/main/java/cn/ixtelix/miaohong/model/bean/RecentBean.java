/*
 * Holder for one recent-conversation entry: two integer switches, a user, a timestamp, a
 * conversation id and a name.
 */
package cn.ixtelix.miaohong.model.bean;

public class RecentBean {
    private int mySwitch;
    private int friendSwitch;
    private UserBean user;
    private long timestamp;
    private String conversationId;
    private String name;


    public int getMySwitch() {
        return mySwitch;
    }

    public int getFriendSwitch() {
        return friendSwitch;
    }

    public String getConversationId() {
        return conversationId;
    }

    public UserBean getUser() {
        return user;
    }

    public long getTimestamp() {
        return timestamp;
    }

    /**
     * This is the only setter, so user is the one field callers can replace after the object is
     * built.
     */
    public void setUser(UserBean user) {
        this.user = user;
    }

    public String getName() {
        return name;
    }
}
