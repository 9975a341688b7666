/*
 * Carries one string to the receiver; the no-argument constructor leaves it null.
 */
package cn.ixtelix.miaohong.model.event;

/**
 * 传递 yaya 和 他的对话
 */

public class BeginAutoTalkEvent {
    private String str;

    public BeginAutoTalkEvent(String str) {
        this.str = str;
    }

    public BeginAutoTalkEvent() {
    }

    public String getStr() {
        return str;
    }
}
