/*
 * One compared question: its title, an analysis sentence and both parties' answers, as in the
 * sample above, where the analysis quotes an answer inside 【】.
 */
package cn.ixtelix.miaohong.model.bean;

/**
 * {"title":"如果有丧尸围城，你准备先杀些什么人？","analysis":"难以接受【闺蜜上厕所】","myAnswer":"自己","friendAnswer":"闺蜜上厕所"}
 */

public class AnalysisBean {
    private String title;
    private String analysis;
    private String myAnswer;
    private String friendAnswer;

    public String getAnalysis() {
        return analysis;
    }

    public String getFriendAnswer() {
        return friendAnswer;
    }

    public String getMyAnswer() {
        return myAnswer;
    }

    public String getTitle() {
        return title;
    }
}
