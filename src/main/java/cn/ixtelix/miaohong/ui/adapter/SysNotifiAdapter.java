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
import cn.ixtelix.miaohong.model.bean.SysNotificationModel;
import cn.ixtelix.miaohong.util.DateUtils;

import java.util.List;

/**
 * Lists system notifications over the caller's list, which it shares: changes to that list show
 * after a notify. Unread rows show the new icon.
 */
public class SysNotifiAdapter extends RecyclerView.Adapter<SysNotifiAdapter.MyViewHolder> {

    private Context mContext;
    private List<SysNotificationModel> mDatas;
    private OnItemClickListener mLister;

    public SysNotifiAdapter(Context context, List<SysNotificationModel> datas, OnItemClickListener lister) {
        mContext = context;
        mDatas = datas;
        mLister = lister;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_sys_notification, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {
        final SysNotificationModel itemBean = mDatas.get(position);
        holder.mRootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mLister.onItemClick(v, itemBean, position);
            }
        });
        holder.mIvNewIcon.setVisibility(itemBean.isHasRead() ? View.GONE : View.VISIBLE);
        holder.mTvArticle.setText(itemBean.getText());
        holder.mTvTime.setText(DateUtils.getTimeLong3(itemBean.getTime()));
    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }

    static class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.root)
        RelativeLayout mRootView;
        @BindView(R.id.iv_new)
        ImageView mIvNewIcon;
        @BindView(R.id.tv_time)
        TextView mTvTime;
        @BindView(R.id.tv_article)
        TextView mTvArticle;

        public MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Replaces the contents of the shared list in place, so it stays the caller's list.
     */
    public void changeAllandNotify(List<SysNotificationModel> list) {
        mDatas.clear();
        mDatas.addAll(list);
        notifyDataSetChanged();
    }

    public interface OnItemClickListener {
        void onItemClick(View view, SysNotificationModel item, int position);
    }
}
