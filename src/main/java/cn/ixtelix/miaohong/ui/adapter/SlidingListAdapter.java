/*
 * Shows chat conversations as rows that can be swiped open to reveal a delete button, and keeps at
 * most one row open at a time. Each row root is a SlidingButton that reports to this adapter
 * through onMenuIsOpen and onDownOrMove. The adapter remembers the open row in mMenu and closes it
 * when another row is touched or tapped. Row taps and confirmed deletions go to the
 * IonSlidingViewClickListener. On every bind, the last-message preview is read from MessageCache
 * for that conversation.
 */
package cn.ixtelix.miaohong.ui.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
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
import cn.ixtelix.miaohong.model.bean.ChatGroupBean;
import cn.ixtelix.miaohong.model.db.MessageCache;
import cn.ixtelix.miaohong.ui.widget.SlidingButton;
import cn.ixtelix.miaohong.util.DateUtils;
import cn.ixtelix.miaohong.util.ImageLoaderUtil;
import cn.ixtelix.miaohong.util.Utils;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMTextMessageBody;

import java.util.ArrayList;
import java.util.List;

public class SlidingListAdapter extends RecyclerView.Adapter<SlidingListAdapter.MyViewHolder> implements SlidingButton.IonSlidingButtonListener {

    private Context mContext;
    private List<ChatGroupBean> mDatas = new ArrayList<>();
    private IonSlidingViewClickListener mIDeleteBtnClickListener;
    //侧滑删除中用于实现侧滑时打开一个时，先关闭之前已经打开的
    private SlidingButton mMenu = null;

    public SlidingListAdapter(Context context, List<ChatGroupBean> dates,IonSlidingViewClickListener IDeleteBtnClick) {
        mContext=context;
        // Stores the caller's list object itself, so removeData and changeAllandNotify change the
        // list the caller holds.
        mDatas = dates;
        mIDeleteBtnClickListener = IDeleteBtnClick;
    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        // The position parameter is valid only during this bind, which is why the click handlers
        // below read the holder's layout position again.
        final ChatGroupBean chatGroupBean = mDatas.get(position);
        // mTips is cleared when no cached last message exists for the conversation.
        EMMessage emMessage = MessageCache.getLast(chatGroupBean.getConversationId());
        if (emMessage != null) {
            // Preview by message type: text messages show their body, voice and image messages
            // show fixed labels, and command messages and all other types show nothing.
            if (emMessage.getType() == EMMessage.Type.CMD) {
                holder.mTips.setText("");
            } else if (emMessage.getType() == EMMessage.Type.TXT) {
                EMTextMessageBody txtBody = (EMTextMessageBody) emMessage.getBody();
                holder.mTips.setText(txtBody.getMessage());
            } else if (emMessage.getType() == EMMessage.Type.VOICE) {
                holder.mTips.setText("[音频]");
            } else if (emMessage.getType() == EMMessage.Type.IMAGE) {
                holder.mTips.setText("[图片]");
            } else {
                holder.mTips.setText("");
            }
        } else {
            holder.mTips.setText("");
        }
        holder.mName.setText(chatGroupBean.getName());
        ImageLoaderUtil.loadRound(mContext, chatGroupBean.getUser().getHeadUrl(), holder.image, 10);
        holder.mDate.setText(DateUtils.getTimeLong2(chatGroupBean.getTimestamp()));
        // Fixes the content area to the full screen width on every bind.
        holder.layout_content.getLayoutParams().width = Utils.getScreenWidth(mContext);
        holder.layout_content.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //如果有菜单打开，关闭；否则回调条目点击
                if (menuIsOpen()) {
                    closeMenu();
                } else {
                    // The layout position is read at tap time because rows above this one may have
                    // been removed since the holder was bound.
                    int position = holder.getLayoutPosition();
                    mIDeleteBtnClickListener.onItemClick(v,position,chatGroupBean);
                }
            }
        });

        holder.btn_Delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read when the delete button is tapped and kept for the dialog's
                // confirm callback.
                final int n = holder.getLayoutPosition();
                new MaterialDialog.Builder(mContext).title("删除对话")
                        .positiveText(R.string.action_confirm).negativeText(R.string.action_cancel)
                        .onPositive(new MaterialDialog.SingleButtonCallback() {
                            @Override
                            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                // The row is removed and the adapter notified before the listener
                                // hears of the deletion, and the open menu is then closed; on
                                // cancel the menu is only closed.
                                removeData(n);
                                mIDeleteBtnClickListener.onDeleteBtnCilck(chatGroupBean);
                                closeMenu();
                            }
                        }).onNegative(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        closeMenu();
                    }
                }).show();
            }
        });

    }


    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        //实例化展示的view
        View v =  LayoutInflater.from(mContext).inflate(R.layout.item_slide, parent, false);
        //实例化viewholder
        MyViewHolder holder = new MyViewHolder(v);
        return holder;
    }

    /**
     * The inflated row root must be a SlidingButton, because the constructor casts itemView to it
     * in order to register this adapter as its listener.
     */
    class MyViewHolder extends RecyclerView.ViewHolder{
        @BindView(R.id.layout_content)
        ViewGroup layout_content;
        @BindView(R.id.rl_delete)
        RelativeLayout btn_Delete;

        @BindView(R.id.img_photo)
        ImageView image;
        @BindView(R.id.txt_name)
        TextView mName;
        @BindView(R.id.txt_tips)
        TextView mTips;
        @BindView(R.id.txt_date)
        TextView mDate;
        public MyViewHolder(View itemView) {
            super(itemView);
            // Fills the annotated fields above from views inside the inflated row.
            ButterKnife.bind(this, itemView);
            ((SlidingButton) itemView).setSlidingButtonListener(SlidingListAdapter.this);
        }
    }

    public void removeData(int position) {
        // List.remove throws for a position outside 0 to size minus 1; notifyItemRemoved then
        // removes only that row from the display.
        mDatas.remove(position);
        notifyItemRemoved(position);
    }

    public void changeAllandNotify(List<ChatGroupBean> mData) {
        // The old list is emptied unless it is the given list object, then replaced by it.
        if (mDatas != mData) {
            // Clearing the old list also empties any list the caller still holds from the
            // constructor or an earlier call.
            mDatas.clear();
        }
        mDatas = mData;
        // Every row is bound again after the swap, and each one reads its last message from the
        // cache again.
        notifyDataSetChanged();
    }

    /**
     * 删除菜单打开信息接收
     */
    @Override
    public void onMenuIsOpen(View view) {
        // Called by a row when its menu opens; that row becomes the one to close later.
        mMenu = (SlidingButton) view;
    }

    /**
     * 滑动或者点击了Item监听
     *
     * @param slidingButtonView
     */
    @Override
    public void onDownOrMove(SlidingButton slidingButtonView) {
        // Touching a different row closes the open one; touching the row that is already open
        // leaves it open.
        if (menuIsOpen()) {
            if (mMenu != slidingButtonView) {
                closeMenu();
            }
        }
    }

    /**
     * 关闭菜单
     */
    public void closeMenu() {
        // Does nothing when no menu is open; clearing mMenu afterwards keeps menuIsOpen false
        // until a row reports opening again.
        if (menuIsOpen()) {
            mMenu.closeMenu();
            mMenu = null;
        }
    }

    /**
     * True exactly when some row's menu is recorded as open; the result is a boxed Boolean.
     */
    public Boolean menuIsOpen() {
        if (mMenu != null) {
            return true;
        } else {
            return false;
        }
    }

    public interface IonSlidingViewClickListener {
        /**
         * position is the row's layout position at tap time.
         */
        void onItemClick(View view,int position,ChatGroupBean chatConversation);
        /**
         * Called after the conversation has already been removed from the adapter's list.
         */
        void onDeleteBtnCilck(ChatGroupBean chatConversation);
    }
}
