/*
 * Read-only description text plus a list of tag strings; tags is null until filled.
 */
package cn.ixtelix.miaohong.model.bean;

import java.util.ArrayList;

public class FaceDescBean {
    private String description;
    private ArrayList<String> tags;

    public ArrayList<String> getTags() {
        return tags;
    }

    public String getDescription() {
        return description;
    }
}
