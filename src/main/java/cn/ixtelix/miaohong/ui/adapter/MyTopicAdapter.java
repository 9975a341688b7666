/*
 * Lists themes as "#title#" rows, followed by one extra trailing row. getItemCount adds one to the
 * base ListAdapter's count, and onBindViewHolder uses the last position for that extra row,
 * showing the bottom text and hiding the theme text. Every other position maps directly to
 * getItem. Tapping a theme row passes its ThemeBean to the onClickThemeListener given at
 * construction.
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
import cn.ixtelix.miaohong.model.bean.ThemeBean;

public class MyTopicAdapter extends ListAdapter<ThemeBean, MyTopicAdapter.ItemViewHolder> {

    private onClickThemeListener mListener;

    public MyTopicAdapter(Context context, onClickThemeListener listener) {
        super(context);
        this.mListener = listener;
        this.mContext = context;

    }

    private Context mContext;


    @Override
    public int getItemCount() {
        // The extra row exists even with no themes. For example, 3 themes give 4 rows, with
        // positions 0 to 2 for the themes and 3 for the bottom row, while 0 themes give a single
        // row.
        return super.getItemCount() + 1;
    }

    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Both kinds of row share this layout. onBindViewHolder switches which child is visible,
        // so both visibilities must be set on every bind.
        View itemView = LayoutInflater.from(getContext()).inflate(
                R.layout.item_create_topic, parent, false);
        ItemViewHolder vh = new ItemViewHolder(itemView);
        return vh;
    }

    static class ItemViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.txt_item)
        TextView mItem;
        @BindView(R.id.txt_bottom)
        TextView mBottom;

        public ItemViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

    }

    @Override
    public void onBindViewHolder(ItemViewHolder holder, int position) {
        // Only positions below getItemCount() - 1 reach getItem, so the base list is never indexed
        // past its end.
        if (position == getItemCount() - 1) {//last position
            holder.mBottom.setVisibility(View.VISIBLE);
            holder.mItem.setVisibility(View.GONE);
        } else {
            holder.mBottom.setVisibility(View.GONE);
            holder.mItem.setVisibility(View.VISIBLE);
            final ThemeBean themeBean = getItem(position);
            String name = "#" + themeBean.getTitle() + "#";
            holder.mItem.setText(name);
            holder.mItem.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mListener.onClickTheme(themeBean);
                }
            });
        }
    }

    public interface onClickThemeListener {
        void onClickTheme(ThemeBean theme);
    }

}
