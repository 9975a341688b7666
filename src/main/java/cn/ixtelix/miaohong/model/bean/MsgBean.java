/*
 * Wraps a single message string, as in the sample above.
 */
package cn.ixtelix.miaohong.model.bean;

/**
 * {"msg": "message"}
 */

public class MsgBean {
    private String msg;

    public String getMsg() {
        return msg;
    }
}
