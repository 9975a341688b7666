/*
 * Read-only holder of an integer score and a URL string.
 */
package cn.ixtelix.miaohong.model.bean;

public class PicBean {
    private int score;
    private String url;

    public int getScore() {
        return score;
    }

    public String getUrl() {
        return url;
    }
}
