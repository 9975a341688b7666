/*
 * Read-only holder of three integers, score, ranking and id, each 0 unless assigned.
 */
package cn.ixtelix.miaohong.model.bean;

public class RankingBean {
    private int score;
    private int ranking;
    private int id;

    public int getScore() {
        return score;
    }

    public int getRanking() {
        return ranking;
    }

    public int getId() {
        return id;
    }
}
