package cn.ixtelix.miaohong.model.bean;

/**
 * Outgoing request body wrapping one face image reference.
 */
public class PicFaceBean {
    private String image;

    public PicFaceBean(String image) {
        this.image = image;
    }
}
