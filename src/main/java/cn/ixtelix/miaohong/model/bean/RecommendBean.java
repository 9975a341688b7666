/*
 * Read-only pairing of an integer score with a UserBean.
 */
package cn.ixtelix.miaohong.model.bean;

public class RecommendBean {
    private int score;
    private UserBean user;

    public int getScore() {
        return score;
    }

    public UserBean getUser() {
        return user;
    }
}
