// Stand-in for the Hyphenate IM SDK's com.hyphenate.chat.EMImageMessageBody.
package com.hyphenate.chat;

import java.io.File;

public class EMImageMessageBody extends EMFileMessageBody {

    EMImageMessageBody(File image) {
        super(image);
    }
}
