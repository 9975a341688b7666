/*
 * Read-only holder for one AI class, with fields named after the sample's keys; skill can contain
 * embedded line breaks.
 */
package cn.ixtelix.miaohong.model.bean;

/**
 * 一个Class:{"type":100,"description":"A.I.Kun和恋人的故事","skill":"兴趣：画图\n专业：化学"}
 */

public class AIClassBean {
    private String type;
    private String description;
    private String skill;

    public String getType() {
        return type;
    }

    public String getDescription() {
        return description;
    }

    public String getSkill() {
        return skill;
    }
}
