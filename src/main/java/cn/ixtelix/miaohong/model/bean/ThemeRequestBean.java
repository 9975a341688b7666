package cn.ixtelix.miaohong.model.bean;

/**
 * Theme list request: page number and type ("all" or "my").
 */
public class ThemeRequestBean {
    private int page;
    private String type;

    public void setPage(int page) {
        this.page = page;
    }

    public void setType(String type) {
        this.type = type;
    }
}
