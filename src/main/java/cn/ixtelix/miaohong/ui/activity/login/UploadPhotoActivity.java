/*
 * Lets the user pick one profile photo, upload it to OSS and report its URL through the presenter.
 * Taps on the photo or its layout check storage and camera permission and open the single-select
 * picker; the chosen path is kept in localPath and shown. Next runs UpdatePhotoTask off the main
 * thread. On success it calls mPresenter.uploadHeadPhoto, whose uploadSuccess callback saves the
 * path, posts TAB_CHOOSE on RxBus and closes this screen.
 */
package cn.ixtelix.miaohong.ui.activity.login;

import android.Manifest;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.ixtelix.miaohong.R;
import cn.ixtelix.miaohong.base.BaseActivity;
import cn.ixtelix.miaohong.model.bean.AIBean;
import cn.ixtelix.miaohong.model.db.AccountManager;
import cn.ixtelix.miaohong.model.event.PersonInfoSwitchEvent;
import cn.ixtelix.miaohong.model.event.RxBus;
import cn.ixtelix.miaohong.model.net.ProgressAsyncTask;
import cn.ixtelix.miaohong.presenter.PersonInfoPresenter;
import cn.ixtelix.miaohong.presenter.contract.PersonInfoContract;
import cn.ixtelix.miaohong.ui.widget.TitleBar;
import cn.ixtelix.miaohong.util.ImageLoaderUtil;
import cn.ixtelix.miaohong.util.Utils;
import cn.ixtelix.miaohong.util.oss.OSSFileNameHelper;
import cn.ixtelix.miaohong.util.oss.OSSHelper;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.ServiceException;
import com.orhanobut.logger.Logger;

import java.io.FileNotFoundException;
import java.util.List;

import me.nereo.multi_image_selector.MultiImageSelectorActivity;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.EasyPermissions;

public class UploadPhotoActivity extends BaseActivity<PersonInfoPresenter> implements PersonInfoContract.View, EasyPermissions.PermissionCallbacks {
    @BindView(R.id.titleBar)
    TitleBar titleBar;
    @BindView(R.id.img_photo)
    ImageView roundedImageView;
    /**
     * Request codes that tell the picker result and the permission request apart in their
     * callbacks.
     */
    private static final int REQUEST_IMAGE = 0x100;
    private static final int REQUEST_CODE_PERMISSION_PHOTO_PICKER = 0x02;

    /**
     * Empty until a photo is chosen, and onNext does nothing while it stays empty.
     */
    private String localPath = "";

    @Override
    protected int getLayout() {
        return R.layout.activity_upload_photo;
    }

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    protected void initDataAndViews() {
        titleBar.setTitle("完善个人信息");
        titleBar.addButton(R.mipmap.ic_back, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //跳转到个人信息
                RxBus.getDefault().post(new PersonInfoSwitchEvent(PersonInfoSwitchEvent.PERSON_INFO));
            }
        }, true);

    }
    @OnClick(R.id.img_photo)
    void onClick(){
        choicePhotoWrapper();
    }
    @OnClick(R.id.layout_photo)
    void onClickPhoto(){
        choicePhotoWrapper();
    }
    @OnClick(R.id.btn_next)
    void onNext(){
        if(!localPath.equals("")){
            // toPath is the OSS object name, built from the stored uid; after a successful upload
            // it is turned into the URL sent to the presenter.
            String toPath = OSSFileNameHelper.createPhotoFileName(AccountManager.getKeyUid(mContext));
            new UpdatePhotoTask(localPath, toPath).execute();
        }
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        if(Build.VERSION.SDK_INT >= 23){
            // 设置状态栏黑色字体  和 亮色 状态栏配色方案
            getWindow().getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            getWindow().setStatusBarColor(Color.WHITE);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_IMAGE) {
            if (resultCode == RESULT_OK) {
                // Only the first path is used, matching MODE_SINGLE. A null or empty list leaves
                // localPath and the image unchanged.
                List<String> path = data.getStringArrayListExtra(MultiImageSelectorActivity.EXTRA_RESULT);
                if (path != null && path.size() > 0) {
                    localPath = path.get(0);
                    roundedImageView.setVisibility(View.VISIBLE);
                    ImageLoaderUtil.loadTxtImg(this, path.get(0), roundedImageView);
                }
            }
        }
    }

    @AfterPermissionGranted(REQUEST_CODE_PERMISSION_PHOTO_PICKER)
    private void choicePhotoWrapper() {
        String[] perms = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA};
        if (EasyPermissions.hasPermissions(this, perms)) {
            Intent intent = new Intent(mContext, MultiImageSelectorActivity.class);
            intent.putExtra(MultiImageSelectorActivity.EXTRA_SHOW_CAMERA, true);
            intent.putExtra(MultiImageSelectorActivity.EXTRA_SELECT_MODE, MultiImageSelectorActivity.MODE_SINGLE);
            startActivityForResult(intent, REQUEST_IMAGE);
        } else {
            EasyPermissions.requestPermissions(this, "图片选择需要以下权限:\n\n   " + "1.访问设备上的照片\n\n  2.拍照", REQUEST_CODE_PERMISSION_PHOTO_PICKER, perms);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwarding lets EasyPermissions dispatch to onPermissionsGranted, onPermissionsDenied
        // and the annotated choicePhotoWrapper.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        if (requestCode == REQUEST_CODE_PERMISSION_PHOTO_PICKER) {
            Utils.showToast(this, "您拒绝了「图片选择」所需要的相关权限!");
        }
    }
    /**
     * 上传头像
     */
    private class UpdatePhotoTask extends ProgressAsyncTask {
        private String path;
        private String oss;

        public UpdatePhotoTask(String path, String oss) {
            super(UploadPhotoActivity.this, "上传中...");
            this.path = path;
            this.oss = oss;
        }

        /**
         * Turns the upload outcome into a status code: 200 on success, 400 for a missing file or a
         * ClientException, and 500 for a ServiceException. Each failure is logged.
         */
        @Override
        protected Integer doInBackground(Void... params) {
            Integer integer = 200;
            try {
                OSSHelper.uploadImage(path, oss);
            } catch (FileNotFoundException e) {
                Logger.e(e, e.getMessage());
                integer = 400;
            } catch (ServiceException e) {
                Logger.e(e, e.getMessage());
                integer = 500;
            } catch (ClientException e) {
                Logger.e(e, e.getMessage());
                integer = 400;
            }
            return integer;
        }

        @Override
        protected void onPostExecute(Integer status) {
            super.onPostExecute(status);
            switch (status) {
                case 200:
                    String path = OSSHelper.getImgUrl(oss);
                    mPresenter.uploadHeadPhoto(AccountManager.getKeyToken(mContext), path);
                    break;
                case 500:
                case 400:
                default:
                    Utils.showToast(UploadPhotoActivity.this, "头像上传失败");
                    break;
            }
        }
    }

    /**
     * Left empty; of the contract callbacks, this screen acts only on uploadSuccess.
     */
    @Override
    public void setPersonInfoSuccess() {

    }

    @Override
    public void uploadSuccess(String url) {
        // The local file path is saved, not the url argument; then TAB_CHOOSE moves the container
        // on and this screen closes.
        AccountManager.savePhoto(this,localPath);
        RxBus.getDefault().post(new PersonInfoSwitchEvent(PersonInfoSwitchEvent.TAB_CHOOSE));
        finish();
    }

    @Override
    public void uploadFail() {

    }

    @Override
    public void createAISuccess(AIBean aiBean) {

    }
}
