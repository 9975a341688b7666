/*
 * Handles the WeChat SDK's reply to a sign-in request. The incoming intent goes to the SDK, which
 * calls back onReq or onResp. A granted reply whose state matches WechatManager.authState sends
 * its code to the presenter's register, and the presenter answers through LoginSuccess or
 * LoginFail. On success the account is stored and the IM client logs in with the stored uid and
 * password. The main screen then opens whether that login succeeds or fails. Every other path just
 * finishes the screen.
 */
package cn.ixtelix.miaohong.wxapi;

import android.content.Intent;

import cn.ixtelix.miaohong.base.WXActivity;
import cn.ixtelix.miaohong.model.bean.AccountBean;
import cn.ixtelix.miaohong.model.db.AccountManager;
import cn.ixtelix.miaohong.presenter.WeixinPresenter;
import cn.ixtelix.miaohong.presenter.contract.WeixinContract;
import cn.ixtelix.miaohong.ui.activity.MainActivity;
import cn.ixtelix.miaohong.util.WechatManager;

import com.hyphenate.EMCallBack;
import com.hyphenate.chat.EMClient;
import com.orhanobut.logger.Logger;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.umeng.analytics.MobclickAgent;

/**
 * 微信授权回调: the WeChat SDK opens this screen with its reply to the SendAuth request that
 * SignInFragment sends. The returned code signs the user in as a WeChat account.
 */
public class WXEntryActivity extends WXActivity<WeixinPresenter> implements IWXAPIEventHandler, WeixinContract.View {

    private IWXAPI api;

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    protected void initEventAndData() {
        // handleIntent returns false when the intent holds nothing the SDK can handle; no callback
        // will come then, so the screen closes instead of staying open empty.
        api = WXAPIFactory.createWXAPI(this, WechatManager.APP_ID, true);
        if (!api.handleIntent(getIntent(), this)) {
            finish();
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Keeps getIntent in step with the newest reply before it is handled.
        setIntent(intent);
        api.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq baseReq) {
        finish();
    }

    /**
     * Only a granted SendAuth reply to the last request (its state) goes on to the server; any
     * other reply just closes.
     * The code stands for the WeChat user; the name is left for profile completion.
     */
    @Override
    public void onResp(BaseResp baseResp) {
        // state is checked for null before equals, so a reply without a state finishes instead of
        // throwing.
        if (baseResp instanceof SendAuth.Resp && baseResp.errCode == BaseResp.ErrCode.ERR_OK
                && ((SendAuth.Resp) baseResp).state != null && ((SendAuth.Resp) baseResp).state.equals(WechatManager.authState)) {
            mPresenter.register(((SendAuth.Resp) baseResp).code, null, null);
        } else {
            finish();
        }
    }

    @Override
    public void LoginSuccess(AccountBean account) {
        showMsg("登陆成功, 请稍后...");
        //友盟账户统计
        MobclickAgent.onProfileSignIn("WX", account.getUser().getUid());
        //保存账户信息
        AccountManager.WeixinSignin(mContext, account);
        //登录环信服务器
        EMClient.getInstance().login(AccountManager.getKeyUid(mContext), AccountManager.getEasemobPwd(mContext), new EMCallBack() {
            @Override
            public void onSuccess() {
                // Loads the locally kept groups and conversations before the main screen opens, so
                // it can list them.
                EMClient.getInstance().groupManager().loadAllGroups();
                EMClient.getInstance().chatManager().loadAllConversations();
                startMain();
            }

            @Override
            public void onProgress(int i, String s) {

            }

            @Override
            public void onError(int i, String s) {
                Logger.e("登陆聊天服务器失败！" + i + s);
                startMain();
            }
        });
    }

    private void startMain() {
        Intent intent = new Intent(mContext, MainActivity.class);
        // NEW_TASK with CLEAR_TASK leaves MainActivity alone in a fresh task, so Back cannot
        // return to this screen or the sign-in screens.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        finish();
    }

    @Override
    public void LoginFail() {
        showMsg("登陆失败");
        finish();
    }
}
