/*
 * Shows one discussion theme: a header with its #title# and its today, total and heat counts, plus
 * two tabs holding a new-posts fragment and a hot-posts fragment built from the current ThemeBean.
 * The theme comes from a Parcelable "DATA" extra, or, given only a "THEME" name, is requested
 * through the presenter's getTheme; onGetTheme applies a returned theme the same way. Picking
 * another theme in TopicListActivity replaces it in onActivityResult. The left fragment is built
 * with the tabs, while the right one is built on first display in onTabChanged and cached until
 * the theme changes.
 */
package cn.ixtelix.miaohong.ui.activity.square;

import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.TabHost;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.ixtelix.miaohong.R;
import cn.ixtelix.miaohong.base.BaseActivity;
import cn.ixtelix.miaohong.model.bean.ChatGroupBean;
import cn.ixtelix.miaohong.model.bean.ChatModel;
import cn.ixtelix.miaohong.model.bean.PostBean;
import cn.ixtelix.miaohong.model.bean.PostListBean;
import cn.ixtelix.miaohong.model.bean.ThemeBean;
import cn.ixtelix.miaohong.model.bean.ThemeListBean;
import cn.ixtelix.miaohong.model.db.AccountManager;
import cn.ixtelix.miaohong.presenter.SquarePresenter;
import cn.ixtelix.miaohong.presenter.contract.SquareContract;
import cn.ixtelix.miaohong.ui.fragment.square.TopicHotFragment;
import cn.ixtelix.miaohong.ui.fragment.square.TopicNewFragment;
import cn.ixtelix.miaohong.ui.widget.TitleBar;

/**
 * 话题页
 */

public class TopicActivity extends BaseActivity<SquarePresenter> implements SquareContract.View,
        TabHost.OnTabChangeListener {

    /**
     * Serve both as TabHost tab tags and as fragment manager tags for the two tab fragments.
     */
    private final static String TAB_LEFT  = "left";
    private final static String TAB_RIGHT = "right";

    /**
     * Null means the tab's fragment has not been built for the current theme; onTabChanged builds
     * it only then.
     */
    private TopicNewFragment mTopicNewFragment;
    private TopicHotFragment mTopicHotFragment;

    @BindView(R.id.tabHost)
    TabHost mTabHost;

    @BindView(R.id.btn_left)
    TextView mBtnLeft;
    @BindView(R.id.btn_right)
    TextView mBtnRight;

    @BindView(R.id.titleBar)
    TitleBar titleBar;

    @BindView(R.id.txt_topic)
    TextView mTopic;
    @BindView(R.id.txt_today)
    TextView mToday;
    @BindView(R.id.txt_total)
    TextView mTotal;
    @BindView(R.id.txt_heat)
    TextView mHeat;

    /**
     * Current theme; null until it arrives through the intent, onGetTheme or onActivityResult, and
     * posting is ignored while it is null.
     */
    private ThemeBean themeBean;

    /**
     * The tab indicators are empty strings, so these two text buttons act as the tab bar: the
     * chosen one gets the login_gray text colour and the other gets gray_40.
     */
    @OnClick(R.id.btn_left)
    void onLeft() {
        mTabHost.setCurrentTabByTag(TAB_LEFT);
        mBtnLeft.setTextColor(getResources().getColor(R.color.login_gray));
        mBtnRight.setTextColor(getResources().getColor(R.color.gray_40));
    }

    @OnClick(R.id.btn_right)
    void onRight(){
        mTabHost.setCurrentTabByTag(TAB_RIGHT);
        mBtnLeft.setTextColor(getResources().getColor(R.color.gray_40));
        mBtnRight.setTextColor(getResources().getColor(R.color.login_gray));
    }

    /**
     * Passes only the theme's title, as a String under "DATA", to the post editor; nothing happens
     * before a theme is known.
     */
    @OnClick(R.id.btn_post)
    void onClickPost() {
        if (themeBean == null) return;
        Intent intent = new Intent(mContext, PostTopicActivity.class);
        intent.putExtra("DATA", themeBean.getTitle());
        startActivity(intent);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Light status bar mode needs API 23 (M) and draws dark icons on the white bar;
        // setSystemUiVisibility sets this one flag as the whole value, clearing any other flags.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            getWindow().setStatusBarColor(Color.WHITE);
        }
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_topic;
    }

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }


    @Override
    protected void initDataAndViews() {
        // A full ThemeBean shows the header and tabs at once; with only a theme name the page
        // waits on the presenter, and with neither they stay empty.
        themeBean = getIntent().getParcelableExtra("DATA");
        String theme = getIntent().getStringExtra("THEME");
        if (themeBean != null) {
            // For example a title of cats shows as #cats#. Appending "" turns each count into
            // text, because an int passed directly would pick the setText overload that takes a
            // string resource ID.
            String title = "#" + themeBean.getTitle() + "#";
            mTopic.setText(title);
            mToday.setText(themeBean.getToday() + "");
            mTotal.setText(themeBean.getTotal() + "");
            mHeat.setText(themeBean.getDegree() + "");

            initFragments();

        } else if (theme != null){
            mPresenter.getTheme(AccountManager.getKeyToken(mContext), theme);
        }

        titleBar.setTitle("话题");
        titleBar.addButton(R.mipmap.ic_back_gray, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        }, true);

        titleBar.addText("更多", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, TopicListActivity.class);
                // Request code 1 is not checked in onActivityResult; any RESULT_OK result with
                // extras is handled there.
                TopicActivity.this.startActivityForResult(intent, 1);
            }
        }, false);

        mTabHost.setOnTabChangedListener(this);
    }

    private void initFragments() {
        // Callers must have set themeBean first, since the fragment is created from it. The
        // fragment is assigned before the tabs are added, so if the tab listener fires for the
        // first tab, onTabChanged finds it built and does not create another.
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        mTopicNewFragment = new TopicNewFragment(themeBean);
        transaction.replace(R.id.tab_left, mTopicNewFragment, TAB_LEFT);
        transaction.commitAllowingStateLoss();

        mTabHost.setup();
        TabHost.TabSpec leftSpec = mTabHost.newTabSpec(TAB_LEFT).setIndicator("").setContent(R.id.tab_left);
        mTabHost.addTab(leftSpec);
        TabHost.TabSpec rightSpec = mTabHost.newTabSpec(TAB_RIGHT).setIndicator("").setContent(R.id.tab_right);
        mTabHost.addTab(rightSpec);
        mTabHost.setCurrentTabByTag(TAB_LEFT);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK && data.getExtras() != null) {
            Bundle bundle = data.getExtras();
            // themeBean is replaced as soon as a bean is present, before the title check. A bean
            // without a title therefore becomes current while the header and tabs still show the
            // previous theme.
            if (bundle.getParcelable("DATA") != null) {
                ThemeBean themeExtra = bundle.getParcelable("DATA");
                if (themeExtra != null) {
                    themeBean = themeExtra;
                    if (themeBean.getTitle() == null) {
                        return;
                    } else {
                        String title = "#" + themeBean.getTitle() + "#";
                        mTopic.setText(title);
                        mToday.setText(themeBean.getToday() + "");
                        mTotal.setText(themeBean.getTotal() + "");
                        mHeat.setText(themeBean.getDegree() + "");

                        // Swapped here because onTabChanged rebuilds the new-posts fragment only
                        // when none is cached, and one already is.
                        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                        mTopicNewFragment = new TopicNewFragment(themeBean);
                        transaction.replace(R.id.tab_left, mTopicNewFragment, TAB_LEFT);
                        transaction.commitAllowingStateLoss();
                        // The hot tab is built anew for this theme when it is next shown.
                        mTopicHotFragment = null;
                        // No tab change happens here. While the hot tab is on screen, its handler
                        // is called directly to build the hot fragment for the new theme now;
                        // otherwise this waits until that tab is next chosen.
                        if (TAB_RIGHT.equals(mTabHost.getCurrentTabTag())) {
                            onTabChanged(TAB_RIGHT);
                        }
                    }
                }
            }
        }
    }

    /**
     * This and the other empty SquareContract.View callbacks below do nothing on this page; only
     * onGetTheme acts.
     */
    @Override
    public void onCreateTheme(ThemeBean bean) {

    }

    /**
     * Fills the header like the "DATA" path and builds the tabs; a null bean leaves the page as it
     * was.
     */
    @Override
    public void onGetTheme(ThemeBean bean) {
        if (bean != null) {
            themeBean = bean;
            String title = "#" + themeBean.getTitle() + "#";
            mTopic.setText(title);
            mToday.setText(themeBean.getToday() + "");
            mTotal.setText(themeBean.getTotal() + "");
            mHeat.setText(themeBean.getDegree() + "");

            initFragments();
        }
    }
    @Override
    public void onGetThemeList(ThemeListBean bean) {

    }

    @Override
    public void onPostTopic(PostBean postBean) {

    }

    @Override
    public void onGetPostlist(PostListBean postListBean) {

    }

    @Override
    public void onMorePostlist(PostListBean postListBean) {

    }

    @Override
    public void onDeletePost() {

    }

    @Override
    public void onChangeLike() {

    }

    @Override
    public void onFail() {

    }

    @Override
    public void onJoinChat(ChatGroupBean chatGroupBean) {

    }

    @Override
    public void onInitSuccess(ChatModel bean) {

    }

    @Override
    public void onSayHiSuccess() {

    }

    @Override
    public void setSelfOnlySuccess(int position, boolean selfOnly) {

    }

    @Override
    public void shieldPostSuccess(int position) {

    }

    @Override
    public void reportPostSuccess(int position) {

    }

    @Override
    public void deletePostSuccess(int position) {

    }

    /**
     * Builds a tab's fragment with a fade the first time that tab is shown for the current theme,
     * then keeps it; unknown tab ids do nothing. commitAllowingStateLoss lets the commit run even
     * after state is saved, though the change is lost if the activity is recreated.
     */
    @Override
    public void onTabChanged(String tabId) {
        switch (tabId){
            case TAB_LEFT:
                if (mTopicNewFragment == null) {
                    FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                    transaction.setCustomAnimations(R.anim.fade_in, R.anim.fade_out);
                    mTopicNewFragment = new TopicNewFragment(themeBean);
                    transaction.replace(R.id.tab_left, mTopicNewFragment, TAB_LEFT);
                    transaction.commitAllowingStateLoss();
                }
                break;
            case TAB_RIGHT:
                if (mTopicHotFragment == null) {
                    FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                    transaction.setCustomAnimations(R.anim.fade_in, R.anim.fade_out);
                    mTopicHotFragment = new TopicHotFragment(themeBean);
                    transaction.replace(R.id.tab_right, mTopicHotFragment, TAB_RIGHT);
                    transaction.commitAllowingStateLoss();
                }
                break;
        }
    }
}
