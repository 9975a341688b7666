package cn.ixtelix.miaohong.model.bean;

/**
 * Post list filter sent in the body. type is "new" or "hot"; theme stays null for all topics.
 */
public class PostGetBean {
    private long timestamp;
    private int page;
    private String type;
    private String theme;

    public PostGetBean(long timestamp, int page, String type) {
        this.timestamp = timestamp;
        this.page = page;
        this.type = type;
    }

    public PostGetBean(long timestamp, int page, String type, String theme) {
        this(timestamp, page, type);
        this.theme = theme;
    }
}
