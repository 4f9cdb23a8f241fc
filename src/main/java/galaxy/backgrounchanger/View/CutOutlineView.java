/*
 * Draws a dashed magenta outline of a path that a caller begins with startAt and extends with
 * lineTo, redrawing the view after each change. onDraw only strokes the path, so the outline stays
 * on screen until the next startAt resets it.
 */
package galaxy.backgrounchanger.View;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

/**
 * Draws the outline of the erase screen's lasso cut over the image while the finger moves.
 */
public class CutOutlineView extends View {
    public Path path = new Path();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public CutOutlineView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(3);
        paint.setColor(Color.MAGENTA);
        // Dashes 12 pixels long with 8-pixel gaps, starting at no offset.
        paint.setPathEffect(new DashPathEffect(new float[]{12, 8}, 0));
    }

    public void startAt(float x, float y) {
        path.reset();
        path.moveTo(x, y);
        invalidate();
    }

    public void lineTo(float x, float y) {
        path.lineTo(x, y);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawPath(path, paint);
    }
}
