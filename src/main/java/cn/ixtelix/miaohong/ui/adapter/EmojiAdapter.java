/*
 * Fills a grid with emoji strings through ArrayAdapter, which inflates grid_item_emoji and writes
 * each string into txt_emoji. getView lets the superclass build or reuse each cell, then binds the
 * adapter's own mEmoji field to that cell's text view.
 */
package cn.ixtelix.miaohong.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.ixtelix.miaohong.R;

import java.util.List;

public class EmojiAdapter extends ArrayAdapter<String> {
    @BindView(R.id.txt_emoji)
    TextView mEmoji;
    public EmojiAdapter(Context context, List<String> emojis) {
        super(context, R.layout.grid_item_emoji, R.id.txt_emoji, emojis);
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final View view = super.getView(position, convertView, parent);
        ButterKnife.bind(this,view);
        init();
        return view;
    }

    private void init() {

    }
}
