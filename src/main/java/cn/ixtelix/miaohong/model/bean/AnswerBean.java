package cn.ixtelix.miaohong.model.bean;

import java.util.Map;

/**
 * Outgoing request body: chosen answer index by question id.
 */
public class AnswerBean {
    private Map<String, Integer> answers;

    public AnswerBean(Map<String, Integer> answers) {
        this.answers = answers;
    }
}
