/*
 * Shows the base ListAdapter's strings as labels. onCreateViewHolder picks the layout from the
 * green flag, the holder binds txt_label, and onBindViewHolder writes the item's text into it.
 */
package cn.ixtelix.miaohong.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.ixtelix.miaohong.R;

/**
 * One label per tag. green picks the item_label_green card instead of item_label.
 */
public class LabelAdapter extends ListAdapter<String, LabelAdapter.ItemViewHolder> {

    /**
     * Fixed at construction, so every row of one adapter uses the same layout. Both layouts need a
     * txt_label TextView for the holder's binding to succeed.
     */
    private boolean mGreen;

    public LabelAdapter(Context context, boolean green) {
        super(context);
        mGreen = green;
    }

    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // viewType is ignored; the choice of layout rests only on mGreen.
        View view = LayoutInflater.from(getContext()).inflate(
                mGreen ? R.layout.item_label_green : R.layout.item_label, parent, false);
        return new ItemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ItemViewHolder holder, int position) {
        holder.mLabel.setText(getItem(position));
    }

    static class ItemViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.txt_label)
        TextView mLabel;

        public ItemViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
