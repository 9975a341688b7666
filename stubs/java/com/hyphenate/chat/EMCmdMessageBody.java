// Stand-in for the Hyphenate IM SDK's com.hyphenate.chat.EMCmdMessageBody: a command, named by its action.
package com.hyphenate.chat;

public class EMCmdMessageBody extends EMMessageBody {
    private String action;

    public EMCmdMessageBody(String action) {
        this.action = action;
    }

    public String action() {
        return action;
    }
}
