/*
 * Read-only holder of an article's description and link, offering getters only.
 */
package cn.ixtelix.miaohong.model.bean;

public class ArticleBean {
    private String description;
    private String url;

    public String getDescription() {
        return description;
    }

    public String getUrl() {
        return url;
    }
}
