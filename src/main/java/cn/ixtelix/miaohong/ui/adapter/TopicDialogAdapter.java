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

/**
 * Themes to pick from in the topic dialog, one row per theme.
 */
public class TopicDialogAdapter extends ListAdapter<ThemeBean, TopicDialogAdapter.ItemViewHolder> {

    private onClickThemeListener mListener;

    public TopicDialogAdapter(Context context, onClickThemeListener listener) {
        super(context);
        mListener = listener;
    }

    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.item_topic_list, parent, false);
        return new ItemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ItemViewHolder holder, int position) {
        final ThemeBean themeBean = getItem(position);
        holder.mTopic.setText("#" + themeBean.getTitle() + "#");
        holder.mFocus.setText(themeBean.getTotal() + "人参与话题");
        holder.mBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mListener.onClickTheme(themeBean);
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
            ButterKnife.bind(this, itemView);
        }
    }

    public interface onClickThemeListener {
        void onClickTheme(ThemeBean themeBean);
    }
}
