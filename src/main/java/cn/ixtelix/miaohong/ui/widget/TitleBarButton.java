/*
 * Inflates a fixed layout and binds its views. The icon view and the text view are each made
 * visible only by their own setter, which TitleBar calls while building the bar.
 */
package cn.ixtelix.miaohong.ui.widget;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.ixtelix.miaohong.R;

/**
 * One TitleBar button. It shows an icon or a text, whichever was set.
 */
public class TitleBarButton extends FrameLayout {

    @BindView(R.id.vg_container)
    ViewGroup mContainer;
    @BindView(R.id.img_image)
    ImageView mImageView;
    @BindView(R.id.img_placeholder)
    ImageView mImagePlaceholder;
    @BindView(R.id.txt_text)
    TextView mTextView;
    @BindView(R.id.txt_placeholder)
    TextView mTextPlaceholder;

    public TitleBarButton(Context context) {
        super(context);
        LayoutInflater.from(context).inflate(R.layout.widget_title_bar_button, this);
        ButterKnife.bind(this);
    }

    /**
     * Package-private, so only classes in this package, such as TitleBar, set the content. Calling
     * both setters leaves both the icon and the text visible.
     */
    void setImage(int resId) {
        mImageView.setImageResource(resId);
        mImageView.setVisibility(VISIBLE);
    }

    void setText(String text) {
        mTextView.setText(text);
        mTextView.setVisibility(VISIBLE);
    }
}
