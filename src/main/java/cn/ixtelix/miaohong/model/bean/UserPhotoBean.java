/*
 * Carries one user photo as its numeric pid and its url.
 */
package cn.ixtelix.miaohong.model.bean;

public class UserPhotoBean {

    private int pid;
    private String url;

    public int getPid() {
        return pid;
    }

    public String getUrl() {
        return url;
    }
}
