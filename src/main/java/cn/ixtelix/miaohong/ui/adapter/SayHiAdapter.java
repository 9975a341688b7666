/*
 * Lists incoming say-hi requests in a RecyclerView with avatar, name and time. Each row switches
 * between a normal mode with accept and ignore buttons and an edit mode with a checkbox. convert
 * reads the edit and chosen flags from each SayHiItemBean and routes taps to the
 * OnInnerClickListener; the adapter never changes those flags itself. Callers update the list
 * through removeData for one row or changeAllandNotify for the whole set, and both keep mDatas and
 * the RecyclerView in step.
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
import cn.ixtelix.miaohong.model.bean.SayHiItemBean;
import cn.ixtelix.miaohong.model.bean.UserBean;
import cn.ixtelix.miaohong.util.DateUtils;
import cn.ixtelix.miaohong.util.ImageLoaderUtil;

import java.util.List;

public class SayHiAdapter extends RecyclerView.Adapter<SayHiAdapter.MyViewHolder> {

    /**
     * Shared with the caller and changed in place by removeData and changeAllandNotify, so an
     * unmodifiable list would make those throw.
     */
    public List<SayHiItemBean> mDatas;
    protected Context mContext;
    protected LayoutInflater mInflater;
    private int mLayout = R.layout.item_say_hi;
    private OnInnerClickListener onInnerClickListener;

    public SayHiAdapter(Context context, List<SayHiItemBean> datas, OnInnerClickListener onInnerClickListener) {
        mContext = context;
        mInflater = LayoutInflater.from(context);
        mDatas = datas;
        this.onInnerClickListener = onInnerClickListener;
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
    public void onBindViewHolder(MyViewHolder holder, int position) {
        convert(holder, mDatas.get(position), position);
    }

    protected boolean isEnabled(int viewType) {
        return true;
    }


    public void convert(final MyViewHolder holder, final SayHiItemBean itemBean, final int position) {

        // Both flags are read once at bind time, and the root click uses this captured isEdit, so
        // a change of edit mode shows only after the row is rebound.
        final boolean isEdit = itemBean.isEdit();
        final boolean isChecked = itemBean.isChosen();

        // Edit mode shows the checkbox and hides accept and ignore; normal mode does the reverse,
        // so only one set is visible.
        holder.mIvCheck.setVisibility(isEdit ? View.VISIBLE : View.GONE);
        holder.mIvCheck.setImageResource(isChecked ? R.mipmap.selecte_in : R.mipmap.select_un);

        holder.mBtnAccept.setVisibility(isEdit ? View.GONE : View.VISIBLE);
        holder.mBtnIgnore.setVisibility(isEdit ? View.GONE : View.VISIBLE);


        // The position is read at click time, because notifyItemRemoved does not rebind later rows.
        holder.mBtnAccept.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onInnerClickListener.onClickAccept(itemBean.getSayHiBean().getUser().getUid(), holder.getAdapterPosition());

            }
        });

        holder.mBtnIgnore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onInnerClickListener.onClickIgnore(itemBean.getSayHiBean().getUser().getUid(), holder.getAdapterPosition());
            }
        });


        holder.mRootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Outside edit mode a root tap does nothing. In edit mode the listener gets the
                // inverse of the current chosen flag, e.g. chosen false gives onCheck(true, pos),
                // and the checkbox image changes only when the row is rebound.
                if (isEdit)
                    onInnerClickListener.onCheck(!itemBean.isChosen(), holder.getAdapterPosition());

            }
        });

        UserBean itemUser = itemBean.getSayHiBean().getUser();
        // The avatar is loaded rounded with radius argument 5; tapping it passes the whole
        // UserBean instead of a position.
        ImageLoaderUtil.loadRound(mContext, itemUser.getHeadUrl(), holder.mIvFigure, 5);
        holder.mIvFigure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onInnerClickListener.onClickFigure(itemBean.getSayHiBean().getUser());
            }
        });
        holder.mTvName.setText(itemUser.getName());
        holder.mTvTime.setText(DateUtils.getTimeLong3(itemBean.getSayHiBean().getTimestamp()));
    }


    @Override
    public int getItemCount() {
        return mDatas.size();
    }


    /**
     * position must be in 0..size-1, or List.remove throws IndexOutOfBoundsException.
     */
    public void removeData(int position) {
        mDatas.remove(position);
        notifyItemRemoved(position);
    }

    public interface OnInnerClickListener {
        /**
         * onCheck receives the requested new chosen state; accept and ignore receive the sender's
         * uid and the row's current position.
         */
        void onCheck(boolean check, int position);

        void onClickAccept(String userId, int position);

        void onClickIgnore(String userId, int position);//忽略

        void onClickFigure(UserBean user);
    }

    /**
     * Replaces the contents but keeps the same list object, so the caller's reference stays valid.
     * list must not be mDatas itself, because clear runs before addAll and would leave it empty.
     */
    public void changeAllandNotify(List<SayHiItemBean> list) {
        mDatas.clear();
        mDatas.addAll(list);
        notifyDataSetChanged();
    }


    static class MyViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.root)
        View mRootView;
        @BindView(R.id.iv_figure)
        ImageView mIvFigure;
        @BindView(R.id.tv_name)
        TextView mTvName;
        @BindView(R.id.tv_time)
        TextView mTvTime;
        @BindView(R.id.btn_ignore)
        TextView mBtnIgnore;
        @BindView(R.id.btn_accept)
        TextView mBtnAccept;
        @BindView(R.id.iv_check)
        ImageView mIvCheck;

        public MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
