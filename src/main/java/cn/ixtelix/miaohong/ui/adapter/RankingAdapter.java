/*
 * Shows ranked EntryBean items in a RecyclerView with the entry picture, the author's round
 * avatar, name, like count and a rank badge whose background depends on the rank. Items come from
 * the ListAdapter base via getItem, and taps on the picture go to the onClickRankingListener
 * passed in.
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

public class RankingAdapter extends ListAdapter<EntryBean, RankingAdapter.ItemViewHolder> {

    private Context mContext;
    private onClickRankingListener mListener;

    public RankingAdapter(Context context, onClickRankingListener listener) {
        super(context);
        mListener = listener;
        mContext = context;
    }

    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.item_ranking, parent, false);
        return new ItemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ItemViewHolder holder, final int position) {
        final EntryBean entryBean = getItem(position);
        holder.mName.setText(entryBean.getUser().getName());
        // Concatenating with an empty string turns the count into text, e.g. 42 shows as "42".
        holder.mNum.setText(entryBean.getLikeCount() + "");
        ImageLoaderUtil.load(mContext, entryBean.getUrl(), holder.mPic);
        // The avatar uses the circular loader, while the entry picture above uses the plain one.
        ImageLoaderUtil.loadCircle(mContext, entryBean.getUser().getHeadUrl(), holder.mPhoto);
        // Ranks 1, 2 and 3 get their own backgrounds, and any other value, including 0 or
        // negatives, gets bg_ranking4. Every branch sets a background, so a recycled holder never
        // keeps an earlier rank's look.
        if (entryBean.getRanking() == 1) {
            holder.rankingLayout.setBackgroundResource(R.drawable.bg_ranking1);
        } else if (entryBean.getRanking() == 2) {
            holder.rankingLayout.setBackgroundResource(R.drawable.bg_ranking2);
        } else if (entryBean.getRanking() == 3) {
            holder.rankingLayout.setBackgroundResource(R.drawable.bg_ranking3);
        } else {
            holder.rankingLayout.setBackgroundResource(R.drawable.bg_ranking4);
        }
        // Rank 7 is shown as "NO.7"; the value is displayed as returned, with no range check.
        holder.mRanking.setText("NO." + entryBean.getRanking());
        // Hands over the bean captured at bind time; the listener is called directly, so it must
        // be non-null.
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
        @BindView(R.id.img_photo)
        ImageView mPhoto;
        @BindView(R.id.txt_ranking)
        TextView mRanking;
        @BindView(R.id.txt_name)
        TextView mName;
        @BindView(R.id.txt_like_num)
        TextView mNum;
        @BindView(R.id.layout_ranking)
        RelativeLayout rankingLayout;

        public ItemViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Single callback, for picture taps in the ranking list.
     */
    public interface onClickRankingListener {
        void onClickEntry(EntryBean entryBean);
    }
}
