/*
 * Shows a list of profile menu rows, each built from a ProfileItemBean with an icon, a label and a
 * count. Holders come from the shared ViewHolder helper and receive click and long-click listeners
 * once, at creation. Those listeners look up the row's current position and bean when pressed and
 * pass them to the OnItemClickListener set through setOnItemClickListener. convert decides what
 * the count shows by matching the row's label text.
 */
package cn.ixtelix.miaohong.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.ixtelix.miaohong.R;
import cn.ixtelix.miaohong.base.OnItemClickListener;
import cn.ixtelix.miaohong.base.ViewHolder;
import cn.ixtelix.miaohong.model.bean.ProfileItemBean;
import cn.ixtelix.miaohong.util.Utils;

import java.util.List;

public class MyProfileAdapter extends RecyclerView.Adapter<ViewHolder> {

    protected Context mContext;
    protected LayoutInflater mInflater;
    public List<ProfileItemBean> mDatas;
    private int mLayout = R.layout.item_profile;
    /**
     * Optional. While it is null, clicks do nothing and long clicks return false, so they are not
     * consumed.
     */
    private OnItemClickListener mOnItemClickListener;

    public MyProfileAdapter(Context context, List<ProfileItemBean> dataList) {
        mContext = context;
        mInflater = LayoutInflater.from(context);
        mDatas = dataList;
    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ViewHolder viewHolder = ViewHolder.get(mContext, null, parent, mLayout, -1);
        // Listeners are attached once per holder here, not in onBindViewHolder. The row is
        // resolved at click time, so a reused holder never reports a stale bean.
        setListener(parent, viewHolder, viewType);
        return viewHolder;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }

    protected int getPosition(RecyclerView.ViewHolder viewHolder) {
        return viewHolder.getAdapterPosition();
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        convert(holder, mDatas.get(position));
    }


    public void convert(ViewHolder holder, ProfileItemBean profileItemBean) {
        holder.setImageResource(R.id.iv_icon, profileItemBean.getIcon());
        holder.setText(R.id.tv_content, profileItemBean.getContent());

        // The label string decides the row's style, so renaming a label changes how its count is
        // shown. "我的动态" shows a count text: 0 gives "暂无动态" and 4 gives "4条动态". "黑名单" hides both
        // count views, and any other label falls through to the numeric badge.
        switch (profileItemBean.getContent()) {
            case "我的动态":
                holder.setVisible(R.id.tv_article_num, true);
                holder.setVisible(R.id.tv_notification_num, false);
                if (profileItemBean.getNum() == 0) {
                    holder.setText(R.id.tv_article_num, "暂无动态");
                } else {
                    holder.setText(R.id.tv_article_num, profileItemBean.getNum() + "条动态");
                }

                break;
            case "黑名单":
                holder.setVisible(R.id.tv_article_num, false);
                holder.setVisible(R.id.tv_notification_num, false);
                break;

            default:
                holder.setVisible(R.id.tv_article_num, false);
                // A count of 0 or less hides the badge. Counts from 1 to 9 reset the padding to
                // zero, because a reused holder may still carry the wider padding left over from
                // an earlier two-digit count.
                if (profileItemBean.getNum() <= 0) {
                    holder.setVisible(R.id.tv_notification_num, false);
                } else if (profileItemBean.getNum() < 10) {
                    holder.setVisible(R.id.tv_notification_num, true);
                    TextView textView = (TextView) holder.getView(R.id.tv_notification_num);
                    textView.setPadding(0, 0, 0, 0);

                } else {
                    // two-digit counts get horizontal padding
                    holder.setVisible(R.id.tv_notification_num, true);
                    TextView textView = (TextView) holder.getView(R.id.tv_notification_num);
                    textView.setPadding(Utils.dip2px(mContext, 10f), 0, Utils.dip2px(mContext, 10f), 0);

                }
                // The text is set even when the badge is hidden, so the view always holds the
                // current count.
                holder.setText(R.id.tv_notification_num, profileItemBean.getNum() + "");
                break;
        }
    }

    protected boolean isEnabled(int viewType) {
        return true;
    }

    protected void setListener(final ViewGroup parent, final ViewHolder viewHolder, int viewType) {
        if (isEnabled(viewType)) {
            viewHolder.getConvertView().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnItemClickListener != null) {
                        int position = getPosition(viewHolder);
                        // NO_POSITION (-1) means the row is being removed or the data was just
                        // reset and not yet laid out. The click is dropped rather than indexing
                        // mDatas with -1.
                        if (position == RecyclerView.NO_POSITION) {
                            return;
                        }
                        mOnItemClickListener.onItemClick(parent, v, mDatas.get(position), position);
                    }
                }
            });

            viewHolder.getConvertView().setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    if (mOnItemClickListener != null) {
                        int position = getPosition(viewHolder);
                        if (position == RecyclerView.NO_POSITION) {
                            return false;
                        }
                        // The listener's return value decides whether the long click is consumed.
                        return mOnItemClickListener.onItemLongClick(parent, v, mDatas.get(position), position);
                    }
                    return false;
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }

    public void removeData(int position) {
        // position must be a valid index into mDatas. Only this row is notified, and the rows
        // after it shift up.
        mDatas.remove(position);
        notifyItemRemoved(position);
    }

    public void changeAllandNotify(List<ProfileItemBean> list) {
        // Replaces the list reference instead of copying into it, so later removeData calls change
        // the list passed here, not the previous one.
        mDatas = list;
        notifyDataSetChanged();
    }
}
