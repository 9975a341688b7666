/*
 * Offers places to pick from a list that is rebuilt on each edit of the search box. The inline
 * adapter and showPlaces share the places list: showPlaces refills it and then tells the adapter
 * to redraw. A tap on any row returns that row's text and closes the screen.
 */
package cn.ixtelix.miaohong.ui.activity;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.ixtelix.miaohong.R;
import cn.ixtelix.miaohong.base.SimpleActivity;
import cn.ixtelix.miaohong.model.db.AccountManager;

import java.util.ArrayList;

/**
 * 选择位置: lists the user's city and the place typed in the search box. The chosen name goes
 * back to the caller as "LOCATION"; back leaves with RESULT_CANCELED.
 */
public class LocationActivity extends SimpleActivity {

    @BindView(R.id.et_search)
    EditText mEditSearch;

    @BindView(R.id.rl_location)
    RecyclerView recyclerView;

    /**
     * The adapter reads this list directly, so it must only be changed on the main thread and
     * followed by notifyDataSetChanged.
     */
    private final ArrayList<String> places = new ArrayList<>();

    @OnClick(R.id.btn_back)
    void onBack() {
        finish();
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_location;
    }

    @Override
    protected void initEventAndData() {
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                // simple_list_item_1's root view is a TextView, which is what makes the cast in
                // onBindViewHolder work.
                return new RecyclerView.ViewHolder(LayoutInflater.from(mContext)
                        .inflate(android.R.layout.simple_list_item_1, parent, false)) {
                };
            }

            @Override
            public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
                final String place = places.get(position);
                ((TextView) holder.itemView).setText(place);
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The caller receives the place string under the "LOCATION" extra with
                        // RESULT_OK.
                        setResult(RESULT_OK, new Intent().putExtra("LOCATION", place));
                        finish();
                    }
                });
            }

            @Override
            public int getItemCount() {
                return places.size();
            }
        });
        mEditSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The trim means an entry of only spaces counts as empty.
                showPlaces(s.toString().trim());
            }
        });
        // At first only the stored city is listed, or nothing if there is none.
        showPlaces("");
    }

    // The typed place comes first, then the user's own city when it differs.
    private void showPlaces(String search) {
        // Example: with the city "A", typing "B" gives [B, A], typing "A" gives [A], and an empty
        // box gives [A].
        places.clear();
        if (!TextUtils.isEmpty(search)) {
            places.add(search);
        }
        String city = AccountManager.getLocation(this);
        if (!TextUtils.isEmpty(city) && !city.equals(search)) {
            places.add(city);
        }
        // The whole list is redrawn, since rows can be added, dropped or reordered.
        recyclerView.getAdapter().notifyDataSetChanged();
    }
}
