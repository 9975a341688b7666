// Stand-in for the BGA photo picker's BGANinePhotoLayout (cn.bingoogolapple.photopicker.widget):
// shows photos (paths or URLs, loaded with Glide) in a three-column grid of square cells and tells
// its delegate which one was tapped.
package cn.bingoogolapple.photopicker.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

public class BGANinePhotoLayout extends ViewGroup {

    public interface Delegate {
        void onClickNinePhotoItem(BGANinePhotoLayout ninePhotoLayout, View view, int position, String model, List<String> models);
    }

    private static final int COLUMNS = 3;

    protected ArrayList<String> mData = new ArrayList<>();
    private Delegate mDelegate;
    private final int mGap;

    public BGANinePhotoLayout(Context context) {
        this(context, null);
    }

    public BGANinePhotoLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The gap is fixed at 4dp and attrs are only handed to ViewGroup, so layout attributes
        // have no effect here, whereas the library reads spacing and similar settings from its own
        // XML attributes.
        mGap = (int) (4 * getResources().getDisplayMetrics().density);
    }

    public void setData(ArrayList<String> data) {
        mData = new ArrayList<>(data);
        refresh();
    }

    public void setDelegate(Delegate delegate) {
        mDelegate = delegate;
    }

    /** Rebuilds one cell per photo. */
    protected void refresh() {
        removeAllViews();
        for (int i = 0; i < mData.size(); i++) {
            addView(photoCell(i));
        }
    }

    protected View photoCell(final int position) {
        ImageView image = new ImageView(getContext());
        image.setScaleType(ImageView.ScaleType.CENTER_CROP);
        Glide.with(getContext()).load(mData.get(position)).into(image);
        image.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                onClickPhoto(view, position);
            }
        });
        return image;
    }

    protected void onClickPhoto(View view, int position) {
        if (mDelegate != null) {
            mDelegate.onClickNinePhotoItem(this, view, position, mData.get(position), mData);
        }
    }

    private int cellSize(int width) {
        return (width - (COLUMNS - 1) * mGap) / COLUMNS;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int cell = cellSize(width);
        int rows = (getChildCount() + COLUMNS - 1) / COLUMNS;
        int spec = MeasureSpec.makeMeasureSpec(cell, MeasureSpec.EXACTLY);
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).measure(spec, spec);
        }
        setMeasuredDimension(width, rows == 0 ? 0 : rows * cell + (rows - 1) * mGap);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int cell = cellSize(r - l);
        for (int i = 0; i < getChildCount(); i++) {
            int left = i % COLUMNS * (cell + mGap);
            int top = i / COLUMNS * (cell + mGap);
            getChildAt(i).layout(left, top, left + cell, top + cell);
        }
    }
}
