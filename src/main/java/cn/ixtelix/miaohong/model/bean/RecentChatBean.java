/*
 * Wrapper around a list of RecentBean results; the setter stores the given list itself rather than
 * a copy.
 */
package cn.ixtelix.miaohong.model.bean;

import java.util.ArrayList;

public class RecentChatBean {
    private ArrayList<RecentBean> results;

    public ArrayList<RecentBean> getResults() {
        return results;
    }

    public void setResults(ArrayList<RecentBean> results) {
        this.results = results;
    }
}
