/*
 * Runs a face verification step: tapping the figure checks for a front camera and the needed
 * permissions, then opens CameraActivity for a result. When it returns OK, the fragment starts a
 * spinning loader, shows the captured bitmap as a circle and uploads a compressed full image
 * through the presenter. A successful upload triggers realAuth with the account token and the
 * image URL; its result fills four tag views and the description and reveals the complete button,
 * which posts a TAB_CHOOSE switch event. The figure stays unclickable from capture until one of
 * the failure callbacks enables it again.
 */
package cn.ixtelix.miaohong.ui.fragment.login;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.hardware.Camera;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import cn.ixtelix.miaohong.R;
import cn.ixtelix.miaohong.base.BaseFragment;
import cn.ixtelix.miaohong.model.bean.FaceDescBean;
import cn.ixtelix.miaohong.model.db.AccountManager;
import cn.ixtelix.miaohong.model.event.PersonInfoSwitchEvent;
import cn.ixtelix.miaohong.model.event.RxBus;
import cn.ixtelix.miaohong.presenter.FaceDetectPresenter;
import cn.ixtelix.miaohong.presenter.contract.FaceDetectContract;
import cn.ixtelix.miaohong.ui.activity.login.face.CameraActivity;
import cn.ixtelix.miaohong.util.FaceImageUtils;
import cn.ixtelix.miaohong.util.ImageLoaderUtil;
import cn.ixtelix.miaohong.util.Utils;

import com.umeng.analytics.MobclickAgent;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.util.List;

import pub.devrel.easypermissions.EasyPermissions;

public class FaceDetectFragment extends BaseFragment<FaceDetectPresenter> implements FaceDetectContract.View, EasyPermissions.PermissionCallbacks {
    /**
     * Request code for CameraActivity; onActivityResult ignores results carrying any other code.
     */
    private static final int REQUEST_CODE = 1;
    /**
     * Permission request code; both EasyPermissions callbacks act only when it matches.
     */
    private static final int REQUEST_CAMARE_PERMISSION = 2;
    private static final String TAG = "FaceDetectFragment";

    @BindView(R.id.iv_figure)
    ImageView mIvFigure;
    @BindView(R.id.tv_tag1)
    TextView mTvTag1;
    @BindView(R.id.tv_tag2)
    TextView mTvTag2;
    @BindView(R.id.tv_tag3)
    TextView mTvTag3;
    @BindView(R.id.tv_tag4)
    TextView mTvTag4;
    @BindView(R.id.tv_desc)
    TextView mTvDesc;
    @BindView(R.id.iv_progress)
    ImageView mIvProgress;
    @BindView(R.id.tv_laoding)
    TextView mTvLoading;
    @BindView(R.id.btn_complete)
    View mBtnComplete;

    /**
     * Rebuilt on each showLoadingUI call; dismissLoadingUI stops it through clearAnimation on the
     * progress view.
     */
    private RotateAnimation mProgressAnimation = null;


    @Override
    protected void initInject() {
        getFragmentComponent().inject(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_face_detect;
    }

    @Override
    protected void initEventAndData() {
    }

    @OnClick(R.id.btn_complete)
    void onCompleteClick() {
        RxBus.getDefault().post(new PersonInfoSwitchEvent(PersonInfoSwitchEvent.TAB_CHOOSE));
    }

    @OnClick(R.id.iv_figure)
    void onFaceDetect() {
        // The front camera is checked first, so devices without one never see the permission
        // prompt.
        if (!hasFrontCamera()) {
            Toast.makeText(getActivity(), "没有前置摄像头", Toast.LENGTH_SHORT).show();
        } else {
            String[] perms = {Manifest.permission.CAMERA
                    , Manifest.permission.READ_EXTERNAL_STORAGE
                    , Manifest.permission.WRITE_EXTERNAL_STORAGE};
            // All three permissions must already be held to open the camera directly; otherwise
            // all three are requested together under one rationale.
            if (EasyPermissions.hasPermissions(getActivity(), perms)) {
                startActivityForResult(new Intent(getActivity(), CameraActivity.class), REQUEST_CODE);
            } else {
                EasyPermissions.requestPermissions(this,
                        "真人认证需要以下权限:\n\n"
                                + "   1.访问设备上的照片\n\n"
                                + "  2.存取文件",
                        REQUEST_CAMARE_PERMISSION, perms);
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwarding the raw result lets EasyPermissions call onPermissionsGranted or
        // onPermissionsDenied on this fragment.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        if (requestCode == REQUEST_CAMARE_PERMISSION) {
            // Continues to the same camera launch that onFaceDetect uses when the permissions were
            // already held.
            startActivityForResult(new Intent(getActivity(), CameraActivity.class), REQUEST_CODE);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled capture or any other request code leaves the UI unchanged and the figure
        // still clickable.
        if (requestCode == REQUEST_CODE && resultCode == Activity.RESULT_OK) {
            // Disabled so a second capture cannot start while upload and auth are running; only
            // onUploadFigureFail and onRealAuthFail enable it again.
            mIvFigure.setClickable(false);
            mIvFigure.setBackgroundResource(R.drawable.bg_round_white);
            showLoadingUI();

            //压缩图片
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            // Reads the static bitmaps in FaceImageUtils: the figure bitmap is only encoded for
            // display, while the full bitmap is compressed to a file and uploaded. PNG is
            // lossless, so the quality value 100 has no effect.
            FaceImageUtils.mFigureBitmap.compress(Bitmap.CompressFormat.PNG, 100, baos);
            byte[] datas = baos.toByteArray();
            ImageLoaderUtil.loadCircle(mContext, datas, mIvFigure);
            File compressBmp = FaceImageUtils.compressBySizeAndSave(getActivity(), FaceImageUtils.mFullBitmap);
            mPresenter.uploadImg(getActivity(), compressBmp);
        }
    }

    private void showLoadingUI() {
        // Pivots at 0.5 of the view's own size so it spins about its centre; 3000 ms per turn with
        // 20 repeats gives 21 turns, about 63 seconds, unless cleared earlier.
        mProgressAnimation = new RotateAnimation(0, 360, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        mProgressAnimation.setDuration(3000);
        mProgressAnimation.setRepeatCount(20);
        mIvProgress.setAnimation(mProgressAnimation);
        mProgressAnimation.startNow();
        mTvLoading.setVisibility(View.VISIBLE);
        mIvProgress.setVisibility(View.VISIBLE);
        // The description is hidden while loading and shown again by dismissLoadingUI.
        mTvDesc.setVisibility(View.GONE);
    }

    private void dismissLoadingUI() {
        mIvProgress.clearAnimation();
        mIvProgress.setVisibility(View.GONE);
        mTvLoading.setVisibility(View.GONE);
        mTvDesc.setVisibility(View.VISIBLE);
    }

    @Override
    public void onUploadFigureSuccess(String imgUrl) {
        // The loader keeps spinning through this second request; only the auth callbacks dismiss
        // it.
        mPresenter.realAuth(AccountManager.getKeyToken(mContext), imgUrl);
    }

    @Override
    public void onUploadFigureFail(int code) {
        dismissLoadingUI();
        Toast.makeText(getActivity(), "上传图片失败", Toast.LENGTH_SHORT).show();
        mIvFigure.setClickable(true);
    }

    @Override
    public void onRealAuthSuccess(FaceDescBean faceDescBean) {
        dismissLoadingUI();
        if (faceDescBean != null) {
            List<String> tags = faceDescBean.getTags();
            // Tags are shown only when exactly four arrive; null or any other count leaves the tag
            // views and the complete button unchanged.
            if (tags != null && tags.size() == 4) {
                mTvTag1.setVisibility(View.VISIBLE);
                mTvTag2.setVisibility(View.VISIBLE);
                mTvTag3.setVisibility(View.VISIBLE);
                mTvTag4.setVisibility(View.VISIBLE);
                mTvTag1.setText(tags.get(0));
                mTvTag2.setText(tags.get(1));
                mTvTag3.setText(tags.get(2));
                mTvTag4.setText(tags.get(3));
                mBtnComplete.setVisibility(View.VISIBLE);
            }
            String desc = faceDescBean.getDescription();
            // A null or empty description keeps whatever text the view already had.
            if (!TextUtils.isEmpty(desc)) {
                mTvDesc.setText(desc);
            }
        }
    }

    @Override
    public void onRealAuthFail(int code) {
        dismissLoadingUI();
        // Unlike an upload failure, no toast is shown here.
        mIvFigure.setClickable(true);
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        if (requestCode == REQUEST_CAMARE_PERMISSION) {
            Utils.showToast(getActivity(), "您拒绝了「真人认证」所需要的相关权限!");
        }
    }

    @SuppressLint("NewApi")
    public static boolean hasFrontCamera() {
        Camera.CameraInfo cameraInfo = new Camera.CameraInfo();
        int numCameras = Camera.getNumberOfCameras();
        for (int i = 0; i < numCameras; i++) {
            Camera.getCameraInfo(i, cameraInfo);
            if (cameraInfo.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
                return true;
            }
        }
        return false;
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
