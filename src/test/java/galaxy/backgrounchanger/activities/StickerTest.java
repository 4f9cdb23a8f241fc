/*
 * Exercises the sticker tools of ImageEditingActivity, which EditorTest.openEditor opens on a
 * blank 4×4 bitmap. Covered are the text dialog with its font, colour and alignment choices, text
 * and image stickers added to editFrame, drags that move, select, raise, resize or delete them,
 * and saving and cropping. The helpers click a button, idle the looper and then take the newest
 * dialog or the last entry of textStickers. Outcomes are read from pixels of editFrame through
 * captureView, so the checks rest on stickers landing at the frame centre and on the colours their
 * edit frames draw.
 */
package galaxy.backgrounchanger.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.SystemClock;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import galaxy.backgrounchanger.R;
import galaxy.backgrounchanger.View.AppInfo;
import galaxy.backgrounchanger.sticker.StickerView;
import galaxy.backgrounchanger.widget.EditableTextView;

@RunWith(RobolectricTestRunner.class)
public class StickerTest {

    /**
     * Set by the first line of each test. Every helper below uses it, so they can only run after
     * openEditor.
     */
    private ImageEditingActivity editor;

    private Dialog open(int button) {
        editor.findViewById(button).performClick();
        Host.idle();
        return ShadowDialog.getLatestDialog();
    }

    private void press(Dialog dialog, int id) {
        dialog.findViewById(id).performClick();
        Host.idle();
    }

    /**
     * Types the text and presses OK. It returns the last entry of textStickers, which the OK press
     * is expected to have appended.
     */
    private StickerView addText(String text) {
        Dialog dialog = open(R.id.btn_text);
        ((EditText) dialog.findViewById(R.id.text_input)).setText(text);
        press(dialog, R.id.btn_ok);
        return (StickerView) editor.textStickers.get(editor.textStickers.size() - 1);
    }

    /**
     * Chooses the category tab and checks that the cell at position is 80 px tall. It then clicks
     * the cell and expects the dialog to close. The new image sticker is read from textStickers,
     * the same list as the text stickers.
     */
    private EditableTextView addSticker(int category, int position) {
        Dialog dialog = open(R.id.btn_sticker);
        press(dialog, category);
        GridView grid = (GridView) dialog.findViewById(R.id.sticker_grid);
        assertEquals(80, grid.getChildAt(position).getHeight());
        grid.performItemClick(null, position, position);
        Host.idle();
        assertFalse(dialog.isShowing());
        return (EditableTextView) editor.textStickers.get(editor.textStickers.size() - 1);
    }

    /**
     * Every event shares one downTime, and the moves split the path into four equal steps: from
     * (100, 100) to (140, 100) the moves pass x = 110, 120, 130 and 140. A drag whose two ends are
     * the same acts as a tap.
     */
    private void drag(float fromX, float fromY, float toX, float toY) {
        long down = SystemClock.uptimeMillis();
        editor.editFrame.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, fromX, fromY, 0));
        for (int step = 1; step <= 4; step++) {
            editor.editFrame.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_MOVE,
                    fromX + (toX - fromX) * step / 4, fromY + (toY - fromY) * step / 4, 0));
        }
        editor.editFrame.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_UP, toX, toY, 0));
        Host.idle();
    }

    /**
     * Captures editFrame into a bitmap and reads one pixel. The float coordinates are truncated
     * toward zero.
     */
    private int shown(float x, float y) {
        return ImageEditingActivity.captureView(editor.editFrame).getPixel((int) x, (int) y);
    }

    @Test
    public void addTextMakesAStickerInItsFontColourAndAlignment() {
        // OK with an empty field only shows the toast and leaves the dialog open. The font, colour
        // and keyboard buttons switch which list is visible. Colour position 2 gives 0xFFE53935,
        // and the gravity button sets right alignment on the input.
        editor = EditorTest.openEditor(Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888));
        Dialog dialog = open(R.id.btn_text);
        press(dialog, R.id.btn_ok);
        assertEquals("Please enter text First", ShadowToast.getTextOfLatestToast());
        assertTrue(dialog.isShowing());

        press(dialog, R.id.btn_fonts);
        assertEquals(View.VISIBLE, editor.fontList.getVisibility());
        editor.fontList.performItemClick(null, 1, 1);
        assertNotSame(Typeface.DEFAULT, editor.fontTypeface);
        press(dialog, R.id.btn_colors);
        assertEquals(View.VISIBLE, editor.colorList.getVisibility());
        assertEquals(View.GONE, editor.fontList.getVisibility());
        editor.colorList.performItemClick(null, 2, 2);
        assertEquals(0xFFE53935, editor.textColor);
        press(dialog, R.id.btn_keyboard);
        assertEquals(View.GONE, editor.colorList.getVisibility());
        press(dialog, R.id.btn_gravity);
        assertEquals(Gravity.RIGHT, editor.textInput.getGravity() & Gravity.HORIZONTAL_GRAVITY_MASK);

        editor.textInput.setText("Hi");
        press(dialog, R.id.btn_ok);
        assertFalse(dialog.isShowing());
        // After OK the new sticker is selected and is editFrame's last, topmost child. The scan
        // then walks the captured frame row by row until any pixel has the chosen colour.
        assertEquals(1, editor.textStickers.size());
        StickerView sticker = (StickerView) editor.textStickers.get(0);
        assertSame(sticker, editor.selectedStickerView);
        assertSame(sticker, editor.editFrame.getChildAt(editor.editFrame.getChildCount() - 1));
        int frameWidth = editor.editFrame.getWidth();
        int[] row = new int[frameWidth];
        Bitmap drawn = ImageEditingActivity.captureView(editor.editFrame);
        boolean redText = false;
        for (int y = 0; y < drawn.getHeight() && !redText; y++) {
            drawn.getPixels(row, 0, frameWidth, 0, y, frameWidth, 1);
            for (int color : row) {
                redText |= color == 0xFFE53935;
            }
        }
        assertTrue(redText);

        // Cancel closes the dialog and adds nothing, even with text typed in.
        Dialog cancelled = open(R.id.btn_text);
        ((EditText) cancelled.findViewById(R.id.text_input)).setText("Gone");
        press(cancelled, R.id.btn_cancel);
        assertFalse(cancelled.isShowing());
        assertEquals(1, editor.textStickers.size());
    }

    @Test
    public void textStickersTakeTurnsInEditRaiseAndDelete() {
        editor = EditorTest.openEditor(Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888));
        // Both stickers sit at the centre, with the second on top and selected. Dragging from the
        // centre 100 px down moves the selected sticker and keeps it selected. A tap at the centre
        // then hits the first sticker, which is selected and moved to the end of textStickers and
        // to the top of editFrame.
        StickerView first = addText("First");
        StickerView second = addText("Second");
        assertSame(second, editor.selectedStickerView);
        float centerX = editor.editFrame.getWidth() / 2f;
        float centerY = editor.editFrame.getHeight() / 2f;
        drag(centerX, centerY, centerX, centerY + 100);
        assertSame(second, editor.selectedStickerView);
        drag(centerX, centerY, centerX, centerY);
        assertSame(first, editor.selectedStickerView);
        assertSame(first, editor.textStickers.get(1));
        assertSame(first, editor.editFrame.getChildAt(editor.editFrame.getChildCount() - 1));

        // Scans columns from the left for the first red pixel and keeps the point 12 px to its
        // right. A tap there removes the first sticker from both textStickers and editFrame.
        int[] corner = {0, 0};
        Bitmap drawn = ImageEditingActivity.captureView(editor.editFrame);
        for (int x = 0; x < drawn.getWidth() && corner[0] == 0; x++) {
            for (int y = 0; y < drawn.getHeight(); y++) {
                if (drawn.getPixel(x, y) == Color.RED) {
                    corner = new int[]{x + 12, y};
                    break;
                }
            }
        }
        drag(corner[0], corner[1], corner[0], corner[1]);
        assertEquals(1, editor.textStickers.size());
        assertEquals(-1, editor.editFrame.indexOfChild(first));
    }

    @Test
    public void imageStickersMoveScaleRaiseAndDelete() {
        editor = EditorTest.openEditor(Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888));
        // Art then logo are added at the centre. The logo ends up selected and on top, so the
        // centre shows its blue, and stickerItems stays empty.
        EditableTextView art = addSticker(R.id.btn_art, 0);
        EditableTextView logo = addSticker(R.id.btn_logo, 0);
        assertSame(logo, editor.selectedTextView);
        assertTrue(editor.stickerItems.isEmpty());
        float centerX = editor.editFrame.getWidth() / 2f;
        float centerY = editor.editFrame.getHeight() / 2f;
        assertEquals(0xFF1E88E5, shown(centerX, centerY));

        // Dragging 40 px right moves only the selected logo. Its blue follows to centre + 40, and
        // the art's red shows at the centre.
        drag(centerX, centerY, centerX + 40, centerY);
        assertEquals(0xFF1E88E5, shown(centerX + 40, centerY));
        assertEquals(0xFFE53935, shown(centerX, centerY));

        // A tap at the centre selects the art and raises it. Centre + 50 is still the logo's blue
        // because the art does not reach that far.
        drag(centerX, centerY, centerX, centerY);
        assertSame(art, editor.selectedTextView);
        assertSame(art, editor.textStickers.get(1));
        assertSame(art, editor.editFrame.getChildAt(editor.editFrame.getChildCount() - 1));
        assertEquals(0xFF1E88E5, shown(centerX + 50, centerY));

        // A drag starting 32 px right of and below the centre changes the selected art. Afterwards
        // its red covers centre + 50, where the logo's blue showed before.
        drag(centerX + 32, centerY + 32, centerX + 64, centerY + 64);
        assertEquals(0xFFE53935, shown(centerX + 50, centerY));

        // A tap 64 px up and left of the centre removes the art from textStickers and editFrame,
        // leaving only the logo.
        drag(centerX - 64, centerY - 64, centerX - 64, centerY - 64);
        assertEquals(1, editor.textStickers.size());
        assertEquals(-1, editor.editFrame.indexOfChild(art));
    }

    @Test
    public void oneStickerIsInEditAndTheSavedPictureHasNoFrames() throws Exception {
        // The clipart sticker, added last, is the one in edit. Its 64 px box around the centre
        // shows red at the top-left corner and blue at the bottom-right. After save,
        // MyCreationActivity opens, and the file at AppInfo.imageUris index 0 has neither colour
        // at those points. It still holds the sticker's own 0xFF00897B 10 px below the top centre.
        editor = EditorTest.openEditor(Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888));
        addText("Text");
        addSticker(R.id.btn_clipart, 1);
        float cornerX = editor.editFrame.getWidth() / 2f - 32;
        float cornerY = editor.editFrame.getHeight() / 2f - 32;
        assertEquals(Color.RED, shown(cornerX, cornerY));
        assertEquals(Color.BLUE, shown(cornerX + 64, cornerY + 64));
        editor.findViewById(R.id.btn_save).performClick();
        Host.next(editor, MyCreationActivity.class);
        Bitmap saved = BitmapFactory.decodeFile((String) AppInfo.imageUris.get(0));
        assertNotEquals(Color.RED, saved.getPixel((int) cornerX, (int) cornerY));
        assertNotEquals(Color.BLUE, saved.getPixel((int) cornerX + 64, (int) cornerY + 64));
        assertEquals(0xFF00897B, saved.getPixel((int) cornerX + 32, (int) cornerY + 10));
    }

    @Test
    public void cropToContentKeepsTheVisibleBounds() {
        editor = EditorTest.openEditor(Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888));
        // The only visible pixels are at (2, 3) and (6, 7); the half-alpha one counts too. The
        // bounds are x 2..6 and y 3..7, so the crop is 5×5, with (0, 0) taken from (2, 3) and (4,
        // 4) from (6, 7). A fully transparent bitmap comes back as the same object.
        Bitmap bitmap = Bitmap.createBitmap(10, 10, Bitmap.Config.ARGB_8888);
        bitmap.setPixel(2, 3, 0xFF000000);
        bitmap.setPixel(6, 7, 0x80FFFFFF);
        Bitmap cropped = editor.cropToContent(bitmap);
        assertEquals(5, cropped.getWidth());
        assertEquals(5, cropped.getHeight());
        assertEquals(0xFF000000, cropped.getPixel(0, 0));
        assertEquals(0x80, Color.alpha(cropped.getPixel(4, 4)));
        Bitmap empty = Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888);
        assertSame(empty, editor.cropToContent(empty));
    }
}
