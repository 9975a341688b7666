package cn.ixtelix.miaohong.util.oss;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;

import cn.ixtelix.miaohong.app.App;
import cn.ixtelix.miaohong.app.Constants;

import com.alibaba.sdk.android.oss.ClientConfiguration;
import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.OSS;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.common.auth.OSSPlainTextAKSKCredentialProvider;
import com.alibaba.sdk.android.oss.common.utils.OSSUtils;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.orhanobut.logger.Logger;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Uploads files to the OSS storage at Constants.HOST and builds the URLs they are served at.
 */
public class OSSHelper {

    private static final String BUCKET = "miaohong-img";
    private static final String ACCESS_KEY_ID = "ACCESS_KEY_ID";
    private static final String ACCESS_KEY_SECRET = "ACCESS_KEY_SECRET";

    private static OSS oss;

    private static synchronized OSS getClient() {
        if (oss == null) {
            // The Host header the SDK sends when the endpoint is an IP address.
            ClientConfiguration conf = new ClientConfiguration();
            conf.setIpWithHeader(Uri.parse(Constants.HOST).getAuthority());
            oss = new OSSClient(App.getInstance(), Constants.HOST,
                    new OSSPlainTextAKSKCredentialProvider(ACCESS_KEY_ID, ACCESS_KEY_SECRET), conf);
        }
        return oss;
    }

    /**
     * Uploads the file at path as object ossName; blocks, so call it off the main thread.
     */
    public static void uploadImage(String path, String ossName) throws FileNotFoundException, ClientException, ServiceException {
        if (path == null || !new File(path).isFile()) throw new FileNotFoundException(path);
        getClient().putObject(new PutObjectRequest(BUCKET, ossName, path));
    }

    /**
     * The URL an uploaded object is read from: the one its upload was sent to. For an endpoint
     * that is no OSS domain, SDK 2.9.5 leaves the bucket out of that URL and, for an IP address,
     * doubles the slash before the key.
     */
    public static String getImgUrl(String ossName) {
        String host = Constants.HOST.endsWith("/") ? Constants.HOST.substring(0, Constants.HOST.length() - 1) : Constants.HOST;
        boolean ip;
        try {
            ip = OSSUtils.isValidateIP(Uri.parse(host).getHost());
        } catch (Exception e) {
            ip = false;
        }
        return host + (ip ? "//" : "/") + ossName;
    }

    /**
     * The object scaled and cropped to a size x size square by OSS image processing.
     */
    public static String getImgUrlCropped(String ossName, int size) {
        return getImgUrl(ossName) + "?x-oss-process=image/resize,m_fill,w_" + size + ",h_" + size;
    }

    /**
     * The object scaled down to fit within width x height by OSS image processing.
     */
    public static String getImgUrlReduced(String ossName, int width, int height) {
        return getImgUrl(ossName) + "?x-oss-process=image/resize,m_lfit,w_" + width + ",h_" + height;
    }

    /**
     * Shrinks the image file at path in place to fit within maxWidth x maxHeight; a file that
     * already fits is left as it is.
     */
    public static void compressImgBySize(String path, int maxWidth, int maxHeight) throws FileNotFoundException {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        if (options.outWidth <= 0 || options.outHeight <= 0) throw new FileNotFoundException(path);
        if (options.outWidth <= maxWidth && options.outHeight <= maxHeight) return;
        int sample = 1;
        while (options.outWidth / (sample * 2) >= maxWidth && options.outHeight / (sample * 2) >= maxHeight) sample *= 2;
        options.inJustDecodeBounds = false;
        options.inSampleSize = sample;
        Bitmap bitmap = BitmapFactory.decodeFile(path, options);
        float scale = Math.min(1f, Math.min((float) maxWidth / bitmap.getWidth(), (float) maxHeight / bitmap.getHeight()));
        Bitmap scaled = Bitmap.createScaledBitmap(bitmap, Math.max(1, Math.round(bitmap.getWidth() * scale)),
                Math.max(1, Math.round(bitmap.getHeight() * scale)), true);
        FileOutputStream out = new FileOutputStream(path);
        try {
            boolean written = scaled.compress(Bitmap.CompressFormat.JPEG, 90, out);
            out.close();
            if (!written) throw new IOException("Could not write " + path);
        } catch (IOException e) {
            Logger.e(e, e.getMessage());
            FileNotFoundException failure = new FileNotFoundException(path);
            failure.initCause(e);
            throw failure;
        }
    }
}
