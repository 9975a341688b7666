package cn.ixtelix.miaohong.util;

import android.content.Context;
import android.graphics.Bitmap;

import com.orhanobut.logger.Logger;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Hands the face capture from CameraActivity to its caller and shrinks it for upload.
 */
public class FaceImageUtils {

    private static final int MAX_SIDE = 1080;

    /**
     * The face area cut from the frame.
     */
    public static Bitmap mFigureBitmap;
    /**
     * The whole camera frame.
     */
    public static Bitmap mFullBitmap;

    /**
     * Scales the bitmap down to at most MAX_SIDE px a side and saves it as a JPEG in the cache.
     * A write failure leaves the file missing, so the upload of it fails.
     */
    public static File compressBySizeAndSave(Context context, Bitmap bitmap) {
        float scale = Math.min(1f, (float) MAX_SIDE / Math.max(bitmap.getWidth(), bitmap.getHeight()));
        Bitmap scaled = Bitmap.createScaledBitmap(bitmap, Math.max(1, Math.round(bitmap.getWidth() * scale)),
                Math.max(1, Math.round(bitmap.getHeight() * scale)), true);
        File file = new File(context.getCacheDir(), "face_" + System.currentTimeMillis() + ".jpg");
        try {
            FileOutputStream fos = new FileOutputStream(file);
            try {
                scaled.compress(Bitmap.CompressFormat.JPEG, 85, fos);
            } finally {
                fos.close();
            }
        } catch (IOException e) {
            Logger.e(e, e.getMessage());
        }
        return file;
    }
}
