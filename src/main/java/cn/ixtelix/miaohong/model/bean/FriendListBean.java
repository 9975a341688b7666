/*
 * One page of friends with the paging fields page and max plus two totals, all read-only; friends
 * is null until filled.
 */
package cn.ixtelix.miaohong.model.bean;

import java.util.ArrayList;

public class FriendListBean {
    private ArrayList<FriendDetailBean> friends;
    private int max;
    private int page;
    private int totalLeft;
    private int totalRight;

    public ArrayList<FriendDetailBean> getFriends() {
        return friends;
    }

    public int getMax() {
        return max;
    }

    public int getPage() {
        return page;
    }

    public int getTotalLeft() {
        return totalLeft;
    }

    public int getTotalRight() {
        return totalRight;
    }
}
