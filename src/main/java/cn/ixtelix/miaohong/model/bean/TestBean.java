/*
 * Read-only holder of an integer percentage and a string pid.
 */
package cn.ixtelix.miaohong.model.bean;

public class TestBean {
    private int percentage;
    private String pid;

    public String getPid() {
        return pid;
    }

    public int getPercentage() {
        return percentage;
    }
}
