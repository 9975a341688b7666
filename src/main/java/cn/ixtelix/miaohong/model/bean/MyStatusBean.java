/*
 * Read-only num and percentage pair, as in the sample above.
 */
package cn.ixtelix.miaohong.model.bean;

/**
 * {"num":1111,"percentage":80}
 */

public class MyStatusBean {
    private int num;
    private int percentage;

    public int getNum() {
        return num;
    }

    public int getPercentage() {
        return percentage;
    }
}
