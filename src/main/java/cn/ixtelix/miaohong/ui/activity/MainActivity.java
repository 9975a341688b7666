/*
 * Hosts the main screen's four tabs (home, chat, square, me) in a TabHost whose content containers
 * receive fragments, and tints the status bar per tab. initDataAndViews uses the stored profile to
 * decide whether to stay or hand over to PersonInfoActivity. It also registers the push alias and
 * the device installation, asks the presenter for a version check, and subscribes to bus events
 * that switch to the chat tab or recolor the status bar. mToolBarColorId is written by the tab
 * switch and the bus handler and read by onWindowFocusChanged to paint the bar. Leaving needs two
 * back presses within two seconds.
 */
package cn.ixtelix.miaohong.ui.activity;

import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TabHost;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.TagAliasCallback;
import cn.ixtelix.miaohong.R;
import cn.ixtelix.miaohong.app.App;
import cn.ixtelix.miaohong.base.BaseActivity;
import cn.ixtelix.miaohong.model.bean.UpdateBean;
import cn.ixtelix.miaohong.model.db.AccountManager;
import cn.ixtelix.miaohong.model.event.ChatTaskEvent;
import cn.ixtelix.miaohong.model.event.RxBus;
import cn.ixtelix.miaohong.model.event.ToolBarEvent;
import cn.ixtelix.miaohong.presenter.MainPresenter;
import cn.ixtelix.miaohong.presenter.contract.MainContract;
import cn.ixtelix.miaohong.ui.activity.anim.AIDoorActivity;
import cn.ixtelix.miaohong.ui.activity.login.PersonInfoActivity;
import cn.ixtelix.miaohong.ui.activity.test.BeautyFirstActivity;
import cn.ixtelix.miaohong.ui.fragment.ConversationFragment;
import cn.ixtelix.miaohong.ui.fragment.home.NewHomeFragment;
import cn.ixtelix.miaohong.ui.fragment.me.MeFragment;
import cn.ixtelix.miaohong.ui.fragment.square.SquareFragment;
import cn.ixtelix.miaohong.ui.widget.TabView;
import cn.ixtelix.miaohong.util.JPushUtils;
import cn.ixtelix.miaohong.util.SystemUtil;
import cn.ixtelix.miaohong.util.Utils;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.avos.avoscloud.AVException;
import com.avos.avoscloud.AVInstallation;
import com.avos.avoscloud.PushService;
import com.avos.avoscloud.SaveCallback;
import com.orhanobut.logger.Logger;

import java.util.ArrayList;
import java.util.Set;
import java.util.Timer;
import java.util.TimerTask;

import rx.functions.Action1;
import rx.subscriptions.CompositeSubscription;

public class MainActivity extends BaseActivity<MainPresenter> implements MainContract.View, TabHost.OnTabChangeListener {

    /**
     * Tab tags are the TAB_* strings and the tab indicators are blank, so the four TabView fields
     * below act as the visible tab buttons.
     */
    @BindView(R.id.tabHost)
    TabHost mTabHost;

    @BindView(R.id.tv_home)
    TabView mHomeTab;
    @BindView(R.id.tv_chat)
    TabView mChatTab;
    @BindView(R.id.tv_square)
    TabView mSquareTab;
    @BindView(R.id.tv_me)
    TabView mMeTab;

    /**
     * Overlay holding the image pager; it is hidden at start and hidden again when its last page
     * is tapped.
     */
    @BindView(R.id.pager_layout)
    FrameLayout frameLayout;
    @BindView(R.id.viewpager)
    ViewPager viewPager;

    private NewHomeFragment newHomeFragment = null;
    private ConversationFragment conversationFragment;
    private MeFragment meFragment;
    private SquareFragment squareFragment;

    /**
     * Resource id of the status bar color for the current tab, or -1 for a plain white bar with
     * dark icons.
     */
    private int mToolBarColorId = -1;
    /**
     * Last color sent by a ToolBarEvent, kept apart so that returning to the home tab restores it
     * after chat, square or me have reset mToolBarColorId; it stays -1 until an event arrives.
     */
    private int mNewHomeFragmentToolBarColor = -1;
    /**
     * Each tag must match between initFragments and onTabChanged, and is also used as the fragment
     * tag in that tab's replace.
     */
    private static final String TAB_HOME = "home";
    private static final String TAB_CHAT = "chat";
    private static final String TAB_SQUARE = "square";
    private static final String TAB_ME = "me";
    private static final String TAG = "MainActivity";
    /**
     * The what value of the Message that carries an alias to mHandler; onDestroy removes pending
     * retries by this value.
     */
    private static final int MSG_SET_ALIAS = 1001;
    /**
     * Holds both bus subscriptions so onDestroy can end them together.
     */
    private final CompositeSubscription mEventSubscriptions = new CompositeSubscription();


    @Override
    protected int getLayout() {
        return R.layout.activity_main;
    }

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    /**
     * Besides the system's focus calls, onTabChanged and the ToolBarEvent handler call this with
     * true to repaint the status bar from mToolBarColorId.
     */
    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // The status bar color and the light-status-bar flag are only applied on API 23 and up;
        // below that the method only calls super.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // -1 and white both give a white bar with SYSTEM_UI_FLAG_LIGHT_STATUS_BAR so the icons
            // stay visible. Any other id, such as statusbar_blue for the me tab, sets
            // IMMERSIVE_STICKY instead, and because setSystemUiVisibility replaces the whole flag
            // set, this also drops the light flag.
            switch (mToolBarColorId) {
                case -1:
                case R.color.white:
                    getWindow().getDecorView()
                            .setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
                    getWindow().setStatusBarColor(Color.WHITE);
                    break;
                default:
                    getWindow().getDecorView()
                            .setSystemUiVisibility(View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
                    getWindow().setStatusBarColor(Utils.getColor(mContext, mToolBarColorId));
                    break;
            }
        }
    }

    /**
     * Each tab view switches the TabHost by tag, which reports the change through onTabChanged,
     * then moves the highlight so that only the tapped view is selected.
     */
    @OnClick({R.id.tv_home, R.id.tv_chat, R.id.tv_me, R.id.tv_square})
    void onTab(View view){
        switch (view.getId()){
            case R.id.tv_home:
                mTabHost.setCurrentTabByTag(TAB_HOME);
                clearTabSelection();
                mHomeTab.setSelected(true);
                break;
            case R.id.tv_chat:
                mTabHost.setCurrentTabByTag(TAB_CHAT);
                clearTabSelection();
                mChatTab.setSelected(true);
                break;
            case R.id.tv_square:
                mTabHost.setCurrentTabByTag(TAB_SQUARE);
                clearTabSelection();
                mSquareTab.setSelected(true);
                break;
            case R.id.tv_me:
                mTabHost.setCurrentTabByTag(TAB_ME);
                clearTabSelection();
                mMeTab.setSelected(true);
                break;
        }
    }

    @Override
    protected void initDataAndViews() {
        // A profile counts as complete only when both the name and the photo URL are non-null and
        // non-empty. An incomplete profile sends the user to PersonInfoActivity, which opens a new
        // main screen at its end, so this one finishes and the home fragment is not committed here.
        boolean isSignUp = getIntent().getBooleanExtra("SIGNUP", false);

        // The image pager overlay starts hidden.
        frameLayout.setVisibility(View.GONE);

        // The alias is registered before the profile check, so it runs even when this screen is
        // about to finish.
        setJPushAlias();
        //初始化fragment切换
        if (isSignUp) {
            if (AccountManager.getKeyName(this) != null && !AccountManager.getKeyName(this).equals("")
                    && AccountManager.getKeyPhotoUrl(this) != null && !AccountManager.getKeyPhotoUrl(this).equals("")) {
                initFragments();
                clearTabSelection();
                mHomeTab.setSelected(true);
                FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                // Only the sign-up path fades the first home fragment in.
                transaction.setCustomAnimations(R.anim.fade_in, R.anim.fade_out);
                // Home is placed directly here rather than through onTabChanged, because
                // initFragments attaches the listener only after adding the tabs.
                newHomeFragment = NewHomeFragment.getInstance();
                transaction.replace(R.id.tab_home, newHomeFragment, TAB_HOME);
                // commitAllowingStateLoss lets the commit go ahead even after state has been
                // saved; the change is then not kept on restore.
                transaction.commitAllowingStateLoss();
            } else {
                initFragments();
                Intent intent = new Intent(mContext, PersonInfoActivity.class);
                startActivity(intent);
                finish();
            }
        } else {
            if (AccountManager.getKeyName(this) != null && !AccountManager.getKeyName(this).equals("")
                    && AccountManager.getKeyPhotoUrl(this) != null && !AccountManager.getKeyPhotoUrl(this).equals("")) {
                initFragments();
                clearTabSelection();
                mHomeTab.setSelected(true);
                FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                newHomeFragment = NewHomeFragment.getInstance();
                transaction.replace(R.id.tab_home, newHomeFragment, TAB_HOME);
                transaction.commitAllowingStateLoss();
            } else {
                Intent intent = new Intent(mContext, PersonInfoActivity.class);
                startActivity(intent);
                finish();
                initFragments();
            }
        }

        // A complete profile sets newHomeFragment above; a new user then takes the first training.
        if (newHomeFragment != null && AccountManager.isNewUser(this)) {
            startActivity(new Intent(mContext, BeautyFirstActivity.class));
        }
        initLeanCloud();
        // Passes the stored token and a fixed version string to the presenter; showUpdateDialog is
        // the MainContract view method for an update notice.
        mPresenter.checkVersion(AccountManager.getKeyToken(this), "1.1.0");

        // A ChatTaskEvent posted anywhere on the bus moves this screen to the chat tab and its
        // highlight.
        mEventSubscriptions.add(RxBus.getDefault().toObservable(ChatTaskEvent.class)
                .subscribe(new Action1<ChatTaskEvent>() {
                    @Override
                    public void call(ChatTaskEvent chatTaskEvent) {
                        clearTabSelection();
                        mChatTab.setSelected(true);
                        mTabHost.setCurrentTabByTag(TAB_CHAT);
                    }
                }));
        // A ToolBarEvent's color is applied at once, whichever tab is showing, and is also
        // remembered for the home tab.
        mEventSubscriptions.add(RxBus.getDefault().toObservable(ToolBarEvent.class)
                .subscribe(new Action1<ToolBarEvent>() {
                    @Override
                    public void call(ToolBarEvent toolBarEvent) {
                        mToolBarColorId = toolBarEvent.getColorId();
                        mNewHomeFragmentToolBarColor = toolBarEvent.getColorId();
                        onWindowFocusChanged(true);
                    }
                }));
    }

    @Override
    protected void onDestroy() {
        // A main screen that has finished (as after the profile) no longer hears the events.
        mEventSubscriptions.unsubscribe();
        // Drops any pending alias message, including a 60-second retry, so the handler does not
        // run after this activity is gone.
        mHandler.removeMessages(MSG_SET_ALIAS);
        super.onDestroy();
    }

    //设置极光别名
    private void setJPushAlias() {
        // The alias is "pro" plus the stored uid, so uid 42 gives "pro42". It is sent only when it
        // differs from the alias JPushUtils saved after the last success, so a repeat launch for
        // the same user sends nothing.
        String uid = AccountManager.getKeyUid(this);
        final String alias = "pro"+uid;
        String oldAlias = JPushUtils.getAlias(this);
        if (!TextUtils.isEmpty(alias) && !alias.equals(oldAlias)) {
            // Going through mHandler lets the retry in mAliasCallback reuse the same message path.
            mHandler.sendMessage(mHandler.obtainMessage(MSG_SET_ALIAS, alias));
        }
    }

    /**
     * A Handler made with no arguments binds to the creating thread's looper, here the main
     * thread, so setAlias is always called from it.
     */
    private final Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case MSG_SET_ALIAS:
                    JPushInterface.setAlias(MainActivity.this, (String) msg.obj, mAliasCallback);
                    break;

                default:
                    break;
            }
        }
    };

    /**
     * On success the alias is stored, so setJPushAlias skips it next time. Code 6002 re-posts the
     * same alias after 1000 * 60 = 60,000 ms. Any other code is only logged; nothing is saved, so
     * the alias is sent again on the next launch.
     */
    private final TagAliasCallback mAliasCallback = new TagAliasCallback() {

        @Override
        public void gotResult(int code, String alias, Set<String> tags) {
            String logs;
            switch (code) {
                case 0:
                    JPushUtils.saveAlias(MainActivity.this, alias);
                    logs = "Set tag and alias success :" + alias;
                    Log.i(TAG, logs);
                    break;

                case 6002:
                    logs = "Failed to set alias and tags due to timeout. Try again after 60s.";
                    Log.i(TAG, logs);
                    mHandler.sendMessageDelayed(mHandler.obtainMessage(MSG_SET_ALIAS, alias), 1000 * 60);
                    break;
                default:
                    logs = "Failed with errorCode = " + code;
                    Log.e(TAG, logs);
            }
        }
    };

    //初始化leanCloud
    private void initLeanCloud() {
        // Registers MainActivity as the default activity for LeanCloud push.
        PushService.setDefaultPushCallback(this, MainActivity.class);
        // Without a network the installation is not saved and no id is uploaded; the user only
        // sees a toast.
        if (SystemUtil.isNetworkConnected()) {
            updateDeviceToken();
        } else {
            Utils.showToast(this, "网络连接失败");
        }
    }

    //更新token
    public void updateDeviceToken() {
        // The installation id is uploaded with the account token only after the background save
        // succeeds; a failed save is logged and not retried here.
        AVInstallation.getCurrentInstallation().saveInBackground(new SaveCallback() {
            @Override
            public void done(AVException e) {
                if (e != null) {
                    Logger.e(e.getMessage(), e);
                } else {

                    mPresenter.uploadInstallationId(AccountManager.getKeyToken(MainActivity.this),
                            AVInstallation.getCurrentInstallation().getInstallationId());
                }

            }
        });
    }

    /**
     * Each branch first sets the bar color for its tab and repaints it. It then creates that tab's
     * fragment on the first visit only and places it in the tab's content container. Later visits
     * reuse the fragment, except the me tab, which calls refresh on each return.
     */
    @Override
    public void onTabChanged(String tabId) {
        switch (tabId) {
            // Home takes back the color last sent by a ToolBarEvent, or white if none was ever
            // sent.
            case TAB_HOME:
                //Fragment设置toolbar背景色(沉浸式)
                if (mNewHomeFragmentToolBarColor != -1) {
                    mToolBarColorId = mNewHomeFragmentToolBarColor;
                } else {
                    mToolBarColorId = -1;
                }
                onWindowFocusChanged(true);
                if (newHomeFragment == null) {
                    FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                    newHomeFragment = new NewHomeFragment();
                    transaction.replace(R.id.tab_home, newHomeFragment, TAB_HOME);
                    transaction.commitAllowingStateLoss();
                }
                break;
            case TAB_CHAT:
                //Fragment设置toolbar背景色(沉浸式)
                mToolBarColorId = -1;
                onWindowFocusChanged(true);
                if (conversationFragment == null) {
                    FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                    conversationFragment = new ConversationFragment();
                    transaction.replace(R.id.tab_chat, conversationFragment, TAB_CHAT);
                    transaction.commitAllowingStateLoss();
                }
                break;
            case TAB_SQUARE:
                //Fragment设置toolbar背景色(沉浸式)
                mToolBarColorId = -1;
                onWindowFocusChanged(true);
                if (squareFragment == null) {
                    FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                    squareFragment = new SquareFragment();
                    transaction.replace(R.id.tab_square, squareFragment, TAB_SQUARE);
                    transaction.commitAllowingStateLoss();
                }
                break;
            // Me is the only tab with a non-white bar.
            case TAB_ME:
                //Fragment设置toolbar背景色(沉浸式)
                mToolBarColorId = R.color.statusbar_blue;
                onWindowFocusChanged(true);
                if (meFragment == null) {
                    FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                    meFragment = new MeFragment();
                    transaction.replace(R.id.tab_me, meFragment, TAB_ME);
                    transaction.commitAllowingStateLoss();
                }else {
                    meFragment.refresh();
                }
                break;
        }
    }

    /**
     * Callers select one tab view right after this, so exactly one stays highlighted.
     */
    public void clearTabSelection() {
        mHomeTab.setSelected(false);
        mChatTab.setSelected(false);
        mSquareTab.setSelected(false);
        mMeTab.setSelected(false);
    }

    /**
     * setup must come before addTab when the TabHost comes from a layout. The content ids are the
     * same containers that the fragments are put into.
     */
    private void initFragments() {
        mTabHost.setup();
        mTabHost.addTab(mTabHost.newTabSpec(TAB_HOME).setIndicator("").setContent(R.id.tab_home));
        mTabHost.addTab(mTabHost.newTabSpec(TAB_CHAT).setIndicator("").setContent(R.id.tab_chat));
        mTabHost.addTab(mTabHost.newTabSpec(TAB_SQUARE).setIndicator("").setContent(R.id.tab_square));
        mTabHost.addTab(mTabHost.newTabSpec(TAB_ME).setIndicator("").setContent(R.id.tab_me));
        // Attached last, so adding the tabs reports nothing to onTabChanged.
        mTabHost.setOnTabChangedListener(this);
    }

    /**
     * Does nothing for a null model or a null or empty message. Neither dialog can be closed by
     * back or an outside touch. Confirm opens the apk URL with ACTION_VIEW only when that URL is
     * non-empty.
     */
    @Override
    public void showUpdateDialog(final UpdateBean updateModel) {
        if (updateModel == null || updateModel.getMessage() == null || updateModel.getMessage().equals("")) {
            return;
        }
        // A forceUpdate of 1 turns the negative button into closing this activity; any other value
        // lets the user simply cancel.
        if (updateModel.getForceUpdate() == 1) {
            new MaterialDialog.Builder(this)
                    .title("版本更新")
                    .content(updateModel.getMessage())
                    .positiveText(R.string.action_confirm)
                    .negativeText(R.string.action_shutdown)
                    .cancelable(false)
                    .onPositive(new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                            dialog.dismiss();
                            if (updateModel.getApkUrl()!=null&&!updateModel.getApkUrl().equals("")){
                                Uri uri = Uri.parse(updateModel.getApkUrl());
                                Intent it = new Intent(Intent.ACTION_VIEW, uri);
                                startActivity(it);
                            }
                        }
                    })
                    .onNegative(new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                            dialog.dismiss();
                            finish();
                        }
                    })
                    .show();
        } else {
            new MaterialDialog.Builder(this)
                    .title("版本更新")
                    .content(updateModel.getMessage())
                    .positiveText(R.string.action_confirm)
                    .negativeText(R.string.action_cancel)
                    .cancelable(false)
                    .onPositive(new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                            dialog.dismiss();
                            if (updateModel.getApkUrl()!=null&&!updateModel.getApkUrl().equals("")) {
                                Uri uri = Uri.parse(updateModel.getApkUrl());
                                Intent it = new Intent(Intent.ACTION_VIEW, uri);
                                startActivity(it);
                            }
                        }
                    })
                    .onNegative(new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                            dialog.dismiss();
                        }
                    })
                    .show();
        }
    }

    /**
     * Always swaps in a fresh home fragment and highlights the home view, but does not call
     * setCurrentTabByTag, so the TabHost's current tab and the status bar stay as they were.
     */
    @Override
    public void updateHome() {
        clearTabSelection();
        mHomeTab.setSelected(true);
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        newHomeFragment = new NewHomeFragment();
        transaction.replace(R.id.tab_home, newHomeFragment, TAB_HOME);
        transaction.commitAllowingStateLoss();
    }

    /**
     * Replaces home as updateHome does, calls setNewUser only while isNewUser is true, then opens
     * AIDoorActivity.
     */
    @Override
    public void FirstAIMatch() {
        clearTabSelection();
        mHomeTab.setSelected(true);
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        newHomeFragment = new NewHomeFragment();
        transaction.replace(R.id.tab_home, newHomeFragment, TAB_HOME);
        transaction.commitAllowingStateLoss();
        if (AccountManager.isNewUser(mContext)) {
            AccountManager.setNewUser(mContext);
        }
        startActivity(new Intent(MainActivity.this,AIDoorActivity.class));
    }

    /**
     * Back is routed to exitBy2Click; the method returns false for every key without calling
     * super.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            exitBy2Click();
        }
        return false;
    }


    /**
     * Static and volatile because it is shared by all instances and reset from the Timer thread
     * while it is read on the main thread.
     */
    private static volatile Boolean isExit = false;

    /**
     * Presses at 0 s and 1.5 s exit the app. Presses at 0 s and 2.5 s only show the toast twice,
     * since the timer has already cleared isExit.
     */
    private void exitBy2Click() {
        if (!isExit) {
            isExit = true; // 准备退出
            Utils.showToast(this, "再按一次退出程序");
            final Timer tExit = new Timer();
            tExit.schedule(new TimerTask() {
                @Override
                public void run() {
                    isExit = false; // 取消退出
                    tExit.cancel();
                }
            }, 2000); // 如果2秒钟内没有按下返回键，则启动定时器取消掉刚才执行的
        } else {
            App.getInstance().exitApp();
        }
    }

    /**
     * Builds four full-bleed image pages in a fixed order and installs them in viewPager inside
     * the overlay.
     */
    private void initViewPager() {
        int[] mIMgs = new int[]{R.mipmap.homepage1, R.mipmap.homepage2, R.mipmap.homepage4,R.mipmap.homepage3};
        final ArrayList<ImageView> pageview = new ArrayList<>();
        for (int i = 0; i < mIMgs.length; i++) {
            ImageView imageView = new ImageView(this);
            imageView.setImageResource(mIMgs[i]);
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            // Tapping the last page hides the overlay; tapping any earlier page i scrolls smoothly
            // to i + 1, so the first page goes to index 1.
            if (i == mIMgs.length - 1) {
                imageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        frameLayout.setVisibility(View.GONE);
                    }
                });
            } else if (i + 1 < mIMgs.length) {
                final int finalI = i;
                imageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        viewPager.setCurrentItem(finalI + 1, true);
                    }
                });
            }
            pageview.add(imageView);
        }

        // Pages live in pageview for the adapter's whole life. instantiateItem adds a view and
        // returns that view as its own key, isViewFromObject matches keys by identity, and
        // destroyItem removes the view again.
        PagerAdapter mPagerAdapter = new PagerAdapter() {
            @Override
            public int getCount() {
                return pageview.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view==object;
            }

            @Override
            public void destroyItem(View container, int position, Object object) {
                ((ViewPager)container).removeView(pageview.get(position));
            }

            @Override
            public Object instantiateItem(View container, int position) {
                ((ViewPager) container).addView(pageview.get(position));
                return pageview.get(position);
            }
        };

        FrameLayout.LayoutParams linearParams = (FrameLayout.LayoutParams) viewPager.getLayoutParams();
        // A negative top margin equal to the status bar height draws the pager under the status
        // bar.
        linearParams.setMargins(0, -Utils.getStatusHeight(mContext), 0, 0);
        viewPager.setLayoutParams(linearParams);
        viewPager.setAdapter(mPagerAdapter);
    }
}
