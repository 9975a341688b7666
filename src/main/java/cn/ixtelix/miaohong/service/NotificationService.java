/*
 * Handles each push that PushReceiver passes on. The JPush extra string is parsed into a JSON
 * object and sent to NotificationServicePresenter, which is created in onCreate and detached in
 * onDestroy. A like calls getUserFigure with the stored token. Any other push is turned into a
 * SysNotificationBean by Gson and saved. Of the view callbacks, only showMsg and signOut do
 * anything.
 */
package cn.ixtelix.miaohong.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import cn.jpush.android.api.JPushInterface;
import cn.ixtelix.miaohong.model.bean.SysNotificationBean;
import cn.ixtelix.miaohong.model.db.AccountManager;
import cn.ixtelix.miaohong.presenter.NotificationServicePresenter;
import cn.ixtelix.miaohong.presenter.contract.NotificationServiceContract;
import cn.ixtelix.miaohong.util.Utils;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/**
 * Stores what a push brings for the message centre: a like ("type" like, with the liker's uid, the
 * post and the time) becomes a like record, anything else a system notice.
 */
public class NotificationService extends Service implements NotificationServiceContract.View {

    private NotificationServicePresenter mPresenter;

    @Override
    public void onCreate() {
        super.onCreate();
        mPresenter = new NotificationServicePresenter(this, this);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        JsonObject extras = new Gson().fromJson(intent.getStringExtra(JPushInterface.EXTRA_EXTRA), JsonObject.class);
        // Gson returns null for a missing extra, so a push with no extras is dropped.
        if (extras == null) {
            return START_NOT_STICKY;
        }
        JsonElement type = extras.get("type");
        // A missing type, a JSON null or any other value takes the system-notice branch.
        if (type != null && !type.isJsonNull() && "like".equals(type.getAsString())) {
            // A like must carry uid, postId and time. get returns null for an absent key, so the
            // chained getAs call would throw.
            mPresenter.getUserFigure(AccountManager.getKeyToken(this), extras.get("uid").getAsString(),
                    extras.get("postId").getAsInt(), extras.get("time").getAsLong());
        } else {
            mPresenter.saveNotification(new Gson().fromJson(extras, SysNotificationBean.class));
        }
        return START_NOT_STICKY;
    }

    @Override
    public void onDestroy() {
        // Detaching first stops late presenter results from reaching a service that is being
        // destroyed.
        mPresenter.detachView();
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        // The service is only started, never bound.
        return null;
    }

    /**
     * The service has no screen, so success and failure codes are ignored.
     */
    @Override
    public void onSuccess() {
    }

    @Override
    public void fail(int errCode) {
    }

    @Override
    public void showMsg(String s) {
        Utils.showToast(this, s);
    }

    @Override
    public void signOut() {
        Utils.signout(this);
    }
}
