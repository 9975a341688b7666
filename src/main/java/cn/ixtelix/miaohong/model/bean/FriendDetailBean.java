/*
 * Read-only friend entry with a user, an AI grade and a percentage; the user getter is named
 * getUserBean.
 */
package cn.ixtelix.miaohong.model.bean;

public class FriendDetailBean {
    private UserBean user;
    private int AIGrade;
    private int percent;

    public UserBean getUserBean() {
        return user;
    }

    public int getAIGrade() {
        return AIGrade;
    }

    public int getPercent() {
        return percent;
    }
}
