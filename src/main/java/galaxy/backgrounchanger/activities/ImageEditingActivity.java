/*
 * Sets up the editor around the cut-out in AppConfig: a background view, galleries of backgrounds
 * and effects, and seek bars whose listeners call the apply methods here. Brightness and contrast
 * take a target view, while saturation and alpha act on the foreground only; each works through a
 * colour filter or view alpha, so the apply methods leave the bitmaps unchanged. A background
 * picked from the gallery is kept unblurred in AppConfig and shown blurred. The text and sticker
 * dialogs fill shared fields, and the two setCurrentSticker methods keep at most one text or
 * sticker in edit. Saving draws the whole edit frame into a PNG in the creations folder and then
 * opens that screen.
 */
package galaxy.backgrounchanger.activities;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Typeface;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.Gallery;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import org.adw.library.widgets.discreteseekbar.DiscreteSeekBar;

import galaxy.backgrounchanger.R;
import galaxy.backgrounchanger.adapters.EffectAdapter;
import galaxy.backgrounchanger.adapters.FrameAdapter;
import galaxy.backgrounchanger.adapters.StickerAdapter;
import galaxy.backgrounchanger.config.AppConfig;
import galaxy.backgrounchanger.model.BackgroundItem;
import galaxy.backgrounchanger.model.EffectItem;
import galaxy.backgrounchanger.sticker.StickerView;
import galaxy.backgrounchanger.widget.EditableTextView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;

/**
 * The editor: the cut-out over a background, with blur, effects, adjustments, text and stickers,
 * saved as a PNG into My creations.
 */
public class ImageEditingActivity extends Activity {
    /**
     * The request code for the background picker, checked in onActivityResult.
     */
    static final int PICK_BACKGROUND = 2;
    /**
     * Static and set on each onCreate to 40 dp in pixels; at density 2.5 that is 100.
     */
    static int swatchSize;

    ImageView foregroundImage;
    ImageView backgroundImage;
    FrameLayout editFrame;
    ArrayList backgroundItems = new ArrayList();
    FrameAdapter backgroundAdapter;
    DiscreteSeekBar blurSeekBar;
    /**
     * The blur radius used for a background picked from the gallery.
     */
    int blurRadius = 10;
    int currentIndex;
    int backgroundResId;
    int stickerResId;
    int alignment;
    EditText textInput;
    InputMethodManager inputMethodManager;
    ListView fontList;
    GridView colorList;
    ImageView gravityButton;
    /**
     * Asset paths listed as the font choices in the text dialog.
     */
    String[] fontNames = {"fonts/DejaVuSans.ttf", "fonts/DejaVuSerif-Bold.ttf", "fonts/DejaVuSansMono.ttf"};
    Typeface fontTypeface = Typeface.DEFAULT;
    int textColor = Color.BLACK;
    ArrayList textStickers = new ArrayList();
    ArrayList stickerItems = new ArrayList();
    StickerAdapter stickerAdapter;
    EditableTextView selectedTextView;
    StickerView selectedStickerView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_image_editing);
        swatchSize = Math.round(40 * getResources().getDisplayMetrics().density);
        inputMethodManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        editFrame = (FrameLayout) findViewById(R.id.edit_frame);
        backgroundImage = (ImageView) findViewById(R.id.background_image);
        foregroundImage = (ImageView) findViewById(R.id.foreground_image);
        foregroundImage.setImageBitmap(AppConfig.cutOutBitmap);

        // The order of this array is the order of the background gallery.
        int[] backgrounds = {R.drawable.bg_none, R.drawable.bg_gallery, R.drawable.bg_1, R.drawable.bg_2, R.drawable.bg_3};
        for (int resId : backgrounds) {
            backgroundItems.add(new BackgroundItem(resId));
        }
        backgroundAdapter = new FrameAdapter(this, backgroundItems);
        Gallery backgroundList = (Gallery) findViewById(R.id.background_list);
        backgroundList.setAdapter(backgroundAdapter);
        backgroundList.setOnItemClickListener(new ImageFilterItemClickListener(this));
        backgroundList.setOnItemSelectedListener(new ImageEmptyItemSelectedListener(this));

        ArrayList effects = new ArrayList();
        for (String name : getResources().getStringArray(R.array.effect_names)) {
            // Every effect shares one thumbnail and differs only by its name.
            effects.add(new EffectItem(R.drawable.effect_thumb, name));
        }
        Gallery effectList = (Gallery) findViewById(R.id.effect_list);
        effectList.setAdapter(new EffectAdapter(this, effects));
        effectList.setOnItemClickListener(new ImageToolItemClickListener(this));
        effectList.setOnItemSelectedListener(new ImageEmptyItemSelectedListener(this));

        blurSeekBar = (DiscreteSeekBar) findViewById(R.id.blur_bar);
        blurSeekBar.setNumericTransformer(new PlainSeekBarFormatter(this));
        blurSeekBar.setOnProgressChangeListener(new ImageSeekBarPreviewListener(this));
        DiscreteSeekBar brightnessBar = (DiscreteSeekBar) findViewById(R.id.brightness_bar);
        brightnessBar.setNumericTransformer(new IdentitySeekBarFormatter(this));
        brightnessBar.setOnProgressChangeListener(new BrightnessSeekBarListener(this));
        DiscreteSeekBar contrastBar = (DiscreteSeekBar) findViewById(R.id.contrast_bar);
        contrastBar.setNumericTransformer(new ScaledSeekBarFormatter(this));
        contrastBar.setOnProgressChangeListener(new ContrastSeekBarListener(this));
        DiscreteSeekBar opacityBar = (DiscreteSeekBar) findViewById(R.id.opacity_bar);
        opacityBar.setNumericTransformer(new TenthSeekBarFormatter(this));
        opacityBar.setOnProgressChangeListener(new AlphaSeekBarListener(this));
        DiscreteSeekBar saturationBar = (DiscreteSeekBar) findViewById(R.id.saturation_bar);
        saturationBar.setNumericTransformer(new ImageSeekBarFormatter(this));
        saturationBar.setOnProgressChangeListener(new ImageSeekBarListener(this));
    }

    public static Bitmap captureView(View view) {
        // A view not yet laid out has width 0, so it is measured at its natural size and laid out
        // at the origin first; a view that still measures zero makes createBitmap throw.
        if (view.getWidth() == 0) {
            view.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
            view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
        }
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        // Draws the view with all its children, as on screen, into the new bitmap.
        view.draw(new Canvas(bitmap));
        return bitmap;
    }

    // Cuts the bitmap to the smallest rectangle that holds all its visible pixels.
    Bitmap cropToContent(Bitmap bitmap) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int[] pixels = new int[width * height];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        // Starts from an empty box, with left and top at the far edges and right and bottom at -1,
        // so the first visible pixel sets all four.
        int left = width, top = height, right = -1, bottom = -1;
        for (int i = 0; i < pixels.length; i++) {
            if (Color.alpha(pixels[i]) != 0) {
                // Example: width 10 and visible pixels at indices 23 and 47 give columns 3 and 7
                // and rows 2 and 4, so a 5 by 3 crop from (3, 2).
                left = Math.min(left, i % width);
                right = Math.max(right, i % width);
                top = Math.min(top, i / width);
                bottom = Math.max(bottom, i / width);
            }
        }
        // With no visible pixel, right is still -1 and the input itself is returned.
        if (right < 0) {
            return bitmap;
        }
        return Bitmap.createBitmap(bitmap, left, top, right - left + 1, bottom - top + 1);
    }

    private static void applyMatrix(ImageView view, ColorMatrix matrix) {
        // Replaces any filter already on the view, so a later brightness or contrast call on the
        // same view undoes the other.
        view.setColorFilter(new ColorMatrixColorFilter(matrix));
    }

    void applyAlpha(float alpha) {
        // View alpha from 0, invisible, to 1, opaque.
        foregroundImage.setAlpha(alpha);
    }

    // 100 leaves the colours as they are; 50 halves them and 150 raises them by half.
    void applyBrightness(ImageView view, int value) {
        ColorMatrix matrix = new ColorMatrix();
        // Scales red, green and blue and leaves alpha; results above 255 are clamped, so at 150 a
        // channel of 200 becomes 255.
        matrix.setScale(value / 100f, value / 100f, value / 100f, 1);
        applyMatrix(view, matrix);
    }

    // 50 leaves the colours as they are; contrast scales around mid-grey.
    void applyContrast(ImageView view, int value) {
        float contrast = value / 50f;
        // Keeps mid-grey about fixed: at 100 the contrast is 2 and the offset -127.5, so 128
        // becomes 128.5 while 200 gives 272.5, clamped to 255.
        float offset = (-0.5f * contrast + 0.5f) * 255.0f;
        applyMatrix(view, new ColorMatrix(new float[]{
                contrast, 0, 0, 0, offset,
                0, contrast, 0, 0, offset,
                0, 0, contrast, 0, offset,
                0, 0, 0, 1, 0
        }));
    }

    // The saturation of foregroundImage: 0 is grey, 50 leaves it as it is, 100 doubles it.
    void applySaturation(int value) {
        ColorMatrix matrix = new ColorMatrix();
        matrix.setSaturation(value / 50f);
        applyMatrix(foregroundImage, matrix);
    }

    void setCurrentSticker(StickerView stickerView) {
        // The previous sticker and any selected text leave edit, so only this sticker is in edit.
        if (selectedStickerView != null) {
            selectedStickerView.setInEdit(false);
        }
        selectedStickerView = stickerView;
        stickerView.setInEdit(true);
        if (selectedTextView != null) {
            selectedTextView.setInEdit(false);
        }
    }

    void setCurrentSticker(EditableTextView stickerView) {
        // Mirrors the sticker version: the previous text and any selected sticker leave edit.
        if (selectedTextView != null) {
            selectedTextView.setInEdit(false);
        }
        selectedTextView = stickerView;
        stickerView.setInEdit(true);
        if (selectedStickerView != null) {
            selectedStickerView.setInEdit(false);
        }
    }

    void pickImageFromGallery() {
        // The picked image arrives in onActivityResult under PICK_BACKGROUND.
        startActivityForResult(new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI), PICK_BACKGROUND);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick, or one without data, leaves the background as it was.
        if (requestCode == PICK_BACKGROUND && resultCode == RESULT_OK && data != null) {
            // decodeFile gives null for a file it cannot decode, and blur returns null for null,
            // so the view is then cleared.
            AppConfig.backgroundBitmap = BitmapFactory.decodeFile(AppConfig.getImagePath(this, data.getData()));
            // The unblurred picture stays in AppConfig; only the view shows the blurred one.
            backgroundImage.setImageBitmap(BitmapEffects.blur(getApplicationContext(), AppConfig.backgroundBitmap, blurRadius));
        }
    }

    void loadArtStickers() {
        // Appends to the list, so a caller clears it first to show one set.
        stickerItems.add(R.drawable.art_1);
        stickerItems.add(R.drawable.art_2);
    }

    void loadMonsterStickers() {
        stickerItems.add(R.drawable.monster_1);
        stickerItems.add(R.drawable.monster_2);
    }

    void loadLogoStickers() {
        stickerItems.add(R.drawable.logo_1);
        stickerItems.add(R.drawable.logo_2);
    }

    void addClipartStickers() {
        stickerItems.add(R.drawable.clipart_1);
        stickerItems.add(R.drawable.clipart_2);
    }

    public void onTextClick(View view) {
        Dialog dialog = new Dialog(this);
        dialog.setContentView(R.layout.dialog_text);
        textInput = (EditText) dialog.findViewById(R.id.text_input);
        TextView preview = (TextView) dialog.findViewById(R.id.text_preview);
        // Each opening resets the alignment and rebinds these fields to the new dialog's views, so
        // the listeners act on the newest dialog.
        alignment = 0;
        fontList = (ListView) dialog.findViewById(R.id.font_list);
        fontList.setAdapter(new ArrayAdapter(this, android.R.layout.simple_list_item_1, fontNames));
        fontList.setOnItemClickListener(new ImageFontItemClickListener(this, preview));
        ArrayList colors = new ArrayList();
        // The colour resource array is boxed into a list for the grid adapter.
        for (int color : getResources().getIntArray(R.array.text_colors)) {
            colors.add(color);
        }
        colorList = (GridView) dialog.findViewById(R.id.color_list);
        colorList.setAdapter(new ImageColorAdapter(this, this, android.R.layout.simple_list_item_1, colors, colors));
        colorList.setOnItemClickListener(new ImageColorItemClickListener(this, preview));
        gravityButton = (ImageView) dialog.findViewById(R.id.btn_gravity);
        gravityButton.setOnClickListener(new ImageAlignToggleListener(this, preview));
        dialog.findViewById(R.id.btn_keyboard).setOnClickListener(new ImageShowKeyboardListener(this));
        dialog.findViewById(R.id.btn_fonts).setOnClickListener(new ImageHideKeyboardListener(this));
        dialog.findViewById(R.id.btn_colors).setOnClickListener(new ImageKeyboardToggleListener(this));
        dialog.findViewById(R.id.btn_ok).setOnClickListener(new ImageAddTextClickListener(this, preview, dialog));
        dialog.findViewById(R.id.btn_cancel).setOnClickListener(new DialogDismissListener(this, dialog));
        dialog.show();
    }

    public void onStickerClick(View view) {
        Dialog dialog = new Dialog(this);
        dialog.setContentView(R.layout.dialog_sticker);
        GridView grid = (GridView) dialog.findViewById(R.id.sticker_grid);
        // Cleared and filled with the art set, which the grid shows first.
        stickerItems.clear();
        loadArtStickers();
        stickerAdapter = new StickerAdapter(getApplicationContext(), stickerItems);
        grid.setAdapter(stickerAdapter);
        grid.setOnItemClickListener(new StickerPickListener(this, dialog));
        dialog.findViewById(R.id.btn_art).setOnClickListener(new ResetGalleryClickListener(this, grid));
        dialog.findViewById(R.id.btn_monster).setOnClickListener(new ReloadGalleryClickListener(this, grid));
        dialog.findViewById(R.id.btn_logo).setOnClickListener(new SortGalleryClickListener(this, grid));
        dialog.findViewById(R.id.btn_clipart).setOnClickListener(new ShuffleGalleryClickListener(this, grid));
        dialog.show();
    }

    public void onSaveClick(View view) {
        // Runs before the frame is captured.
        new ImageEditStateListener(this).onReset();
        // Named after the current time in milliseconds, inside the creations folder.
        File file = new File(MyCreationActivity.creationsFolder(this), System.currentTimeMillis() + ".png");
        // try-with-resources closes the stream even when compressing or writing fails.
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality of 100 has no effect, and transparent areas stay
            // transparent.
            captureView(editFrame).compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (IOException e) {
            // On a write failure the screen stays here and the creations screen does not open.
            Toast.makeText(this, "Could not save the picture", Toast.LENGTH_SHORT).show();
            return;
        }
        startActivity(new Intent(this, MyCreationActivity.class));
    }
}
