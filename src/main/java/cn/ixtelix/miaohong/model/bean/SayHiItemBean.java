/*
 * Wraps a SayHiBean with two flags, isEdit and isChosen. All three are set in the constructor, and
 * each can be replaced through its own setter.
 */
package cn.ixtelix.miaohong.model.bean;

public class SayHiItemBean {
    private SayHiBean sayHiBean;
    private boolean isEdit;
    private boolean isChosen;

    public SayHiItemBean(SayHiBean sayHiBean, boolean isEdit, boolean isChosen) {
        this.sayHiBean = sayHiBean;
        this.isEdit = isEdit;
        this.isChosen = isChosen;
    }

    public SayHiBean getSayHiBean() {
        return sayHiBean;
    }

    public boolean isEdit() {
        return isEdit;
    }

    public boolean isChosen() {
        return isChosen;
    }

    public void setSayHiBean(SayHiBean sayHiBean) {
        this.sayHiBean = sayHiBean;
    }

    /**
     * The setters drop the "is" prefix in their names (setEdit, setChosen), while the fields and
     * getters keep it.
     */
    public void setEdit(boolean edit) {
        isEdit = edit;
    }

    public void setChosen(boolean chosen) {
        isChosen = chosen;
    }
}
