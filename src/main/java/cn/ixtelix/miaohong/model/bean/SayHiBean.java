package cn.ixtelix.miaohong.model.bean;

/**
 * One greeting: who sent it and when (seconds).
 */
public class SayHiBean {
    private UserBean user;
    private long timestamp;

    public UserBean getUser() {
        return user;
    }

    public long getTimestamp() {
        return timestamp;
    }
}
