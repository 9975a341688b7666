/*
 * Holds a single integer status with a getter and setter.
 */
package cn.ixtelix.miaohong.model.bean;

public class StatusBean {
    int status;

    public void setStatus(int status) {
        this.status = status;
    }

    public int getStatus() {
        return status;
    }
}
