/*
 * List-row state for one user: the user plus two independent flags, edit mode and chosen. All
 * three are set at construction and each can be replaced later. Nothing links the flags, so a row
 * can be chosen without being in edit mode.
 */
package cn.ixtelix.miaohong.model.bean;

public class BlackItemBean {
    public BlackItemBean(UserBean userBean, boolean isEdit, boolean isChosen) {
        this.userBean = userBean;
        this.isEdit = isEdit;
        this.isChosen = isChosen;
    }

    private UserBean userBean;
    private boolean isEdit;
    private boolean isChosen;

    public void setUserBean(UserBean userBean) {
        this.userBean = userBean;
    }

    public void setEdit(boolean edit) {
        isEdit = edit;
    }

    public void setChosen(boolean chosen) {
        isChosen = chosen;
    }

    public UserBean getUserBean() {
        return userBean;
    }

    public boolean isEdit() {
        return isEdit;
    }

    public boolean isChosen() {
        return isChosen;
    }
}
