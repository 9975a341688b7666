package cn.ixtelix.miaohong.model.bean;

/**
 * One row of the profile menu: icon resource, label and badge count.
 */
public class ProfileItemBean {
    private int icon;
    private String content;
    private int num;

    public ProfileItemBean(int icon, String content, int num) {
        this.icon = icon;
        this.content = content;
        this.num = num;
    }

    public int getIcon() {
        return icon;
    }

    public String getContent() {
        return content;
    }

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }
}
