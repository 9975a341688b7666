/*
 * Carries one step of the AI chat: a status code taken from the STATUS_ constants (1 for the
 * introduction, 2 for the question menu, 3 to 7 for the branches), plus an optional article list
 * and theme. The status is fixed at construction, while the list and theme stay null until their
 * setters are called.
 */
package cn.ixtelix.miaohong.model.event;

import cn.ixtelix.miaohong.model.bean.ArticleBean;
import cn.ixtelix.miaohong.model.bean.ThemeBean;

import java.util.ArrayList;

public class AIChatEvent {

    private ArrayList<ArticleBean> articleList;

    public static final int STATUS_AI_INTRODUCTION = 1;//AI简介
    public static final int STATUS_AI_MENU = 2;//问题列表（文 + 图）
    public static final int STATUS_AI_OPTION1 = 3;//分支
    public static final int STATUS_AI_OPTION2 = 4;
    public static final int STATUS_AI_OPTION3 = 5;
    public static final int STATUS_AI_OPTION4 = 6;
    public static final int STATUS_AI_OPTION5 = 7;

    private ThemeBean theme;
    public int getStatus() {
        return status;
    }

    private int status;

    public AIChatEvent(int status) {
        this.status = status;
    }



    public void setArticleList(ArrayList<ArticleBean> articleList) {
        this.articleList = articleList;
    }

    public ArrayList<ArticleBean> getArticleList() {
        return articleList;
    }

    public void setTheme(ThemeBean theme) {
        this.theme = theme;
    }

    public ThemeBean getTheme() {
        return theme;
    }
}
