/*
 * Shows BlackItemBean rows in a RecyclerView. Each row has a round avatar, a name, and either a
 * recover button or, in edit mode, a check mark. convert draws each row from the bean's isEdit and
 * isChosen flags. Taps do not change any bean here: they go to OnInnerClickListener with the row's
 * current adapter position, so the caller must update the beans and notify the adapter before a
 * row changes. mDatas is the caller's own list, and removeData and changeAllandNotify edit it in
 * place.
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
import cn.ixtelix.miaohong.model.bean.BlackItemBean;
import cn.ixtelix.miaohong.model.bean.UserBean;
import cn.ixtelix.miaohong.util.ImageLoaderUtil;

import java.util.List;

public class BlackAdapter extends RecyclerView.Adapter<BlackAdapter.MyViewHolder>{
    protected Context mContext;
    public List<BlackItemBean> mDatas;
    protected LayoutInflater mInflater;
    private OnInnerClickListener onInnerClickListener;

    private int mLayout = R.layout.item_black;

    public BlackAdapter(Context context, List<BlackItemBean> datas,OnInnerClickListener onInnerClickListener) {
        mContext = context;
        mInflater = LayoutInflater.from(context);
        mDatas = datas;
        this.onInnerClickListener = onInnerClickListener;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(mLayout, parent, false);
        MyViewHolder myViewHolder = new MyViewHolder(view);
        return myViewHolder;
    }
    protected int getPosition(RecyclerView.ViewHolder viewHolder) {
        return viewHolder.getAdapterPosition();
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        // The bean at the same index is drawn, so mDatas must not change without a matching notify
        // call, or positions and rows stop matching.
        convert(holder, mDatas.get(position), position);
    }

    public void convert(final MyViewHolder holder, final BlackItemBean itemBean, final int position) {
        // isEdit is copied when the row is bound, and the root click handler reads this copy, so a
        // change of edit mode reaches taps only after the row is bound again.
        final boolean isEdit = itemBean.isEdit();
        boolean isChecked = itemBean.isChosen();
        holder.mIvCheck.setVisibility(isEdit ? View.VISIBLE : View.GONE);
        holder.mIvCheck.setImageResource(isChecked ? R.mipmap.selecte_in : R.mipmap.select_un);

        holder.mBtnRecover.setVisibility(isEdit ? View.GONE : View.VISIBLE);
        holder.mBtnRecover.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read when the button is clicked rather than taken from bind
                // time, because removals may have shifted the row since then. It can be
                // RecyclerView.NO_POSITION while the row is being removed.
                onInnerClickListener.onClickRecover(itemBean.getUserBean().getUid(),holder.getAdapterPosition());
            }
        });
        holder.mRootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isEdit){
                    // Reports the opposite of the bean's current chosen flag, so a chosen row
                    // sends false. Outside edit mode a tap on the root does nothing.
                    onInnerClickListener.onCheck(!itemBean.isChosen(),holder.getAdapterPosition());
                }
            }
        });

        UserBean userBean = itemBean.getUserBean();
        ImageLoaderUtil.loadRound(mContext,userBean.getHeadUrl(),holder.mIvFigure,5);
        holder.mTvName.setText(userBean.getName());

    }
    protected boolean isEnabled(int viewType) {
        return true;
    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }

    /**
     * position must be a valid index into mDatas, because List.remove throws
     * IndexOutOfBoundsException otherwise. notifyItemRemoved then updates only that row.
     */
    public void removeData(int position) {
        mDatas.remove(position);
        notifyItemRemoved(position);
    }

    public interface OnInnerClickListener {
        void onClickRecover(String uid,int position);
        void onCheck(boolean checked,int position);
    }

    /**
     * The new items are copied into the existing mDatas instead of replacing the reference, so the
     * list given to the constructor also ends up holding them.
     */
    public void changeAllandNotify(List<BlackItemBean> list){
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
        @BindView(R.id.btn_recover)
        TextView mBtnRecover;
        @BindView(R.id.iv_check)
        ImageView mIvCheck;

        public MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
