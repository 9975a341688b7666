package cn.ixtelix.miaohong.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.ixtelix.miaohong.R;

/**
 * Bottom tab button: an icon over the android:text label. setSelected reaches the children, so
 * icon and label switch to their selected colours; the tip badge stays hidden until shown.
 */
public class TabView extends LinearLayout {

    @BindView(R.id.txt_name)
    TextView name;
    @BindView(R.id.imageView)
    ImageView image;
    @BindView(R.id.txt_tip)
    TextView tip;
    @BindView(R.id.vg_tipContainer)
    ViewGroup tipContainer;

    public TabView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        LayoutInflater.from(context).inflate(R.layout.widget_tab_view, this);
        ButterKnife.bind(this);
        TypedArray a = context.obtainStyledAttributes(attrs, new int[]{android.R.attr.text});
        name.setText(a.getText(0));
        a.recycle();
    }
}
