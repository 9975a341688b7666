/*
 * Selectable list item built from a PageMatchBean. Percent, text and user are taken once at
 * construction, and only the selection flag can change afterwards.
 */
package cn.ixtelix.miaohong.model.bean;

public class LikeItemBean {
    private int percent;
    private String text;
    private UserBean user;
    private boolean isSelect;

    /**
     * Starts unselected. bean must be non-null, and the user object is shared with it rather than
     * copied.
     */
    public LikeItemBean(PageMatchBean bean) {
        this.percent = bean.getPercent();
        this.text = bean.getText();
        this.user = bean.getUser();
        this.isSelect =false;
    }

    public int getPercent() {
        return percent;
    }

    public String getText() {
        return text;
    }

    public UserBean getUser() {
        return user;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }
}
