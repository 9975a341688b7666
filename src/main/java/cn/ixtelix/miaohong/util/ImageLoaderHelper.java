/*
 * Loads images into views through Universal Image Loader and builds sized OSS image links. init
 * configures the shared loader once, with memory and disk caching and newest-first task order, and
 * records the screen density. getOSSUrl turns an OSS path and a size key into a link from
 * OSSHelper, converting dp sizes to pixels with that density. A Builder gathers one source and a
 * placeholder: a web URL, an OSS path sized by getOSSUrl, or a local file turned into a file URI.
 * display then hands the source to the loader, adapting optional callbacks to the library's
 * listeners, while getBitmap loads the image without a view. init is expected to run first; until
 * it does, density stays 1 and sizes are not scaled.
 */
package cn.ixtelix.miaohong.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import cn.ixtelix.miaohong.R;
import cn.ixtelix.miaohong.util.oss.OSSHelper;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;
import com.nostra13.universalimageloader.core.listener.ImageLoadingProgressListener;
import com.orhanobut.logger.Logger;

import java.io.File;

public class ImageLoaderHelper {

    /**
     * Size keys are matched by string equality in both getOSSUrl and Builder.fromOSS, so each
     * value must stay distinct.
     */
    public static final String TYPE_SIZE_ORIGIN = "type.origin"; //原图
    public static final String TYPE_W180DP_H100DP = "type.w180h100";
    public static final String TYPE_W360DP_H150DP = "type.w360h150";
    public static final String TYPE_SIZE_70DP = "type.70dp"; //头像
    public static final String TYPE_SIZE_POST = "type.post";
    public static final String TYPE_SIZE_POST_SINGLE = "type.postSingle";
    // 默认尺寸参数
    private static final int WIDTH_POST_SINGLE = 320;
    private static final int HEIGHT_POST_SINGLE = 180;
    private static final int SIZE_POST = 120;
    /**
     * The origin bound is already in pixels and is used as is; the other sizes here are dp and
     * pass through px.
     */
    private static final int WIDTH_ORIGIN = 1080;
    private static final int HEIGHT_ORIGIN = 1920;

    /**
     * Screen density used to scale the OSS sizes. It stays 1 until init runs.
     */
    private static float density = 1f;

    /**
     * With LIFO order, the most recently queued request is served first when many are waiting,
     * such as rows that have just scrolled into view.
     */
    public static void init(Context context) {
        ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(context)
                .defaultDisplayImageOptions(new DisplayImageOptions.Builder()
                        .cacheInMemory(true)
                        .cacheOnDisk(true)
                        .build())
                .tasksProcessingOrder(QueueProcessingType.LIFO)
                .build();
        //Construction initialization ImageLoader
        ImageLoader.getInstance().init(config);

        // Kept as a fraction: at a density of 2.75, TYPE_SIZE_70DP asks for 193 px.
        density = context.getResources().getDisplayMetrics().density;
    }

    /**
     * Every call returns a new Builder holding the state for one request, so builders are not
     * meant to be shared between images.
     */
    public static Builder build(){
        return new Builder();
    }

    /**
     * TypeSize must not be null, since a switch on a null string throws NullPointerException.
     * Scaled types multiply dp by density: at density 3, TYPE_SIZE_POST asks for a 360 px crop and
     * TYPE_SIZE_POST_SINGLE for 960 x 540.
     */
    public static String getOSSUrl(String path, String TypeSize) {
        // Every branch of the switch assigns url, so the empty start value is never returned.
        String url = "";
        switch (TypeSize) {
            case TYPE_SIZE_70DP:
                url = OSSHelper.getImgUrlCropped(path, px(70));
                break;
            case TYPE_SIZE_POST:
                url = OSSHelper.getImgUrlCropped(path, px(SIZE_POST));
                break;
            case TYPE_SIZE_POST_SINGLE:
                url = OSSHelper.getImgUrlReduced(path, px(WIDTH_POST_SINGLE), px(HEIGHT_POST_SINGLE));
                break;
            case TYPE_W180DP_H100DP:
                url = OSSHelper.getImgUrlReduced(path, px(180), px(100));
                break;
            case TYPE_W360DP_H150DP:
                url = OSSHelper.getImgUrlReduced(path, px(360), px(150));
                break;
            // TYPE_SIZE_ORIGIN and any unrecognised key land here, with a fixed 1080 x 1920 bound
            // that is not scaled by density.
            default:
                url = OSSHelper.getImgUrlReduced(path, WIDTH_ORIGIN, HEIGHT_ORIGIN);//option TYPE_SIZE_ORIGIN
                break;
        }
        return url;
    }

    /**
     * Rounds to the nearest pixel: at density 1.5, 70 dp gives 105 px and 180 dp gives 270 px;
     * before init, the dp value passes through unchanged.
     */
    private static int px(int dp) {
        return Math.round(dp * density);
    }

    /**
     * State builds up across calls. Each from* method overwrites both path and placeholder, so
     * setPlaceHolder has to come after the from* call for its choice to stick.
     */
    public static class Builder{

        private String path;
        private boolean showPlaceHolder = true;
        /**
         * The gray default is kept when no from* method runs, and it is also what an empty path
         * shows.
         */
        private int placeHolderRes = R.color.gray_10;
        /**
         * Caching is fixed here; display adds the loading image to this same builder each time it
         * runs.
         */
        private DisplayImageOptions.Builder options = new DisplayImageOptions.Builder()
                .cacheInMemory(true)
                .cacheOnDisk(true);

        /**
         * 传网络 URL
         * @param url
         * @return
         */
        public Builder fromUrl(String url){
            this.path = url;
            // Web URLs get the avatar background as their placeholder, the same one fromOSS uses
            // for TYPE_SIZE_70DP.
            setPlaceHolder(R.mipmap.bg_head);
            return this;
        }

        public Builder setShowPlaceHolder(boolean ifShow) {
            this.showPlaceHolder = ifShow;
            return this;
        }

        /**
         * 传 OSS 路径
         * @param ossPath
         * @return
         */
        public Builder fromOSS(String ossPath) {
            // With no size key, the OSS image gets the unscaled 1080 x 1920 bound and a black
            // placeholder.
            return fromOSS(ossPath, TYPE_SIZE_ORIGIN);
        }

        public Builder fromOSS(String ossPath, String TypeSize) {
            // getOSSUrl runs before the switch below, so a null TypeSize fails there first.
            this.path = getOSSUrl(ossPath, TypeSize);
            // Only TYPE_SIZE_70DP and TYPE_SIZE_ORIGIN change the placeholder; every other key,
            // including the two width-by-height keys, keeps the gray default.
            int placeHolder = R.color.gray_10;
            switch (TypeSize) {
                case TYPE_SIZE_70DP:
                    placeHolder = R.mipmap.bg_head;
                    break;
                case TYPE_SIZE_POST:
                    placeHolder = R.color.gray_10;
                    break;
                case TYPE_SIZE_POST_SINGLE:
                    placeHolder = R.color.gray_10;
                    break;
                case TYPE_SIZE_ORIGIN:
                    placeHolder = R.color.black;
                    break;
            }
            setPlaceHolder(placeHolder);
            return this;
        }

        /**
         * 传本地路径
         * @param path
         * @return
         */
        public Builder fromFile(String path){
            return fromFile(new File(path));
        }

        /**
         * 传本地路径
         * @param file
         * @return
         */
        public Builder fromFile(File file){
            // The file URI string lets the loader read from local storage through the same path
            // field that the URL sources use.
            this.path = Uri.fromFile(file).toString();
            Logger.i("path : %s", this.path);
            setPlaceHolder(R.color.gray_10);
            return this;
        }

        /**
         * 设置占位图片（加载等待、加载失败）
         * @param res
         * @return
         */
        public Builder setPlaceHolder(int res){
            // The resource is only stored here; display applies it, both as the loading image and
            // as the direct fallback for an empty path.
            this.placeHolderRes = res;
            return this;
        }

        /**
         * 显示图片
         * @param imageView
         */
        public void display(ImageView imageView){
            // Delegates with no callbacks, so the loader gets null listeners.
            display(imageView, null, null);
        }

        /**
         * 显示图片
         * @param imageView
         * @param loadingCallback
         */
        public void display(ImageView imageView, LoadingCallback loadingCallback){
            display(imageView, loadingCallback, null);
        }

        /**
         * 显示图片
         * @param imageView
         * @param loadingCallback
         * @param progressCallback
         */
        public void display(ImageView imageView, LoadingCallback loadingCallback, ProgressCallback progressCallback) {
            // The placeholder becomes the loading image only when enabled; no failure image is
            // set, so nothing replaces the view's content when a load fails.
            if (showPlaceHolder) options.showImageOnLoading(placeHolderRes);
            // A null or empty path never reaches the loader. The placeholder is set directly, even
            // if showPlaceHolder is false, and no callback is invoked.
            if (!isPathValid()) {
                imageView.setImageResource(placeHolderRes);
                return;
            }
            //Loading state listening
            ImageLoadingListener loadingListener = null;
            // The adapter is built only when a callback is supplied; otherwise null goes to
            // displayImage.
            if (loadingCallback != null) {
                loadingListener = new ImageLoadingListener() {
                    @Override
                    public void onLoadingStarted(String imageUri, View view) {
                        loadingCallback.onLoadingStarted();
                    }

                    @Override
                    public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
                        // Only the cause is passed on; the library's failure type is dropped.
                        loadingCallback.onLoadingFailed(failReason.getCause());
                    }

                    @Override
                    public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                        loadingCallback.onLoadingComplete(loadedImage);
                    }

                    @Override
                    public void onLoadingCancelled(String imageUri, View view) {
                        loadingCallback.onLoadingCancelled();
                    }
                };
            }
            //Progress listening
            ImageLoadingProgressListener progressListener = null;
            // Progress is reported as the byte counts that the loader supplies, unchanged.
            if (progressCallback != null) {
                progressListener = new ImageLoadingProgressListener() {
                    @Override
                    public void onProgressUpdate(String imageUri, View view, int current, int total) {
                        progressCallback.onProgressUpdate(current, total);
                    }
                };
            }
            //Display image
            ImageLoader.getInstance().displayImage(path, imageView, options.build(), loadingListener, progressListener);
        }

        /**
         * 获取bitmap
         * @param callback
         */
        public void getBitmap(final BitmapCallback callback){
            // With an empty path the method returns without touching the callback, so a caller
            // waiting on onGetBitmap is never answered.
            if (!isPathValid()) return;
            //Get bitmap
            ImageLoader.getInstance().loadImage(path, new ImageLoadingListener() {
                @Override
                public void onLoadingStarted(String s, View view) {
                }

                @Override
                public void onLoadingFailed(String s, View view, FailReason failReason) {
                }

                // Only a completed load reaches the callback; start, failure and cancellation are
                // ignored.
                @Override
                public void onLoadingComplete(String s, View view, Bitmap loadedImage) {
                    //Callback bitmap
                    callback.onGetBitmap(loadedImage);
                }

                @Override
                public void onLoadingCancelled(String s, View view) {
                }
            });
        }

        private boolean isPathValid(){
            // Null and "" count as invalid, but a string of spaces passes.
            return !TextUtils.isEmpty(path);
        }
    }

    /**
     * 读取Bitmap回调接口
     */
    public interface BitmapCallback{
        /**
         * 读取到Bitmap
         * @param bitmap
         */
        void onGetBitmap(Bitmap bitmap);
    }

    /**
     * 加载状态回调接口
     */
    public interface LoadingCallback{

        /**
         * 开始加载
         */
        void onLoadingStarted();

        /**
         * 加载失败
         * @param throwable
         */
        void onLoadingFailed(Throwable throwable);

        /**
         * 加载完成
         * @param loadedImage
         */
        void onLoadingComplete(Bitmap loadedImage);

        /**
         * 加载取消
         */
        void onLoadingCancelled();
    }

    /**
     * 加载进度回调
     */
    public interface ProgressCallback{

        /**
         * 进度更新
         * @param current
         * @param total
         */
        void onProgressUpdate(int current, int total);
    }


}
