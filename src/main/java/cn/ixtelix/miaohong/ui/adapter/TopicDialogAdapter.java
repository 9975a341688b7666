/*
 * Reuses TopicListAdapter's rows but adapts its click callback. The constructor wraps the
 * onClickThemeListener in an OnClickTopicListener that forwards the tapped ThemeBean.
 */
package cn.ixtelix.miaohong.ui.adapter;

import android.content.Context;

import cn.ixtelix.miaohong.model.bean.ThemeBean;

/**
 * Themes to pick from in the topic dialog: TopicListAdapter's rows, each title shown as #title#.
 */
public class TopicDialogAdapter extends TopicListAdapter {

    public TopicDialogAdapter(Context context, final onClickThemeListener listener) {
        super(context, new OnClickTopicListener() {
            @Override
            public void onClickTopic(ThemeBean themeBean) {
                listener.onClickTheme(themeBean);
            }
        });
    }

    @Override
    public void onBindViewHolder(ItemViewHolder holder, int position) {
        // The parent binds the row first, and the title text is then overwritten, so the #title#
        // form is what shows.
        super.onBindViewHolder(holder, position);
        holder.mTopic.setText("#" + getItem(position).getTitle() + "#");
    }

    public interface onClickThemeListener {
        void onClickTheme(ThemeBean themeBean);
    }
}
