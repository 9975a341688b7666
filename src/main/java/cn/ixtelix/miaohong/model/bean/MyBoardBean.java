/*
 * Mutable ranking, total and like count, Serializable so it can pass through Java serialization.
 * No serialVersionUID is declared, so the default computed one applies.
 */
package cn.ixtelix.miaohong.model.bean;

import java.io.Serializable;

/**
 *
  {"ranking":11,"total":100,"likeCount":10}
 */

public class MyBoardBean implements Serializable {
    private int ranking;
    private int total;
    private int likeCount;

    public void setRanking(int ranking) {
        this.ranking = ranking;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public void setLikeCount(int likeCount) {
        this.likeCount = likeCount;
    }

    public int getRanking() {
        return ranking;
    }

    public int getTotal() {
        return total;
    }

    public int getLikeCount() {
        return likeCount;
    }
}
