// Stand-in for the Hyphenate IM SDK's com.hyphenate.chat.EMMessageBody: the content of a message.
// Its fields are the message's "body" object on the IM relay.
package com.hyphenate.chat;

public abstract class EMMessageBody {
}
