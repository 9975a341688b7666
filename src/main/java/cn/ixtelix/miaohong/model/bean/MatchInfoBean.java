/*
 * Carries one read-only message string, null until filled.
 */
package cn.ixtelix.miaohong.model.bean;

/**
 * 匹配情况说明
 */

public class MatchInfoBean {
    private String message;


    public String getMessage() {
        return message;
    }
}
