// Stand-in for the BGA photo picker's BGASortableNinePhotoLayout
// (cn.bingoogolapple.photopicker.widget): the photo grid of BGANinePhotoLayout that, when editable,
// puts a delete mark on each photo and a plus cell after them (up to the maximum), and when sortable
// lets a photo be long-pressed and dragged onto another place.
package cn.bingoogolapple.photopicker.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.DragEvent;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import java.util.ArrayList;

public class BGASortableNinePhotoLayout extends BGANinePhotoLayout {

    public interface Delegate {
        void onClickAddNinePhotoItem(BGASortableNinePhotoLayout sortableNinePhotoLayout, View view, int position, ArrayList<String> models);

        void onClickDeleteNinePhotoItem(BGASortableNinePhotoLayout sortableNinePhotoLayout, View view, int position, String model, ArrayList<String> models);

        void onClickNinePhotoItem(BGASortableNinePhotoLayout sortableNinePhotoLayout, View view, int position, String model, ArrayList<String> models);
    }

    private Delegate mDelegate;
    private int mMaxItemCount = 9;
    /**
     * Editing, the plus cell and sorting all start off here until their setters are called,
     * whereas the library turns all three on by default.
     */
    private boolean mEditable;
    private boolean mPlusEnable;
    private boolean mSortable;

    public BGASortableNinePhotoLayout(Context context) {
        this(context, null);
    }

    public BGASortableNinePhotoLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setMaxItemCount(int maxItemCount) {
        mMaxItemCount = maxItemCount;
        refresh();
    }

    public int getMaxItemCount() {
        return mMaxItemCount;
    }

    public int getItemCount() {
        return mData.size();
    }

    public void setEditable(boolean editable) {
        mEditable = editable;
        refresh();
    }

    public void setPlusEnable(boolean plusEnable) {
        mPlusEnable = plusEnable;
        refresh();
    }

    public void setSortable(boolean sortable) {
        mSortable = sortable;
        refresh();
    }

    public void setDelegate(Delegate delegate) {
        mDelegate = delegate;
    }

    public ArrayList<String> getData() {
        return mData;
    }

    public void removeItem(int position) {
        mData.remove(position);
        refresh();
    }

    public void addMoreData(ArrayList<String> data) {
        mData.addAll(data);
        refresh();
    }

    @Override
    protected void refresh() {
        super.refresh();
        if (mEditable && mPlusEnable && mData.size() < mMaxItemCount) {
            TextView plus = mark("+", 36);
            plus.setGravity(Gravity.CENTER);
            plus.setBackgroundColor(Color.GRAY);
            plus.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (mDelegate != null) {
                        mDelegate.onClickAddNinePhotoItem(BGASortableNinePhotoLayout.this, view, mData.size(), mData);
                    }
                }
            });
            addView(plus);
        }
    }

    @Override
    protected View photoCell(final int position) {
        View photo = super.photoCell(position);
        if (!mEditable) {
            return photo;
        }
        final FrameLayout cell = new FrameLayout(getContext());
        cell.addView(photo);
        TextView delete = mark("×", 20);
        delete.setBackgroundColor(0x99000000);
        delete.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mDelegate != null) {
                    mDelegate.onClickDeleteNinePhotoItem(BGASortableNinePhotoLayout.this, view, position, mData.get(position), mData);
                }
            }
        });
        cell.addView(delete, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.END));
        if (mSortable) {
            // The dragged photo's position travels as the drag's local state; dropping it on
            // another photo moves it to that place.
            photo.setOnLongClickListener(new OnLongClickListener() {
                @Override
                public boolean onLongClick(View view) {
                    return cell.startDrag(null, new DragShadowBuilder(cell), position, 0);
                }
            });
            cell.setOnDragListener(new OnDragListener() {
                @Override
                public boolean onDrag(View view, DragEvent event) {
                    // The order changes only when the photo is dropped, whereas the library moves
                    // photos under the finger while the drag is still going on.
                    if (event.getAction() == DragEvent.ACTION_DROP) {
                        mData.add(position, mData.remove((int) (Integer) event.getLocalState()));
                        refresh();
                    }
                    return true;
                }
            });
        }
        return cell;
    }

    @Override
    protected void onClickPhoto(View view, int position) {
        if (mDelegate != null) {
            mDelegate.onClickNinePhotoItem(this, view, position, mData.get(position), mData);
        }
    }

    private TextView mark(String text, int sizeSp) {
        TextView mark = new TextView(getContext());
        mark.setText(text);
        mark.setTextSize(sizeSp);
        mark.setTextColor(Color.WHITE);
        mark.setPadding(8, 0, 8, 0);
        return mark;
    }
}
