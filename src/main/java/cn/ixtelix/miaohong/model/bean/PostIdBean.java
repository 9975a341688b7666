/*
 * Mutable holder of a single post id, set by the constructor and changeable through setPostId.
 */
package cn.ixtelix.miaohong.model.bean;

public class PostIdBean {
    private int postId;

    public PostIdBean(int postId) {
        this.postId = postId;
    }

    public void setPostId(int postId) {
        this.postId = postId;
    }

    public int getPostId() {
        return postId;
    }
}
