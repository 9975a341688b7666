/*
 * Makes a size-limited JPEG copy of a photo in two decode passes. A bounds-only decode reads the
 * dimensions to choose a power-of-two sample size. The sampled decode is then re-encoded at
 * falling quality until it fits maxKb, and the bytes are written under files/images.
 */
package cn.ixtelix.miaohong.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

public class PhotoUtils {

    private static final int MAX_SIDE = 1280;

    /**
     * Writes a JPEG copy of the image at path, at most MAX_SIDE px a side and, where the quality
     * allows, at most maxKb kilobytes, into the app's files and returns the copy's path.
     */
    public static String saveCompressImageToFile(Context context, String path, int maxKb) throws IOException {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        int sample = 1;
        while (Math.max(options.outWidth, options.outHeight) / sample > MAX_SIDE) sample *= 2;
        options.inJustDecodeBounds = false;
        options.inSampleSize = sample;
        Bitmap bitmap = BitmapFactory.decodeFile(path, options);
        if (bitmap == null) throw new FileNotFoundException("not an image: " + path);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        int quality = 90;
        bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
        // Quality falls by 10 from 90 to a floor of 10, and an image still too big at 10 is saved
        // anyway.
        while (out.size() > maxKb * 1024 && quality > 10) {
            out.reset();
            quality -= 10;
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
        }
        // The bitmap is freed once encoded, since only the buffered bytes are written after this.
        bitmap.recycle();
        File dir = new File(context.getFilesDir(), "images");
        dir.mkdirs();
        File file = new File(dir, "img_" + System.currentTimeMillis() + ".jpg");
        FileOutputStream fos = new FileOutputStream(file);
        try {
            out.writeTo(fos);
        } finally {
            fos.close();
        }
        return file.getPath();
    }
}
