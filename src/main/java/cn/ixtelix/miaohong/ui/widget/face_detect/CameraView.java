package cn.ixtelix.miaohong.ui.widget.face_detect;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.hardware.Camera;
import android.util.AttributeSet;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import com.orhanobut.logger.Logger;

import java.io.IOException;

/**
 * Preview of the front camera with the camera's face detection. Detected faces are drawn on the
 * FaceView; the first detection takes a picture, which reaches the listener upright and mirrored
 * like the preview. Without a front camera, or when it cannot be opened, nothing is shown.
 */
public class CameraView extends SurfaceView implements SurfaceHolder.Callback,
        Camera.FaceDetectionListener, Camera.PictureCallback {

    public interface OnFaceDetectedListener {
        void onFaceDetected(Bitmap bm);
    }

    private Camera mCamera;
    /**
     * Clockwise rotation that turns the camera image upright on the display.
     */
    private int mRotation;
    private boolean mTaking;
    private FaceView mFaceView;
    private OnFaceDetectedListener mListener;

    public CameraView(Context context, AttributeSet attrs) {
        super(context, attrs);
        getHolder().addCallback(this);
    }

    public void setFaceView(FaceView faceView) {
        mFaceView = faceView;
    }

    public void setOnFaceDetectedListener(OnFaceDetectedListener listener) {
        mListener = listener;
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        Camera.CameraInfo info = new Camera.CameraInfo();
        for (int id = 0; id < Camera.getNumberOfCameras(); id++) {
            Camera.getCameraInfo(id, info);
            if (info.facing != Camera.CameraInfo.CAMERA_FACING_FRONT) continue;
            mRotation = (info.orientation + getDisplay().getRotation() * 90) % 360;
            try {
                mCamera = Camera.open(id);
                mCamera.setPreviewDisplay(holder);
                // The front preview is mirrored, so it turns the other way.
                mCamera.setDisplayOrientation((360 - mRotation) % 360);
                mCamera.setFaceDetectionListener(this);
                startPreview();
            } catch (IOException | RuntimeException e) {
                Logger.e(e, e.getMessage());
                surfaceDestroyed(holder);
            }
            return;
        }
    }

    private void startPreview() {
        mTaking = false;
        mCamera.startPreview();
        if (mCamera.getParameters().getMaxNumDetectedFaces() > 0) {
            mCamera.startFaceDetection();
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        if (mCamera != null) {
            mCamera.release();
            mCamera = null;
        }
    }

    /**
     * Maps the faces from the camera's -1000..1000 space onto the view and takes the picture at
     * the first face.
     */
    @Override
    public void onFaceDetection(Camera.Face[] faces, Camera camera) {
        if (mTaking) return;
        Matrix matrix = new Matrix();
        matrix.setScale(-1, 1);
        matrix.postRotate((360 - mRotation) % 360);
        matrix.postScale(getWidth() / 2000f, getHeight() / 2000f);
        matrix.postTranslate(getWidth() / 2f, getHeight() / 2f);
        RectF[] rects = new RectF[faces.length];
        for (int i = 0; i < faces.length; i++) {
            rects[i] = new RectF(faces[i].rect);
            matrix.mapRect(rects[i]);
        }
        mFaceView.setFaces(rects);
        if (faces.length > 0) {
            mTaking = true;
            camera.stopFaceDetection();
            camera.takePicture(null, null, this);
        }
    }

    /**
     * A picture that cannot be decoded restarts the preview and the detection.
     */
    @Override
    public void onPictureTaken(byte[] data, Camera camera) {
        Bitmap raw = BitmapFactory.decodeByteArray(data, 0, data.length);
        if (raw == null) {
            startPreview();
            return;
        }
        Matrix matrix = new Matrix();
        matrix.setRotate(mRotation);
        matrix.postScale(-1, 1);
        Bitmap bm = Bitmap.createBitmap(raw, 0, 0, raw.getWidth(), raw.getHeight(), matrix, true);
        mFaceView.setFrame(bm);
        if (mListener != null) mListener.onFaceDetected(bm);
    }
}
