/*
 * Exercises ImageEditingActivity with Robolectric. openEditor places a cut-out in AppConfig before
 * the activity is built, and the tests then drive the background list, the effect list, the
 * adjustment bars, the blur bar and save. Results are checked as pixels of the rendered
 * foreground, of the background drawable and of the saved file. Host.photo serves as both cut-out
 * and picked photo; the tests rely on it being 40 px wide and red at its middle.
 */
package galaxy.backgrounchanger.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.widget.Gallery;
import android.widget.ImageView;
import android.widget.TextView;

import org.adw.library.widgets.discreteseekbar.DiscreteSeekBar;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;

import galaxy.backgrounchanger.R;
import galaxy.backgrounchanger.View.AppInfo;
import galaxy.backgrounchanger.config.AppConfig;

@RunWith(RobolectricTestRunner.class)
public class EditorTest {

    /**
     * Must be set before build, because setup() runs onCreate, and that is where the editor takes
     * the cut-out.
     */
    static ImageEditingActivity openEditor(Bitmap cutOut) {
        AppConfig.cutOutBitmap = cutOut;
        ImageEditingActivity editor = Robolectric.buildActivity(ImageEditingActivity.class).setup().get();
        Host.idle();
        return editor;
    }

    private static Bitmap background(ImageEditingActivity editor) {
        return ((BitmapDrawable) editor.backgroundImage.getDrawable()).getBitmap();
    }

    // The colour at the middle of the drawn foreground, where the cut-out's red square shows.
    private static int middle(ImageEditingActivity editor) {
        // Renders the view itself, so the pixel reflects filters as they are drawn rather than the
        // raw source bitmap.
        Bitmap drawn = ImageEditingActivity.captureView(editor.foregroundImage);
        return drawn.getPixel(drawn.getWidth() / 2, drawn.getHeight() / 2);
    }

    private static int border(ImageEditingActivity editor, int position) {
        Gallery list = (Gallery) editor.findViewById(R.id.background_list);
        // getView builds a fresh item view; the top-left pixel of its frame background is where
        // the selected or unselected border colour shows.
        ImageView item = (ImageView) editor.backgroundAdapter.getView(position, null, list).findViewById(R.id.img_frm);
        return ((BitmapDrawable) item.getBackground()).getBitmap().getPixel(0, 0);
    }

    @Test
    public void opensWithTheCutOutAndPicksBackgrounds() throws Exception {
        ImageEditingActivity editor = openEditor(Host.photo());
        assertEquals(AppConfig.cutOutBitmap, ((BitmapDrawable) editor.foregroundImage.getDrawable()).getBitmap());
        assertEquals(0xFFFF0000, middle(editor));
        Gallery list = (Gallery) editor.findViewById(R.id.background_list);
        // Five background entries: 0 clears the background, 1 picks a photo, and the others set
        // fixed backgrounds.
        assertEquals(5, list.getAdapter().getCount());

        // Choosing entry 3 sets its background and gives only that item the selected border, while
        // item 2 keeps the unselected one.
        list.performItemClick(null, 3, 3);
        assertEquals(0xFF66BB6A, background(editor).getPixel(30, 30));
        assertEquals(0xFFFF9800, border(editor, 3));
        assertEquals(0xFFE0E0E0, border(editor, 2));

        list.performItemClick(null, 0, 0);
        assertNull(background(editor));

        list.performItemClick(null, 1, 1);
        // The picked photo becomes the background at its own 40 px width, with its red middle
        // still in place.
        Host.answerPick(editor, Host.photo());
        Bitmap picked = background(editor);
        assertEquals(40, picked.getWidth());
        assertEquals(255, Color.red(picked.getPixel(20, 20)));
        assertNotEquals(0xFFFF0000, picked.getPixel(10, 20));
    }

    @Test
    public void blurBarBlursTheBackgroundAnew() throws Exception {
        ImageEditingActivity editor = openEditor(Host.photo());
        ((Gallery) editor.findViewById(R.id.background_list)).performItemClick(null, 1, 1);
        Host.answerPick(editor, Host.photo());
        editor.blurSeekBar.setProgress(0);
        // The bar maps progress 0 to radius 1 and progress 40 to radius 11. Pixel (12, 20) is read
        // while the radius is 1 and is still pure red; at radius 11 it is mixed with its
        // surroundings, which shows the blur was redone on the raw photo.
        assertEquals(1, editor.blurRadius);
        int nearEdge = background(editor).getPixel(12, 20);
        editor.blurSeekBar.setProgress(40);
        assertEquals(11, editor.blurRadius);
        assertEquals(0xFFFF0000, nearEdge);
        assertNotEquals(0xFFFF0000, background(editor).getPixel(12, 20));
    }

    @Test
    public void blurSoftensEdgesKeepsTheSizeAndRadiusOneChangesLittle() {
        // Black on the left and white on the right, with a hard edge between x = 19 and x = 20.
        Bitmap sharp = Bitmap.createBitmap(40, 20, Bitmap.Config.ARGB_8888);
        sharp.eraseColor(0xFF000000);
        for (int x = 20; x < 40; x++) {
            for (int y = 0; y < 20; y++) {
                sharp.setPixel(x, y, 0xFFFFFFFF);
            }
        }
        Bitmap soft = BitmapEffects.blur(null, sharp, 10);
        assertEquals(40, soft.getWidth());
        assertEquals(20, soft.getHeight());
        int grey = Color.red(soft.getPixel(17, 10));
        assertTrue(grey > 40 && grey < 215);
        Bitmap slight = BitmapEffects.blur(null, sharp, 1);
        assertEquals(0xFF000000, slight.getPixel(17, 10));
        // With radius 1, x = 19 averages pixels 18, 19 and 20, where only one is white, so red is
        // 255 / 3 = 85. x = 17 and x = 22 lie beyond the window and keep their colours.
        assertEquals(85, Color.red(slight.getPixel(19, 10)), 1);
        assertEquals(0xFFFFFFFF, slight.getPixel(22, 10));
        assertNull(BitmapEffects.blur(null, null, 5));
    }

    @Test
    public void effectsApplyTheirFilterToTheCutOut() {
        ImageEditingActivity editor = openEditor(Host.photo());
        Gallery effects = (Gallery) editor.findViewById(R.id.effect_list);
        // 19 effects; entry 1, labelled Grey, turns the red middle into a grey whose red and blue
        // are equal, and entry 0 brings back the plain cut-out.
        assertEquals(19, effects.getAdapter().getCount());
        TextView name = (TextView) effects.getAdapter().getView(1, null, effects).findViewById(R.id.effect_name);
        assertEquals("Grey", name.getText().toString());
        effects.performItemClick(null, 1, 1);
        int grey = middle(editor);
        assertEquals(54, Color.red(grey), 1);
        assertEquals(Color.red(grey), Color.blue(grey));
        effects.performItemClick(null, 0, 0);
        assertEquals(0xFFFF0000, middle(editor));
        Bitmap dim = Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888);
        dim.eraseColor(0xFF404040);
        ImageEditingActivity dimEditor = openEditor(dim);
        ((Gallery) dimEditor.findViewById(R.id.effect_list)).performItemClick(null, 6, 6);
        // A uniform 0x40 grey cut-out through effect 6 comes out at 103 (128 - 25) in red, give or
        // take 1.
        assertEquals(128 - 25, Color.red(middle(dimEditor)), 1);
    }

    @Test
    public void adjustmentBarsChangeTheCutOut() {
        ImageEditingActivity editor = openEditor(Host.photo());
        ((DiscreteSeekBar) editor.findViewById(R.id.brightness_bar)).setProgress(0);
        assertEquals(127, Color.red(middle(editor)), 1);
        ((DiscreteSeekBar) editor.findViewById(R.id.contrast_bar)).setProgress(0);
        assertEquals(0xFF808080, middle(editor), 0x010101);
        ((DiscreteSeekBar) editor.findViewById(R.id.saturation_bar)).setProgress(0);
        assertEquals(Color.red(middle(editor)), Color.green(middle(editor)));
        ((DiscreteSeekBar) editor.findViewById(R.id.opacity_bar)).setProgress(128);
        assertEquals(0.5f, editor.foregroundImage.getAlpha(), 0.001f);
    }

    @Test
    public void saveWritesThePictureAndOpensMyCreationsWithItFirst() throws Exception {
        ImageEditingActivity editor = openEditor(Host.photo());
        ((Gallery) editor.findViewById(R.id.background_list)).performItemClick(null, 2, 2);
        editor.findViewById(R.id.btn_save).performClick();
        MyCreationActivity creations = Host.next(editor, MyCreationActivity.class);
        File saved = new File((String) AppInfo.imageUris.get(0));
        assertTrue(saved.getParentFile().equals(MyCreationActivity.creationsFolder(creations)));
        Bitmap picture = BitmapFactory.decodeFile(saved.getPath());
        assertEquals(editor.editFrame.getWidth(), picture.getWidth());
        assertEquals(0xFFFF0000, picture.getPixel(picture.getWidth() / 2, picture.getHeight() / 2));
        assertEquals(0xFF42A5F5, picture.getPixel(2, 2));
    }
}
