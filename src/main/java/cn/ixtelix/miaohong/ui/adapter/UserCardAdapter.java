/*
 * Shows a list of UserBean items as fixed-size cards in a RecyclerView, each with a top-rounded
 * photo, a name and a city, and reports photo taps to an optional listener. onCreateViewHolder
 * inflates the card layout and sizes it from the screen width. ItemViewHolder binds its three
 * views through ButterKnife. onBindViewHolder fills them from getItem(position).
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
import cn.ixtelix.miaohong.model.bean.UserBean;
import cn.ixtelix.miaohong.util.ImageLoaderUtil;
import cn.ixtelix.miaohong.util.Utils;

public class UserCardAdapter extends ListAdapter<UserBean, UserCardAdapter.ItemViewHolder> {

    private OnClickUserListener mListener;
    private Context mContext;

    public UserCardAdapter(Context context, OnClickUserListener listener) {
        super(context);
        mListener = listener;
        mContext = context;
    }

    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.item_ai_match, parent, false);
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        int screenWidth = Utils.getScreenWidth(mContext);
        // Card width is the screen width less two 76.761dp side margins: with a 1080px screen and
        // 230px from dip2px, width = 1080 - 460 = 620px. Height adds a fixed 62.328dp to that
        // width, so the card is taller than it is wide.
        int width = screenWidth - Utils.dip2px(mContext, 76.761f) *2;
        int height = width + Utils.dip2px(mContext,62.328f);
        int maxWidth = Utils.dip2px(mContext, 180f);
        int maxHeight = Utils.dip2px(mContext, 260f);
        layoutParams.width = width;
        layoutParams.height = height;
        view.setLayoutParams(layoutParams);
        return new ItemViewHolder(view);
    }


    @Override
    public void onBindViewHolder(ItemViewHolder holder, int position) {
        final UserBean user = getItem(position);
        ImageLoaderUtil.loadTopRound(mContext, user.getHeadUrl(), holder.image, 10);
        holder.mName.setText(user.getName());
        holder.mPlace.setText("来自 " + user.getCity());
        // A new listener is set on each bind so the click captures the user for this position. The
        // null check lets the adapter be built without a listener.
        holder.image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(mListener != null){
                    mListener.onClickUser(user);
                }
            }
        });
    }

    public interface OnClickUserListener{
        void onClickUser(UserBean user);
    }

    static class ItemViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.img_photo)
        ImageView image;
        @BindView(R.id.txt_name)
        TextView mName;
        @BindView(R.id.txt_place)
        TextView mPlace;
        public ItemViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
