/*
 * Decides the first screen. A signed-out user goes to SignInActivity. Otherwise the stored uid and
 * chat password log in to the chat client. On success, groups and conversations are loaded first.
 * Either way, matchTenUsers then runs with the stored token. Each presenter outcome except
 * onNoPower opens MainActivity and closes the splash.
 */
package cn.ixtelix.miaohong.ui.activity.login;

import android.content.Intent;

import cn.ixtelix.miaohong.R;
import cn.ixtelix.miaohong.app.Vars;
import cn.ixtelix.miaohong.base.BaseActivity;
import cn.ixtelix.miaohong.model.bean.PageMatchBean;
import cn.ixtelix.miaohong.model.db.AccountManager;
import cn.ixtelix.miaohong.presenter.SplashPresenter;
import cn.ixtelix.miaohong.presenter.contract.SplashContract;
import cn.ixtelix.miaohong.ui.activity.MainActivity;

import com.hyphenate.EMCallBack;
import com.hyphenate.chat.EMClient;
import com.orhanobut.logger.Logger;

import java.util.ArrayList;

/**
 * 启动页: a signed-in user is logged in to the chat server again and the match cards are fetched
 * before MainActivity opens; anyone else goes to sign-in.
 */
public class SplashActivity extends BaseActivity<SplashPresenter> implements SplashContract.View {

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_splash;
    }

    @Override
    protected void initDataAndViews() {
        // return skips the chat login, which needs the stored uid and password.
        if (!AccountManager.isSignin(this)) {
            startActivity(new Intent(this, SignInActivity.class));
            finish();
            return;
        }
        //登录环信服务器
        EMClient.getInstance().login(AccountManager.getKeyUid(this), AccountManager.getEasemobPwd(this), new EMCallBack() {
            @Override
            public void onSuccess() {
                // Loading these before MainActivity opens lets the chat lists start filled.
                EMClient.getInstance().groupManager().loadAllGroups();
                EMClient.getInstance().chatManager().loadAllConversations();
                mPresenter.matchTenUsers(AccountManager.getKeyToken(mContext));
            }

            @Override
            public void onProgress(int i, String s) {

            }

            // As at sign-in, a failed chat login does not keep the user out.
            @Override
            public void onError(int i, String s) {
                Logger.e("登陆聊天服务器失败！" + i + s);
                mPresenter.matchTenUsers(AccountManager.getKeyToken(mContext));
            }
        });
    }

    /**
     * finish keeps the splash off the back stack.
     */
    private void startMain() {
        startActivity(new Intent(this, MainActivity.class));
        finish();
    }

    @Override
    public void onMatchTenUsersSuccess(ArrayList<PageMatchBean> list) {
        // The matched list is not used here; only the fact that matching finished counts.
        startMain();
    }

    @Override
    public void onShouldDoBeautyTrain() {
        // PageChoseFragment shows the daily-training prompt from this flag.
        Vars.mShouldDoBeautyTrain = true;
        startMain();
    }

    @Override
    public void onFail() {
        // A failed match still opens the main screen.
        startMain();
    }

    @Override
    public void onNoPower() {

    }
}
