/*
 * Shows at most six user photos from the ListAdapter base class, followed by an add tile when a
 * footer listener is given, and all of them use the item_img_select layout. getItemCount adds the
 * footer slot only when there is a footer listener and caps the total at MAX_ITEM_COUNT.
 * getItemViewType marks positions past the base count as the footer, and onBindViewHolder uses
 * that type to show either the photo or the add tile. Photo taps go to OnClickImageListener and
 * add taps to OnClickFooterListener, each only when it is set.
 */
package cn.ixtelix.miaohong.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.ixtelix.miaohong.R;
import cn.ixtelix.miaohong.model.bean.UserPhotoBean;
import cn.ixtelix.miaohong.util.ImageLoaderUtil;

public class ImageSlideAdapter extends ListAdapter<UserPhotoBean, ImageSlideAdapter.ItemViewHolder> {
    public static final int MAX_ITEM_COUNT = 6;
    private OnClickImageListener mImageListener;
    private OnClickFooterListener mFooterListener;
    private Context mContext;

    /**
     * View type tags from getItemViewType. Both types inflate the same layout and differ only in
     * which part is shown.
     */
    private static final int TYPE_ITEM = 0x100;
    private static final int TYPE_FOOTER = 0x200;

    public interface OnClickImageListener{
        void onClickImage(UserPhotoBean photo);
    }
    public interface OnClickFooterListener{
        void onClickFooter();
    }
    public ImageSlideAdapter(Context context, OnClickImageListener listener){
        this(context,listener,null);
    }

    public ImageSlideAdapter(Context context, OnClickImageListener imageListener, OnClickFooterListener footerListener) {
        super(context);
        this.mContext = context;
        this.mImageListener = imageListener;
        this.mFooterListener = footerListener;
    }

    @Override
    public int getItemViewType(int position) {

        // Positions below the base count are photos, so with 3 photos, position 3 is the footer.
        return position < super.getItemCount() ? TYPE_ITEM : TYPE_FOOTER;
    }

    @Override
    public int getItemCount() {
        // With a footer listener and 3 photos the count is min(4, 6) = 4. With 6 or more photos
        // the cap drops the footer slot, as min(7, 6) = 6. Without a footer listener, 8 photos
        // give 6 rows, the first six.
        return mFooterListener == null
                ? Math.min(super.getItemCount(),MAX_ITEM_COUNT)
                : Math.min(super.getItemCount() + 1,MAX_ITEM_COUNT);
    }

    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.item_img_select,parent,false);
        return new ItemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ItemViewHolder holder, int position) {
        switch (holder.getItemViewType()){
            case TYPE_ITEM:
                // Only positions below the base count get TYPE_ITEM, so getItem is always called
                // with an index inside the data.
                final UserPhotoBean userPhotoBean = getItem(position);
                String ossPath = userPhotoBean.getUrl();
                // Photo and add tile share one layout, so each branch shows its own part and hides
                // the other.
                holder.mImage.setVisibility(View.VISIBLE);
                holder.mAdd.setVisibility(View.GONE);
                ImageLoaderUtil.load(mContext,ossPath,holder.image);
                holder.image.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if(mImageListener != null) {
                            mImageListener.onClickImage(userPhotoBean);
                        }
                    }
                });
                break;
            case TYPE_FOOTER:
                holder.mImage.setVisibility(View.GONE);
                holder.mAdd.setVisibility(View.VISIBLE);
                holder.mAdd.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (mFooterListener != null) {
                            mFooterListener.onClickFooter();
                        }
                    }
                });
                break;
        }

    }

    public static class ItemViewHolder extends RecyclerView.ViewHolder{
        @BindView(R.id.imageView)
        ImageView image;
        @BindView(R.id.btn_add_image)
        RelativeLayout mAdd;
        @BindView(R.id.layout_image)
        RelativeLayout mImage;
        public ItemViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }
}
