/*
 * Runs a face-score test: the user picks or shoots one photo, it is uploaded to OSS under a
 * per-user file name, and its public URL is sent to TestPresenter, whose callbacks getPhotoResult
 * or onFail redraw the screen. Every pick button goes through choicePhotoWrapper, which asks
 * EasyPermissions for storage and camera access before opening the picker, whose result arrives in
 * onActivityResult. UpdatePhotoTask performs the upload and, on a 200 status, starts the scoring
 * request and a blocking progress dialog that the presenter callbacks dismiss. RESULT and
 * share_url carry the last outcome, so onShare only shares after a successful score.
 */
package cn.ixtelix.miaohong.ui.activity;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Build;
import android.support.annotation.NonNull;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.ixtelix.miaohong.R;
import cn.ixtelix.miaohong.base.BaseActivity;
import cn.ixtelix.miaohong.model.bean.TestBean;
import cn.ixtelix.miaohong.model.db.AccountManager;
import cn.ixtelix.miaohong.model.event.BeautyTestEvent;
import cn.ixtelix.miaohong.model.event.RxBus;
import cn.ixtelix.miaohong.model.net.ProgressAsyncTask;
import cn.ixtelix.miaohong.presenter.TestPresenter;
import cn.ixtelix.miaohong.presenter.contract.TestContract;
import cn.ixtelix.miaohong.ui.widget.ShareSheet;
import cn.ixtelix.miaohong.ui.widget.TitleBar;
import cn.ixtelix.miaohong.util.ImageLoaderUtil;
import cn.ixtelix.miaohong.util.Utils;
import cn.ixtelix.miaohong.util.WechatManager;
import cn.ixtelix.miaohong.util.oss.OSSFileNameHelper;
import cn.ixtelix.miaohong.util.oss.OSSHelper;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.ServiceException;
import com.orhanobut.logger.Logger;

import java.io.FileNotFoundException;
import java.util.List;

import me.nereo.multi_image_selector.MultiImageSelectorActivity;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.EasyPermissions;

/**
 * Comments: 颜值测试
 */

public class BeautyTestActivity extends BaseActivity<TestPresenter> implements TestContract.View, EasyPermissions.PermissionCallbacks {
    @BindView(R.id.titleBar)
    TitleBar titleBar;
    /**
     * Bound to btn_share despite its name: it is the share button handled by onShare, shown only
     * once a score arrives.
     */
    @BindView(R.id.btn_share)
    TextView mUpload;
    @BindView(R.id.btn_upload_img)
    TextView mUploadImg;
    @BindView(R.id.btn_reupload)
    TextView mReupload;
    @BindView(R.id.txt_result)
    TextView mResult;
    /**
     * The btn_photo image is the first pick button; getPhotoResult hides it.
     */
    @BindView(R.id.btn_photo)
    ImageView layoutEmpty;
    @BindView(R.id.img_pic)
    ImageView mImg;
    @BindView(R.id.view_empty)
    View mEmpty;
    @BindView(R.id.layout_ranking)
    LinearLayout mRankingLayout;
    @BindView(R.id.txt_ranking)
    TextView mRanking;
    @BindView(R.id.title)
    TextView mTitle;

    private static final String pro_url = "http://share.example/page/shar.html?pid={{", dev_url = "http://dev.share.example/page/shar.html?pid={{";
    /**
     * Prefix for share links; it ends with {{, so getPhotoResult appends the pid and a closing }}.
     */
    private static String url = pro_url;

    /**
     * Matched in onActivityResult to recognise the picker's result, including pickers opened from
     * the onFail dialogs.
     */
    private static final int REQUEST_IMAGE = 0X100;
    private static final int REQUEST_CODE_PERMISSION_PHOTO_PICKER = 0X002;
    /**
     * Created only by showLoading; cancelLoding reads it, so cancelLoding must not run before the
     * first showLoading.
     */
    private MaterialDialog mProgressDialog;

    private ShareSheet shareSheet;
    /**
     * Public image URL of the photo being uploaded, set before the upload starts so onPostExecute
     * can send it to the presenter.
     */
    private String ossPath = "";
    /**
     * Last outcome: 0 before any test or after a new pick, 200 after a score, 407, 408 or 500
     * after those failures; a 400 failure leaves it unchanged. onShare proceeds only on 200.
     */
    private int RESULT = 0;
    /**
     * Built by getPhotoResult and cleared by onFail.
     */
    private String share_url = "";
    /**
     * Logo bitmap passed to the share sheet as its thumbnail.
     */
    private Bitmap thumb;

    /**
     * The three pick buttons all take the same path through the permission check.
     */
    @OnClick(R.id.btn_photo)
    void onPhoto() {
        choicePhotoWrapper();
    }

    @OnClick(R.id.btn_upload_img)
    void onUploadImg() {
        choicePhotoWrapper();
    }


    @OnClick(R.id.btn_reupload)
    void onReload() {
        choicePhotoWrapper();
    }


    @OnClick(R.id.btn_share)
    void onShare() {
        // Sharing needs the 200 set by getPhotoResult; a new pick resets RESULT to 0, so an older
        // score's link cannot be shared meanwhile.
        if (RESULT == 200) {
            // Passes the user's name, the pid link, the logo and a last argument of 0, then shows
            // the sheet at the bottom centre of the main layout.
            shareSheet.setShareSheet(AccountManager.getKeyName(BeautyTestActivity.this), share_url, thumb, 0);
            shareSheet.showAtLocation(findViewById(R.id.main), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        } else {
            Utils.showToast(mContext, "还没有获取到打分，无法分享哦");
        }
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Light-status-bar mode exists from API 23; it darkens the status icons so they stay
        // visible on the white bar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            getWindow().setStatusBarColor(Color.WHITE);
        }
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_beauty_test;
    }

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    protected void initDataAndViews() {
        // WechatManager is set up with this activity before the share sheet is created.
        WechatManager.init(BeautyTestActivity.this);
        titleBar.setTitle("颜值测试");
        titleBar.addButton(R.mipmap.ic_back_gray, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        }, true);

        shareSheet = new ShareSheet(BeautyTestActivity.this);

        // Decoded once and reused for every share.
        thumb = BitmapFactory.decodeResource(getResources(), R.mipmap.ic_logo);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Cancelled picks and other request codes are ignored.
        if (requestCode == REQUEST_IMAGE && resultCode == RESULT_OK) {
            // Only the first selected path is uploaded; an empty or null list leaves the screen
            // unchanged.
            List<String> path = data.getStringArrayListExtra("select_result");
            if (path != null && path.size() > 0) {
                // The OSS object name comes from the user's uid; ossPath is its image URL, which
                // the scoring request needs after the upload.
                String toPath = OSSFileNameHelper.createPhotoFileName(AccountManager.getKeyUid(this));
                ossPath = OSSHelper.getImgUrl(toPath);
                new UpdatePhotoTask(path.get(0), toPath).execute();
                // Clears the previous score so sharing stays blocked until the new one arrives.
                RESULT = 0;
                mResult.setText("");
            }
        }
    }

    @Override
    public void getPhotoResult(TestBean testBean) {
        // Closes the dialog opened by UpdatePhotoTask's success branch.
        cancelLoding();
        RESULT = 200;
        // Posts a BeautyTestEvent on RxBus for any subscriber.
        RxBus.getDefault().post(new BeautyTestEvent());
        // Example: pid 42 gives url followed by 42}}, so the link ends in {{42}}.
        share_url = url + testBean.getPid() + "}}";
        // Switches to the result layout: upload button hidden, share and reupload shown, photo,
        // ranking and mEmpty visible.
        mUploadImg.setVisibility(View.GONE);
        mUpload.setVisibility(View.VISIBLE);
        mReupload.setVisibility(View.VISIBLE);
        layoutEmpty.setVisibility(View.GONE);
        mEmpty.setVisibility(View.VISIBLE);
        mImg.setVisibility(View.VISIBLE);
        mTitle.setText("测试结果");
        mRankingLayout.setVisibility(View.VISIBLE);
        // The empty-string concatenation turns the percentage into text.
        mRanking.setText(testBean.getPercentage()+"");
        mResult.setText("你的颜值指数为");
    }

    @Override
    public void onFail(int code) {
        // Any failure drops the share link; a code outside the cases below only does this and
        // closes the dialog.
        share_url = "";
        cancelLoding();
        switch (code) {
            // 400 shows the failure title without a dialog and leaves RESULT as it was.
            case 400:
                mUpload.setVisibility(View.GONE);
                mImg.setVisibility(View.VISIBLE);
                mUploadImg.setVisibility(View.GONE);
                mReupload.setVisibility(View.VISIBLE);
                mEmpty.setVisibility(View.GONE);
                mRankingLayout.setVisibility(View.GONE);
                mTitle.setText("测试失败，请重新上传");
                break;
            // 407 means no face was found; the dialog's button opens the picker directly with the
            // same extras as choicePhotoWrapper.
            case 407:
                RESULT = 407;
                mUpload.setVisibility(View.GONE);
                mImg.setVisibility(View.VISIBLE);
                mUploadImg.setVisibility(View.GONE);
                mReupload.setVisibility(View.VISIBLE);
                mEmpty.setVisibility(View.GONE);
                mRankingLayout.setVisibility(View.GONE);
                mTitle.setText("上传照片");
                mResult.setText("识别不到人脸请重新上传");
                new MaterialDialog.Builder(BeautyTestActivity.this)
                        .iconRes(R.mipmap.moren)
                        .content("识别不到人脸请重新上传")
                        .positiveText("重新上传")
                        .onPositive(new MaterialDialog.SingleButtonCallback() {
                            @Override
                            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                Intent intent = new Intent(mContext, MultiImageSelectorActivity.class);
                                intent.putExtra("show_camera", true);
                                intent.putExtra("select_count_mode", 0);
                                startActivityForResult(intent, REQUEST_IMAGE);
                            }
                        })
                        .show();
                break;
            // 408 and 500 share the timeout message; RESULT records which one came.
            case 408:
            case 500:
                RESULT = code;
                mUpload.setVisibility(View.GONE);
                mImg.setVisibility(View.VISIBLE);
                mUploadImg.setVisibility(View.GONE);
                mReupload.setVisibility(View.VISIBLE);
                mEmpty.setVisibility(View.GONE);
                mRankingLayout.setVisibility(View.GONE);
                mTitle.setText("上传照片");
                mResult.setText("请求超时请重新上传");
                new MaterialDialog.Builder(BeautyTestActivity.this)
                        .iconRes(R.mipmap.moren)
                        .content("请求超时请重新上传")
                        .positiveText("重新上传")
                        .onPositive(new MaterialDialog.SingleButtonCallback() {
                            @Override
                            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                Intent intent = new Intent(mContext, MultiImageSelectorActivity.class);
                                intent.putExtra("show_camera", true);
                                intent.putExtra("select_count_mode", 0);
                                startActivityForResult(intent, REQUEST_IMAGE);
                            }
                        })
                        .show();
                break;
        }
    }

    private void showLoading(){
        // Indeterminate and non-cancelable, so the user waits until getPhotoResult or onFail
        // closes it.
        mProgressDialog = new MaterialDialog.Builder(mContext)
                .progress(true, 0)
                .content("正在获取分数，请稍后...")
                .cancelable(false)
                .dismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialog) {

                    }
                })
                .show();
    }

    private void cancelLoding(){
        // Skips dismissing a dialog that is not showing.
        if (mProgressDialog.isShowing()){
            mProgressDialog.dismiss();
        }
    }

    /**
     * Uploads the local file at path to the OSS object name oss, then either starts scoring or
     * shows the upload failure.
     */
    private class UpdatePhotoTask extends ProgressAsyncTask {
        private String path;
        private String oss;

        public UpdatePhotoTask(String path, String oss) {
            super(BeautyTestActivity.this, "上传中...");
            this.path = path;
            this.oss = oss;
        }


        @Override
        protected Integer doInBackground(Void... params) {
            // Status codes: 200 on success, 400 for a missing file or a client-side OSS error, 500
            // for an OSS service error; these are the statuses onPostExecute switches on.
            Integer result = 0;
            try {
                OSSHelper.uploadImage(path, oss);
                result = 200;
            } catch (FileNotFoundException e) {
                Logger.e(e, e.getMessage());
                result = 400;
            } catch (ServiceException e) {
                Logger.e(e, e.getMessage());
                result = 500;
            } catch (ClientException e) {
                Logger.e(e, e.getMessage());
                result = 400;
            }
            return result;
        }

        @Override
        protected void onPostExecute(Integer status) {
            super.onPostExecute(status);
            switch (status) {
                // Upload succeeded: shows the local photo rounded, requests the score with the
                // stored token and ossPath, then blocks the UI with showLoading until a presenter
                // callback closes it.
                case 200:
                    mUpload.setVisibility(View.GONE);
                    mImg.setVisibility(View.VISIBLE);
                    mUploadImg.setVisibility(View.GONE);
                    mReupload.setVisibility(View.VISIBLE);
                    mEmpty.setVisibility(View.GONE);
                    mRankingLayout.setVisibility(View.GONE);
                    mTitle.setText("测试结果");
                    ImageLoaderUtil.loadRoundAll(BeautyTestActivity.this, path, mImg);
                    mPresenter.uploadPhoto(AccountManager.getKeyToken(BeautyTestActivity.this), ossPath);
                    showLoading();
                    break;
                // Any other status shows the photo with failure text; RESULT is still 0 from the
                // pick, so sharing stays blocked.
                default:
                    mUpload.setVisibility(View.GONE);
                    mImg.setVisibility(View.VISIBLE);
                    mUploadImg.setVisibility(View.GONE);
                    mReupload.setVisibility(View.VISIBLE);
                    mEmpty.setVisibility(View.GONE);
                    mRankingLayout.setVisibility(View.GONE);
                    mTitle.setText("上传照片");
                    mResult.setText("图片上传失败");
                    ImageLoaderUtil.loadRoundAll(BeautyTestActivity.this, path, mImg);
                    Utils.showToast(BeautyTestActivity.this, "图片上传失败");
                    break;
            }
        }
    }

    /**
     * EasyPermissions calls this method again once every permission of this request code is
     * granted, so the picker opens after a grant without code in onPermissionsGranted.
     */
    @AfterPermissionGranted(REQUEST_CODE_PERMISSION_PHOTO_PICKER)
    private void choicePhotoWrapper() {
        // The picker is opened with show_camera, so storage and camera access are requested
        // together.
        String[] perms = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA};
        if (EasyPermissions.hasPermissions(this, perms)) {
            Intent intent = new Intent(mContext, MultiImageSelectorActivity.class);
            intent.putExtra("show_camera", true);
            // Mode 0 plus onActivityResult reading only the first path means one photo per test.
            intent.putExtra("select_count_mode", 0);
            startActivityForResult(intent, REQUEST_IMAGE);

        } else {
            // Do not have permissions, request them now
            EasyPermissions.requestPermissions(this,
                    "图片选择需要以下权限:\n\n" +
                            "   1.访问设备上的照片\n\n"
                            + "  2.拍照"
                    , REQUEST_CODE_PERMISSION_PHOTO_PICKER, perms);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwarding lets EasyPermissions run onPermissionsGranted, onPermissionsDenied and the
        // @AfterPermissionGranted retry.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        // Only the photo-picker request shows this toast.
        if (requestCode == REQUEST_CODE_PERMISSION_PHOTO_PICKER) {

            Utils.showToast(this, "您拒绝了「图片选择」所需要的相关权限!");
        }
    }
}
