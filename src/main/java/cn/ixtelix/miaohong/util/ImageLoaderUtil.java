/*
 * Wraps Glide so each image kind is one call: every method chains a single request with a source,
 * an optional fixed pixel size, center cropping, a placeholder, source-level disk caching, and
 * then the target ImageView. Variants differ only in the source type (URL, bytes, File or resource
 * id), the override size (200, 400 or none), whether an error image is set, and the transform
 * array. That array applies CenterCrop first and then a circle, round or top-round shape, so the
 * shape is always cut from a bitmap that has already filled the target box.
 */
package cn.ixtelix.miaohong.util;

import android.content.Context;
import android.widget.ImageView;

import cn.ixtelix.miaohong.R;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;

import java.io.File;

/**
 * 封装 Glide
 */
public class ImageLoaderUtil {

    /**
     * The bitmap is decoded at 200 x 200 px whatever the view's size. No error image is set,
     * unlike loadAll or loadTxtImg.
     */
    public static void load(Context context, String url, ImageView iv) {
        Glide.with(context)
                .load(url)
                .override(200, 200)
                .centerCrop()
                .placeholder(R.mipmap.head_loading)
                .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                .into(iv);
    }

    /**
     * The array runs in order: CenterCrop fills the square, then GlideCircleTransform shapes it.
     */
    public static void loadCircle(Context context, String url, ImageView iv) {
        Glide.with(context)
                .load(url)
                .override(200, 200)
                .centerCrop()
                .placeholder(R.mipmap.head_loading)
                .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                .transform(new BitmapTransformation[]{new CenterCrop(context),new GlideCircleTransform(context)})
                .into(iv);
    }

    /**
     * This is the same request as the URL version, but the source is an in-memory byte array.
     */
    public static void loadCircle(Context context, byte[] b, ImageView iv) {
        Glide.with(context)
                .load(b)
                .override(200, 200)
                .centerCrop()
                .placeholder(R.mipmap.head_loading)
                .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                .transform(new BitmapTransformation[]{new CenterCrop(context), new GlideCircleTransform(context)})
                .into(iv);
    }

    /**
     * This is the same request again, reading from a local File.
     */
    public static void loadCircle(Context context, File file, ImageView iv) {
        Glide.with(context)
                .load(file)
                .override(200, 200)
                .centerCrop()
                .placeholder(R.mipmap.head_loading)
                .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                .transform(new BitmapTransformation[]{new CenterCrop(context), new GlideCircleTransform(context)})
                .into(iv);
    }

    /**
     * rid is passed to GlideRoundTransform exactly as given, while loadTopRound first converts its
     * rid from dp with Utils.dip2px.
     */
    public static void loadRound(Context context, String url, ImageView iv, int rid) {
        Glide.with(context)
                .load(url)
                .override(200, 200)
                .centerCrop()
                .placeholder(R.mipmap.all_empty)
                .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                .transform(new BitmapTransformation[]{new CenterCrop(context), new GlideRoundTransform(context, rid)})
                .into(iv);
    }

    /**
     * Boxing with Integer.valueOf selects Glide's resource-id overload, so url here is a drawable
     * or mipmap id, not a link.
     */
    public static void loadRound(Context context, int url, ImageView iv, int rid) {
        Glide.with(context)
                .load(Integer.valueOf(url))
                .override(200, 200)
                .centerCrop()
                .placeholder(R.mipmap.all_empty)
                .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                .transform(new BitmapTransformation[]{new CenterCrop(context), new GlideRoundTransform(context, rid)})
                .into(iv);
    }

    /**
     * This uses a larger 400 px decode, an error image, and GlideTopRoundTransform with
     * CornerType.TOP and a radius in pixels converted from rid dp.
     */
    public static void loadTopRound(Context context, String url, ImageView iv, int rid) {
        Glide.with(context)
                .load(url)
                .override(400, 400)
                .centerCrop()
                .placeholder(R.mipmap.all_empty)
                .error(R.mipmap.all_empty)
                .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                .transform(new BitmapTransformation[]{new CenterCrop(context), new GlideTopRoundTransform(context, Utils.dip2px(context,rid), 0, GlideTopRoundTransform.CornerType.TOP)})
                .into(iv);
    }


    /**
     * This uses GlideRoundTransform's one-argument constructor, so the radius is whatever that
     * class uses by default.
     */
    public static void loadRound(Context context, String url, ImageView iv) {
        Glide.with(context)
                .load(url)
                .override(200, 200)
                .centerCrop()
                .transform(new BitmapTransformation[]{new CenterCrop(context), new GlideRoundTransform(context)})
                .placeholder(R.mipmap.all_empty)
                .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                .into(iv);
    }
    /**
     * 全尺寸加载
     *
     * @param context 上下文
     * @param url  url 加载路径
     * @param iv     ImageView
     */
    public static void loadAll(Context context, String url, ImageView iv) {
        // With no override, Glide sizes the decode to the ImageView's measured size rather than to
        // a fixed box.
        Glide.with(context)
                .load(url)
                .centerCrop()
                .placeholder(R.mipmap.all_empty)
                .error(R.mipmap.all_empty)
                .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                .into(iv);
    }

    /**
     * 加载圆角图片  将大图片铺满上下左右
     */
    public static void loadRoundAll(Context context, String url, ImageView iv) {
        // This is loadAll plus the default round transform, so full-size images get the default
        // corners.
        Glide.with(context)
                .load(url)
                .centerCrop()
                .placeholder(R.mipmap.all_empty)
                .error(R.mipmap.all_empty)
                .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                .transform(new BitmapTransformation[]{new CenterCrop(context), new GlideRoundTransform(context)})
                .into(iv);
    }

    /**
     * 加载文章图片
     */
    public static void loadTxtImg(Context context, String url, ImageView iv) {

        // The settings match load, except that an error image is set and the placeholder is
        // all_empty instead of head_loading.
        Glide.with(context)
                .load(url)
                .override(200, 200)
                .centerCrop()
                .placeholder(R.mipmap.all_empty)
                .error(R.mipmap.all_empty)
                .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                .into(iv);
    }


    /**
     * This uses a 400 px decode with corners of the given radius, passed unconverted as in
     * loadRound.
     */
    public static void loadTrainImg(Context context, String url, ImageView iv, int radius) {
        Glide.with(context)
                .load(url)
                .override(400, 400)
                .centerCrop()
                .placeholder(R.mipmap.all_empty)
                .error(R.mipmap.all_empty)
                .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                .transform(new BitmapTransformation[]{new CenterCrop(context), new GlideRoundTransform(context, radius)})
                .into(iv);
    }
    /**
     * This is the same 400 px request as the rounded overload, with no shape transform.
     */
    public static void loadTrainImg(Context context, String url, ImageView iv) {
        Glide.with(context)
                .load(url)
                .override(400, 400)
                .centerCrop()
                .placeholder(R.mipmap.all_empty)
                .error(R.mipmap.all_empty)
                .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                .into(iv);
    }


    /**
     * 加载gif动画
     * @param context
     * @param gif
     * @param iv
     */
    public static void loadGif(Context context,int gif,ImageView iv){
        // asGif keeps the resource as an animated GIF rather than a single decoded frame; gif is a
        // resource id boxed like the one in loadRound.
        Glide.with(context)
                .load(Integer.valueOf(gif))
                .asGif()
                .placeholder(R.mipmap.normal_00000)
                .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                .into(iv);
    }

}
