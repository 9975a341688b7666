// Stand-in for the Hyphenate IM SDK's com.hyphenate.chat.EMFileMessageBody: a body whose file is
// uploaded to the IM relay when sent (remoteUrl) and read from there when received.
package com.hyphenate.chat;

import java.io.File;

public abstract class EMFileMessageBody extends EMMessageBody {
    String localUrl;
    String remoteUrl;

    EMFileMessageBody(File file) {
        localUrl = file.getAbsolutePath();
    }

    public String getLocalUrl() {
        return localUrl;
    }

    public String getRemoteUrl() {
        return remoteUrl;
    }
}
