/*
 * Keeps all of a sticker's placement in one Matrix: onLayout centres the bitmap once after each
 * setBitmap, a drag posts translations, and the handle posts scales about the sticker's centre.
 * Hit tests go through the same matrix, forward for the control corners and inverted for the body.
 * Touches report delete, activation and raise through three protected notify hooks, which
 * subclasses can override to send these events elsewhere. Drawing and touch both do nothing until
 * a bitmap is set.
 */
package galaxy.backgrounchanger.sticker;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.view.MotionEvent;
import android.view.View;

/**
 * A sticker drawn from its bitmap on the editor's frame. While in edit it shows a frame, a delete
 * control on its top-left corner and a scale handle on its bottom-right corner; dragging it moves
 * it, dragging the handle scales it, and touching it makes it current and raises it.
 */
public class StickerView extends View {
    /**
     * Values for dragMode; 0 means no drag is in progress.
     */
    private static final int MOVE = 1;
    private static final int SCALE = 2;

    private Bitmap bitmap;
    private final Matrix matrix = new Matrix();
    /**
     * Cleared by setBitmap, so the next layout centres the new bitmap; it stays true afterwards,
     * so later layouts keep the user's moves.
     */
    private boolean placed;
    private boolean inEdit;
    private int dragMode;
    private float lastX, lastY;
    /**
     * 12 dp in pixels, for example 24 px at density 2; near treats touches within 1.5 times that,
     * here 36 px, as hitting a control.
     */
    private final float controlRadius;
    private final Paint framePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint deletePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint handlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private StickerListener listener;

    public StickerView(Context context) {
        super(context);
        controlRadius = 12 * getResources().getDisplayMetrics().density;
        framePaint.setStyle(Paint.Style.STROKE);
        framePaint.setStrokeWidth(2);
        framePaint.setColor(Color.WHITE);
        deletePaint.setColor(Color.RED);
        handlePaint.setColor(Color.BLUE);
    }

    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
        placed = false;
        requestLayout();
        invalidate();
    }

    public void setOperationListener(StickerListener listener) {
        this.listener = listener;
    }

    public void setInEdit(boolean inEdit) {
        this.inEdit = inEdit;
        invalidate();
    }

    // The bitmap's corners on the view: top-left, top-right, bottom-right, bottom-left.
    private float[] corners() {
        // Eight floats, two per corner, so p[0..1] is the delete corner and p[4..5] is the handle
        // corner.
        float[] points = {0, 0, bitmap.getWidth(), 0, bitmap.getWidth(), bitmap.getHeight(), 0, bitmap.getHeight()};
        matrix.mapPoints(points);
        return points;
    }

    // A new sticker starts in the middle of the frame.
    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        if (!placed && bitmap != null) {
            // setTranslate replaces the whole matrix; for a 400x300 view and a 100x50 bitmap it
            // offsets by (150, 125).
            matrix.setTranslate((getWidth() - bitmap.getWidth()) / 2f, (getHeight() - bitmap.getHeight()) / 2f);
            placed = true;
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (bitmap == null) {
            return;
        }
        canvas.drawBitmap(bitmap, matrix, null);
        if (inEdit) {
            float[] p = corners();
            for (int i = 0; i < 8; i += 2) {
                // The % 8 wraps the last edge from bottom-left back to top-left, closing the
                // frame.
                canvas.drawLine(p[i], p[i + 1], p[(i + 2) % 8], p[(i + 3) % 8], framePaint);
            }
            canvas.drawCircle(p[0], p[1], controlRadius, deletePaint);
            canvas.drawCircle(p[4], p[5], controlRadius, handlePaint);
        }
    }

    private boolean near(float x, float y, float px, float py) {
        return Math.hypot(x - px, y - py) <= controlRadius * 1.5f;
    }

    private boolean contains(float x, float y) {
        Matrix inverse = new Matrix();
        // Maps the touch back into bitmap space, so the bounds test stays correct after any move
        // or scale.
        matrix.invert(inverse);
        float[] point = {x, y};
        inverse.mapPoints(point);
        return point[0] >= 0 && point[1] >= 0 && point[0] <= bitmap.getWidth() && point[1] <= bitmap.getHeight();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (bitmap == null) {
            return false;
        }
        float x = event.getX();
        float y = event.getY();
        float[] p = corners();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Delete is tested before the handle, so it wins when a very small sticker puts
                // the two controls close together.
                if (inEdit && near(x, y, p[0], p[1])) {
                    notifyRemoved();
                    return true;
                }
                if (inEdit && near(x, y, p[4], p[5])) {
                    dragMode = SCALE;
                } else if (contains(x, y)) {
                    dragMode = MOVE;
                } else {
                    // Not claiming the down lets the touch reach views underneath; the rest of
                    // that gesture is then not sent to this view.
                    return false;
                }
                notifyActivated();
                notifyRaised();
                // Moves this view to the end of its parent's child order, so it draws over the
                // other stickers.
                bringToFront();
                break;
            case MotionEvent.ACTION_MOVE:
                if (dragMode == MOVE) {
                    // lastX and lastY hold the previous event's position, so each move shifts the
                    // sticker by the finger's step alone.
                    matrix.postTranslate(x - lastX, y - lastY);
                } else if (dragMode == SCALE) {
                    // The centre is the midpoint of opposite corners, and the scale factor is the
                    // ratio of the finger's new and old distances from it. For a centre at (100,
                    // 100), a last point at (130, 140) gives 50, and a new point at (160, 180)
                    // gives 100, so the sticker doubles. The before > 0 check avoids dividing by
                    // zero when the last point lay on the centre.
                    float centerX = (p[0] + p[4]) / 2;
                    float centerY = (p[1] + p[5]) / 2;
                    float before = (float) Math.hypot(lastX - centerX, lastY - centerY);
                    if (before > 0) {
                        float factor = (float) Math.hypot(x - centerX, y - centerY) / before;
                        matrix.postScale(factor, factor, centerX, centerY);
                    }
                }
                invalidate();
                break;
            default:
                // Up, cancel and other actions end the drag, so later moves change nothing until
                // the next down.
                dragMode = 0;
        }
        // Stored on every handled event, including the down, so the first move measures from where
        // the finger landed.
        lastX = x;
        lastY = y;
        return true;
    }

    protected void notifyRemoved() {
        if (listener != null) {
            listener.onRemoved();
        }
    }

    protected void notifyActivated() {
        if (listener != null) {
            listener.onActivated(this);
        }
    }

    protected void notifyRaised() {
        if (listener != null) {
            listener.onRaised(this);
        }
    }
}
