/*
 * Read-only wrapper around a list of QuestionBean entries.
 */
package cn.ixtelix.miaohong.model.bean;

import java.util.ArrayList;

public class QuestionTrainBean {
    private ArrayList<QuestionBean> questions;

    public ArrayList<QuestionBean> getQuestions() {
        return questions;
    }
}
