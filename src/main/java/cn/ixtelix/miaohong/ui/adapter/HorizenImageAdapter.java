/*
 * Turns the items that the ListAdapter base returns by position into image rows.
 * onCreateViewHolder inflates item_horizen_image, and the holder's constructor binds mImage
 * through ButterKnife. onBindViewHolder then passes each URL and that image to
 * ImageLoaderUtil.load and sets the row's click listener.
 */
package cn.ixtelix.miaohong.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.ixtelix.miaohong.R;
import cn.ixtelix.miaohong.util.ImageLoaderUtil;

/**
 * A horizontal row of album images, one URL per position. A tap hands that URL to the listener.
 */
public class HorizenImageAdapter extends ListAdapter<String, HorizenImageAdapter.ItemViewHolder> {

    private OnClickImageListener mListener;

    public HorizenImageAdapter(Context context, OnClickImageListener listener) {
        super(context);
        mListener = listener;
    }

    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.item_horizen_image, parent, false);
        return new ItemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ItemViewHolder holder, int position) {
        // url is final so that the click listener below can capture it. Each rebind replaces the
        // listener, so a recycled row reports its current URL rather than an old one.
        final String url = getItem(position);
        ImageLoaderUtil.load(getContext(), url, holder.mImage);
        holder.mImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mListener.onClickImage(url);
            }
        });
    }

    static class ItemViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.imageView)
        ImageView mImage;

        public ItemViewHolder(View itemView) {
            super(itemView);
            // Binding here, once per holder, makes sure mImage is set before onBindViewHolder
            // first runs.
            ButterKnife.bind(this, itemView);
        }
    }

    public interface OnClickImageListener {
        void onClickImage(String path);
    }
}
