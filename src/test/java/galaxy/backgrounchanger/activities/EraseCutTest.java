/*
 * Exercises EraseCutActivity's tools: erase and restore brushes, auto and colour erase with the
 * threshold bar, lasso, undo and redo, the reset dialog, pinch zoom, background patterns, the
 * alpha preview, done, and fillFromPoint called directly. open places the photo in the static
 * sourceImage before building the screen and waits until processCount reaches 1. Touches are given
 * in bitmap pixels and mapped through the image view's matrix, so each lands on the pixel named at
 * any fit or zoom. Results are read as alpha values of sourceBitmap, the bitmap the tools edit.
 * Gestures and bar releases are followed by Host.advance(200).
 */
package galaxy.backgrounchanger.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Point;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import org.adw.library.widgets.discreteseekbar.DiscreteSeekBar;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import galaxy.backgrounchanger.R;
import galaxy.backgrounchanger.config.AppConfig;

@RunWith(RobolectricTestRunner.class)
public class EraseCutTest {

    private EraseCutActivity screen;

    private EraseCutActivity open(Bitmap photo) throws Exception {
        EraseCutActivity.sourceImage = photo;
        screen = Robolectric.buildActivity(EraseCutActivity.class).setup().get();
        // processCount reaching 1 is the signal that the screen has finished processing the photo
        // it opened with; tools used before that would meet an unready screen.
        Host.waitFor(() -> screen.processCount == 1);
        return screen;
    }

    private void click(int id) {
        screen.findViewById(id).performClick();
        Host.idle();
    }

    private MotionEvent event(int action, float bitmapX, float bitmapY) {
        float[] point = {bitmapX, bitmapY};
        // The image matrix maps bitmap coordinates to view coordinates, so the event reaches the
        // view exactly where that bitmap pixel is drawn.
        screen.imageView.getImageMatrix().mapPoints(point);
        long now = SystemClock.uptimeMillis();
        return MotionEvent.obtain(now, now, action, point[0], point[1], 0);
    }

    // A finger drag through the given bitmap points.
    private void drag(float... points) {
        // A down at the first pair, a move for each later pair and an up at the last pair; with a
        // single pair this is the tap used below.
        screen.imageView.dispatchTouchEvent(event(MotionEvent.ACTION_DOWN, points[0], points[1]));
        for (int i = 2; i < points.length; i += 2) {
            screen.imageView.dispatchTouchEvent(event(MotionEvent.ACTION_MOVE, points[i], points[i + 1]));
        }
        screen.imageView.dispatchTouchEvent(event(MotionEvent.ACTION_UP, points[points.length - 2], points[points.length - 1]));
        Host.advance(200);
    }

    private void tap(float x, float y) {
        drag(x, y);
    }

    private int alpha(int x, int y) {
        return Color.alpha(screen.sourceBitmap.getPixel(x, y));
    }

    private void release(DiscreteSeekBar bar, int progress) {
        bar.setProgress(progress);
        // setProgress alone does not count as the user letting go; onStopTrackingTouch is what
        // makes the screen redo the last fill at the new threshold.
        bar.onStopTrackingTouch(bar);
        Host.advance(200);
    }

    @Test
    public void eraseBrushClearsAlongTheDragAtItsOpacityAsOneStep() throws Exception {
        open(Host.photo());
        click(R.id.btn_erase);
        assertEquals(View.VISIBLE, screen.secondaryPanel.getVisibility());
        assertEquals(View.GONE, screen.primaryPanel.getVisibility());
        // The stroke along y = 20 clears (20, 20) but leaves (20, 5), so the brush is narrower
        // than 15 px, and the stroke enables undo.
        drag(2, 20, 20, 20, 38, 20);
        assertEquals(0, alpha(20, 20));
        assertEquals(255, alpha(20, 5));
        assertTrue(screen.undoButton.isEnabled());

        ((DiscreteSeekBar) screen.findViewById(R.id.opacity_bar)).setProgress(30);
        drag(2, 5, 20, 5, 38, 5);
        // At opacity 30 the brush only half clears, leaving alpha near 127 (within 3).
        assertEquals(127, alpha(20, 5), 3);
        click(R.id.btn_brush_back);
        assertEquals(View.VISIBLE, screen.primaryPanel.getVisibility());
    }

    @Test
    public void restoreBrushPaintsTheOriginalBack() throws Exception {
        open(Host.photo());
        click(R.id.btn_erase);
        drag(2, 20, 20, 20, 38, 20);
        click(R.id.btn_restore);
        // Restoring over the same line copies the original back: red at the square's middle and
        // white at (4, 20).
        drag(2, 20, 20, 20, 38, 20);
        assertEquals(0xFFFF0000, screen.sourceBitmap.getPixel(20, 20));
        assertEquals(0xFFFFFFFF, screen.sourceBitmap.getPixel(4, 20));
    }

    // White, with a light grey band at the top and a red square in the middle.
    private static Bitmap bandedPhoto() {
        Bitmap photo = Host.photo();
        for (int x = 0; x < 40; x++) {
            for (int y = 0; y < 4; y++) {
                photo.setPixel(x, y, 0xFFE0E0E0);
            }
        }
        // A single white pixel inside the red square, not connected to the white around it.
        photo.setPixel(20, 20, 0xFFFFFFFF);
        return photo;
    }

    @Test
    public void autoEraseClearsTheConnectedRegionAndTheBarRedoesItInPlace() throws Exception {
        open(bandedPhoto());
        click(R.id.btn_auto);
        assertEquals(View.VISIBLE, screen.actionBar.getVisibility());
        tap(8, 8);
        // The default threshold is 25. The tap at white (8, 8) clears the connected white area,
        // and the red square survives. The lone white pixel at (20, 20) is cut off by red, so it
        // survives too. The band differs from white by 0xFF - 0xE0 = 31 per channel, which is
        // above 25, so it also stays.
        assertEquals(25, screen.threshold);
        assertEquals(0, alpha(8, 8));
        assertEquals(255, alpha(20, 20));
        assertEquals(255, alpha(15, 15));
        assertEquals(255, alpha(5, 1));
        assertEquals(View.GONE, screen.loadingView.getVisibility());

        // At threshold 40 the band's difference of 31 now counts, so the same fill, redone from
        // the same point, also clears the band.
        release(screen.thresholdSeekBar, 40);
        assertEquals(0, alpha(5, 1));
        assertEquals(0, alpha(8, 8));
        // One undo restores everything and leaves nothing to undo, so the bar's redo replaced the
        // fill rather than adding a second step.
        click(R.id.btn_undo);
        assertEquals(255, alpha(8, 8));
        assertFalse(screen.undoButton.isEnabled());
    }

    @Test
    public void colourEraseClearsEverySimilarPixelAndTheBarRedoesIt() throws Exception {
        open(bandedPhoto());
        click(R.id.btn_color);
        tap(8, 8);
        assertEquals(0, alpha(8, 8));
        // Colour erase ignores connection, so the lone white pixel inside the red square is
        // cleared as well.
        assertEquals(0, alpha(20, 20));
        assertEquals(255, alpha(5, 1));
        release(screen.thresholdSeekBar, 40);
        assertEquals(0, alpha(5, 1));
        // Red is far from white, so even at threshold 40 the square's body stays.
        assertEquals(255, alpha(15, 15));
        click(R.id.btn_undo);
        assertEquals(255, alpha(8, 8));
        // A single undo restores both the first fill and the band cleared on release.
        assertEquals(255, alpha(5, 1));
    }

    @Test
    public void lassoKeepsWhatLiesInside() throws Exception {
        open(Host.photo());
        click(R.id.btn_lasso);
        // The path ends at (8, 9), next to its start, and closes into a square. After it is
        // applied the overlay path is emptied, everything outside becomes transparent, and
        // everything inside keeps full alpha, including (9, 20) just inside the left edge.
        drag(8, 8, 32, 8, 32, 32, 8, 32, 8, 9);
        assertTrue(screen.cutOverlay.path.isEmpty());
        assertEquals(0, alpha(2, 2));
        assertEquals(0, alpha(36, 20));
        assertEquals(255, alpha(20, 20));
        assertEquals(255, alpha(9, 20));
        assertTrue(screen.undoButton.isEnabled());
    }

    @Test
    public void undoAndRedoStepThroughChangesAndStopAtTheEnds() throws Exception {
        open(Host.photo());
        assertFalse(screen.undoButton.isEnabled());
        click(R.id.btn_undo);
        // Undo with an empty history leaves the photo unchanged.
        assertEquals(255, alpha(20, 20));
        click(R.id.btn_erase);
        drag(2, 20, 38, 20);
        drag(20, 2, 20, 38);
        // Undoing the vertical stroke restores (20, 5) while the horizontal stroke still clears
        // (20, 20), so each stroke is a separate step.
        click(R.id.btn_undo);
        assertEquals(0, alpha(20, 20));
        assertEquals(255, alpha(20, 5));
        assertTrue(screen.redoButton.isEnabled());
        click(R.id.btn_undo);
        assertEquals(255, alpha(20, 20));
        assertFalse(screen.undoButton.isEnabled());
        click(R.id.btn_redo);
        click(R.id.btn_redo);
        assertEquals(0, alpha(20, 5));
        assertFalse(screen.redoButton.isEnabled());
        // A redo past the end changes nothing.
        click(R.id.btn_redo);
        assertEquals(0, alpha(20, 5));

        click(R.id.btn_undo);
        drag(5, 2, 5, 38);
        // A new stroke after an undo drops the redo history, so the undone vertical stroke is gone
        // for good and (20, 5) stays opaque.
        assertFalse(screen.redoButton.isEnabled());
        assertEquals(255, alpha(20, 5));
    }

    @Test
    public void resetAsksThenPutsTheOriginalBack() throws Exception {
        open(Host.photo());
        click(R.id.btn_erase);
        drag(2, 20, 38, 20);
        click(R.id.btn_reset);
        // MainScreenTest.answer presses a dialog button; the negative button keeps the edit, and
        // the positive one below restores the original and empties both histories.
        MainScreenTest.answer(DialogInterface.BUTTON_NEGATIVE);
        assertEquals(0, alpha(20, 20));
        click(R.id.btn_reset);
        MainScreenTest.answer(DialogInterface.BUTTON_POSITIVE);
        assertEquals(0xFFFF0000, screen.sourceBitmap.getPixel(20, 20));
        assertFalse(screen.undoButton.isEnabled());
        assertFalse(screen.redoButton.isEnabled());
    }

    private MotionEvent pinch(int action, long downTime, float spread) {
        MotionEvent.PointerProperties[] properties = new MotionEvent.PointerProperties[2];
        MotionEvent.PointerCoords[] coords = new MotionEvent.PointerCoords[2];
        for (int i = 0; i < 2; i++) {
            properties[i] = new MotionEvent.PointerProperties();
            properties[i].id = i;
            coords[i] = new MotionEvent.PointerCoords();
            // Two pointers on y = 150, placed symmetrically about x = 160 and spread pixels away
            // from it on each side.
            coords[i].x = 160 + (i == 0 ? -spread : spread);
            coords[i].y = 150;
        }
        return MotionEvent.obtain(downTime, SystemClock.uptimeMillis(), action, 2, properties, coords, 0, 0, 1, 1, 0, 0, 0, 0);
    }

    @Test
    public void pinchZoomsAndDrawingStillLandsUnderTheFinger() throws Exception {
        open(Host.photo());
        click(R.id.btn_erase);
        click(R.id.btn_zoom);
        assertTrue(screen.zoomMode);
        // In zoom mode a drag does not draw, so the pixel keeps full alpha.
        drag(2, 20, 38, 20);
        assertEquals(255, alpha(20, 20));

        float before = screen.imageView.getScale();
        long down = SystemClock.uptimeMillis();
        // The first finger goes down at 110, which is 160 - 50, matching pointer 0 in the first
        // pinch event. The gap then grows from 100 to 300 px, three times wider, and the test asks
        // for more than 1.5 times the scale.
        screen.imageView.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, 110, 150, 0));
        screen.imageView.dispatchTouchEvent(pinch(MotionEvent.ACTION_POINTER_DOWN | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), down, 50));
        for (int spread = 60; spread <= 150; spread += 10) {
            screen.imageView.dispatchTouchEvent(pinch(MotionEvent.ACTION_MOVE, down, spread));
        }
        screen.imageView.dispatchTouchEvent(pinch(MotionEvent.ACTION_POINTER_UP | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), down, 150));
        screen.imageView.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_UP, 10, 150, 0));
        assertTrue(screen.imageView.getScale() > before * 1.5f);

        click(R.id.btn_zoom);
        // After zooming, a short stroke from 18 to 22 clears (20, 20) but not (20, 16), so drawing
        // still follows the new matrix and lands under the finger.
        drag(18, 20, 22, 20);
        assertEquals(0, alpha(20, 20));
        assertEquals(255, alpha(20, 16));
    }

    private int drawnAt(View view, int x, int y) {
        Bitmap drawn = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        // Draws the whole view into a bitmap and reads it at the view position of the given bitmap
        // point, so the result is what the screen shows there.
        view.draw(new Canvas(drawn));
        float[] point = {x, y};
        screen.imageView.getImageMatrix().mapPoints(point);
        return drawn.getPixel((int) point[0], (int) point[1]);
    }

    @Test
    public void patternsShowBehindAndAlphaShowsTheOriginalFaintly() throws Exception {
        open(Host.photo());
        click(R.id.btn_white);
        assertEquals(0xFFFFFFFF, drawnAt(screen.patternView, 20, 20));
        click(R.id.btn_black);
        assertEquals(0xFF000000, drawnAt(screen.patternView, 20, 20));
        click(R.id.btn_pattern);
        // Each background button changes what the pattern view shows behind the photo; the
        // pattern's pixel at this point is 0xCCCCCC.
        assertEquals(0xFFCCCCCC, drawnAt(screen.patternView, 20, 20));

        click(R.id.btn_erase);
        drag(2, 20, 38, 20);
        assertEquals(0, Color.alpha(drawnAt(screen.imageView, 20, 20)));
        click(R.id.btn_alpha);
        int faint = drawnAt(screen.imageView, 20, 20);
        // The alpha button draws erased pixels from the original at low opacity, keeping their red
        // and leaving alpha between 0 and 128; pressing it again hides them.
        assertTrue(Color.alpha(faint) > 0 && Color.alpha(faint) < 128);
        assertEquals(255, Color.red(faint));
        click(R.id.btn_alpha);
        assertEquals(0, Color.alpha(drawnAt(screen.imageView, 20, 20)));
    }

    @Test
    public void doneHandsTheCutOutToTheEditor() throws Exception {
        open(Host.photo());
        click(R.id.btn_lasso);
        drag(8, 8, 32, 8, 32, 32, 8, 32, 8, 9);
        // Done puts the cut-out in AppConfig.cutOutBitmap and opens the editor, which shows that
        // same bitmap object.
        click(R.id.btn_done);
        ImageEditingActivity editor = Host.next(screen, ImageEditingActivity.class);
        assertEquals(0, Color.alpha(AppConfig.cutOutBitmap.getPixel(2, 2)));
        assertEquals(0xFFFF0000, AppConfig.cutOutBitmap.getPixel(20, 20));
        assertSame(AppConfig.cutOutBitmap, ((android.graphics.drawable.BitmapDrawable) editor.foregroundImage.getDrawable()).getBitmap());
    }

    @Test
    public void fillsMatchUpToTheThresholdAndOnlyThroughEdges() throws Exception {
        open(Host.photo());
        Bitmap bitmap = Bitmap.createBitmap(3, 3, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(0xFF000000);
        bitmap.setPixel(1, 0, 0xFF0A0A0A);
        bitmap.setPixel(0, 1, 0xFF0B0B0B);
        bitmap.setPixel(1, 1, 0xFF0B0B0B);
        bitmap.setPixel(2, 1, 0xFF0B0B0B);
        bitmap.setPixel(1, 2, 0xFF0B0B0B);
        screen.threshold = 10;
        // Starting from black (0, 0) at threshold 10, (1, 0) differs by exactly 10 and is filled,
        // and black (2, 0) is reached through it. The 0x0B pixels differ by 11 and stay. Black (2,
        // 2) touches the fill only diagonally, so it is not reached; the fill spreads only through
        // shared edges.
        screen.fillFromPoint(bitmap, new Point(0, 0), 0xFF000000, 0);
        assertEquals(0, bitmap.getPixel(0, 0));
        assertEquals(0, bitmap.getPixel(1, 0));
        assertEquals(0, bitmap.getPixel(2, 0));
        assertEquals(0xFF0B0B0B, bitmap.getPixel(1, 1));
        assertEquals(0xFF000000, bitmap.getPixel(2, 2));
    }
}
