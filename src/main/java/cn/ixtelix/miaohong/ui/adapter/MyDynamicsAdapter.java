/*
 * Shows the user's own posts in a RecyclerView list, one PostBean per row from mDatas. Each bind
 * runs convert, which fills the row through separate render steps for time and text, voice clip,
 * photos, place, and the like or self-only state. Every step both sets content and toggles
 * visibility, because holders are reused and must not keep a previous row's state. Voice and menu
 * clicks go to the OnClickTopicListener given at construction, while photo taps open the preview
 * screen directly. removeData, changeAllandNotify and addAllandNotify edit mDatas and then notify
 * the view.
 */
package cn.ixtelix.miaohong.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.bingoogolapple.photopicker.activity.BGAPhotoPreviewActivity;
import cn.bingoogolapple.photopicker.widget.BGANinePhotoLayout;
import cn.ixtelix.miaohong.R;
import cn.ixtelix.miaohong.model.bean.PostBean;
import cn.ixtelix.miaohong.util.DateUtils;

import java.util.ArrayList;
import java.util.List;

public class MyDynamicsAdapter extends RecyclerView.Adapter<MyDynamicsAdapter.MyViewHolder> {

    protected Context mContext;
    protected LayoutInflater mInflater;
    /**
     * This is the caller's list held by reference, so the caller and the adapter edit the same
     * list. onBindViewHolder and getItemCount read it directly.
     */
    public List<PostBean> mDatas;
    private int mLayout = R.layout.item_my_dynamics;

    /**
     * Called with no null check in the voice and menu click handlers, so the constructor must be
     * given a non-null listener.
     */
    private OnClickTopicListener mOnClickTopicListener;


    public MyDynamicsAdapter(Context context, List<PostBean> dataList, OnClickTopicListener listener) {
        mContext = context;
        mInflater = LayoutInflater.from(context);
        mDatas = dataList;
        this.mOnClickTopicListener = listener;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every row uses the same layout, so viewType is ignored. The holder binds its views once
        // here and is then reused for many posts.
        View view = LayoutInflater.from(mContext).inflate(mLayout, parent, false);
        MyViewHolder viewHolder = new MyViewHolder(view);
        return viewHolder;
    }

    protected int getPosition(RecyclerView.ViewHolder viewHolder) {
        return viewHolder.getAdapterPosition();
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        // position is always a valid index here, because getItemCount returns the size of mDatas.
        convert(holder, mDatas.get(position), position);
    }

    public void convert(final MyViewHolder holder, final PostBean itemBean, final int position) {
        renderTxt(holder, itemBean);
        renderVoice(holder, itemBean);
        renderPhotos(holder, itemBean);

        renderPosition(holder, itemBean);

        renderLike(holder, itemBean, position);

    }

    private void renderPosition(MyViewHolder holder, PostBean itemBean) {
        if (!TextUtils.isEmpty(itemBean.getPosition())) {
            holder.mLayoutPlace.setVisibility(View.VISIBLE);
            holder.mTvPlace.setText(itemBean.getPosition());
        } else {
            holder.mLayoutPlace.setVisibility(View.GONE);
        }

    }

    private void renderTxt(MyViewHolder holder, PostBean itemBean) {
        holder.mTvTime.setText(DateUtils.getTimeLong(itemBean.getTimestamp()));
        // a post with a theme shows the highlighted "#theme#" label before its text
        if (itemBean.getTheme() != null) {
            // The theme and the text are both HTML-escaped before going into markup, so a < or &
            // shows literally instead of being parsed. For theme "cat" and text "a<b", the markup
            // is <font color=#438AFE>#cat#</font>a&lt;b, and only the label is coloured.
            String op = "#" + TextUtils.htmlEncode(itemBean.getTheme()) + "#";
            String fr = TextUtils.htmlEncode(String.valueOf(itemBean.getText()));
            String format = String.format("<font color=#438AFE>%s</font>%s", op, fr);
            holder.mTvContent.setText((Html.fromHtml(format)));
        } else {
            // Without a theme, the text is set as plain text, so no escaping is needed.
            String fr = itemBean.getText();
            holder.mTvContent.setText(fr);
        }
    }


    private void renderLike(final MyViewHolder holder, final PostBean itemBean, final int position) {
        final boolean isSelfOnly = itemBean.isSelfOnly();
        // A self-only post shows its marker in place of the like button. A public post shows its
        // like count instead; for example, 3 likes display as "3喜欢".
        if (isSelfOnly) { //只有我可见
            holder.mSelfOnly.setVisibility(View.VISIBLE);
            holder.mBtnLike.setVisibility(View.GONE);
        } else {
            holder.mSelfOnly.setVisibility(View.GONE);
            holder.mBtnLike.setVisibility(View.VISIBLE);
            holder.mTvLike.setText(itemBean.getLikeCount() + "喜欢");
        }

        // The listener is set again on every bind so its post id matches this row; the position is
        // the holder's current one, as rows above may have been removed since. The button's window
        // location is passed so the caller knows where it sits on screen.
        holder.mBtnMenu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int[] location = new int[2];
                v.getLocationInWindow(location);
                // isSelfOnly is captured from this bind, so the menu receives the visibility the
                // row was drawn with. location[0] and location[1] are the button's x and y in
                // window coordinates.
                mOnClickTopicListener.onClickMenu(v, holder.getAdapterPosition(), itemBean.getPostId(), isSelfOnly, location[0], location[1]);
            }
        });
    }

    /**
     * Treats a null list and an empty list alike and hides the grid. Otherwise it loads the photos
     * and sets a fresh delegate, so taps refer to this row's photos rather than those of a row the
     * holder showed earlier.
     */
    private void renderPhotos(MyViewHolder holder, PostBean itemBean) {
        //渲染图片
        if (itemBean.getPhotos() == null || itemBean.getPhotos().isEmpty()) {
            holder.mPhotoLayout.setVisibility(View.GONE);
        } else {
            holder.mPhotoLayout.setVisibility(View.VISIBLE);
            holder.mPhotoLayout.setData(itemBean.getPhotos());

            holder.mPhotoLayout.setDelegate(new BGANinePhotoLayout.Delegate() {
                @Override
                public void onClickNinePhotoItem(BGANinePhotoLayout ninePhotoLayout, View view, int position, String model, List<String> models) {
                    // Here position is the tapped photo's index within the grid, not the row's
                    // adapter position, and it becomes the preview's starting photo. models is the
                    // grid's full photo list, cast to ArrayList for the intent.
                    ArrayList<String> photos = (ArrayList<String>) models;
                    mContext.startActivity(BGAPhotoPreviewActivity.newIntent(mContext, null, photos, position));
                }
            });

        }
    }

    private void renderVoice(MyViewHolder holder, PostBean itemBean) {
        // A voice clip is shown only when it has a non-empty URL and a non-zero length in seconds.
        // Either failing case hides the layout.
        if (TextUtils.isEmpty(itemBean.getVoice())) {
            holder.mVoiceLayout.setVisibility(View.GONE);
        } else {
            if (itemBean.getSeconds() == 0) {
                holder.mVoiceLayout.setVisibility(View.GONE);
            } else {
                // Captured in a final local so the click listener reports this row's clip.
                final String url = itemBean.getVoice();
                holder.mVoiceLayout.setVisibility(View.VISIBLE);
                // The length is shown followed by a double-quote mark, so 15 seconds displays as
                // 15 and then ".
                holder.mTvVoice.setText(itemBean.getSeconds() + "\"");
                holder.mVoiceLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mOnClickTopicListener.onClickVoice(url);
                    }
                });
            }
        }
    }

    protected boolean isEnabled(int viewType) {
        return true;
    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }

    public void removeData(int position) {
        // position must be a valid index into mDatas. notifyItemRemoved shifts the later rows up,
        // which is why the menu callback reads getAdapterPosition at click time instead of the
        // bound position.
        mDatas.remove(position);
        notifyItemRemoved(position);
    }

    public void changeAllandNotify(List<PostBean> list) {
        // Clears and refills the same list object instead of replacing it, so any outside
        // reference to mDatas sees the new contents.
        mDatas.clear();
        mDatas.addAll(list);
        notifyDataSetChanged();
    }

    public void addAllandNotify(List<PostBean> list) {
        // Appends to the end, but still refreshes every row with notifyDataSetChanged rather than
        // notifying only the inserted range.
        mDatas.addAll(list);
        notifyDataSetChanged();
    }

    /**
     * The fields are package-visible so MyDynamicsAdapter$MyViewHolder_ViewBinding can assign them
     * directly.
     */
    static class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.root)
        View mRootView;
        @BindView(R.id.tv_time)
        TextView mTvTime;
        @BindView(R.id.voice_layout)
        RelativeLayout mVoiceLayout;
        @BindView(R.id.txt_voice)
        TextView mTvVoice;
        @BindView(R.id.npl_item_moment_photos)
        BGANinePhotoLayout mPhotoLayout;
        @BindView(R.id.tv_content)
        TextView mTvContent;
        @BindView(R.id.layout_self_only)
        View mSelfOnly;
        @BindView(R.id.btn_like)
        LinearLayout mBtnLike;
        @BindView(R.id.tv_like_num)
        TextView mTvLike;
        @BindView(R.id.btn_menu)
        View mBtnMenu;
        @BindView(R.id.layout_place)
        View mLayoutPlace;
        @BindView(R.id.tv_place)
        TextView mTvPlace;

        public MyViewHolder(View itemView) {
            super(itemView);
            // Fills the annotated fields from itemView. Every bound id must exist in the inflated
            // layout, or binding fails.
            ButterKnife.bind(this, itemView);
        }
    }


    public interface OnClickTopicListener {
        void onClickTheme(String topic);

        void onClickVoice(String url);

        /**
         * position is the row's adapter position at click time, id is the post id, and x and y are
         * the clicked view's window coordinates.
         */
        void onClickMenu(View v, int position, int id, boolean isSelfOnly, int x, int y);
    }
}
