/*
 * Read-only result carrying a url together with a score and a ranking.
 */
package cn.ixtelix.miaohong.model.bean;

public class ConfirmBean {
    private String url;
    private int score;
    private int ranking;

    public int getRanking() {
        return ranking;
    }

    public int getScore() {
        return score;
    }

    public String getUrl() {
        return url;
    }
}
