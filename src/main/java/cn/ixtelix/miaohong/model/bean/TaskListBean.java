/*
 * Read-only holder of a date string and five integer counts. The field names use underscores, so
 * the getters do too, as in getNew_friend.
 */
package cn.ixtelix.miaohong.model.bean;

public class TaskListBean {
    private String date;
    private int match;
    private int new_friend;
    private int old_friend;
    private int together;
    private int del_friend;

    public String getDate() {
        return date;
    }

    public int getMatch() {
        return match;
    }

    public int getNew_friend() {
        return new_friend;
    }

    public int getOld_friend() {
        return old_friend;
    }

    public int getTogether() {
        return together;
    }

    public int getDel_friend() {
        return del_friend;
    }
}
