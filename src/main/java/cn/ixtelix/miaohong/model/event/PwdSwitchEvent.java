/*
 * Holds the single isNext flag; the constructor always sets it, so the true initializer never
 * takes effect.
 */
package cn.ixtelix.miaohong.model.event;

/**
 * 用于切换密码输入框与确认密码输入框
 */

public class PwdSwitchEvent {
    private boolean isNext = true;

    public PwdSwitchEvent(boolean isNext) {
        this.isNext = isNext;
    }

    public boolean isNext() {
        return isNext;
    }
}
