/*
 * Shows themes in a RecyclerView, one row per ThemeBean with no header or extra rows. Each bind
 * sets the title and a participant line, and wires the whole button area to report that row's
 * theme to the listener. Row views come from the ButterKnife binding of ItemViewHolder.
 */
package cn.ixtelix.miaohong.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.ixtelix.miaohong.R;
import cn.ixtelix.miaohong.model.bean.ThemeBean;

public class TopicListAdapter extends ListAdapter<ThemeBean, TopicListAdapter.ItemViewHolder> {

    private OnClickTopicListener mListener;
    private Context mContext;

    public TopicListAdapter(Context context, OnClickTopicListener listener) {
        super(context);
        mListener = listener;
        mContext = context;
    }


    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.item_topic_list, parent, false);
        return new ItemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ItemViewHolder holder, int position) {
        // Rows map straight to list indexes here.
        final ThemeBean themeBean = getItem(position);
        holder.mTopic.setText(themeBean.getTitle());
        // A total of 8 reads "8人参与话题".
        String totalText = themeBean.getTotal()+"人参与话题";
        holder.mFocus.setText(totalText);
        // The click handler captures this bind's theme, so a recycled row reports the theme it
        // currently shows.
        holder.mBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mListener.onClickTopic(themeBean);
            }
        });

    }

    static class ItemViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.txt_topic)
        TextView mTopic;
        @BindView(R.id.txt_focus)
        TextView mFocus;
        @BindView(R.id.btn_topic)
        RelativeLayout mBtn;


        public ItemViewHolder(View itemView) {
            super(itemView);
            // ButterKnife.bind fills the three fields through the generated binding and throws if
            // the row layout lacks any of them.
            ButterKnife.bind(this, itemView);
        }
    }

    public interface OnClickTopicListener {

        void onClickTopic(ThemeBean topicBean);
    }
}
