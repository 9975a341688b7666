/*
 * Realm-persisted copy of a PageMatchBean, keyed by the uid of the bean's user. setData copies the
 * percentage and text and wraps the bean's UserBean in a new UserModel.
 */
package cn.ixtelix.miaohong.model.bean;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class PageMatchModel extends RealmObject {
    @PrimaryKey
    private String uid;
    private int percent;
    private String text;
    private UserModel user;

    /**
     * Throws NullPointerException if bean or its user is null. Because uid is the primary key, two
     * beans whose users share a uid map to the same stored record.
     */
    public void setData(PageMatchBean bean) {
        uid = bean.getUser().getUid();
        percent = bean.getPercent();
        text = bean.getText();
        UserModel model = new UserModel();
        model.setData(bean.getUser());
        user = model;
    }

    public String getUid() {
        return uid;
    }

    public int getPercent() {
        return percent;
    }

    public String getText() {
        return text;
    }

    public UserModel getUser() {
        return user;
    }
}
