package cn.ixtelix.miaohong.util;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

public class ConversationHelper {

    /**
     * Zero or negative counts hide the whole container. Only positive counts set the text.
     */
    public static void updateNotice(TextView tip, ViewGroup tipContainer, int noticeCount) {
        if (noticeCount > 0) {
            tipContainer.setVisibility(View.VISIBLE);
            String text = getNoticeText(noticeCount);
            tip.setText(text);
        } else {
            tipContainer.setVisibility(View.GONE);
        }
    }

    public static String getNoticeText(int noticeCount) {
        String text;
        // Caps the display: 99 shows "99", and 100 or more shows "99+".
        if (noticeCount>99) {
            text = "99+";
        } else {
            text = String.valueOf(noticeCount);
        }
        return text;
    }
}
