/*
 * Holds the fields of a new post, filled one setter at a time; a setter that is skipped leaves its
 * default.
 */
package cn.ixtelix.miaohong.model.bean;

import java.util.ArrayList;

/**
 * Outgoing new post. It is written only, so it has setters and no getters; unset fields stay
 * null or 0.
 */
public class PostRequestBean {
    private String theme;
    private String text;
    private String position;
    /**
     * longitude and latitude are floats, so each keeps only about seven significant digits.
     */
    private float longitude;
    private float latitude;
    private String voice;
    private int seconds;
    /**
     * The list is stored by reference, so later changes made by the caller show up in this object.
     */
    private ArrayList<String> photos;

    public void setTheme(String theme) {
        this.theme = theme;
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setPosition(String position) {
        this.position = position;
    }

    public void setLongitude(float longitude) {
        this.longitude = longitude;
    }

    public void setLatitude(float latitude) {
        this.latitude = latitude;
    }

    public void setVoice(String voice) {
        this.voice = voice;
    }

    public void setSeconds(int seconds) {
        this.seconds = seconds;
    }

    public void setPhotos(ArrayList<String> photos) {
        this.photos = photos;
    }
}
