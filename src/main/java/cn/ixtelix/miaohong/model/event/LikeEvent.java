/*
 * Carries the PostBean that was liked to whoever receives the event.
 */
package cn.ixtelix.miaohong.model.event;

import cn.ixtelix.miaohong.model.bean.PostBean;

public class LikeEvent {
    private PostBean postBean;

    public LikeEvent(PostBean postBean) {
        this.postBean = postBean;
    }

    public PostBean getPostBean() {
        return postBean;
    }
}
