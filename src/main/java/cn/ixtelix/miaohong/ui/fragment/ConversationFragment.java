/*
 * Hosts two friend lists in a TabHost and switches between them with two header buttons, moving a
 * white label colour and a bottom marker to the active button. initEventAndData adds both child
 * fragments into the chat_left and chat_right containers through the activity's fragment manager.
 * It then sets up the tabs and selects the left one. onClick switches tabs by tag, and
 * onTabChanged creates a child fragment only when its field is null.
 */
package cn.ixtelix.miaohong.ui.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.TabHost;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.ixtelix.miaohong.R;
import cn.ixtelix.miaohong.base.SimpleFragment;
import cn.ixtelix.miaohong.ui.fragment.chat.FriendLeftFragment;
import cn.ixtelix.miaohong.ui.fragment.chat.FriendRightFragment;

import com.umeng.analytics.MobclickAgent;

public class ConversationFragment extends SimpleFragment implements TabHost.OnTabChangeListener {


    private static final String TAG = "ConversationFragment";

    @BindView(R.id.tabHost_chat)
    TabHost mTabHost;

    @BindView(R.id.txt_i_choose)
    TextView txtIChoose;
    @BindView(R.id.txt_choose_me)
    TextView txtChooseMe;
    @BindView(R.id.bottom_left)
    View mLeft;
    @BindView(R.id.bottom_right)
    View mRight;

    private static final String TAB_RIGHT = "chat_right";
    private static final String TAB_LEFT = "chat_left";
    private FriendRightFragment friendRightFragment;
    private FriendLeftFragment friendLeftFragment;

    @OnClick({R.id.btn_i_choose, R.id.btn_choose_me})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_i_choose:
                // btn_i_choose pairs with TAB_RIGHT and the right marker, while btn_choose_me
                // pairs with TAB_LEFT and the left marker. The inactive label drops to
                // white_alpha_50.
                txtIChoose.setTextColor(Color.WHITE);
                mRight.setVisibility(View.VISIBLE);
                txtChooseMe.setTextColor(getResources().getColor(R.color.white_alpha_50));
                mLeft.setVisibility(View.INVISIBLE);
                mTabHost.setCurrentTabByTag(TAB_RIGHT);
                break;
            case R.id.btn_choose_me:
                txtChooseMe.setTextColor(Color.WHITE);
                mLeft.setVisibility(View.VISIBLE);
                txtIChoose.setTextColor(getResources().getColor(R.color.white_alpha_50));
                mRight.setVisibility(View.INVISIBLE);
                mTabHost.setCurrentTabByTag(TAB_LEFT);
                break;
        }
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_friend_list;
    }

    @Override
    protected void initEventAndData() {
        init();
    }

    private void init() {
        initFragments();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // state is deliberately not saved
    }

    @Override
    public void onTabChanged(String tabId) {
        switch (tabId) {
            case TAB_LEFT:
                // Builds the left list with a fade only if none exists. replace puts it in
                // chat_left under the tag TAB_LEFT, and commitAllowingStateLoss lets the commit go
                // ahead even after the activity state has been saved.
                if (friendLeftFragment == null) {
                    android.support.v4.app.FragmentTransaction ft = getActivity().getSupportFragmentManager().beginTransaction();
                    ft.setCustomAnimations(R.anim.fade_in, R.anim.fade_out);
                    friendLeftFragment = new FriendLeftFragment();
                    ft.replace(R.id.chat_left, friendLeftFragment, TAB_LEFT);
                    ft.commitAllowingStateLoss();
                }
                break;
            case TAB_RIGHT:
                if (friendRightFragment == null) {
                    android.support.v4.app.FragmentTransaction ft = getActivity().getSupportFragmentManager().beginTransaction();
                    ft.setCustomAnimations(R.anim.fade_in, R.anim.fade_out);
                    friendRightFragment = new FriendRightFragment();
                    ft.replace(R.id.chat_right, friendRightFragment, TAB_RIGHT);
                    ft.commitAllowingStateLoss();
                }
                break;
        }
    }


    private void initFragments() {
        // Both children go in one transaction and both fields are set here, so onTabChanged finds
        // them non-null and does not build them again.
        android.support.v4.app.FragmentTransaction ft = getActivity().getSupportFragmentManager().beginTransaction();
        friendRightFragment = new FriendRightFragment();
        friendLeftFragment = new FriendLeftFragment();
        ft.replace(R.id.chat_right, friendRightFragment, TAB_RIGHT);
        ft.replace(R.id.chat_left, friendLeftFragment, TAB_LEFT);
        ft.commitAllowingStateLoss();
        // setup must run before addTab. Each tab shows an existing container view by id, with an
        // empty indicator, because the header buttons serve as the tab bar.
        mTabHost.setup();
        mTabHost.addTab(mTabHost.newTabSpec(TAB_LEFT).setIndicator("").setContent(R.id.chat_left));
        mTabHost.addTab(mTabHost.newTabSpec(TAB_RIGHT).setIndicator("").setContent(R.id.chat_right));
        // Starts on TAB_LEFT with the same label and marker state that the btn_choose_me branch of
        // onClick sets.
        mTabHost.setCurrentTabByTag(TAB_LEFT);
        txtChooseMe.setTextColor(Color.WHITE);
        mLeft.setVisibility(View.VISIBLE);
        txtIChoose.setTextColor(getResources().getColor(R.color.white_alpha_50));
        mRight.setVisibility(View.INVISIBLE);

    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart(TAG);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(TAG);
    }
}
