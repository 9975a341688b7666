/*
 * Wrapper around one list of UserPhotoBean entries, null until filled.
 */
package cn.ixtelix.miaohong.model.bean;

import java.util.List;

public class AlbumBean {
    private List<UserPhotoBean> photos;

    public List<UserPhotoBean> getPhotos() {
        return photos;
    }
}
