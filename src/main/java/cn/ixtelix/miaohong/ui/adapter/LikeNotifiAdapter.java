/*
 * Lists like notifications from LikeModel data in a RecyclerView, where each row shows an avatar,
 * name, time, a marker for unread items and one preview: text, photo or a voice icon.
 * onBindViewHolder hands each item to convert, which fills the row and forwards taps to the
 * OnItemClickListener given at construction. The adapter keeps the caller's list by reference, and
 * removeData and changeAllandNotify edit that same list before notifying, so the caller and the
 * adapter share its contents.
 */
package cn.ixtelix.miaohong.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.ixtelix.miaohong.R;
import cn.ixtelix.miaohong.model.bean.LikeModel;
import cn.ixtelix.miaohong.util.DateUtils;
import cn.ixtelix.miaohong.util.ImageLoaderUtil;

import java.util.List;

public class LikeNotifiAdapter extends RecyclerView.Adapter<LikeNotifiAdapter.MyViewHolder> {

    protected Context mContext;
    protected LayoutInflater mInflater;
    public List<LikeModel> mDatas;
    private int mLayout = R.layout.item_like_notification;

    private OnItemClickListener mLister;

    public LikeNotifiAdapter(Context context, List<LikeModel> datas, OnItemClickListener lister) {
        mContext = context;
        mInflater = LayoutInflater.from(context);
        mDatas = datas;
        mLister = lister;
    }


    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(mContext).inflate(mLayout, parent, false);
        MyViewHolder holder = new MyViewHolder(view);
        return holder;
    }


    protected int getPosition(RecyclerView.ViewHolder viewHolder) {
        return viewHolder.getAdapterPosition();
    }


    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {

        convert(holder, mDatas.get(position), position);
    }


    public void convert(final MyViewHolder holder, final LikeModel itemBean, final int position) {

        // The listener is called without a null check, so the constructor must be given one. The
        // position passed is the holder's current adapter position at click time.
        holder.mRootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // NO_POSITION means the holder is no longer tied to an item, for example while its
                // row is being removed, so the tap is dropped; after removeData the later rows
                // have new positions, which the bind-time position would not reflect.
                int currentPosition = getPosition(holder);
                if (currentPosition == RecyclerView.NO_POSITION) {
                    return;
                }
                mLister.onItemClick(v, itemBean, currentPosition);
            }
        });

        // For unread items, the marker is brought to the front of the root layout's children and
        // its layout params re-applied, so it draws above the other children.
        if (itemBean.isHasRead()) {
            holder.mIvNewIcon.setVisibility(View.GONE);
        } else {
            holder.mIvNewIcon.setVisibility(View.VISIBLE);
            holder.mRootView.bringChildToFront(holder.mIvNewIcon);
            holder.mRootView.updateViewLayout(holder.mIvNewIcon, holder.mIvNewIcon.getLayoutParams());
        }

        holder.mIvNewIcon.setVisibility(itemBean.isHasRead() ? View.GONE : View.VISIBLE);

        ImageLoaderUtil.loadRound(mContext, itemBean.getFigurerUrl(), holder.mIvFigure, 5);

        holder.mTvName.setText(itemBean.getUserName());

        holder.mTvTime.setText(DateUtils.getTimeLong3(itemBean.getTime()));

        // If text, photo and voice are all empty, all three views are hidden.
        if (!TextUtils.isEmpty(itemBean.getText())) {
            // Text takes priority: an item with both text and a photo shows only the text, the
            // photo is shown only when the text is empty, and the voice icon only when both of
            // those are empty.
            holder.mTvArticle.setText(itemBean.getText());
            holder.mTvArticle.setVisibility(View.VISIBLE);
            holder.mIvVoice.setVisibility(View.GONE);
            holder.mIvPic.setVisibility(View.GONE);
        } else if (!TextUtils.isEmpty(itemBean.getPhoto())) {
            holder.mTvArticle.setVisibility(View.GONE);
            holder.mIvVoice.setVisibility(View.GONE);
            holder.mIvPic.setVisibility(View.VISIBLE);

            ImageLoaderUtil.loadRound(mContext, itemBean.getPhoto(), holder.mIvPic, 5);
        } else if (!TextUtils.isEmpty(itemBean.getVoice())) {

            holder.mTvArticle.setVisibility(View.GONE);
            holder.mIvVoice.setVisibility(View.VISIBLE);
            holder.mIvPic.setVisibility(View.GONE);

        } else {
            holder.mTvArticle.setVisibility(View.GONE);
            holder.mIvVoice.setVisibility(View.GONE);
            holder.mIvPic.setVisibility(View.GONE);
        }

    }

    protected boolean isEnabled(int viewType) {
        return true;
    }


    @Override
    public int getItemCount() {
        return mDatas.size();
    }


    /**
     * Fields are package-private so the binding class in this package can assign them and the
     * adapter can read them.
     */
    static class MyViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.root)
        RelativeLayout mRootView;

        @BindView(R.id.iv_new)
        ImageView mIvNewIcon;

        @BindView(R.id.iv_figure)
        ImageView mIvFigure;

        @BindView(R.id.tv_name)
        TextView mTvName;

        @BindView(R.id.tv_time)
        TextView mTvTime;

        @BindView(R.id.tv_article)
        TextView mTvArticle;

        @BindView(R.id.iv_pic)
        ImageView mIvPic;

        @BindView(R.id.iv_voice)
        ImageView mIvVoice;


        public MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Removes one entry from the shared list and reports only that row as removed, so the rows
     * after it shift up by one position; position must lie between 0 and size - 1, otherwise
     * List.remove throws.
     */
    public void removeData(int position) {
        mDatas.remove(position);
        notifyItemRemoved(position);
    }

    /**
     * Empties mDatas and then copies list into it, so the adapter keeps its own list object;
     * passing mDatas itself clears it first and leaves the adapter empty.
     */
    public void changeAllandNotify(List<LikeModel> list) {
        mDatas.clear();
        mDatas.addAll(list);
        notifyDataSetChanged();
    }


    /**
     * Receives the tapped row's view, its LikeModel and its adapter position at the moment of the
     * click.
     */
    public interface OnItemClickListener {
        void onItemClick(View view, LikeModel item, int position);
    }
}
