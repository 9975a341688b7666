/*
 * Holds a single int elec value and offers no way to change it.
 */
package cn.ixtelix.miaohong.model.bean;

public class ElectricBean {
    private int elec;

    public int getElec() {
        return elec;
    }
}
