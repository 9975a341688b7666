/*
 * Lists skills in a RecyclerView with one extra footer row after the last skill. Each skill row
 * shows its title, description and picture. A row is locked when the grade passed to the
 * constructor is below the skill's ranking: a locked row shows the unlock hint, greys the title
 * and ignores taps. An unlocked row passes taps to the OnSkillClickListener. Item count and view
 * type together decide which of the two layouts each position gets.
 */
package cn.ixtelix.miaohong.ui.adapter;

import android.content.Context;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.ixtelix.miaohong.R;
import cn.ixtelix.miaohong.model.bean.SkillBean;
import cn.ixtelix.miaohong.util.ImageLoaderUtil;

public class SkillAdapter extends ListAdapter<SkillBean, SkillAdapter.ItemViewHolder> {

    private Context mContext;
    private static final int TYPE_ITEM = 0x100;
    private static final int TYPE_BOTTOM = 0x200;
    private OnSkillClickListener listener;
    /**
     * Level compared with each skill's ranking; set once in the constructor and read both when a
     * row is bound and when it is tapped.
     */
    private int grade;

    public interface OnSkillClickListener {
        void onClickSkill(SkillBean skillBean);
    }

    public SkillAdapter(Context context, int grade, OnSkillClickListener onSkillClickListener) {
        super(context);
        mContext = context;
        listener = onSkillClickListener;
        this.grade = grade;
    }

    @Override
    public int getItemViewType(int position) {
        // The footer always takes the last position: with three skills, getItemCount returns 4, so
        // positions 0 to 2 are TYPE_ITEM and position 3 is TYPE_BOTTOM.
        return position == getItemCount() - 1 ? TYPE_BOTTOM : TYPE_ITEM;
    }

    @Override
    public int getItemCount() {
        // Adds one for the footer row, so an empty skill list still shows the footer by itself.
        return super.getItemCount() + 1;
    }

    @Override
    public SkillAdapter.ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ItemViewHolder holder;
        View view;
        // Any view type other than TYPE_ITEM gets the footer layout and a holder that binds no
        // views.
        if (viewType == TYPE_ITEM) {
            view = LayoutInflater.from(getContext()).inflate(R.layout.item_skill_list, parent, false);
            holder = new SkillAdapter.SkillViewHolder(view);
        } else {
            view = LayoutInflater.from(getContext()).inflate(R.layout.item_skill_default, parent, false);
            holder = new SkillAdapter.BottomItemView(view);
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(SkillAdapter.ItemViewHolder holder, int position) {
        // Footer rows carry no data, so getItem is only called for positions before the footer.
        if (getItemViewType(position) == TYPE_ITEM) {
            final SkillBean skillBean = getItem(position);
            SkillViewHolder skillHolder = (SkillViewHolder) holder;

            skillHolder.mTitle.setText(skillBean.getTitle());
            skillHolder.mIntro.setText(skillBean.getDescription());

            String lockText;
            // Both branches set the lock visibility and the title colour because holders are
            // recycled; without the else, a row reused from a locked skill would keep its grey
            // title and lock overlay. Example: grade 2 with ranking 3 is locked, and grade 3 with
            // ranking 3 is unlocked.
            if (grade < skillBean.getRanking()) {
                skillHolder.mLock.setVisibility(View.VISIBLE);
                lockText = "AI" + skillBean.getRanking() + "级解锁该技能";
                skillHolder.mUnlock.setText(lockText);
                skillHolder.mTitle.setTextColor(mContext.getResources().getColor(R.color.gray_40));
            } else {
                // INVISIBLE hides the lock view but keeps its space in the layout, unlike GONE.
                skillHolder.mLock.setVisibility(View.INVISIBLE);
                skillHolder.mTitle.setTextColor(mContext.getResources().getColor(R.color.text_blue));
            }

            ImageLoaderUtil.loadAll(mContext, skillBean.getPicUrl(), skillHolder.mImg);
            // A new listener is attached on every bind so that it captures this row's current
            // skill; the grade check is repeated at tap time, so taps on locked rows do nothing.
            skillHolder.mSkill.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (grade >= skillBean.getRanking()) {
                        listener.onClickSkill(skillBean);
                    }
                }
            });
        }
    }

    /**
     * Shared base type so that one adapter can hold both footer and skill holders.
     */
    static class ItemViewHolder extends RecyclerView.ViewHolder {
        public ItemViewHolder(View itemView) {
            super(itemView);
        }
    }

    static class BottomItemView extends ItemViewHolder {
        public BottomItemView(View itemView) {
            super(itemView);
        }
    }

    static class SkillViewHolder extends ItemViewHolder {
        @BindView(R.id.txt_title)
        TextView mTitle;
        @BindView(R.id.txt_intro)
        TextView mIntro;
        @BindView(R.id.layout_lock)
        LinearLayout mLock;
        @BindView(R.id.img_skill)
        ImageView mImg;
        @BindView(R.id.txt_unlock)
        TextView mUnlock;
        @BindView(R.id.btn_skill)
        CardView mSkill;

        public SkillViewHolder(View itemView) {
            super(itemView);
            // Fills the annotated fields above from views inside the inflated row; they are set
            // once the constructor returns.
            ButterKnife.bind(this, itemView);
        }
    }
}
