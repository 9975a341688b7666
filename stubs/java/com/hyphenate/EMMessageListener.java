// Stand-in for the Hyphenate IM SDK's com.hyphenate.EMMessageListener: told on the main thread of
// messages the IM relay delivers. The relay keeps no receipts, so the last three are never called.
package com.hyphenate;

import com.hyphenate.chat.EMMessage;

import java.util.List;

public interface EMMessageListener {

    void onMessageReceived(List<EMMessage> messages);

    void onCmdMessageReceived(List<EMMessage> messages);

    void onMessageRead(List<EMMessage> messages);

    void onMessageDelivered(List<EMMessage> messages);

    void onMessageChanged(EMMessage message, Object change);
}
