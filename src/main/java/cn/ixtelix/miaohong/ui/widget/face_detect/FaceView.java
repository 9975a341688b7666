package cn.ixtelix.miaohong.ui.widget.face_detect;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * Overlay over the CameraView that outlines the detected faces and cuts the first one out of
 * the captured frame.
 */
public class FaceView extends View {

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private RectF[] mFaces = new RectF[0];
    private Bitmap mFrame;

    public FaceView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPaint.setColor(Color.GREEN);
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeWidth(3 * getResources().getDisplayMetrics().density);
    }

    /**
     * Face rectangles in this view's coordinates.
     */
    public void setFaces(RectF[] faces) {
        mFaces = faces;
        invalidate();
    }

    /**
     * The captured frame as shown on screen; it is stretched over this view like the preview.
     */
    public void setFrame(Bitmap frame) {
        mFrame = frame;
    }

    /**
     * The first face cut out of the frame, or the whole frame when there is no face inside it.
     */
    public Bitmap getFaceArea() {
        if (mFrame == null || mFaces.length == 0 || getWidth() == 0 || getHeight() == 0) return mFrame;
        float sx = (float) mFrame.getWidth() / getWidth();
        float sy = (float) mFrame.getHeight() / getHeight();
        RectF face = mFaces[0];
        Rect area = new Rect((int) (face.left * sx), (int) (face.top * sy), (int) (face.right * sx), (int) (face.bottom * sy));
        if (!area.intersect(0, 0, mFrame.getWidth(), mFrame.getHeight())) return mFrame;
        return Bitmap.createBitmap(mFrame, area.left, area.top, area.width(), area.height());
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        for (RectF face : mFaces) {
            canvas.drawRect(face, mPaint);
        }
    }
}
