/*
 * One page of PostBean results, together with the page number and a max value; all three are
 * read-only.
 */
package cn.ixtelix.miaohong.model.bean;

import java.util.ArrayList;

public class PostListBean {
    private ArrayList<PostBean> posts;
    private int max;
    private int page;

    public ArrayList<PostBean> getPosts() {
        return posts;
    }

    public int getMax() {
        return max;
    }

    public int getPage() {
        return page;
    }
}
