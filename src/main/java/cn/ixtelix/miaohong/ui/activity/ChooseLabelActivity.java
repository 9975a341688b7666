/*
 * Lets the user edit a list of profile labels chosen from nine fixed category rows and uploads it
 * through the presenter. The list tag comes from the launching intent, and map holds each label's
 * selected flag; initData seeds map and draws the selected row in flowLayoutx, then builds each
 * category row. Tapping a category card flips its flag, edits tag, restyles the card and redraws
 * the selected row. Tapping a card in the selected row replays the matching category card's click,
 * so both views stay in step. Save uploads a non-empty tag, and uploadSuccess hands it back with
 * RESULT_OK; back returns RESULT_CANCELED.
 */
package cn.ixtelix.miaohong.ui.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import cn.ixtelix.miaohong.R;
import cn.ixtelix.miaohong.base.BaseActivity;
import cn.ixtelix.miaohong.model.bean.AlbumBean;
import cn.ixtelix.miaohong.model.bean.UserBean;
import cn.ixtelix.miaohong.model.bean.UserPhotoBean;
import cn.ixtelix.miaohong.model.db.AccountManager;
import cn.ixtelix.miaohong.presenter.EditPresenter;
import cn.ixtelix.miaohong.presenter.contract.EditContract;
import cn.ixtelix.miaohong.ui.widget.FlowLayout;
import cn.ixtelix.miaohong.ui.widget.TitleBar;
import cn.ixtelix.miaohong.util.Utils;

import java.util.ArrayList;
import java.util.HashMap;

public class ChooseLabelActivity extends BaseActivity<EditPresenter> implements EditContract.View {

    @BindView(R.id.flow_layout1)
    FlowLayout flowLayout1;
    @BindView(R.id.flow_layout2)
    FlowLayout flowLayout2;
    @BindView(R.id.flow_layout3)
    FlowLayout flowLayout3;
    @BindView(R.id.flow_layout4)
    FlowLayout flowLayout4;
    @BindView(R.id.flow_layout5)
    FlowLayout flowLayout5;
    @BindView(R.id.flow_layout6)
    FlowLayout flowLayout6;
    @BindView(R.id.flow_layout7)
    FlowLayout flowLayout7;
    @BindView(R.id.flow_layout8)
    FlowLayout flowLayout8;
    @BindView(R.id.flow_layout9)
    FlowLayout flowLayout9;
    /**
     * Row of the currently selected labels; it is emptied and refilled from tag after every
     * toggle, so its order follows tag's order.
     */
    @BindView(R.id.flow_layout)
    FlowLayout flowLayoutx;
    private LayoutInflater mInflater;

    @BindView(R.id.titleBar)
    TitleBar titleBar;
    /**
     * Selected labels; replaced in initDataAndViews by the list passed in under "DATA", edited in
     * place by the toggles, and put back under "DATA" when the upload succeeds.
     */
    private ArrayList<String> tag = new ArrayList<>();

    @Override
    protected int getLayout() {
        return R.layout.activity_choose_label;
    }

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    /**
     * On Android 6.0 (API 23) and up, a white status bar with dark icons is reapplied each time
     * window focus changes.
     */
    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            getWindow().setStatusBarColor(Color.WHITE);
        }
    }

    // label -> whether it is currently selected
    private HashMap<String, Boolean> map = new HashMap<>();
    // label -> its card's text in the category rows
    private HashMap<String, TextView> categoryLabels = new HashMap<>();
    /**
     * Nine fixed label sets, one per category row; initData pairs them with flowLayout1 through
     * flowLayout9 in declaration order.
     */
    private String[] meishi = {"生活就要无肉不欢", "挚爱火锅", "不吃水果会死星人", "烘培", "零食糖果", "每天一杯奶茶"};
    private String[] lvxing = {"海岛城市", "游乐场", "探险极限美景", "辽阔而宁静的大草原", "现代文艺复兴城市", "原始风情"};
    private String[] fengge = {"文艺", "二次元", "小清新", "宅", "熟女大叔", "性感", "标准理工男", "时尚icon"};

    private String[] yule = {"热爱小鲜肉", "八卦小队长", "大叔控", "电竞达人"};
    private String[] yinyue = {"爵士", "古典", "流行", "摇滚", "跑步必备", "古风歌曲"};
    private String[] yundong = {"灌篮高手", "夜跑打卡小达人", "极限运动", "玩转球类"};
    private String[] mengchong = {"铲屎官", "兔子", "汪星人", "鼠小弟", "怪异稀有宠物"};
    private String[] dianying = {"爱情片", "文艺片", "悬疑惊悚", "动画片", "漫威忠实粉", "校园"};
    private String[] xuanxue = {"痛恨处女", "远离摩羯", "水逆离我远一点", "命理大师", "紫微斗数", "塔罗占星"};


    @Override
    protected void initDataAndViews() {
        // Assumes the caller passed extras holding a "DATA" list; that list becomes the selection
        // this screen edits.
        tag = getIntent().getExtras().getStringArrayList("DATA");
        mInflater = LayoutInflater.from(mContext);
        titleBar.setTitle("我的标签");
        titleBar.addButton(R.mipmap.ic_back_gray, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                setResult(RESULT_CANCELED);
                finish();
            }
        }, true);
        titleBar.addText("保存", new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // An empty selection is refused with a toast; otherwise only the tag field of a
                // fresh UserBean is filled and uploaded with the stored token, and the screen
                // closes later in uploadSuccess.
                if (tag.size() > 0) {
                    UserBean userBean = new UserBean();
                    userBean.setTag(tag);
                    mPresenter.uploadInfo(AccountManager.getKeyToken(mContext), userBean);
                } else {
                    Utils.showToast(mContext, "标签不能为空");
                }

            }
        }, false);

        initData();

    }

    /**
     * Builds one card per label of a category row and wires its toggle, which keeps map, tag, the
     * card's look and the selected row in step.
     */
    private void setView(String[] data, final FlowLayout flowLayout) {

        for (int i = 0; i < data.length; i++) {

            final RelativeLayout card = (RelativeLayout) mInflater.inflate(R.layout.item_label_green, flowLayout, false);
            final TextView tv = (TextView) card.findViewById(R.id.txt_label);
            tv.setText(data[i]);

            final String str = tv.getText().toString();
            // map.get unboxes to boolean, so every label here needs an entry first; setMySelect
            // gives each one false, or true when already chosen. Cards for chosen labels keep the
            // layout's own look, and only unselected ones are grayed.
            if (!map.get(data[i])) {
                tv.setTextColor(getResources().getColor(R.color.gray_20));
                card.setBackgroundResource(R.drawable.bg_card_r5);
            }
            // Kept so that a tap in the selected row can replay this card's click.
            categoryLabels.put(str, tv);
            tv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Deselecting removes the first matching entry from tag; selecting appends, so
                    // picking "宅" after two chosen labels puts it third in the selected row.
                    if (map.get(str)) {
                        map.put(str, false);
                        tag.remove(str);

                        tv.setTextColor(getResources().getColor(R.color.gray_20));
                        card.setBackgroundResource(R.drawable.bg_card_r5);
                    } else {
                        map.put(str, true);
                        tag.add(str);

                        tv.setTextColor(getResources().getColor(R.color.dark_blue));
                        card.setBackgroundResource(R.drawable.bg_blue_r5);
                    }
                    // rebuild the list of selected labels
                    flowLayoutx.removeAllViews();
                    setView2(tag, flowLayoutx);
                }
            });

            flowLayout.addView(card);
        }
    }

    /**
     * Draws one card per entry of data in list order; unlike setView it does not style cards by
     * their selected state.
     */
    private void setView2(ArrayList<String> data, final FlowLayout flowLayout) {

        for (int i = 0; i < data.size(); i++) {

            final RelativeLayout card = (RelativeLayout) mInflater.inflate(R.layout.item_label_green, flowLayout, false);
            final TextView tv = (TextView) card.findViewById(R.id.txt_label);
            tv.setText(data.get(i));

            final String str = tv.getText().toString();
            tv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Undone as the category row's toggle does it; a label with no card there
                    // only leaves tag.
                    if (categoryLabels.containsKey(str)) {
                        // Replaying the category card's click flips it off, drops str from tag and
                        // rebuilds this row, which is what removes this card.
                        categoryLabels.get(str).performClick();
                    } else {
                        tag.remove(str);
                        flowLayout.removeView(card);
                    }
                }
            });

            flowLayout.addView(card);
        }
    }

    private void initData() {

        // Must come before the setView calls, because they read map for every label.
        setMySelect();

        setView(meishi, flowLayout1);
        setView(lvxing, flowLayout2);
        setView(fengge, flowLayout3);
        setView(yule, flowLayout4);
        setView(yinyue, flowLayout5);
        setView(yundong, flowLayout6);
        setView(mengchong, flowLayout7);
        setView(dianying, flowLayout8);
        setView(xuanxue, flowLayout9);


    }

    // marks every label unselected, then the user's current labels selected
    private void setMySelect() {

        for (String m : meishi) {
            map.put(m, false);
        }

        for (String m : lvxing) {
            map.put(m, false);
        }
        for (String m : fengge) {
            map.put(m, false);
        }
        for (String m : yule) {
            map.put(m, false);
        }
        for (String m : yinyue) {
            map.put(m, false);
        }
        for (String m : yundong) {
            map.put(m, false);
        }
        for (String m : mengchong) {
            map.put(m, false);
        }
        for (String m : dianying) {
            map.put(m, false);
        }
        for (String m : xuanxue) {
            map.put(m, false);
        }

        // Runs after the reset so that passed-in labels end up true; passed-in labels that belong
        // to no row also get an entry here.
        for (String m : tag) {
            map.put(m, true);
        }

        // The selected row is drawn before any category card exists; its click listeners look up
        // categoryLabels only when tapped, so they find the cards built later.
        setView2(tag, flowLayoutx);
    }

    @Override
    public void onSuccess(UserBean accountBean) {

    }

    /**
     * Does nothing, so a failed upload leaves the screen open with the current selection.
     */
    @Override
    public void uploadFail() {

    }

    @Override
    public void uploadSuccess() {
        // Returns the edited tag list under "DATA" with RESULT_OK, then closes.
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        bundle.putStringArrayList("DATA", tag);
        intent.putExtras(bundle);
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    public void uploadAlbumSuccess(UserPhotoBean userPhotoBean) {

    }

    @Override
    public void uploadAlbumFail() {

    }

    @Override
    public void getAlbumSucess(AlbumBean albumBean) {

    }

    @Override
    public void getAlbumFail() {

    }


}
