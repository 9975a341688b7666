/*
 * Read-only question with its numeric qid, its title and the answer given, as in the sample above.
 */
package cn.ixtelix.miaohong.model.bean;

/**
 * {"qid":1234,"title":"你喜欢的歌手是谁？","answer":"周杰伦"}
 */

public class OwnQuestBean {
    private int qid;
    private String title;
    private String answer;

    public int getQid() {
        return qid;
    }

    public String getTitle() {
        return title;
    }

    public String getAnswer() {
        return answer;
    }
}
