/*
 * Lists friends from FriendDetailBean items in a RecyclerView, with avatar, name, gender icon,
 * age, star sign, AI grade and a percentage. Items come from getItem in the ListAdapter base
 * class. A tap on the avatar passes the row's UserBean to OnClickUserListener, if one was given.
 * The age comes from getCurrentAgeByBirthdate.
 */
package cn.ixtelix.miaohong.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.ixtelix.miaohong.R;
import cn.ixtelix.miaohong.model.bean.FriendDetailBean;
import cn.ixtelix.miaohong.model.bean.UserBean;
import cn.ixtelix.miaohong.util.ImageLoaderUtil;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class FriendListAdapter extends ListAdapter<FriendDetailBean,FriendListAdapter.ItemViewHolder> {
    public interface OnClickUserListener{
        void onClickUser(UserBean userBean);
    }
    private OnClickUserListener mListener;
    private Context mContext;
    public FriendListAdapter(Context context,OnClickUserListener listener) {
        super(context);
        this.mListener = listener;
        mContext = context;
    }


    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.item_list_friend,parent,false);
        return new ItemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ItemViewHolder holder, int position) {
        final FriendDetailBean item = getItem(position);
        final UserBean user = item.getUserBean();
        // When a row has no UserBean, none of its views are set, so a reused holder keeps the
        // content it showed before.
        if (user != null) {
            ImageLoaderUtil.loadCircle(mContext,user.getHeadUrl(),holder.image);
            holder.image.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The constructor accepts any listener, including null, so the tap is dropped
                    // when none was given.
                    if (mListener != null) {
                        mListener.onClickUser(user);
                    }
                }
            });

            // Age shown when the birth string cannot be parsed and ParseException is thrown.
            int year = 20;
            //由字符串转换成date类型
            try {
                year = getCurrentAgeByBirthdate(user.getBirth());
            } catch (ParseException e) {
                e.printStackTrace();
            }
            holder.mAge.setText(year + "岁");

            holder.mName.setText(user.getName());
            // The icon follows the friend's own sex: 0 picks girls and any other value picks boys.
            if (user.getSex() != 0) {
                holder.mGender.setImageResource(R.mipmap.boys);
            } else {
                holder.mGender.setImageResource(R.mipmap.girls);
            }
            holder.mScope.setText(user.getStarSign());
            // Grade and percent are added as they are, so a percent of 87 is shown as "87%".
            holder.mAiLevel.setText(item.getAIGrade()+"级");
            holder.mCPDegree.setText(item.getPercent()+"%");


        }


    }
    /**
     * Today is formatted with the same yyyy/MM/dd pattern and parsed back, so both dates go
     * through one format. The result subtracts only the year fields from Date.getYear, so month
     * and day never change it, and a birth year equal to the current year gives 0. A birth string
     * in any other form throws ParseException, which onBindViewHolder catches.
     */
    private int getCurrentAgeByBirthdate(String brithday) throws ParseException {
        Calendar calendar = Calendar.getInstance();//获取当前日期
        //由date类型转换成字符串类型
        SimpleDateFormat formatDate = new SimpleDateFormat("yyyy/MM/dd");
        String currentTime = formatDate.format(calendar.getTime());
        Date today = formatDate.parse(currentTime);
        Date brithDay = formatDate.parse(brithday);
        return today.getYear() - brithDay.getYear();

    }

    static class ItemViewHolder extends RecyclerView.ViewHolder{
        @BindView(R.id.img_photo)
        ImageView image;
        @BindView(R.id.txt_name)
        TextView mName;
        @BindView(R.id.img_gender)
        ImageView mGender;
        @BindView(R.id.txt_age)
        TextView mAge;
        @BindView(R.id.txt_scope)
        TextView mScope;
        @BindView(R.id.txt_ai_level)
        TextView mAiLevel;
        @BindView(R.id.txt_cp_degree)
        TextView mCPDegree;
        public ItemViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }
}
