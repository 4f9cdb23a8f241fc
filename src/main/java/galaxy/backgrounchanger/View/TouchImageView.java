package galaxy.backgrounchanger.View;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.ScaleGestureDetector;
import android.widget.ImageView;

import galaxy.backgrounchanger.activities.EraseCutActivity;

/**
 * The erase screen's image: fitted to the view, zoomed and panned by a pinch, and able to map a
 * touch on the view to the bitmap pixel under it. While the screen's alpha toggle is on, the
 * original photo shows faintly behind the edit.
 */
public class TouchImageView extends ImageView implements ScaleGestureDetector.OnScaleGestureListener {
    private final Matrix matrix = new Matrix();
    private final Paint faintPaint = new Paint();
    private float focusX, focusY;
    private boolean fitted;

    public TouchImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ScaleType.MATRIX);
        faintPaint.setAlpha(70);
    }

    private void fit() {
        if (getDrawable() == null || getWidth() == 0) {
            return;
        }
        float width = getDrawable().getIntrinsicWidth();
        float height = getDrawable().getIntrinsicHeight();
        float scale = Math.min(getWidth() / width, getHeight() / height);
        matrix.setScale(scale, scale);
        matrix.postTranslate((getWidth() - width * scale) / 2, (getHeight() - height * scale) / 2);
        setImageMatrix(matrix);
        fitted = true;
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (!fitted) {
            fit();
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (!fitted) {
            fit();
        }
        EraseCutActivity activity = (EraseCutActivity) getContext();
        if (activity.alphaOn && activity.originalBitmap != null) {
            canvas.drawBitmap(activity.originalBitmap, matrix, faintPaint);
        }
        super.onDraw(canvas);
    }

    // The zoom of the bitmap on the view: 1 is one bitmap pixel per view pixel.
    public float getScale() {
        float[] values = new float[9];
        matrix.getValues(values);
        return values[Matrix.MSCALE_X];
    }

    // Maps a point on the view to the bitmap pixel under it.
    public float[] toBitmap(float x, float y) {
        Matrix inverse = new Matrix();
        matrix.invert(inverse);
        float[] point = {x, y};
        inverse.mapPoints(point);
        return point;
    }

    @Override
    public boolean onScaleBegin(ScaleGestureDetector detector) {
        focusX = detector.getFocusX();
        focusY = detector.getFocusY();
        return true;
    }

    @Override
    public boolean onScale(ScaleGestureDetector detector) {
        matrix.postScale(detector.getScaleFactor(), detector.getScaleFactor(), detector.getFocusX(), detector.getFocusY());
        matrix.postTranslate(detector.getFocusX() - focusX, detector.getFocusY() - focusY);
        focusX = detector.getFocusX();
        focusY = detector.getFocusY();
        setImageMatrix(matrix);
        return true;
    }

    @Override
    public void onScaleEnd(ScaleGestureDetector detector) {
    }
}
