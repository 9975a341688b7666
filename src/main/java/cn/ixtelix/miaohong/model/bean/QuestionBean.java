/*
 * Read-only holder of a question: a numeric id, a title, and a list of answer strings that is
 * returned without copying.
 */
package cn.ixtelix.miaohong.model.bean;

import java.util.ArrayList;

public class QuestionBean {
    private int qid;
    private String title;
    private ArrayList<String> answer;

    public int getQid() {
        return qid;
    }

    public String getTitle() {
        return title;
    }

    public ArrayList<String> getAnswer() {
        return answer;
    }
}
