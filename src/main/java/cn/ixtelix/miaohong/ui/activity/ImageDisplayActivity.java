/*
 * Full-screen, zoomable image viewer that is started through its Builder. The Builder puts an
 * optional preview URL and a main URL into the intent. When a preview URL is present, init loads
 * it first and, once it completes, loads the main image over it with no placeholder. For that
 * second load this activity is both the loading and the progress callback, so the progress wheel
 * follows the download and its container is hidden however the load ends. Without a preview URL,
 * the main URL goes straight to ImageLoaderUtil.loadAll. A single tap or the back text closes the
 * screen.
 */
package cn.ixtelix.miaohong.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.OnClick;

import cn.ixtelix.miaohong.R;
import cn.ixtelix.miaohong.base.ActivityBuilder;
import cn.ixtelix.miaohong.base.SimpleActivity;
import cn.ixtelix.miaohong.util.ImageLoaderHelper;
import cn.ixtelix.miaohong.util.ImageLoaderUtil;

import com.orhanobut.logger.Logger;
import com.pnikosis.materialishprogress.ProgressWheel;

import it.sephiroth.android.library.imagezoom.ImageViewTouch;
import it.sephiroth.android.library.imagezoom.ImageViewTouchBase;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class ImageDisplayActivity extends SimpleActivity implements ImageLoaderHelper.LoadingCallback, ImageLoaderHelper.ProgressCallback {

    /**
     * These extra keys are shared between Builder.create, which writes them, and init, which reads
     * them back from the intent.
     */
    private static final String EXTRA_ORIGIN_URL = "extra.originUrl";
    private static final String EXTRA_URL = "extra.url";
    private static final String EXTRA_SHOW_DELETE = "extra.showDelete";

    @BindView(R.id.ivt_image)
    ImageViewTouch mImage;

    @BindView(R.id.vg_progressContainer)
    ViewGroup mProgressContainer;
    @BindView(R.id.progressWheel)
    ProgressWheel mProgressWheel;

    /**
     * Main image URL or file path, read by the second-stage load and by localShare.
     */
    private String mUrl;


    @OnClick(R.id.txt_back) void onClickBack() {
        finish();
    }


    @Override
    protected int getLayout() {
        return R.layout.activity_image_display;
    }

    @Override
    protected void initEventAndData() {

        init();
    }

    private void init() {

        String originUrl = getIntent().getStringExtra(EXTRA_ORIGIN_URL);
        mUrl = getIntent().getStringExtra(EXTRA_URL);

        // A confirmed single tap closes the viewer, the same as the back text.
        mImage.setSingleTapListener(
                new ImageViewTouch.OnImageViewTouchSingleTapListener() {
                    @Override
                    public void onSingleTapConfirmed() {
                        finish();
                    }
                });
        // With double tap turned off and fit-to-screen display, the image always opens scaled to
        // the window.
        mImage.setDoubleTapEnabled(false);
        mImage.setDisplayType(ImageViewTouchBase.DisplayType.FIT_TO_SCREEN);

        // TextUtils.isEmpty treats both a null and an empty preview URL as absent, so the
        // Builder's fromFile path, which leaves originUrl null, takes the branch below.
        if (!TextUtils.isEmpty(originUrl)) {
            //先加载指定类型的图
            ImageLoaderHelper.build()
                    .fromUrl(originUrl)
                    .display(mImage, new ImageLoaderHelper.LoadingCallback() {
                        @Override
                        public void onLoadingStarted() {

                        }

                        @Override
                        public void onLoadingFailed(Throwable e) {

                        }

                        // The main image is requested only from this callback, so if the preview
                        // fails or is cancelled, this path never loads the main image.
                        @Override
                        public void onLoadingComplete(Bitmap loadedImage) {
                            //加载完成后，加载上传的原图作高清覆盖，但不显示占位图
                            ImageLoaderHelper.build()
                                    .fromUrl(mUrl)
                                    .setShowPlaceHolder(false)
                                    .display(mImage, ImageDisplayActivity.this, ImageDisplayActivity.this);
                        }

                        @Override
                        public void onLoadingCancelled() {

                        }
                    });

        }
        else {

            ImageLoaderUtil.loadAll(this, mUrl, mImage);
        }
    }

    /**
     * Gets the main image as a bitmap and writes it as JPEG at quality 90 to temp.jpg in the app's
     * external pictures directory, replacing any earlier file. It then opens a share chooser with
     * a file URI. A null bitmap does nothing, and an IOException is only logged.
     */
    private void localShare() {
        ImageLoaderHelper.build()
                .fromUrl(mUrl)
                .getBitmap(new ImageLoaderHelper.BitmapCallback() {
                    @Override
                    public void onGetBitmap(Bitmap bitmap) {

                        if( bitmap != null ) {

                            try {
                                File file = new File(getExternalFilesDir(Environment.DIRECTORY_PICTURES), "temp.jpg");
                                FileOutputStream out = new FileOutputStream(file);
                                // The inner finally closes the stream even if compress throws; any
                                // error from close itself reaches the outer catch.
                                try {
                                    bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
                                }
                                finally {
                                    out.close();
                                }

                                Intent shareIntent = new Intent(Intent.ACTION_SEND);
                                shareIntent.setType("image/*");
                                shareIntent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(file));
                                startActivity(Intent.createChooser(shareIntent, "分享"));
                            }
                            catch (IOException e) {
                                Logger.e(e.getMessage(), e);
                            }
                        }
                    }
                });
    }


    /**
     * Resets the wheel to zero at the start of each load, before any progress arrives.
     */
    @Override
    public void onLoadingStarted() {
        mProgressWheel.setInstantProgress(0f);
    }

    @Override
    public void onLoadingFailed(Throwable e) {
        // Failure, completion and cancellation all end in onLoadingCancelled, so one method
        // decides how the progress UI is hidden.
        onLoadingCancelled();
    }

    @Override
    public void onLoadingComplete(Bitmap loadedImage) {
        onLoadingCancelled();

    }

    @Override
    public void onLoadingCancelled() {
        mProgressContainer.setVisibility(View.GONE);

    }

    @Override
    public void onProgressUpdate(int current, int total) {

        // The container becomes visible only when the first progress update arrives, not when
        // loading starts.
        if( mProgressContainer.getVisibility() != View.VISIBLE ) {
            mProgressContainer.setVisibility(View.VISIBLE);
        }

        // Multiplying by 1.0f forces float division: for example, 30 of 120 gives 0.25, where
        // integer division would give 0.
        mProgressWheel.setInstantProgress(current * 1.0f / total);
    }


    /**
     * Collects the URLs and flag and turns them into the intent that ImageDisplayActivity reads in
     * init.
     */
    public static class Builder extends ActivityBuilder {

        private String originUrl;
        private String url;
        private boolean showDelete;


        public Builder(Context context) {
            super(context);
        }


        @Override
        public Intent create() {

            Intent intent = new Intent(getContext(), ImageDisplayActivity.class);
            intent.putExtra(EXTRA_ORIGIN_URL, originUrl);
            intent.putExtra(EXTRA_URL, url);
            intent.putExtra(EXTRA_SHOW_DELETE, showDelete);

            return intent;
        }


        /**
         * Both URLs come from the same stored path: the preview uses the requested type, and the
         * main image uses the type.origin variant.
         */
        public Builder fromOSS(String ossPath, String type) {

            this.originUrl = ImageLoaderHelper.getOSSUrl(ossPath, type);
            this.url = ImageLoaderHelper.getOSSUrl(ossPath, "type.origin");
            return this;
        }

        /**
         * Sets only the main URL, so originUrl stays null and the viewer loads the file in one
         * step.
         */
        public Builder fromFile(String filePath) {
            this.url = filePath;
            return this;
        }

        /**
         * The flag travels in the intent under EXTRA_SHOW_DELETE.
         */
        public Builder setShowDelete(boolean showDelete) {

            this.showDelete = showDelete;
            return this;
        }
    }

}
