/*
 * Read-only holder of a percentage, a text and a UserBean; no method here assigns its fields.
 */
package cn.ixtelix.miaohong.model.bean;

public class PageMatchBean {
    private int percent;
    private String text;
    private UserBean user;

    public int getPercent() {
        return percent;
    }

    public String getText() {
        return text;
    }

    public UserBean getUser() {
        return user;
    }
}
