/*
 * Pages through a list of image URLs in a RecyclerView. Each URL is loaded with
 * ImageLoaderUtil.loadTrainImg into an item_img_beauty view and labelled with its place in the
 * list. The list passed to the constructor replaces the empty default, and both onBindViewHolder
 * and getItemCount read it directly.
 */
package cn.ixtelix.miaohong.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.ixtelix.miaohong.R;
import cn.ixtelix.miaohong.util.ImageLoaderUtil;

import java.util.ArrayList;

public class ImageAdapter extends RecyclerView.Adapter<ImageAdapter.ItemViewHolder> {
    private ArrayList<String> images = new ArrayList<>();
    private final Context mContext;

    public ImageAdapter(Context context, ArrayList<String> images) {
        mContext = context;
        this.images = images;
    }

    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(mContext).inflate(R.layout.item_img_beauty, parent, false);
        return new ItemViewHolder(inflate);
    }

    @Override
    public void onBindViewHolder(ItemViewHolder holder, int position) {
        String url = images.get(position);
        ImageLoaderUtil.loadTrainImg(mContext,url,holder.image);

        // One-based index over the total, so position 2 of 5 images gives "3/5".
        String page = (position + 1) + "/" + getItemCount();
        holder.mNumber.setText(page);
    }

    @Override
    public int getItemCount() {
        return images.size();
    }

    public static class ItemViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.imageView)
        ImageView image;
        @BindView(R.id.txt_number)
        TextView mNumber;
        public ItemViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }
}
