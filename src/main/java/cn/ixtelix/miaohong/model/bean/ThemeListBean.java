/*
 * One page of ThemeBean results with its page number and a max value, all read-only.
 */
package cn.ixtelix.miaohong.model.bean;

import java.util.ArrayList;

public class ThemeListBean {
    private ArrayList<ThemeBean> themes;
    private int max;
    private int page;

    public ArrayList<ThemeBean> getThemes() {
        return themes;
    }

    public int getMax() {
        return max;
    }

    public int getPage() {
        return page;
    }
}
