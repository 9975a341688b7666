/*
 * Lists matching questions, each row showing a numbered question, two answers and an AI analysis
 * line. Rows come from the base list through getItem, and the holder's fields are bound by
 * ButterKnife when it is created.
 */
package cn.ixtelix.miaohong.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.ixtelix.miaohong.R;
import cn.ixtelix.miaohong.model.bean.SameQuestsBean;

/**
 * Item storage and getContext come from the ListAdapter base class.
 */
public class AnalysisAdapter extends ListAdapter<SameQuestsBean, AnalysisAdapter.ItemViewHolder> {

    private Context mContext;

    public AnalysisAdapter(Context context) {
        super(context);
        this.mContext = context;
    }

    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.item_analysis, parent, false);
        ItemViewHolder viewHolder = new ItemViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(ItemViewHolder holder, int position) {
        // Takes the question at this position from the base list's data.
        SameQuestsBean sameQuestsBean = getItem(position);
        // Numbers rows from one: position 0 gives "Q1: ", so a title "Favourite food?" shows as
        // "Q1: Favourite food?".
        String n = "Q" + (position + 1) + ": ";
        holder.question.setText(n+sameQuestsBean.getTitle());
        holder.fAnswer.setText(sameQuestsBean.getFriendAnswer());
        holder.mAnswer.setText(sameQuestsBean.getMyAnswer());
        // Adds a fixed label in front of the analysis; a null analysis shows as the text "null"
        // after the label.
        holder.mAnalysis.setText("AI分析："+sameQuestsBean.getMyAnalysis());
    }

    class ItemViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.txt_question)
        TextView question;
        @BindView(R.id.txt_message)
        TextView fAnswer;
        @BindView(R.id.txt_message2)
        TextView mAnswer;
        @BindView(R.id.txt_analysis)
        TextView mAnalysis;

        public ItemViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }
}
