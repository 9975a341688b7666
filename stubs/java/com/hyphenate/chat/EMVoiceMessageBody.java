// Stand-in for the Hyphenate IM SDK's com.hyphenate.chat.EMVoiceMessageBody: a voice file and its length in seconds.
package com.hyphenate.chat;

import java.io.File;

public class EMVoiceMessageBody extends EMFileMessageBody {
    private int length;

    EMVoiceMessageBody(File voice, int length) {
        super(voice);
        this.length = length;
    }

    public int getLength() {
        return length;
    }
}
