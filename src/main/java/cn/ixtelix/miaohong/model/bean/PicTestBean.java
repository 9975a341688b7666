/*
 * Read-only wrapper around a list of PicBean entries, null until assigned.
 */
package cn.ixtelix.miaohong.model.bean;

import java.util.ArrayList;

public class PicTestBean {
    private ArrayList<PicBean> photos;

    public ArrayList<PicBean> getPhotos() {
        return photos;
    }
}
