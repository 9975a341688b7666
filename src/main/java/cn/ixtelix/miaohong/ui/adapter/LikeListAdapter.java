/*
 * Shows like cards from LikeItemBean data in a RecyclerView, where only the card at
 * mCurrentPosition can open with a slide animation or react to taps. onBindViewHolder hands each
 * item to convert, which fills the avatar and texts, picks the empty or signature and tags
 * section, and uses the item's select flag and mCurrentPosition to start or reset the open
 * animation. The first tap on the current card marks it selected and rebinds it so the animation
 * runs, and a later tap on that selected card starts UserInfoActivity for its user. Each holder
 * stores its running animators so that a rebind can cancel them.
 */
package cn.ixtelix.miaohong.ui.adapter;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.Intent;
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
import cn.ixtelix.miaohong.model.bean.LikeItemBean;
import cn.ixtelix.miaohong.ui.activity.UserInfoActivity;
import cn.ixtelix.miaohong.util.ImageLoaderUtil;
import cn.ixtelix.miaohong.util.Utils;

import java.util.List;

public class LikeListAdapter extends RecyclerView.Adapter<LikeListAdapter.MyViewHolder> {

    private static final String TAG = LikeListAdapter.class.getSimpleName();
    protected Context mContext;
    protected LayoutInflater mInflater;
    public List<LikeItemBean> mDatas;
    private int mLayout = R.layout.item_like_card;

    private int mCurrentPosition = 0;  //设置默认展开点

    /**
     * Half of the pt100dp dimension in pixels; when a card opens, the inner card slides up and the
     * outer card down by this amount each, so for example 200 px gives 100 px in each direction.
     */
    private int delta;

    public LikeListAdapter(Context context, List<LikeItemBean> datas) {
        mContext = context;
        mInflater = LayoutInflater.from(context);
        mDatas = datas;
        delta = mContext.getResources().getDimensionPixelSize(R.dimen.pt100dp) / 2;
        mCurrentPosition = 0;
    }

    /**
     * Tap handling reads this field at click time and so follows the change at once, but the
     * animation state of cards already on screen only changes when they are rebound, because this
     * setter sends no notify call.
     */
    public void setmCurrentPosition(int mCurrentPosition) {

        this.mCurrentPosition = mCurrentPosition;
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


    /**
     * Holders are reused for different items, so each branch below sets visibility both ways and
     * resets translation rather than only showing or moving views.
     */
    public void convert(final MyViewHolder holder, final LikeItemBean itemBean, final int position) {

        ImageLoaderUtil.load(mContext, itemBean.getUser().getHeadUrl(), holder.mIvFigure);
        holder.mTvValue.setText("匹配度: " + itemBean.getPercent() + "%");

        holder.mTvDesc.setText(itemBean.getText());

        holder.mTvName.setText(itemBean.getUser().getName());

        holder.mTvConstellation.setText(Utils.getConstellationByDate(mContext,itemBean.getUser().getBirth()));

        // The city string is split on single spaces, and its first two parts become province and
        // city, so "A B" gives A and B; a value with no space yields one part, and both fields
        // then get the same fixed placeholder text.
        String[] arr = itemBean.getUser().getCity().split(" ");
        if (arr.length >= 2) {
            holder.mTvProvince.setText(arr[0]);
            holder.mTvCity.setText(arr[1]);
        }else{
            holder.mTvProvince.setText("未知");
            holder.mTvCity.setText("未知");
        }

        // Only a selected item bound at mCurrentPosition animates open; every other item, selected
        // or not, has its animators cancelled and both cards set back to translation 0, so a
        // reused holder does not keep a previous item's open state.
        if (itemBean.isSelect()) {
            if (position == mCurrentPosition) {
                openAnimation(holder);
            }else{
                holder.mViewInnerCard.clearAnimation();
                holder.mViewOutterCard.clearAnimation();
                cancelOpenAnimation(holder);
                holder.mViewInnerCard.setTranslationY(0);
                holder.mViewOutterCard.setTranslationY(0);
            }


        } else {
            holder.mViewInnerCard.clearAnimation();
            holder.mViewOutterCard.clearAnimation();
            cancelOpenAnimation(holder);
            holder.mViewInnerCard.setTranslationY(0);
            holder.mViewOutterCard.setTranslationY(0);

        }

        // The listener keeps the bind-time position and itemBean but compares against
        // mCurrentPosition only when tapped, so taps on any other card do nothing.
        holder.mViewRoot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (position == mCurrentPosition) {
                    setSelectAndNotify(position, !itemBean.isSelect(), itemBean.getUser().getUid());
                }

            }
        });


        // The empty view appears only when the signature is empty and the tag list is null or
        // empty; otherwise the total section is shown, and the signature and tag lines are each
        // hidden when their own data is missing, with mTvBottomEmpty standing in for missing tags.
        if (TextUtils.isEmpty(itemBean.getUser().getSignature()) && (itemBean.getUser().getTag() == null || itemBean.getUser().getTag().isEmpty())) {
            holder.mViewEmpty.setVisibility(View.VISIBLE);
            holder.mViewTotal.setVisibility(View.GONE);
        } else {
            holder.mViewEmpty.setVisibility(View.GONE);
            holder.mViewTotal.setVisibility(View.VISIBLE);

            if (!TextUtils.isEmpty(itemBean.getUser().getSignature())) {
                holder.mTvSignTotal.setVisibility(View.VISIBLE);
                holder.mTvSignTotal.setText(itemBean.getUser().getSignature());
            } else {
                holder.mTvSignTotal.setVisibility(View.GONE);
            }

            if (itemBean.getUser().getTag() != null && !itemBean.getUser().getTag().isEmpty()) {

                holder.mTvTags.setVisibility(View.VISIBLE);
                holder.mTvBottomEmpty.setVisibility(View.GONE);

                // Every tag is followed by two spaces, including the last one, so the list [a, b]
                // becomes "a  b  ".
                StringBuilder builder = new StringBuilder();

                for (String tag : itemBean.getUser().getTag()) {
                    builder.append(tag).append("  ");
                }
                holder.mTvTags.setText(builder.toString());

            } else {

                holder.mTvTags.setVisibility(View.GONE);
                holder.mTvBottomEmpty.setVisibility(View.VISIBLE);

            }


        }


    }


    /**
     * Moves the inner card from its current translationY to -delta and the outer card to +delta
     * over 500 ms. Because each animation starts from the current value, a rebind in the middle of
     * a slide continues from where the cards are instead of jumping. Any animators still stored on
     * the holder are cancelled before the new pair is stored and started, so each holder runs at
     * most one pair at a time.
     */
    private void openAnimation(MyViewHolder holder) {

        ObjectAnimator innerOpenAnimation = ObjectAnimator.ofFloat(holder.mViewInnerCard
                , "translationY", holder.mViewInnerCard.getTranslationY(), delta * (-1));
        innerOpenAnimation.setDuration(500);

        ObjectAnimator outerOpenAnimation = ObjectAnimator.ofFloat(holder.mViewOutterCard
                , "translationY", holder.mViewOutterCard.getTranslationY(), delta);
        outerOpenAnimation.setDuration(500);

        cancelOpenAnimation(holder);
        holder.mInnerOpenAnimator = innerOpenAnimation;
        holder.mOuterOpenAnimator = outerOpenAnimation;
        innerOpenAnimation.start();
        outerOpenAnimation.start();
    }

    /**
     * ObjectAnimator.cancel stops a view at whatever translation it has reached, which is why the
     * reset paths in convert set translationY to 0 after calling this method; the fields are
     * nulled so that a repeated cancel does nothing.
     */
    private void cancelOpenAnimation(MyViewHolder holder) {
        if (holder.mInnerOpenAnimator != null) {
            holder.mInnerOpenAnimator.cancel();
            holder.mInnerOpenAnimator = null;
        }
        if (holder.mOuterOpenAnimator != null) {
            holder.mOuterOpenAnimator.cancel();
            holder.mOuterOpenAnimator = null;
        }
    }

    protected boolean isEnabled(int viewType) {
        return true;
    }


    /**
     * When isSelect is true, marks the item at position selected and rebinds it, so convert then
     * starts the open animation. When it is false, opens UserInfoActivity with the uid under the
     * extra key UID and leaves the item's select flag as it is.
     */
    private void setSelectAndNotify(int position, boolean isSelect, String uid) {
        if (isSelect) {
            mDatas.get(position).setSelect(true);
            notifyItemChanged(position);
        } else {
            Intent intent = new Intent(mContext, UserInfoActivity.class);
            intent.putExtra("UID", uid);
            mContext.startActivity(intent);
        }
    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }


    /**
     * Holds a card's views, which ButterKnife.bind fills in the constructor, together with the
     * open animators currently running on the card.
     */
    public static class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_figure)
        public ImageView mIvFigure;
        @BindView(R.id.tv_value)
        public TextView mTvValue;
        @BindView(R.id.tv_desc)
        public TextView mTvDesc;
        @BindView(R.id.card_view)
        public View mViewRoot;

        @BindView(R.id.view_inner_card)
        public View mViewInnerCard;

        @BindView(R.id.view_outer_card)
        public View mViewOutterCard;

        @BindView(R.id.tv_name)
        public TextView mTvName;

        @BindView(R.id.tv_constellation)
        public TextView mTvConstellation;

        @BindView(R.id.tv_province)
        public TextView mTvProvince;

        @BindView(R.id.tv_city)
        public TextView mTvCity;

        @BindView(R.id.view_info)
        public RelativeLayout mViewInfo;


        @BindView(R.id.view_empty)
        public View mViewEmpty;
        @BindView(R.id.view_total)
        public View mViewTotal;

        @BindView(R.id.tv_sign_total)
        public TextView mTvSignTotal;

        @BindView(R.id.tv_tags)
        public TextView mTvTags;

        @BindView(R.id.tv_bottom_empty)
        public TextView mTvBottomEmpty;

        @BindView(R.id.divider1)
        public View mViewDivider;

        /**
         * Package-private so the adapter can store and cancel these directly; both stay null until
         * openAnimation sets them and go back to null after cancelOpenAnimation.
         */
        ObjectAnimator mInnerOpenAnimator;
        ObjectAnimator mOuterOpenAnimator;


        public MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }


}
