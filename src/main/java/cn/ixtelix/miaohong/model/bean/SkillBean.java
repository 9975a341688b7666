package cn.ixtelix.miaohong.model.bean;

/**
 * One AI skill; ranking is the AI level that unlocks it.
 */
public class SkillBean {
    private String title;
    private String description;
    private int ranking;
    private String picUrl;
    private String url;

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public int getRanking() {
        return ranking;
    }

    public String getPicUrl() {
        return picUrl;
    }

    public String getUrl() {
        return url;
    }
}
