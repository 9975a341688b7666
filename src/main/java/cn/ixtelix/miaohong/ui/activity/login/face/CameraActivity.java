/*
 * Runs a camera screen with a face overlay, and once a face is detected it returns the images to
 * the caller and closes. The images travel through static fields on FaceImageUtils, not through
 * the result Intent. The caller gets RESULT_OK with an empty Intent and reads mFigureBitmap (the
 * overlay's face area) and mFullBitmap (the detected frame) itself.
 */
package cn.ixtelix.miaohong.ui.activity.login.face;

import android.content.Intent;
import android.graphics.Bitmap;

import butterknife.BindView;

import cn.ixtelix.miaohong.R;
import cn.ixtelix.miaohong.base.SimpleActivity;
import cn.ixtelix.miaohong.ui.widget.face_detect.CameraView;
import cn.ixtelix.miaohong.ui.widget.face_detect.FaceView;
import cn.ixtelix.miaohong.util.FaceImageUtils;

import java.util.Date;

/**
 * 拍照界面
 */
public class CameraActivity extends SimpleActivity {
    @BindView(R.id.camera_view)
    CameraView mCameraView;
    @BindView(R.id.face_view)
    FaceView mFaceView;

    @Override
    protected int getLayout() {
        return R.layout.activity_camera;
    }



    @Override
    public void onPause() {
        super.onPause();
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
    }

    @Override
    protected void initEventAndData() {
        // Links the overlay to the camera so the callback below can read the face region from
        // mFaceView.
        mCameraView.setFaceView(mFaceView);
        mCameraView.setOnFaceDetectedListener(new CameraView.OnFaceDetectedListener() {
            @Override
            public void onFaceDetected(Bitmap bm) {
                Bitmap b = mFaceView.getFaceArea();
                long time = new Date().getTime();
                // Static fields keep these bitmaps until something assigns them again.
                FaceImageUtils.mFigureBitmap = b;
                FaceImageUtils.mFullBitmap = bm;
                Intent intent = new Intent();
                setResult(RESULT_OK, intent);
                finish();
            }
        });
    }
}
