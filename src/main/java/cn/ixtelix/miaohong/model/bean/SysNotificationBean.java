/*
 * Holds one system notice parsed from a push's JSON extras. Gson fills the fields directly, since
 * there are no setters.
 */
package cn.ixtelix.miaohong.model.bean;

/**
 * A system notification as received; SysNotificationModel copies it for storage.
 */
public class SysNotificationBean {
    /**
     * Gson matches JSON keys to these field names, so renaming a field stops that key from being
     * read.
     */
    private long time;
    private String text;
    private String type;
    private String data;
    private String theme;
    private boolean hasRead;

    public long getTime() {
        return time;
    }

    public String getText() {
        return text;
    }

    public String getType() {
        return type;
    }

    public String getData() {
        return data;
    }

    public String getTheme() {
        return theme;
    }

    public boolean isHasRead() {
        return hasRead;
    }
}
