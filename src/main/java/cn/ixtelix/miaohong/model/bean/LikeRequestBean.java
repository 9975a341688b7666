package cn.ixtelix.miaohong.model.bean;

/**
 * Like request for a post or a billboard entry: id of the target, value 1 or 0 as the like state
 * the caller has just switched to.
 */
public class LikeRequestBean {
    private int id;
    private int value;

    public LikeRequestBean(int id, int value) {
        this.id = id;
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
