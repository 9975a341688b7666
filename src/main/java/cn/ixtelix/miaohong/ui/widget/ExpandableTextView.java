package cn.ixtelix.miaohong.ui.widget;

import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.ixtelix.miaohong.R;
import cn.ixtelix.miaohong.util.Utils;

/**
 * Post text that folds to COLLAPSED_LINES lines. Longer text gets a toggle below it that unfolds
 * and folds it again; clicks elsewhere go to the view's own click listener.
 */
public class ExpandableTextView extends LinearLayout {

    private static final int COLLAPSED_LINES = 5;

    private final TextView mText;
    private final TextView mToggle;
    private boolean mCollapsed = true;
    /**
     * Set when the text or the fold state changes, so the next measure counts the lines again.
     */
    private boolean mRelayout;

    public ExpandableTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        mText = new TextView(context);
        mText.setTextColor(Utils.getColor(context, R.color.login_gray));
        addView(mText);
        mToggle = new TextView(context);
        mToggle.setTextColor(Utils.getColor(context, R.color.text_blue));
        mToggle.setVisibility(GONE);
        mToggle.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                mCollapsed = !mCollapsed;
                mRelayout = true;
                requestLayout();
            }
        });
        addView(mToggle);
    }

    /**
     * Shows text. When highlight is true and text starts with label, the label is coloured.
     * collapse starts long text folded.
     */
    public void setText(String label, String text, boolean collapse, boolean highlight) {
        SpannableString s = new SpannableString(text == null ? "" : text);
        if (highlight && label != null && s.toString().startsWith(label)) {
            s.setSpan(new ForegroundColorSpan(Utils.getColor(getContext(), R.color.text_blue)),
                    0, label.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        mText.setText(s);
        mCollapsed = collapse;
        mRelayout = true;
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (mRelayout) {
            mRelayout = false;
            mText.setMaxLines(Integer.MAX_VALUE);
            mToggle.setVisibility(GONE);
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            if (mText.getLineCount() > COLLAPSED_LINES) {
                mToggle.setText(mCollapsed ? "全文" : "收起");
                mToggle.setVisibility(VISIBLE);
                if (mCollapsed) mText.setMaxLines(COLLAPSED_LINES);
            }
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
