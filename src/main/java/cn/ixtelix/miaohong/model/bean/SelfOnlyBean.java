/*
 * Pairs a post id with a self-only value held as an int rather than a boolean; the constructor
 * sets both, and both can be changed later.
 */
package cn.ixtelix.miaohong.model.bean;

public class SelfOnlyBean {

    private int postId;
    private int selfOnly;


    public SelfOnlyBean(int postId, int selfOnly) {
        this.postId = postId;
        this.selfOnly = selfOnly;
    }

    public int getPostId() {
        return postId;
    }

    public int getSelfOnly() {
        return selfOnly;
    }

    public void setPostId(int postId) {
        this.postId = postId;
    }

    public void setSelfOnly(int selfOnly) {
        this.selfOnly = selfOnly;
    }
}
