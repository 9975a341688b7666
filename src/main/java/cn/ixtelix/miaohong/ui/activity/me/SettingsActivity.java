/*
 * Shows the settings screen: the cache size, switches for vibrate, sound and do-not-disturb, an
 * app version check, and entries for password change, help, feedback, store rating and sign-out.
 * initDataAndViews fills the switches from SettingManager before it attaches their listeners, and
 * it asks the presenter to check for a new version. Vibrate and sound changes are written locally
 * at once. A do-not-disturb change is uploaded through the presenter and is stored locally only in
 * onSuccess, while onFail moves the switch back to the stored value. checkVersionCallBack keeps
 * any update it receives in mUpdateBean, and the version button's dialog reads it from there.
 */
package cn.ixtelix.miaohong.ui.activity.me;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.support.annotation.NonNull;
import android.support.v7.widget.SwitchCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.ixtelix.miaohong.R;
import cn.ixtelix.miaohong.base.BaseActivity;
import cn.ixtelix.miaohong.model.bean.UpdateBean;
import cn.ixtelix.miaohong.model.bean.UserBean;
import cn.ixtelix.miaohong.model.db.AccountManager;
import cn.ixtelix.miaohong.model.db.SettingManager;
import cn.ixtelix.miaohong.presenter.SettingPresenter;
import cn.ixtelix.miaohong.presenter.contract.SettingContract;
import cn.ixtelix.miaohong.ui.activity.ChangePwdActivity;
import cn.ixtelix.miaohong.ui.activity.CommonActivity;
import cn.ixtelix.miaohong.ui.activity.FeedbackActivity;
import cn.ixtelix.miaohong.ui.widget.TitleBar;
import cn.ixtelix.miaohong.util.CacheUtils;
import cn.ixtelix.miaohong.util.Utils;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

import java.util.ArrayList;

/**
 * Implements SettingContract.View so that the injected SettingPresenter can report upload results
 * and version checks back to this screen.
 */
public class SettingsActivity extends BaseActivity<SettingPresenter> implements SettingContract.View {


    @BindView(R.id.titleBar)
    TitleBar titleBar;

    @BindView(R.id.txt_cahce)
    TextView cacheSize;

    @BindView(R.id.switch_vibrate)
    SwitchCompat vSwitch;

    @BindView(R.id.switch_sound)
    SwitchCompat sSwitch;

    @BindView(R.id.switch_no_dis)
    SwitchCompat nSwitch;

    @BindView(R.id.icon_new_version)
    View mIconVersion;

    @BindView(R.id.iv_arrow_right)
    View mArrowRight;

    @BindView(R.id.tv_version_str)
    TextView mTvVersion;

    /**
     * Last do-not-disturb value sent for upload; onSuccess copies it into SettingManager.
     */
    private boolean disturb = true;

    /**
     * True while the do-not-disturb switch is being set back to its stored state, so that the
     * change does not upload again.
     */
    private boolean restoringDisturb = false;

    /**
     * Update from the latest version check. It stays null until checkVersionCallBack receives a
     * bean with a non-empty version, and onClickVersion does nothing while it is null.
     */
    private UpdateBean mUpdateBean = null;

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // On API 23 and later this sets dark status-bar icons over a white status bar, and every
        // focus change applies them again.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            getWindow().setStatusBarColor(0xffffffff);
        }
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_settings;
    }

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    protected void initDataAndViews() {
        setCacheSize();
        // Asks the presenter about updates using the stored token and the version string 1.1.0.
        // checkVersionCallBack shows the same string when no update is reported.
        mPresenter.checkVersion(AccountManager.getKeyToken(this), "1.1.0");
        titleBar.setTitle("设置");
        titleBar.addButton(R.mipmap.ic_back_gray, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        }, true);
        // Stored flags are ints, where 0 means off and any other value means on. The switches are
        // set here before their listeners are attached, so these first setChecked calls neither
        // write settings nor upload anything.
        if (SettingManager.getVibrate(this) == 0){
            vSwitch.setChecked(false);
        }else {
            vSwitch.setChecked(true);
        }
        if (SettingManager.getSound(this) == 0){
            sSwitch.setChecked(false);
        }else {
            sSwitch.setChecked(true);
        }
        if (SettingManager.getDisturb(this) == 0){
            nSwitch.setChecked(false);
        }else {
            nSwitch.setChecked(true);
        }
        vSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                // Vibrate and sound changes are saved locally only. The server receives them the
                // next time the do-not-disturb switch uploads the full setting list.
                SettingManager.setBooleanNotifyVibrate(SettingsActivity.this,b);
            }
        });
        sSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                SettingManager.setBooleanNotifySound(SettingsActivity.this,b);
            }
        });
        nSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                // onFail sets this flag around its own setChecked call, so only changes made by
                // the user reach the upload below.
                if (restoringDisturb) {
                    return;
                }
                // The setting list is built in the order vibrate, sound, do-not-disturb. For
                // example, stored vibrate 1 and sound 0 with the switch turned on uploads [1, 0,
                // 1].
                ArrayList<Integer> list = new ArrayList<>();
                UserBean userBean = new UserBean();
                list.add(SettingManager.getVibrate(mContext));
                list.add(SettingManager.getSound(mContext));
                if (b){
                    list.add(1);
                }else {
                    list.add(0);
                }
                // Kept so that onSuccess can store the uploaded value; nothing is written to
                // SettingManager until the presenter reports success.
                disturb = b;
                userBean.setSetting(list);
                mPresenter.uploadInfo(AccountManager.getKeyToken(mContext),userBean);
            }
        });
    }

    public void setCacheSize(){
        String size = CacheUtils.getSize(this);
        // A null or empty size leaves the label blank.
        if (TextUtils.isEmpty(size)){
            cacheSize.setText("");
        }else {
            cacheSize.setText(size);
        }
    }

    @OnClick({R.id.btn_clear_cache,R.id.btn_change_pwd,R.id.btn_question,R.id.btn_feedback,R.id.btn_score,R.id.btn_sign_out})
    void onClick(View view){
        switch (view.getId()){
            case R.id.btn_clear_cache:
                if (CacheUtils.clear(this))
                    Utils.showToast(this, "缓存清理成功");
                else
                    Utils.showToast(this, "缓存清理失败");
                // The label is refreshed whether or not the clearing succeeded, so it shows
                // whatever size remains.
                setCacheSize();
                break;
            case R.id.btn_change_pwd:
                startActivity(new Intent(this,ChangePwdActivity.class));
                break;
            case R.id.btn_question:
                Intent intent = new Intent(this,CommonActivity.class);
                intent.putExtra("COMMON",true);
                startActivity(intent);
                break;
            case R.id.btn_feedback:
                startActivity(new Intent(this,FeedbackActivity.class));
                break;
            case R.id.btn_score:
                // Opens this app's store page through the market: scheme. If no installed app
                // handles that URI, startActivity throws ActivityNotFoundException and a toast is
                // shown instead.
                Uri uri = Uri.parse("market://details?id=" + getPackageName());
                Intent it = new Intent(Intent.ACTION_VIEW, uri);
                it.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                try {
                    startActivity(it);
                } catch (ActivityNotFoundException e) {
                    Utils.showToast(this, "未找到应用市场");
                }
                break;
            case R.id.btn_sign_out:
                // Sign-out runs only after the user confirms, and the dialog is dismissed before
                // Utils.signout is called.
                new MaterialDialog.Builder(mContext)
                        .title("退出登录")
                        .content("你确定要退出吗？")
                        .positiveText(R.string.action_confirm)
                        .negativeText(R.string.action_cancel)
                        .onPositive(new MaterialDialog.SingleButtonCallback() {
                            @Override
                            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                dialog.dismiss();
                                Utils.signout(mContext);
                            }
                        })
                        .onNegative(new MaterialDialog.SingleButtonCallback() {
                            @Override
                            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                dialog.dismiss();
                            }
                        })
                        .show();
                break;
        }
    }


    @OnClick(R.id.btn_version)
    void onClickVersion() {
        if (mUpdateBean != null) {
            // With cancelable(false), the back key and outside touches do not close the dialog, so
            // the user has to press one of its two buttons.
            new MaterialDialog.Builder(this)
                    .title("版本更新")
                    .content(mUpdateBean.getMessage())
                    .positiveText(R.string.action_confirm)
                    .negativeText(R.string.action_cancel)
                    .cancelable(false)
                    .onPositive(new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                            dialog.dismiss();
                            // The download link is opened through ACTION_VIEW only when the update
                            // carries a non-empty URL; otherwise confirming just closes the
                            // dialog.
                            if (mUpdateBean.getApkUrl() != null && !mUpdateBean.getApkUrl().equals("")) {
                                Uri uri = Uri.parse(mUpdateBean.getApkUrl());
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


    @Override
    public void onSuccess() {
        // Persists the value the switch last changed to, so the stored state follows the server
        // only after an upload succeeds.
        SettingManager.setBooleanAiDisturb(this,disturb);
    }

    @Override
    public void onFail() {
        // Reads the stored flag as a boolean, where 0 is off and anything else is on. If the
        // switch already matches it, nothing is restored and no toast is shown.
        boolean saved = SettingManager.getDisturb(this) != 0;
        if (nSwitch.isChecked() != saved) {
            // The flag surrounds setChecked because that call fires the switch listener
            // synchronously; without the flag, the restore would itself be uploaded.
            restoringDisturb = true;
            nSwitch.setChecked(saved);
            restoringDisturb = false;
            Utils.showToast(this, "设置失败");
        }
    }

    @Override
    public void checkVersionCallBack(UpdateBean bean) {
        // A null bean, or one without a version, counts as up to date. The new-version icon is
        // removed, the arrow is hidden but keeps its space, and any earlier mUpdateBean is left as
        // it was.
        if (bean == null || TextUtils.isEmpty(bean.getVersion())) {
            mIconVersion.setVisibility(View.GONE);
            mArrowRight.setVisibility(View.INVISIBLE);
            mTvVersion.setText("已是最新版本 1.1.0");

        } else {
            mIconVersion.setVisibility(View.VISIBLE);
            mArrowRight.setVisibility(View.VISIBLE);
            // Stored for onClickVersion, which builds its dialog from this bean.
            mUpdateBean = bean;
            mTvVersion.setText("有新版本可用");
        }
    }
}
