/*
 * Builder-style helper. The constructor stores the text, the part and a colour resource id;
 * fillColor builds the spannable and returns this; getResult returns null until fillColor has run.
 */
package cn.ixtelix.miaohong.util;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;

/**
 * Colours the first occurrence of a part of a text.
 */
public class StringFormatUtil {
    private SpannableStringBuilder result;
    private Context context;
    private String wholeStr, highlightStr;
    private int colorId;

    public StringFormatUtil(Context context, String wholeStr, String highlightStr, int colorId) {
        this.context = context;
        this.wholeStr = wholeStr;
        this.highlightStr = highlightStr;
        this.colorId = colorId;
    }

    public StringFormatUtil fillColor() {
        result = new SpannableStringBuilder(wholeStr);
        // Only the first occurrence is coloured, and an absent part leaves the text uncoloured.
        // For example, "ab" in "cabab" colours indexes 1 to 3.
        int start = wholeStr.indexOf(highlightStr);
        if (start >= 0) {
            result.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, colorId)),
                    start, start + highlightStr.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return this;
    }

    public SpannableStringBuilder getResult() {
        return result;
    }
}
