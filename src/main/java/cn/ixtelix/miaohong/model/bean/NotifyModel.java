/*
 * Realm-stored notification keyed by answerId, holding one message string; getters read through
 * realmGet$ so a managed proxy can answer from the database.
 */
package cn.ixtelix.miaohong.model.bean;

import io.realm.NotifyModelRealmProxyInterface;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class NotifyModel extends RealmObject implements NotifyModelRealmProxyInterface {
    @PrimaryKey
    private String answerId;
    /**
     * There are no public setters, so values arrive only through realmSet$ or direct field writes.
     */
    private String messsage;

    public String getMesssage() {
        return realmGet$messsage();
    }

    public String getAnswerId() {
        return realmGet$answerId();
    }

    @Override
    public String realmGet$answerId() {
        return answerId;
    }

    @Override
    public String realmGet$messsage() {
        return messsage;
    }

    @Override
    public void realmSet$answerId(String answerId) {
        this.answerId = answerId;
    }

    @Override
    public void realmSet$messsage(String messsage) {
        this.messsage = messsage;
    }
}
