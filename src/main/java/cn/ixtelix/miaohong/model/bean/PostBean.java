/*
 * Data holder for one post: photo strings, coordinates, position and theme strings, text, a voice
 * string with a seconds count, the author, id, timestamp and like state. Only the liked flag, the
 * like count and the self-only flag have setters, so callers can change only those three after the
 * object exists.
 */
package cn.ixtelix.miaohong.model.bean;

import java.util.ArrayList;

public class PostBean {
    private ArrayList<String> photos;
    /**
     * Stored as float, so coordinates keep only about seven significant digits; for example,
     * 116.397128 reads back as roughly 116.39713.
     */
    private float latitude;
    private float longitude;
    private String position;
    private String theme;
    private String text;
    private String voice;
    private UserBean user;
    private int seconds;
    private int postId;
    private long timestamp;
    /**
     * hasLiked and likeCount are set independently, and nothing here keeps the count in step with
     * the flag.
     */
    private boolean hasLiked;
    private int likeCount;
    private boolean selfOnly;

    public boolean isSelfOnly() {
        return selfOnly;
    }

    public void setSelfOnly(boolean selfOnly) {
        this.selfOnly = selfOnly;
    }

    public boolean isHasLiked() {
        return hasLiked;
    }

    public void setHasLiked(boolean hasLiked) {
        this.hasLiked = hasLiked;
    }

    public void setLikeCount(int likeCount) {
        this.likeCount = likeCount;
    }

    public ArrayList<String> getPhotos() {
        return photos;
    }

    public float getLatitude() {
        return latitude;
    }

    public float getLongitude() {
        return longitude;
    }

    public int getLikeCount() {
        return likeCount;
    }

    public int getPostId() {
        return postId;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public String getPosition() {
        return position;
    }

    public String getText() {
        return text;
    }

    public String getTheme() {
        return theme;
    }

    public String getVoice() {
        return voice;
    }

    public UserBean getUser() {
        return user;
    }

    public int getSeconds() {
        return seconds;
    }
}
