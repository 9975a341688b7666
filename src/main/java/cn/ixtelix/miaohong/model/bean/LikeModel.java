/*
 * Realm-stored record of one like message, keyed by its timestamp. It holds image links, text, a
 * voice link, a read flag, a post id and the other party's uid. setData copies a LikeBean into an
 * existing instance in one call, while the individual setters change single values. Every setter
 * and getter goes through realmSet$/realmGet$ so a managed proxy can serve it. Because time is the
 * key, two like messages with the same timestamp share one key.
 */
package cn.ixtelix.miaohong.model.bean;

import cn.ixtelix.miaohong.base.LikeBean;

import io.realm.LikeModelRealmProxyInterface;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

/**
 * Like消息的存储类
 */

public class LikeModel extends RealmObject implements LikeModelRealmProxyInterface {
    private String figurerUrl;//原图
    private String text;//留言
    private String voice;//留言语音链接
    private String photo;//click后的图片
    private boolean hasRead;//是否已读
    @PrimaryKey
    private long time;//时间戳
    private int postId;//action后的postId
    private String userName;//message收发人的uid

    /**
     * Copies every field through realmSet$, so it works on managed and unmanaged instances; the
     * primary key time is written only when it differs. On a
     * managed instance it must run inside a write transaction. likeBean must be non-null.
     */
    public void setData(LikeBean likeBean) {
        // Each non-key field is overwritten with the bean's value, null included, so order among
        // these calls does not matter.
        realmSet$figurerUrl(likeBean.getFigurerUrl());
        realmSet$text(likeBean.getText());
        realmSet$voice(likeBean.getVoice());
        realmSet$photo(likeBean.getPhoto());
        realmSet$hasRead(likeBean.isHasRead());
        // Comparing first means an instance whose time already equals the bean's, such as one
        // fetched by that key, never has its primary key written; with time 1500 on both sides the
        // set is skipped.
        if (realmGet$time() != likeBean.getTime()) {
            realmSet$time(likeBean.getTime());
        }
        realmSet$postId(likeBean.getPostId());
        realmSet$userName(likeBean.getUserName());
    }

    public void setFigurerUrl(String figurerUrl) {
        realmSet$figurerUrl(figurerUrl);
    }

    public void setText(String text) {
        realmSet$text(text);
    }

    public void setVoice(String voice) {
        realmSet$voice(voice);
    }

    public void setPhoto(String photo) {
        realmSet$photo(photo);
    }

    /**
     * Like every setter here, this needs an open write transaction when the instance is managed.
     */
    public void setHasRead(boolean hasRead) {
        realmSet$hasRead(hasRead);
    }

    /**
     * Writes the primary key unconditionally, unlike setData; Realm does not accept a primary-key
     * change on a managed object, so this suits unmanaged instances.
     */
    public void setTime(long time) {
        realmSet$time(time);
    }

    public String getFigurerUrl() {
        return realmGet$figurerUrl();
    }

    public String getText() {
        return realmGet$text();
    }

    public String getVoice() {
        return realmGet$voice();
    }

    public String getPhoto() {
        return realmGet$photo();
    }

    public boolean isHasRead() {
        return realmGet$hasRead();
    }

    public long getTime() {
        return realmGet$time();
    }

    public void setPostId(int postId) {
        realmSet$postId(postId);
    }

    public void setUserName(String userName) {
        realmSet$userName(userName);
    }

    public int getPostId() {
        return realmGet$postId();
    }

    public String getUserName() {
        return realmGet$userName();
    }

    @Override
    public String realmGet$figurerUrl() {
        return figurerUrl;
    }

    @Override
    public boolean realmGet$hasRead() {
        return hasRead;
    }

    @Override
    public String realmGet$photo() {
        return photo;
    }

    @Override
    public int realmGet$postId() {
        return postId;
    }

    @Override
    public String realmGet$text() {
        return text;
    }

    @Override
    public long realmGet$time() {
        return time;
    }

    @Override
    public String realmGet$userName() {
        return userName;
    }

    @Override
    public String realmGet$voice() {
        return voice;
    }

    @Override
    public void realmSet$figurerUrl(String figurerUrl) {
        this.figurerUrl = figurerUrl;
    }

    @Override
    public void realmSet$hasRead(boolean hasRead) {
        this.hasRead = hasRead;
    }

    @Override
    public void realmSet$photo(String photo) {
        this.photo = photo;
    }

    @Override
    public void realmSet$postId(int postId) {
        this.postId = postId;
    }

    @Override
    public void realmSet$text(String text) {
        this.text = text;
    }

    @Override
    public void realmSet$time(long time) {
        this.time = time;
    }

    @Override
    public void realmSet$userName(String userName) {
        this.userName = userName;
    }

    @Override
    public void realmSet$voice(String voice) {
        this.voice = voice;
    }
}
