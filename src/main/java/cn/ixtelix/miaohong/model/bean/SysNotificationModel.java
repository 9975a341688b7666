/*
 * Realm-persisted notification keyed by its time value. setData(SysNotificationBean) copies each
 * of the six fields from a bean through the individual setters.
 */
package cn.ixtelix.miaohong.model.bean;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class SysNotificationModel extends RealmObject {
    /**
     * time is the primary key, so two notifications with the same time value map to one stored
     * record.
     */
    @PrimaryKey
    private long time;
    private String text;
    private String type;
    private String data;
    private String theme;
    /**
     * Defaults to false until setData or setHasRead assigns it.
     */
    private boolean hasRead;

    /**
     * Fails with NullPointerException if bean is null. hasRead is copied too, so a stored
     * notification takes on the bean's read state.
     */
    public void setData(SysNotificationBean bean){
        setTime(bean.getTime());
        setText(bean.getText());
        setType(bean.getType());
        setData(bean.getData());
        setTheme(bean.getTheme());
        setHasRead(bean.isHasRead());
    }

    public void setTime(long time) {
        this.time = time;
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setData(String data) {
        this.data = data;
    }

    public void setTheme(String theme) {
        this.theme = theme;
    }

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

    public void setHasRead(boolean hasRead) {
        this.hasRead = hasRead;
    }
}
