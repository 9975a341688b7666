package cn.ixtelix.miaohong.model.bean;

import java.util.Map;

/**
 * Outgoing request body: score by picture id.
 */
public class PicScoreBean {
    private Map<String, Integer> scores;

    public PicScoreBean(Map<String, Integer> scores) {
        this.scores = scores;
    }
}
