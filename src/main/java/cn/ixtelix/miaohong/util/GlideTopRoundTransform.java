/*
 * Glide transformation that redraws the source inside a frame inset by margin on every side, with
 * rounded top corners and square bottom corners. The CornerType only feeds the cache id: TOP is
 * its only value and the drawing does not branch on it. The area outside the shapes stays
 * transparent.
 */
package cn.ixtelix.miaohong.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

/**
 * Rounds the corners named by the corner type, with the radius in px, inset by margin px.
 */
public class GlideTopRoundTransform extends BitmapTransformation {

    public enum CornerType {
        TOP
    }

    private int radius;
    private int margin;
    private CornerType cornerType;

    public GlideTopRoundTransform(Context context, int radius, int margin, CornerType cornerType) {
        super(context);
        this.radius = radius;
        this.margin = margin;
        this.cornerType = cornerType;
    }

    @Override
    protected Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
        int w = toTransform.getWidth(), h = toTransform.getHeight();
        Bitmap result = pool.get(w, h, Bitmap.Config.ARGB_8888);
        if (result == null) result = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Paint paint = new Paint();
        paint.setShader(new BitmapShader(toTransform, BitmapShader.TileMode.CLAMP, BitmapShader.TileMode.CLAMP));
        paint.setAntiAlias(true);
        Canvas canvas = new Canvas(result);
        // Example: a 200x100 image with margin 4 and radius 10 gives a round rect from y 4 to
        // min(96, 24) = 24 and a plain rect from y 14 to 96, which squares off the round rect's
        // lower corners.
        float right = w - margin, bottom = h - margin;
        // TOP: a rounded rectangle for the top edge, squared off below its corners.
        canvas.drawRoundRect(new RectF(margin, margin, right, Math.min(bottom, margin + radius * 2)), radius, radius, paint);
        canvas.drawRect(new RectF(margin, margin + radius, right, bottom), paint);
        return result;
    }

    @Override
    public String getId() {
        // All three settings go into the id, so transforms with different settings keep separate
        // cache entries.
        return getClass().getName() + radius + "_" + margin + "_" + cornerType;
    }
}
