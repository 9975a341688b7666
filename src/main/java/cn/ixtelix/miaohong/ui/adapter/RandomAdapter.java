/*
 * Shows EntryBean items in a RecyclerView with the author's name, the entry picture and a like
 * button whose icon and background reflect the entry's liked flag. Items come from the ListAdapter
 * base class via getItem, and clicks go to the onClickRandomListener given at construction.
 * Tapping the like button flips the flag on the bean, tells the listener, and repaints the button
 * without rebinding the row.
 */
package cn.ixtelix.miaohong.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.ixtelix.miaohong.R;
import cn.ixtelix.miaohong.model.bean.EntryBean;
import cn.ixtelix.miaohong.util.ImageLoaderUtil;

public class RandomAdapter extends ListAdapter<EntryBean, RandomAdapter.ItemViewHolder> {

    private Context mContext;
    /**
     * Called directly on every picture tap and like toggle, so it must not be null.
     */
    private onClickRandomListener mListener;

    public RandomAdapter(Context context, onClickRandomListener listener) {
        super(context);
        mListener = listener;
        mContext = context;
    }

    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.item_random, parent, false);
        return new ItemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ItemViewHolder holder, final int position) {
        final EntryBean entryBean = getItem(position);
        holder.mName.setText(entryBean.getUser().getName());
        ImageLoaderUtil.load(mContext, entryBean.getUrl(), holder.mPic);

        // Liked entries get ic_like1 on bg_btn_white and unliked ones ic_like on bg_ranking4. Both
        // branches set both resources, so a recycled holder keeps nothing from its previous row.
        if (entryBean.isHasLiked()) {
            holder.mLike.setImageResource(R.mipmap.ic_like1);
            holder.likeLayout.setBackgroundResource(R.drawable.bg_btn_white);
        } else {
            holder.mLike.setImageResource(R.mipmap.ic_like);
            holder.likeLayout.setBackgroundResource(R.drawable.bg_ranking4);
        }
        holder.likeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // toggle the like state and update the button at once
                if (entryBean.isHasLiked()) {
                    // The flag is written on the list item at the bound position and on the
                    // captured bean before the listener runs, so the listener receives the bean
                    // already in its new state.
                    getItem(position).setHasLiked(false);
                    entryBean.setHasLiked(false);
                    mListener.onClickLike(entryBean);
                    holder.mLike.setImageResource(R.mipmap.ic_like);
                    holder.likeLayout.setBackgroundResource(R.drawable.bg_ranking4);
                } else {
                    getItem(position).setHasLiked(true);
                    entryBean.setHasLiked(true);
                    mListener.onClickLike(entryBean);
                    holder.mLike.setImageResource(R.mipmap.ic_like1);
                    holder.likeLayout.setBackgroundResource(R.drawable.bg_btn_white);
                }

            }
        });
        // Picture taps pass the bean captured at bind time.
        holder.mPic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mListener.onClickEntry(entryBean);
            }
        });
    }

    static class ItemViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.img_pic)
        ImageView mPic;
        @BindView(R.id.txt_name)
        TextView mName;
        @BindView(R.id.img_like)
        ImageView mLike;
        @BindView(R.id.layout_like)
        RelativeLayout likeLayout;

        public ItemViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * onClickEntry fires for picture taps; onClickLike fires after the liked flag has been
     * toggled.
     */
    public interface onClickRandomListener {
        void onClickEntry(EntryBean entryBean);

        void onClickLike(EntryBean entryBean);
    }
}
