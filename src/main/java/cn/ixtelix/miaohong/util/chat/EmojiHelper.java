package cn.ixtelix.miaohong.util.chat;

import java.util.ArrayList;
import java.util.List;

/**
 * The emoji offered by the chat and post emoji panels: the Unicode face emoticons, which go into
 * the text as they are.
 */
public class EmojiHelper {

    private static List<String> emoticons;

    public static List<String> getEmoticons() {
        if (emoticons == null) {
            emoticons = new ArrayList<>();
            for (int cp = 0x1F600; cp <= 0x1F64F; cp++) {
                emoticons.add(new String(Character.toChars(cp)));
            }
        }
        return emoticons;
    }
}
