/*
 * One page of posts with the page, max and total counters; posts is null until filled and all
 * fields are read-only.
 */
package cn.ixtelix.miaohong.model.bean;

import java.util.ArrayList;

public class MyPostsBean {
    private int total;
    private int page;
    private int max;
    private ArrayList<PostBean> posts;

    public ArrayList<PostBean> getPosts() {
        return posts;
    }

    public int getMax() {
        return max;
    }

    public int getPage() {
        return page;
    }

    public int getTotal() {
        return total;
    }
}
