/*
 * Builds a tag-picking screen: nine groups of label strings are inflated into nine flow layouts,
 * and each tap on a label toggles it between selected and unselected. The choice is tracked in two
 * places that must stay in step: a map from label text to its selected flag, and an ordered list
 * of the selected labels. The next button sends that list as a UserBean through the injected
 * presenter. The success callbacks post a PersonInfoSwitchEvent on RxBus, and the failure callback
 * shows a toast. initEventAndData must seed the map before any label view exists.
 */
package cn.ixtelix.miaohong.ui.fragment;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.ixtelix.miaohong.R;
import cn.ixtelix.miaohong.base.BaseFragment;
import cn.ixtelix.miaohong.model.bean.AIBean;
import cn.ixtelix.miaohong.model.bean.UserBean;
import cn.ixtelix.miaohong.model.db.AccountManager;
import cn.ixtelix.miaohong.model.event.PersonInfoSwitchEvent;
import cn.ixtelix.miaohong.model.event.RxBus;
import cn.ixtelix.miaohong.presenter.PersonInfoPresenter;
import cn.ixtelix.miaohong.presenter.contract.PersonInfoContract;
import cn.ixtelix.miaohong.ui.widget.FlowLayout;
import cn.ixtelix.miaohong.util.Utils;

import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.HashMap;

public class TabChooseFragment extends BaseFragment<PersonInfoPresenter> implements PersonInfoContract.View {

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
    private LayoutInflater mInflater;
    /**
     * Selected labels in the order they were tapped; this list is what onNext uploads.
     */
    private ArrayList<String> tag = new ArrayList<>();
    /**
     * Selected flag per label text, used as the toggle state. Every shown label must have an
     * entry, because the click handler unboxes map.get and a missing key would throw a
     * NullPointerException.
     */
    private HashMap<String, Boolean> map = new HashMap<String, Boolean>();

    private String[] main = {"美食", "旅行", "风格", "娱乐", "音乐", "运动", "萌宠", "电影", "玄学"};

    private String[] meishi = {"生活就要无肉不欢", "痴爱火锅", "不吃水果会死星人", "烘培", "零食糖果", "每天一杯奶茶"};

    private String[] lvxing = {"海岛城市", "游乐场", "探险极限美景", "辽阔而宁静的大草原", "现代文艺复兴城市", "原始风情"};

    private String[] fengge = {"文艺", "二次元", "小清新", "宅", "熟女大叔", "性感", "标准理工男", "时尚icon"};

    private String[] yule = {"热爱小鲜肉", "八卦小队长", "大叔控", "电竞达人"};

    private String[] yinyue = {"爵士", "古典", "流行", "摇滚", "跑步必备", "古风歌曲"};

    private String[] yundong = {"灌篮高手", "夜跑打卡小达人", "极限运动", "玩转球类"};

    private String[] mengchong = {"铲屎官", "兔子", "汪星人", "鼠小弟", "怪异稀有宠物"};

    private String[] dianying = {"爱情片", "文艺片", "悬疑惊悚", "动画片", "漫威忠实粉", "校园"};

    private String[] xuanxue = {"痛恨处女", "远离摩羯", "水逆离我远一点", "命理大师", "紫微斗数", "塔罗占星"};

    private long clickTime = 0L;

    /**
     * Does nothing while no label is selected. Otherwise it throttles on clickTime, which only
     * moves when a send is accepted. Example: a send at t=10000 ms blocks a tap at 11500 ms, and a
     * tap at 12100 ms goes through. The first tap always passes because clickTime starts at 0.
     */
    @OnClick(R.id.btn_next) void onNext() {
        if(tag.size()>0){
            UserBean userBean = new UserBean();
            userBean.setTag(tag);
            if(System.currentTimeMillis()-clickTime>2000){
                clickTime = System.currentTimeMillis();
                mPresenter.setPersonInfo(getActivity(), AccountManager.getKeyToken(mContext),userBean);
            }

        }

    }

    /**
     * Fills this fragment's dependencies through the fragment component; onNext relies on
     * mPresenter being set by this step.
     */
    @Override protected void initInject() {
        getFragmentComponent().inject(this);
    }

    @Override protected int getLayoutId() {
        return R.layout.fragment_tab_choose;
    }

    /**
     * Marks every label in all nine groups as unselected before initData creates the clickable
     * views, so the first tap finds a false entry rather than null.
     */
    @Override protected void initEventAndData() {
        mInflater = LayoutInflater.from(mContext);
        for (String str : meishi) {
            map.put(str, false);
        }
        for (String str : lvxing) {
            map.put(str, false);
        }
        for (String str : fengge) {
            map.put(str, false);
        }
        for (String str : yule) {
            map.put(str, false);
        }
        for (String str : yinyue) {
            map.put(str, false);
        }

        for (String str : yundong) {
            map.put(str, false);
        }

        for (String str : mengchong) {
            map.put(str, false);
        }
        for (String str : dianying) {
            map.put(str, false);
        }

        for (String str : xuanxue) {
            map.put(str, false);
        }

        initData();
    }

    /**
     * Inflates one widget_label card per entry without attaching it, so inflate returns the card
     * itself, then adds the card to the given flow layout. Each listener captures its own text and
     * TextView, so toggling one label never touches another.
     */
    private void setView(String[] data, FlowLayout flowLayout) {
        for (int i = 0; i < data.length; i++) {
            LinearLayout card = (LinearLayout) mInflater.inflate(R.layout.widget_label, flowLayout, false);
            final TextView tv = (TextView) card.findViewById(R.id.txt_label);
            tv.setText(data[i]);
            // The key is read back from the TextView, and it equals data[i], which
            // initEventAndData already put in the map.
            final String str = tv.getText().toString();
            tv.setOnClickListener(new View.OnClickListener() {
                @Override public void onClick(View v) {
                    // Toggling keeps the map and the list in step: the first tap on a label sets
                    // true, appends it and switches to the selected background; a second tap sets
                    // false, removes it and restores the plain background.
                    if (map.get(str)) {
                        map.put(str, false);
                        tag.remove(str);
                        tv.setBackgroundResource(R.drawable.bg_btn_corner);
                    } else {
                        map.put(str, true);
                        tag.add(str);
                        tv.setBackgroundResource(R.drawable.bg_label_corner);
                    }
                }
            });
            flowLayout.addView(card);
        }

    }

    /**
     * Pairs each group with its layout in fixed order, so flowLayout1 shows the first group and
     * flowLayout9 the last.
     */
    private void initData() {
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

    /**
     * Both success paths post the same AI_CHOOSE switch event.
     */
    @Override public void uploadSuccess(String url) {
        RxBus.getDefault().post(new PersonInfoSwitchEvent(PersonInfoSwitchEvent.AI_CHOOSE));
    }

    @Override public void setPersonInfoSuccess() {
        RxBus.getDefault().post(new PersonInfoSwitchEvent(PersonInfoSwitchEvent.AI_CHOOSE));
    }

    @Override public void uploadFail() {
        Utils.showToast(mContext, "标签上传失败");
    }

    @Override public void createAISuccess(AIBean aiBean) {

    }

    @Override public void showMsg(String msg) {

    }

    /**
     * Page name for the Umeng page tracking that onResume starts and onPause ends.
     */
    private static final String TAG = "TabChooseFragment";

    @Override public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart(TAG);
    }

    @Override public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(TAG);
    }
}
