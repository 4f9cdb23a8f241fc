/*
 * Shrinks the photo in processImage, then edits a mutable copy through one Canvas while a list of
 * bitmap snapshots holds undo and redo. A brush stroke is previewed by redrawing the current
 * snapshot plus the whole path on each move, and commitStroke saves the result as a new snapshot;
 * fills work on the pixel array and save their own snapshot. The erasing flag links one fill to
 * the next: while it is set, the next fill first drops the last snapshot, so a changed threshold
 * replaces that fill instead of stacking on it. Touch points become bitmap pixels through
 * TouchImageView, whose zoom also sets the brush width, and openEditor hands a copy of the result
 * to the editor through AppConfig.
 */
package galaxy.backgrounchanger.activities;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Point;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Shader;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;

import org.adw.library.widgets.discreteseekbar.DiscreteSeekBar;

import galaxy.backgrounchanger.R;
import galaxy.backgrounchanger.View.CutOutlineView;
import galaxy.backgrounchanger.View.TouchImageView;
import galaxy.backgrounchanger.config.AppConfig;

import java.util.ArrayDeque;
import java.util.ArrayList;

/**
 * The erase screen: erases the picked photo's background with a brush, a restore brush, an auto
 * erase of a connected colour region, a colour erase over the whole image and a lasso cut, with
 * undo, redo, reset and zoom, then hands the cut-out to the editor.
 */
public class EraseCutActivity extends Activity {
    public static Bitmap sourceImage;

    /**
     * The working image: canvas draws into it and the image view shows it, so every stroke, fill
     * and cut lands here first.
     */
    Bitmap sourceBitmap;
    /**
     * An immutable copy of the scaled photo; the restore brush paints from it and TouchImageView
     * draws it faintly behind the edit.
     */
    public Bitmap originalBitmap;
    /**
     * The history snapshot now shown; stroke previews redraw from it, so it is kept as a separate
     * bitmap from sourceBitmap.
     */
    Bitmap editedBitmap;
    Canvas canvas;
    TouchImageView imageView;
    Paint brush = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Held in bitmap coordinates, not view coordinates, so it can be drawn straight onto canvas.
     */
    Path strokePath = new Path();
    CutOutlineView cutOverlay;
    ScaleGestureDetector gestureDetector;
    Button undoButton;
    Button redoButton;
    Button actionButton;
    View patternView;
    View primaryPanel;
    View secondaryPanel;
    View actionBar;
    View alphaToggleView;
    View loadingView;
    View loadingLayout;
    DiscreteSeekBar thresholdSeekBar;
    // 1 erase brush, 2 restore brush, 3 colour erase, 4 auto erase, 7 lasso cut
    int toolMode = 1;
    int touchMode;
    boolean zoomMode;
    boolean keepDrawing;
    boolean hasChanges;
    // Set while the last change is an auto or colour erase that the threshold bar may redo.
    boolean erasing;
    boolean cutPending;
    public boolean alphaOn;
    int strokePointCount;
    int processCount;
    /**
     * The largest difference allowed in each of the four channels, 0 to 255, for two colours to
     * count as similar.
     */
    int threshold = 25;
    /**
     * A percentage, turned into the brush alpha by updateOpacity.
     */
    float opacity = 100;
    /**
     * In screen pixels; updateStroke divides it by the zoom.
     */
    int strokeWidth = 40;
    /**
     * The bitmap pixel of the last tap, clamped inside the bitmap; a repeated fill reads its
     * colour again from here.
     */
    int touchX;
    int touchY;
    float lastX;
    float lastY;
    /**
     * Snapshots from oldest to newest; entry 0 is the state after processImage or a reset.
     */
    private final ArrayList<Bitmap> history = new ArrayList<>();
    /**
     * The snapshot now shown; entries after it are the redo steps.
     */
    private int historyIndex;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_erase_cut);
        imageView = (TouchImageView) findViewById(R.id.image_view);
        cutOverlay = (CutOutlineView) findViewById(R.id.cut_overlay);
        patternView = findViewById(R.id.pattern_view);
        loadingView = findViewById(R.id.loading_view);
        loadingLayout = findViewById(R.id.loading_layout);
        primaryPanel = findViewById(R.id.primary_panel);
        secondaryPanel = findViewById(R.id.secondary_panel);
        actionBar = findViewById(R.id.action_bar);
        alphaToggleView = findViewById(R.id.btn_alpha);
        undoButton = (Button) findViewById(R.id.btn_undo);
        redoButton = (Button) findViewById(R.id.btn_redo);
        actionButton = (Button) findViewById(R.id.btn_done);
        undoButton.setOnClickListener(new EraseCutFirstActionListener(this));
        redoButton.setOnClickListener(new EraseCutSecondActionListener(this));
        findViewById(R.id.btn_erase).setOnClickListener(new EraseCutThirdActionListener(this));
        findViewById(R.id.btn_restore).setOnClickListener(new EraseCutFourthActionListener(this));
        findViewById(R.id.btn_auto).setOnClickListener(new EraseCutFifthActionListener(this));
        findViewById(R.id.btn_color).setOnClickListener(new EraseCutSixthActionListener(this));
        findViewById(R.id.btn_lasso).setOnClickListener(new EraseCutSeventhActionListener(this));
        findViewById(R.id.btn_zoom).setOnClickListener(new EraseCutEighthActionListener(this));
        findViewById(R.id.btn_reset).setOnClickListener(new EraseCutNinthActionListener(this));
        actionButton.setOnClickListener(new EraseCutTenthActionListener(this));
        findViewById(R.id.btn_pattern).setOnClickListener(new EraseCutDefaultPatternListener(this));
        findViewById(R.id.btn_white).setOnClickListener(new EraseCutWhitePatternListener(this));
        findViewById(R.id.btn_black).setOnClickListener(new EraseCutBlackPatternListener(this));
        alphaToggleView.setOnClickListener(new EraseCutToggleAlphaListener(this));
        findViewById(R.id.btn_brush_back).setOnClickListener(new EraseCutPanelListener(this));
        findViewById(R.id.btn_threshold_back).setOnClickListener(new EraseCutPanelListener(this));
        DiscreteSeekBar sizeBar = (DiscreteSeekBar) findViewById(R.id.size_bar);
        sizeBar.setNumericTransformer(new EraseCutSizeFormatter(this));
        sizeBar.setOnProgressChangeListener(new EraseCutStrokeListener(this));
        DiscreteSeekBar opacityBar = (DiscreteSeekBar) findViewById(R.id.opacity_bar);
        opacityBar.setNumericTransformer(new EraseCutSeekBarFormatter(this));
        opacityBar.setOnProgressChangeListener(new EraseCutOpacityListener(this));
        thresholdSeekBar = (DiscreteSeekBar) findViewById(R.id.threshold_bar);
        thresholdSeekBar.setNumericTransformer(new EraseCutProgressFormatter(this));
        thresholdSeekBar.setOnProgressChangeListener(new BrushSeekBarListener(this));
        // The image view is the scale listener, so a pinch changes its matrix directly.
        gestureDetector = new ScaleGestureDetector(this, imageView);
        imageView.setOnTouchListener(new EraseCutTouchListener(this));
        // Round caps and joins keep a stroke from showing corners where its segments meet.
        brush.setStyle(Paint.Style.STROKE);
        brush.setStrokeCap(Paint.Cap.ROUND);
        brush.setStrokeJoin(Paint.Join.ROUND);
        // Opacity starts at 100, giving alpha 255, a full-strength brush.
        updateOpacity();
        // With only the starting snapshot there is nothing to undo or redo yet.
        undoButton.setEnabled(false);
        redoButton.setEnabled(false);
        new EraseCutTask(this).execute(new String[0]);
    }

    // Scales the photo to fit the screen divided by divisor and makes the working bitmaps.
    void processImage(Bitmap image, int divisor) {
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        // Never above 1, so the photo is only shrunk. Example: a 1080x1920 screen, divisor 1 and a
        // 2160x1440 photo give min(0.5, 1.33) = 0.5, so 1080x720.
        float scale = Math.min(1f, Math.min((float) metrics.widthPixels / divisor / image.getWidth(),
                (float) metrics.heightPixels / divisor / image.getHeight()));
        // At least one pixel each way, so a very thin photo still gives a valid bitmap size.
        int width = Math.max(1, Math.round(image.getWidth() * scale));
        int height = Math.max(1, Math.round(image.getHeight() * scale));
        originalBitmap = Bitmap.createScaledBitmap(image, width, height, true).copy(Bitmap.Config.ARGB_8888, false);
        sourceBitmap = originalBitmap.copy(Bitmap.Config.ARGB_8888, true);
        // Marked as having alpha so erased pixels show as transparent rather than as opaque
        // colour.
        sourceBitmap.setHasAlpha(true);
        // A separate copy from sourceBitmap, so drawing on canvas leaves this first snapshot
        // unchanged.
        editedBitmap = originalBitmap.copy(Bitmap.Config.ARGB_8888, true);
        canvas = new Canvas(sourceBitmap);
        // Processing again starts a fresh history with this snapshot at index 0.
        history.clear();
        history.add(editedBitmap);
        historyIndex = 0;
    }

    private boolean similar(int color, int target) {
        for (int shift = 0; shift < 32; shift += 8) {
            // Tests blue, green, red and alpha in turn by shifting 0, 8, 16 and 24 bits. Example
            // with threshold 25: 0xFF9A8080 against 0xFF808080 differs by 26 in red, so they are
            // not similar.
            if (Math.abs(((color >>> shift) & 255) - ((target >>> shift) & 255)) > threshold) {
                return false;
            }
        }
        return true;
    }

    // Replaces the region of colours similar to color that is connected to start.
    void fillFromPoint(Bitmap bitmap, Point start, int color, int replacement) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int[] pixels = new int[width * height];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        boolean[] seen = new boolean[pixels.length];
        // An explicit stack instead of recursion, so a large region does not deepen the call
        // stack.
        ArrayDeque<Integer> pending = new ArrayDeque<>();
        // start must lie inside the bitmap; its index is row times width plus column.
        pending.push(start.y * width + start.x);
        while (!pending.isEmpty()) {
            int i = pending.pop();
            // A pixel is marked seen only when it is replaced, so a dissimilar pixel may be pushed
            // and rejected more than once, while seen keeps each filled pixel from being handled
            // again.
            if (seen[i] || !similar(pixels[i], color)) {
                continue;
            }
            seen[i] = true;
            pixels[i] = replacement;
            // Left and right neighbours are pushed only within the row, so the fill never wraps
            // from one row's end to the next row's start.
            int x = i % width;
            if (x > 0) pending.push(i - 1);
            if (x < width - 1) pending.push(i + 1);
            if (i >= width) pending.push(i - width);
            if (i + width < pixels.length) pending.push(i + width);
        }
        bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
    }

    // Replaces every pixel of a colour similar to color; called again while erasing, it redoes the
    // last colour erase in its place with the colour under the same point.
    void fillPixels(Bitmap bitmap, int color, int replacement) {
        // A repeat: the last fill is taken back first, and the colour is read again at the stored
        // tap from the restored image, so the new threshold applies to the same spot.
        if (erasing) {
            finishCut();
            color = bitmap.getPixel(touchX, touchY);
        }
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int[] pixels = new int[width * height];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        // Every pixel is tested, whether it touches the tapped one or not.
        for (int i = 0; i < pixels.length; i++) {
            if (similar(pixels[i], color)) {
                pixels[i] = replacement;
            }
        }
        bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
        // Set after the fill so that the next call replaces this fill rather than adding to it.
        erasing = true;
        // Saving drops any redo steps, so redo is disabled below.
        saveHistory();
        // Sets the bitmap on the view again so the new pixels show.
        refreshView();
        undoButton.setEnabled(true);
        redoButton.setEnabled(false);
    }

    // Runs the auto erase at the last touch point, with the screen busy meanwhile.
    void applyCut() {
        loadingView.setVisibility(View.VISIBLE);
        actionBar.setVisibility(View.GONE);
        actionButton.setEnabled(false);
        // Blocks touches to the whole window while the erase runs.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE, WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
        // Posting to the calling thread's handler lets the loading view draw before the erase work
        // starts.
        new Handler().post(new EraseCutPeriodicTask(this));
    }

    // Takes back the last erase without keeping it for redo, so that it can be done again in its
    // place.
    void finishCut() {
        cutPending = false;
        // Drops the current snapshot and steps back one, which needs historyIndex of at least 1;
        // the dropped step is not kept for redo.
        history.remove(historyIndex--);
        showState(history.get(historyIndex));
    }

    void saveHistory() {
        // A new step after an undo first discards the redo steps. Example: four snapshots at index
        // 1 keep entries 0 and 1, and the new copy becomes entry 2.
        while (history.size() > historyIndex + 1) {
            history.remove(history.size() - 1);
        }
        // A copy, so later drawing on sourceBitmap leaves the snapshot as saved.
        editedBitmap = sourceBitmap.copy(Bitmap.Config.ARGB_8888, true);
        history.add(editedBitmap);
        historyIndex++;
    }

    private void showState(Bitmap state) {
        // Cleared first because drawBitmap blends, so transparent pixels of the state would
        // otherwise keep the old pixels beneath them.
        canvas.drawColor(0, PorterDuff.Mode.CLEAR);
        canvas.drawBitmap(state, 0, 0, null);
        editedBitmap = state;
        imageView.invalidate();
        undoButton.setEnabled(historyIndex > 0);
        redoButton.setEnabled(historyIndex < history.size() - 1);
    }

    void refreshView() {
        imageView.setImageBitmap(sourceBitmap);
    }

    void resetEdits() {
        history.clear();
        // A fresh copy of the photo becomes the only snapshot.
        history.add(originalBitmap.copy(Bitmap.Config.ARGB_8888, true));
        historyIndex = 0;
        // Leaves sourceBitmap fully transparent; nothing in this method draws the photo back onto
        // it.
        canvas.drawColor(0, PorterDuff.Mode.CLEAR);
        strokePath.reset();
        cutPending = false;
    }

    void updateOpacity() {
        // Maps 0 to 100 onto 0 to 255; 50 gives 127.5, rounded to 128.
        brush.setAlpha(Math.round(opacity * 2.55f));
    }

    // The stroke keeps its width on the screen whatever the zoom.
    void updateStroke() {
        // The path is drawn in bitmap pixels, so at zoom 2 a width of 40 becomes 20 bitmap pixels
        // and still covers 40 screen pixels.
        brush.setStrokeWidth(strokeWidth / imageView.getScale());
    }

    void touchStart(TouchImageView view, Paint paint, float x, float y) {
        float[] point = view.toBitmap(x, y);
        strokePath.reset();
        strokePath.moveTo(point[0], point[1]);
        // Both brushes share this paint, so each branch clears what the other one sets.
        if (toolMode == 2) {
            paint.setXfermode(null);
            // The restore brush paints the photo's own pixels back in place, since the shader and
            // canvas share bitmap coordinates.
            paint.setShader(new BitmapShader(originalBitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        } else {
            paint.setShader(null);
            // DST_OUT removes the image under the stroke in proportion to the brush alpha, so a
            // lower opacity erases only partly.
            paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_OUT));
        }
        updateStroke();
    }

    void touchMove(TouchImageView view, Paint paint, float x, float y) {
        float[] point = view.toBitmap(x, y);
        strokePath.lineTo(point[0], point[1]);
        strokePointCount++;
        hasChanges = true;
    }

    // Shows the bitmap as it was before the stroke, with the stroke drawn on it when keep is set.
    void drawStroke(boolean keep) {
        // Each call starts again from the snapshot and draws the whole path once, so where
        // segments of a partial-opacity stroke overlap they do not erase more.
        canvas.drawColor(0, PorterDuff.Mode.CLEAR);
        canvas.drawBitmap(editedBitmap, 0, 0, null);
        if (keep) {
            canvas.drawPath(strokePath, brush);
        }
        imageView.invalidate();
    }

    void updatePreview() {
        drawStroke(true);
    }

    void commitStroke() {
        // A stroke is not a fill, so the next fill must not take it back.
        erasing = false;
        saveHistory();
        undoButton.setEnabled(true);
        redoButton.setEnabled(false);
    }

    // Keeps what lies inside the lasso outline and clears the rest.
    void applyFreehandCut() {
        Paint clear = new Paint();
        clear.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        // Closed so the last point joins the first and the outline bounds a region.
        strokePath.close();
        // The inverse fill covers everything outside the path, and CLEAR makes that transparent.
        strokePath.setFillType(Path.FillType.INVERSE_WINDING);
        canvas.drawPath(strokePath, clear);
        // Set back so later drawing of the same path fills its inside again.
        strokePath.setFillType(Path.FillType.WINDING);
        imageView.invalidate();
    }

    // Keeps the bitmap pixel under a point of the view, inside the bitmap, in touchX and touchY.
    void updateCursor(float x, float y) {
        float[] point = imageView.toBitmap(x, y);
        // The cast cuts toward zero and the clamp keeps the pixel inside. Example: (-3.2, 500.7)
        // on a 400x300 bitmap gives (0, 299).
        touchX = Math.max(0, Math.min(sourceBitmap.getWidth() - 1, (int) point[0]));
        touchY = Math.max(0, Math.min(sourceBitmap.getHeight() - 1, (int) point[1]));
    }

    void onAutoTap(float x, float y) {
        updateCursor(x, y);
        erasing = true;
        applyCut();
    }

    void onToolTap(float x, float y) {
        updateCursor(x, y);
        // Cleared first so this tap adds a new step rather than replacing the last fill; the
        // tapped colour and all similar ones become transparent.
        erasing = false;
        fillPixels(sourceBitmap, sourceBitmap.getPixel(touchX, touchY), 0);
    }

    private void selectTool(int mode, View panel) {
        toolMode = mode;
        // Changing tools ends any repeatable fill and turns zoom off, with the zoom button dimmed
        // to match.
        erasing = false;
        zoomMode = false;
        findViewById(R.id.btn_zoom).setAlpha(0.55f);
        // For the lasso the panel is primaryPanel itself, so it ends up shown again.
        primaryPanel.setVisibility(View.GONE);
        panel.setVisibility(View.VISIBLE);
    }

    void undo() {
        if (historyIndex > 0) {
            // Cleared so the next fill adds a step instead of dropping the snapshot now shown.
            erasing = false;
            historyIndex--;
            showState(history.get(historyIndex));
        }
    }

    void redo() {
        if (historyIndex < history.size() - 1) {
            // As in undo, the next fill must not drop the snapshot now shown.
            erasing = false;
            historyIndex++;
            showState(history.get(historyIndex));
        }
    }

    void selectEraseBrush() {
        selectTool(1, secondaryPanel);
    }

    void selectRestoreBrush() {
        selectTool(2, secondaryPanel);
    }

    void selectAutoErase() {
        selectTool(4, actionBar);
    }

    void selectColorErase() {
        selectTool(3, actionBar);
    }

    void selectLassoCut() {
        selectTool(7, primaryPanel);
    }

    void toggleZoom() {
        zoomMode = !zoomMode;
        // Full opacity marks zoom on and 0.55 marks it off.
        findViewById(R.id.btn_zoom).setAlpha(zoomMode ? 1f : 0.55f);
    }

    void confirmReset() {
        new AlertDialog.Builder(this)
                .setMessage("Undo every change and start again from the photo?")
                .setPositiveButton("Reset", new EraseCutResetDialogListener(this))
                .setNegativeButton("Cancel", new EraseCutCancelDialogListener(this))
                .show();
    }

    void openEditor() {
        // An immutable copy, so edits made here afterwards do not change the image the editor
        // received.
        AppConfig.cutOutBitmap = sourceBitmap.copy(Bitmap.Config.ARGB_8888, false);
        startActivity(new Intent(this, ImageEditingActivity.class));
    }
}
