/*
 * Mutable holder for one like entry: post id, user name, figurer URL, text, voice and photo
 * strings, a read flag and a long time value. It is filled once through the constructor and then
 * changed field by field through setters, with plain getters returning the stored values
 * unchanged.
 */
package cn.ixtelix.miaohong.base;

public class LikeBean {
    private String figurerUrl;
    private String text;
    private String voice;
    private String photo;
    private boolean hasRead;
    private String userName;
    private int postId;
    private long time;

    /**
     * Arguments run postId, userName, figurerUrl, text, voice, photo, hasRead, time, unlike the
     * field order; the four adjacent String parameters after userName compile in any order, so
     * callers must keep this exact sequence.
     */
    public LikeBean(int postId, String userName, String figurerUrl, String text, String voice, String photo, boolean hasRead, long time) {
        this.figurerUrl = figurerUrl;
        this.text = text;
        this.voice = voice;
        this.photo = photo;
        this.hasRead = hasRead;
        this.time = time;
        this.postId = postId;
        this.userName = userName;
    }

    public void setFigurerUrl(String figurerUrl) {
        this.figurerUrl = figurerUrl;
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setVoice(String voice) {
        this.voice = voice;
    }

    public void setPhoto(String photo) {
        this.photo = photo;
    }

    public void setHasRead(boolean hasRead) {
        this.hasRead = hasRead;
    }

    public String getFigurerUrl() {
        return figurerUrl;
    }

    public String getText() {
        return text;
    }

    public String getVoice() {
        return voice;
    }

    public String getPhoto() {
        return photo;
    }

    /**
     * The is-prefix getter means bean introspection sees this as a boolean property named hasRead.
     */
    public boolean isHasRead() {
        return hasRead;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public void setPostId(int postId) {
        this.postId = postId;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public int getPostId() {
        return postId;
    }

    public String getUserName() {
        return userName;
    }
}
