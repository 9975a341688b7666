/*
 * Inflates its layout into itself and binds the title, the two button groups and the line below.
 * setTitle changes the centred text. addButton and addText each build a TitleBarButton, and add
 * attaches the click listener and appends the button to the chosen group. Buttons are only
 * appended, so within a group they keep the order of the calls.
 */
package cn.ixtelix.miaohong.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.ixtelix.miaohong.R;

/**
 * Screen title bar: a centred title with button groups on the left and the right, and a thin
 * line below.
 */
public class TitleBar extends LinearLayout {

    @BindView(R.id.vg_root)
    ViewGroup mRoot;
    @BindView(R.id.vg_left)
    LinearLayout mLeftGroup;
    @BindView(R.id.vg_right)
    LinearLayout mRightGroup;
    @BindView(R.id.txt_title)
    TextView mTitle;
    @BindView(R.id.view_shadow)
    View mShadow;

    public TitleBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        LayoutInflater.from(context).inflate(R.layout.widget_title_bar, this);
        // Binding has to follow the inflate, because the bound views exist only once the layout
        // has been added to this view.
        ButterKnife.bind(this);
    }

    public void setTitle(int resId) {
        mTitle.setText(resId);
    }

    public void setTitle(String title) {
        mTitle.setText(title);
    }

    /**
     * Adds an icon button; left picks the left group, otherwise it goes to the right.
     */
    public void addButton(int iconRes, View.OnClickListener listener, boolean left) {
        TitleBarButton button = new TitleBarButton(getContext());
        button.setImage(iconRes);
        add(button, listener, left);
    }

    public void addText(int resId, View.OnClickListener listener, boolean left) {
        // Resolves the string resource and delegates, so both overloads build buttons the same
        // way.
        addText(getContext().getString(resId), listener, left);
    }

    public void addText(String text, View.OnClickListener listener, boolean left) {
        TitleBarButton button = new TitleBarButton(getContext());
        button.setText(text);
        add(button, listener, left);
    }

    private void add(TitleBarButton button, View.OnClickListener listener, boolean left) {
        button.setOnClickListener(listener);
        (left ? mLeftGroup : mRightGroup).addView(button,
                new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
    }
}
