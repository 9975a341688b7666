package cn.ixtelix.miaohong.model.bean;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

/**
 * Stored id of a deleted match; uid is the primary key, so one row per id.
 */
public class DeleteModel extends RealmObject {
    @PrimaryKey
    private String uid;

    public void setUid(String uid) {
        this.uid = uid;
    }
}
