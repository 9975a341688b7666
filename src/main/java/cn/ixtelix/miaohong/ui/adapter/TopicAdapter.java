/*
 * Feeds a RecyclerView with posts, optionally placing one theme header row at adapter position 1
 * while show is true. getItemViewType, getItemCount, onBindViewHolder, getItemByPosition and
 * removeItemByPositionAndNotify share one row-to-list mapping: row 0 is post 0, row 1 is the
 * header, and each row n above 1 is post n-1. Binding fills a TopicViewHolder from its PostBean
 * and wires its clicks to the OnClickTopicListener; the like button also updates the stored post
 * and the row itself before the listener hears of it. Closing the header clears show, and from
 * then on rows and list indexes are the same.
 */
package cn.ixtelix.miaohong.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.bingoogolapple.photopicker.activity.BGAPhotoPreviewActivity;
import cn.bingoogolapple.photopicker.widget.BGANinePhotoLayout;
import cn.ixtelix.miaohong.R;
import cn.ixtelix.miaohong.model.bean.PostBean;
import cn.ixtelix.miaohong.model.bean.ThemeBean;
import cn.ixtelix.miaohong.model.bean.UserBean;
import cn.ixtelix.miaohong.model.db.AccountManager;
import cn.ixtelix.miaohong.ui.widget.ExpandableTextView;
import cn.ixtelix.miaohong.util.DateUtils;
import cn.ixtelix.miaohong.util.ImageLoaderUtil;

import java.util.ArrayList;
import java.util.List;

public class TopicAdapter extends ListAdapter<PostBean, TopicAdapter.ItemViewHolder> {

    /**
     * These values only tell the two row kinds apart in getItemViewType, onCreateViewHolder and
     * onBindViewHolder.
     */
    private static final int TYPE_DEFAULT = 0x200;
    private static final int TYPE_ITEM = 0x100;

    /**
     * Receives the header, voice, chat, like, menu and theme clicks from bound rows.
     */
    private OnClickTopicListener mListener;
    private Context mContext;

    /**
     * Sets the theme shown in the header label and handed to onClickTopic; the label only changes
     * at the header's next bind.
     */
    public void setTheme(ThemeBean themeBean) {
        this.themeBean = themeBean;
    }

    private ThemeBean themeBean;

    /**
     * True while the header row is part of the list, and every position mapping checks it. The
     * close button sets it to false, and nothing in this class sets it back.
     */
    private boolean show = true;

    /**
     * Keeps the constructor's show value for ExpandableTextView even after the header is closed,
     * so closing it does not change what the text view is given.
     */
    private boolean isTopicPage = false;

    /**
     * show decides both whether the header row starts present and the isTopicPage flag passed to
     * every post's text view.
     */
    public TopicAdapter(Context context, OnClickTopicListener listener, boolean show) {
        super(context);

        mListener = listener;
        mContext = context;
        this.show = show;
        isTopicPage = show;
    }

    /**
     * Example with show true and three posts: rows 0, 2 and 3 are TYPE_ITEM and row 1 is
     * TYPE_DEFAULT. With an empty list only row 0 exists, and it is the header. With show false
     * every row is a post.
     */
    @Override
    public int getItemViewType(int position) {
        int viewType = TYPE_DEFAULT;
        if (show) {
            if (getItems().size()>0){
                if(position != 1) viewType = TYPE_ITEM;
            }
        }else{
            viewType = TYPE_ITEM;
        }

        return viewType;
    }

    @Override
    public int getItemCount() {
        // One extra row for the header while show is true, so three posts give four rows; an empty
        // list still gives one row, the header alone.
        return  show ? getItems().size()+1: getItems().size();
    }

    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ItemViewHolder holder;
        // The view type picks the layout: the header layout for TYPE_DEFAULT, the post layout for
        // any other value.
        if(viewType == TYPE_DEFAULT){
            View view = LayoutInflater.from(getContext()).inflate(R.layout.item_topic_default, parent, false);
            holder = new DefaultViewHolder(view);
        }else{
            View view = LayoutInflater.from(getContext()).inflate(R.layout.item_topic, parent, false);
            holder = new TopicViewHolder(view);
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(ItemViewHolder holder, final int position) {
        if(holder.getItemViewType() == TYPE_DEFAULT){
            final DefaultViewHolder dHolder = (DefaultViewHolder) holder;
            // With no theme set the label keeps whatever text it already had.
            if(themeBean != null){
                String label = "#"+themeBean.getTitle()+"#";
                dHolder.mLabel.setText(label);
            }
            // The inside button passes themeBean as it is at click time, so it is null if setTheme
            // was never called.
            dHolder.btnInside.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    mListener.onClickTopic(themeBean);
                }
            });
            dHolder.btnClose.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Hiding the layout and clearing show both happen before notifyItemRemoved, so
                    // the RecyclerView sees one row fewer from getItemCount and posts map straight
                    // to list indexes after that.
                    dHolder.mLayout.setVisibility(View.GONE);
                    show = false;
                    notifyItemRemoved(dHolder.getAdapterPosition());
                }
            });
        }else{
            final TopicViewHolder tHolder = (TopicViewHolder) holder;
            final  PostBean topic;
            // Same mapping as getItemByPosition; with the header shown, row 3 reads post 2.
            if(show){
                if(position ==0){
                    topic = getItem(position);
                }else{
                    topic = getItem(position-1);
                }
            }else{
                topic = getItem(position);
            }
            final PostBean bean = topic;
            final UserBean userBean = topic.getUser();

            ImageLoaderUtil.loadRound(mContext, userBean.getHeadUrl(),tHolder.mPhoto,5);
            tHolder.mName.setText(userBean.getName());
            // Sex 0 gets the girls icon and any other value the boys icon. Each branch in this
            // bind sets its view both ways because holders are reused for other posts.
            if(userBean.getSex()==0){
                tHolder.mGender.setImageResource(R.mipmap.girls);
            }else {
                tHolder.mGender.setImageResource(R.mipmap.boys);
            }
            tHolder.mTime.setText(DateUtils.getTimeLong(topic.getTimestamp()));
            // The place row is hidden for a null or empty position string.
            if(!TextUtils.isEmpty(topic.getPosition())) {
                tHolder.mLayoutPlace.setVisibility(View.VISIBLE);
                tHolder.mPlace.setText(topic.getPosition());
            }else{
                tHolder.mLayoutPlace.setVisibility(View.GONE);
            }
            // The voice row appears only with a non-empty voice URL and a non-zero length; 12
            // seconds shows as 12". Otherwise it is hidden.
            if(topic.getVoice()!=null && !topic.getVoice().equals("")){
                if(topic.getSeconds() != 0){
                    final String url = topic.getVoice();
                    tHolder.voiceLayout.setVisibility(View.VISIBLE);
                    tHolder.mVoice.setText(topic.getSeconds()+"\"");
                    tHolder.voiceLayout.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            mListener.onClickVoice(url);
                        }
                    });
                }else{
                    tHolder.voiceLayout.setVisibility(View.GONE);
                }
            }else{
                tHolder.voiceLayout.setVisibility(View.GONE);
            }

            // With no photos the nine-photo layout gets an empty list, clearing images left from
            // the post this holder showed before.
            if(topic.getPhotos()!=null){
                tHolder.photoLayout.setData(topic.getPhotos());
                // The delegate opens the preview screen at the tapped photo's index within this
                // post's photos.
                tHolder.photoLayout.setDelegate(new BGANinePhotoLayout.Delegate() {
                    @Override
                    public void onClickNinePhotoItem(BGANinePhotoLayout ninePhotoLayout, View view, int position, String model, List<String> models) {
                        ArrayList<String> photoList = (ArrayList<String>) models;
                        mContext.startActivity(BGAPhotoPreviewActivity.newIntent(mContext, null, photoList, position));
                    }
                });
            } else {
                tHolder.photoLayout.setData(new ArrayList<String>());
            }


            // Liked posts get the blue count and filled icon, others grey; the count text reads
            // like "5喜欢".
            if (topic.isHasLiked()) {
                tHolder.mLike.setTextColor(mContext.getResources().getColor(R.color.text_blue));
                tHolder.mImgLike.setImageResource(R.mipmap.ic_like1);
            } else {
                tHolder.mLike.setTextColor(mContext.getResources().getColor(R.color.gray_60));
                tHolder.mImgLike.setImageResource(R.mipmap.ic_like);
            }

            tHolder.mLike.setText(topic.getLikeCount() + "喜欢");

            // Own posts hide the chat button; a self-only own post also hides the like button and
            // shows the self-only marker. Posts by other users show both chat and like and hide
            // the marker.
            if (topic.getUser().getUid().equals(AccountManager.getKeyUid(mContext))) {
                tHolder.btnChat.setVisibility(View.GONE);
                tHolder.btnLike.setVisibility(topic.isSelfOnly() ? View.GONE : View.VISIBLE);
                tHolder.mViewSelfOnly.setVisibility(topic.isSelfOnly() ? View.VISIBLE : View.GONE);
            } else {
                tHolder.btnLike.setVisibility(View.VISIBLE);
                tHolder.btnChat.setVisibility(View.VISIBLE);
                tHolder.mViewSelfOnly.setVisibility(View.GONE);
            }

            // bean is captured at each bind, so a click reports the post this holder showed at its
            // latest bind.
            tHolder.btnChat.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    mListener.onClickChat(bean);
                }
            });

            tHolder.mBtnMenu.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The menu button's window coordinates go to the listener as x and y, and the
                    // owner check picks which menu callback is used.
                    int[] location = new int[2];
                    view.getLocationInWindow(location);
                    if (bean.getUser().getUid().equals(AccountManager.getKeyUid(mContext))) {
                        // The row's current adapter position, which counts the header row while
                        // show is true; rows below a removed one move up without a new bind.
                        mListener.onClickMyPostMenu(view, tHolder.getAdapterPosition(), bean.isSelfOnly(), bean.getPostId(),location[0], location[1]);

                    } else {
                        mListener.onClickOtherPostMenu(view, tHolder.getAdapterPosition(), bean.getPostId(),location[0], location[1]);
                    }


                }
            });
            tHolder.btnLike.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Flips the like locally before the listener hears of it. A liked post with 5
                    // likes becomes unliked with 4; otherwise it gains one and becomes liked.
                    // index is this post's list index, from the row's current position as above.
                    int row = tHolder.getAdapterPosition();
                    final int index = (show && row != 0) ? row - 1 : row;
                    if (bean.isHasLiked()) {
                        getItems().get(index).setHasLiked(false);
                        int likeCount = bean.getLikeCount()-1;
                        getItems().get(index).setLikeCount(likeCount);
                        tHolder.mLike.setText(likeCount + "喜欢");
                        bean.setLikeCount(likeCount);
                        bean.setHasLiked(false);
                        tHolder.mLike.setTextColor(mContext.getResources().getColor(R.color.gray_60));
                        tHolder.mImgLike.setImageResource(R.mipmap.ic_like);
                    } else {
                        getItems().get(index).setHasLiked(true);
                        int  likeCount= bean.getLikeCount()+1;
                        getItems().get(index).setLikeCount(likeCount);
                        tHolder.mLike.setText(likeCount + "喜欢");
                        bean.setLikeCount(likeCount);
                        bean.setHasLiked(true);
                        tHolder.mLike.setTextColor(mContext.getResources().getColor(R.color.text_blue));
                        tHolder.mImgLike.setImageResource(R.mipmap.ic_like1);
                    }
                    // The listener is called after the row already shows the new state, and gets
                    // the post with its updated values.
                    mListener.onClickLike(bean);
                }

            });
            // With a theme, the label goes in front of the text and is also passed on its own;
            // theme "cats" and text "hi" give "#cats#hi". A click on the text reports the theme
            // string.
            if(topic.getTheme()!=null){
                String label = "#"+topic.getTheme()+"#";
                String txt = label + topic.getText();
                tHolder.expandableTextView.setText(label, txt, true,isTopicPage);
                tHolder.expandableTextView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mListener.onClickTheme(bean.getTheme());
                    }
                });
            }else {
                String txt = topic.getText();
                tHolder.expandableTextView.setText(null, txt, true,isTopicPage);
            }
        }
    }

    /**
     * Maps an adapter row to its post: with show true, row 0 gives post 0 and row 4 gives post 3;
     * with show false the row is the index. With the header shown, row 1 also returns post 0.
     */
    public PostBean getItemByPosition(int position){
        PostBean result;
        if(show){
            if(position==0){
                result =  getItem(position);
            }else{
                result = getItem(position-1);
            }
        }else{
            result = getItem(position);
        }
        return result;
    }

    /**
     * Removes the post of adapter row position (same mapping as getItemByPosition) and notifies
     * that row.
     */
    public void removeItemByPositionAndNotify(int position) {
        if(show){
            if(position==0){
                getItems().remove(position);
            }else{
                getItems().remove(position - 1);
            }
        }else{
            getItems().remove(position );
        }
        // The row, not the list index, is notified; with show true, row 2 removes post 1 and
        // notifies row 2.
        notifyItemRemoved(position);
    }

    /**
     * Common base so the adapter can hold header and post holders under one type.
     */
    static class ItemViewHolder extends RecyclerView.ViewHolder {

        public ItemViewHolder(View itemView) {
            super(itemView);
        }
    }

    static class DefaultViewHolder extends ItemViewHolder{
        @BindView(R.id.txt_label)
        TextView mLabel;
        @BindView(R.id.btn_inside)
        TextView btnInside;
        @BindView(R.id.btn_close)
        ImageView btnClose;
        @BindView(R.id.layout_defalut)
        LinearLayout mLayout;
        public DefaultViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }


    static class TopicViewHolder extends ItemViewHolder {
        @BindView(R.id.img_photo)
        ImageView mPhoto;
        @BindView(R.id.txt_name)
        TextView mName;
        @BindView(R.id.txt_time)
        TextView mTime;
        @BindView(R.id.txt_place)
        TextView mPlace;
        @BindView(R.id.layout_place)
        View mLayoutPlace;
        @BindView(R.id.npl_item_moment_photos)
        BGANinePhotoLayout photoLayout;
        @BindView(R.id.tv_like_num)
        TextView mLike;
        @BindView(R.id.img_like)
        ImageView mImgLike;
        @BindView(R.id.btn_chat)
        LinearLayout btnChat;
        @BindView(R.id.btn_like)
        LinearLayout btnLike;
        @BindView(R.id.expandable_text)
        ExpandableTextView expandableTextView;
        @BindView(R.id.voice_layout)
        RelativeLayout voiceLayout;
        @BindView(R.id.txt_voice)
        TextView mVoice;
        @BindView(R.id.img_gender)
        ImageView mGender;
        @BindView(R.id.btn_menu)
        View mBtnMenu;
        @BindView(R.id.layout_self_only)
        View mViewSelfOnly;

        /**
         * Same binding step for the post layout; all sixteen ids must be present.
         */
        public TopicViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Finds the post with the same id and copies its liked flag and like count from postBean, then
     * redraws every row. With no matching id nothing changes and no redraw is made.
     */
    public void resetLike(PostBean postBean) {
        int index = -1;
        for (PostBean post : getItems()) {
            if (postBean.getPostId() == post.getPostId()) {
                index = getItems().indexOf(post);
            }
        }
        if (index != -1) {
            getItems().get(index).setHasLiked(postBean.isHasLiked());
            getItems().get(index).setLikeCount(postBean.getLikeCount());
            notifyDataSetChanged();
        }
    }

    /**
     * Callbacks for clicks in header and post rows; positions are adapter rows, so they count the
     * header while it is shown.
     */
    public interface OnClickTopicListener {

        void onClickTopic(ThemeBean theme);

        void onClickVoice(String url);

        void onClickChat(PostBean postBean);

        void onClickLike(PostBean postBean);

        /**
         * x and y are the menu button's window coordinates; isSelfOnly is the post's flag at click
         * time.
         */
        void onClickMyPostMenu(View view, int position, boolean isSelfOnly, int postId,int x,int y);

        void onClickOtherPostMenu(View view, int position, int postId,int x,int y);

        void onClickTheme(String content);
    }
}
