/*
 * Shows a list of match results in a RecyclerView, one row per PageMatchBean, with the matched
 * user's avatar, match percentage, text, name, constellation text from the birth value, and
 * province and city. onCreateViewHolder inflates item_page_chose, and MyViewHolder binds its views
 * through Butter Knife. onBindViewHolder hands the row's bean to convert, which fills the views.
 * The constructor's list is held, not copied, so callers that change it must notify the adapter
 * themselves.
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
import cn.ixtelix.miaohong.model.bean.PageMatchBean;
import cn.ixtelix.miaohong.util.ImageLoaderUtil;
import cn.ixtelix.miaohong.util.Utils;

import java.util.List;

public class PageChoseAdapter extends RecyclerView.Adapter<PageChoseAdapter.MyViewHolder> {

    /**
     * Backing list, shared with the caller; getItemCount and onBindViewHolder read it directly, so
     * its size must match what the adapter last reported.
     */
    public List<PageMatchBean> mDatas;
    protected Context mContext;
    protected LayoutInflater mInflater;
    private int mLayout = R.layout.item_page_chose;

    public PageChoseAdapter(Context context, List<PageMatchBean> datas) {
        mContext = context;
        mInflater = LayoutInflater.from(context);
        mDatas = datas;
    }


    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself.
        View view = LayoutInflater.from(mContext).inflate(mLayout, parent, false);
        MyViewHolder holder = new MyViewHolder(view);
        return holder;
    }

    /**
     * Returns the holder's current adapter position, which can be RecyclerView.NO_POSITION while
     * the holder is being removed.
     */
    protected int getPosition(RecyclerView.ViewHolder viewHolder) {
        return viewHolder.getAdapterPosition();
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        convert(holder, mDatas.get(position), position);
    }

    protected boolean isEnabled(int viewType) {
        return true;
    }

    public void convert(MyViewHolder holder, PageMatchBean itemBean, int position) {

        ImageLoaderUtil.load(mContext, itemBean.getUser().getHeadUrl(), holder.mIvFigure);
        // The percentage is appended to a fixed label with a trailing %, e.g. 85 shows as the
        // label followed by 85%.
        holder.mTvValue.setText("匹配度: " + itemBean.getPercent() + "%");
        holder.mTvDesc.setText(itemBean.getText());
        holder.mTvName.setText(itemBean.getUser().getName());
        holder.mTvConstellation.setText(Utils.getConstellationByDate(mContext, itemBean.getUser().getBirth()));
        // city is stored as "province city"
        String[] arr = itemBean.getUser().getCity().split(" ");
        // Only the first two space-separated parts are used: "X Y" shows X and Y, "X Y Z" also
        // shows X and Y, and a value with no space (or empty) splits into one part, so both views
        // get the placeholder.
        if (arr.length >= 2) {
            holder.mTvProvince.setText(arr[0]);
            holder.mTvCity.setText(arr[1]);
        } else {
            holder.mTvProvince.setText("未知");
            holder.mTvCity.setText("未知");
        }


    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }

    public static class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_figure)
        public ImageView mIvFigure;
        @BindView(R.id.tv_value)
        public TextView mTvValue;
        @BindView(R.id.tv_desc)
        public TextView mTvDesc;
        @BindView(R.id.tv_name)
        public TextView mTvName;
        @BindView(R.id.tv_constellation)
        public TextView mTvConstellation;
        @BindView(R.id.tv_province)
        public TextView mTvProvince;
        @BindView(R.id.tv_city)
        public TextView mTvCity;

        public MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
