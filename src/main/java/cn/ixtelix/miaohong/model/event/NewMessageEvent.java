/*
 * Wraps one received EMMessage so it can be handed to receivers unchanged.
 */
package cn.ixtelix.miaohong.model.event;

import com.hyphenate.chat.EMMessage;

public class NewMessageEvent {
    private EMMessage message;

    public NewMessageEvent(EMMessage emMessage) {
        this.message = emMessage;
    }

    public EMMessage getMessage() {
        return message;
    }
}
