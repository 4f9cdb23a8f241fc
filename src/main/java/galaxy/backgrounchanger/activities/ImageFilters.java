/*
 * Static helpers that set an Android ColorMatrixColorFilter on an ImageView and return the same
 * view, so calls can be chained. Each 20-entry array is a 4x5 row-major matrix. Its rows give the
 * new red, green, blue and alpha, each as a weighted sum of the old R, G, B and A plus the fifth
 * entry as an offset on the 0..255 scale, and the results are clamped to that range. Because
 * setColorFilter replaces any earlier filter, effects never stack, and applyOriginal brings back
 * the unchanged look.
 */
package galaxy.backgrounchanger.activities;

import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.widget.ImageView;

public class ImageFilters {

    /**
     * Saturation 0 first makes R, G and B equal, and postConcat then applies the blue-only 0.8
     * scale after it, so a pixel greyed to 200 ends as 200, 200, 160.
     */
    private static ColorMatrix buildWarmGrayscaleMatrix() {
        ColorMatrix cm = new ColorMatrix();
        cm.setSaturation(0);
        ColorMatrix warm = new ColorMatrix();
        warm.setScale(1f, 1f, 0.8f, 1f);
        cm.postConcat(warm);
        return cm;
    }

    /**
     * The identity matrix leaves every channel as it is, which undoes the look of any filter set
     * earlier.
     */
    public static ImageView applyOriginal(ImageView src) {
        src.setColorFilter(new ColorMatrixColorFilter(new float[]{
                1, 0, 0, 0, 0,
                0, 1, 0, 0, 0,
                0, 0, 1, 0, 0,
                0, 0, 0, 1, 0
        }));
        return src;
    }

    /**
     * All three colour rows use the same weights, which sum to 1, so R, G and B become one value,
     * white stays white and alpha is kept.
     */
    public static ImageView applyGrayscale(ImageView src) {
        src.setColorFilter(new ColorMatrixColorFilter(new float[]{
                0.213f, 0.715f, 0.072f, 0, 0,
                0.213f, 0.715f, 0.072f, 0, 0,
                0.213f, 0.715f, 0.072f, 0, 0,
                0, 0, 0, 1, 0
        }));
        return src;
    }

    public static ImageView applyWarmGrayscale(ImageView src) {
        src.setColorFilter(new ColorMatrixColorFilter(buildWarmGrayscaleMatrix()));
        return src;
    }

    /**
     * Red is halved, green scaled to 0.2 and blue negated, which clamps any blue to 0. The alpha
     * row gives A minus R, so an opaque pixel with red 255 turns fully transparent.
     */
    public static ImageView applyHighContrast(ImageView src) {
        src.setColorFilter(new ColorMatrixColorFilter(new float[]{
                0.5f, 0f, 0f, 0f, 0,
                0f, 0.2f, 0f, 0f, 0,
                0f, 0f, -1.8f, 0f, 0,
                -1f, 0f, 0f, 1, 0
        }));
        return src;
    }

    public static ImageView applyBrightContrast(ImageView src) {
        // With 3.2 the offset is -280.5, so 127.5 maps to 127.5*3.2-280.5 = 127.5, while 160 maps
        // to 231.5.
        float contrast = 3.2f;
        // Shifts the colours so that contrast scales around mid-grey
        float offset = (-0.5f * contrast + 0.5f) * 255.0f;
        float[] contrastCM = new float[]{
                contrast, 0, 0, 0, offset,
                0, contrast, 0, 0, offset,
                0, 0, contrast, 0, offset,
                0, 0, 0, 1, 0
        };
        src.setColorFilter(new ColorMatrixColorFilter(contrastCM));
        return src;
    }

    public static ImageView applyMildContrast(ImageView src) {
        // With 1.5 the offset is -63.75, so 127.5 stays 127.5 and 200 becomes 236.25.
        float contrast = 1.5f;
        // Shifts the colours so that contrast scales around mid-grey
        float offset = (-0.5f * contrast + 0.5f) * 255.0f;
        float[] contrastCM = new float[]{
                contrast, 0, 0, 0, offset,
                0, contrast, 0, 0, offset,
                0, 0, contrast, 0, offset,
                0, 0, 0, 1, 0
        };
        src.setColorFilter(new ColorMatrixColorFilter(contrastCM));
        return src;
    }

    /**
     * Doubling R, G and B clamps any channel above 127 to 255, and alpha is halved, so an opaque
     * pixel ends half transparent.
     */
    public static ImageView applyOverexposure(ImageView src) {
        float over = 2.0f;
        src.setColorFilter(new ColorMatrixColorFilter(new float[]{
                over, 0, 0, 0, 0,
                0, over, 0, 0, 0,
                0, 0, over, 0, 0,
                0, 0, 0, 0.5f, 0
        }));
        return src;
    }

    public static ImageView applyHighlightDarken(ImageView src) {
        float over = 2.0f;
        // -0.1 of 255 is -25.5, so after doubling, a channel of 100 ends at 174.5 and a channel of
        // 10 is clamped to 0.
        float darken = -0.1f * 255;
        src.setColorFilter(new ColorMatrixColorFilter(new float[]{
                over, 0, 0, 0, darken,
                0, over, 0, 0, darken,
                0, 0, over, 0, darken,
                0, 0, 0, 1, 0
        }));
        return src;
    }

    /**
     * Every pixel gets the fixed colour 60, 60, 90. Alpha becomes 255 minus the weighted sum of R,
     * G and B, so white turns transparent and black stays opaque.
     */
    public static ImageView applyInvertedTone(ImageView src) {
        src.setColorFilter(new ColorMatrixColorFilter(new float[]{
                0, 0, 0, 0, 60,
                0, 0, 0, 0, 60,
                0, 0, 0, 0, 90,
                -0.213f, -0.715f, -0.072f, 0, 255
        }));
        return src;
    }

    /**
     * Subtracting 60, 60 and 90 takes more from blue than from red or green, so white 255, 255,
     * 255 becomes 195, 195, 165.
     */
    public static ImageView applyWarmTint(ImageView src) {
        src.setColorFilter(new ColorMatrixColorFilter(new float[]{
                1, 0, 0, 0, -60,
                0, 1, 0, 0, -60,
                0, 0, 1, 0, -90,
                0, 0, 0, 1, 0
        }));
        return src;
    }

    /**
     * Colours shift as in applyWarmTint, but alpha is a non-negative weighted sum plus 255, which
     * clamps to 255, so every pixel turns fully opaque.
     */
    public static ImageView applyTintedGrayscale(ImageView src) {
        src.setColorFilter(new ColorMatrixColorFilter(new float[]{
                1, 0, 0, 0, -60,
                0, 1, 0, 0, -60,
                0, 0, 1, 0, -90,
                0.213f, 0.715f, 0.072f, 0, 255
        }));
        return src;
    }

    /**
     * Colours shift as in applyWarmTint, and alpha is 255 minus the weighted sum as in
     * applyInvertedTone, so white areas become transparent.
     */
    public static ImageView applyDarkGrayscale(ImageView src) {
        src.setColorFilter(new ColorMatrixColorFilter(new float[]{
                1, 0, 0, 0, -60,
                0, 1, 0, 0, -60,
                0, 0, 1, 0, -90,
                -0.213f, -0.715f, -0.072f, 0, 255
        }));
        return src;
    }

    /**
     * Blue gains 90, clamped at 255, so black becomes 0, 0, 90. The alpha row matches
     * applyTintedGrayscale and makes every pixel opaque.
     */
    public static ImageView applyCoolTint(ImageView src) {
        src.setColorFilter(new ColorMatrixColorFilter(new float[]{
                1, 0, 0, 0, 0,
                0, 1, 0, 0, 0,
                0, 0, 1, 0, 90,
                0.213f, 0.715f, 0.072f, 0, 255
        }));
        return src;
    }

    /**
     * Colour is dropped to black and the old red value becomes alpha, so a pixel with red 255 is
     * opaque black and one with red 0 vanishes.
     */
    public static ImageView applyAlphaMask(ImageView src) {
        src.setColorFilter(new ColorMatrixColorFilter(new float[]{
                0, 0, 0, 0, 0,
                0, 0, 0, 0, 0,
                0, 0, 0, 0, 0,
                1, 0, 0, 0, 0
        }));
        return src;
    }


    /**
     * Each channel, alpha included, is only scaled by its diagonal entry, so red 100 becomes
     * 137.5. The alpha scale above 1 makes partly transparent pixels more opaque, while an alpha
     * of 255 stays clamped.
     */
    public static ImageView applyFadeFilter(ImageView src) {
        src.setColorFilter(new ColorMatrixColorFilter(new float[]{
                1.375f, 0.0f, 0.0f, 0f, 0,
                0.0f, 1.390625f, 0.0f, 0f, 0f,
                0.0f, 0.0f, 1.1640625f, 0f, 0,
                0f, 0f, 0f, 1.6796875f, 0}));

        return src;
    }

    /**
     * Same diagonal-only scaling, strongest here on red, so red 100 becomes about 152 while blue
     * barely changes.
     */
    public static ImageView applyWarmFade(ImageView src) {
        src.setColorFilter(new ColorMatrixColorFilter(new float[]{
                1.5234375f, 0.0f, 0.0f, 0f, 0,
                0.0f, 1.203125f, 0.0f, 0f, 0,
                0.0f, 0.0f, 1.015625f, 0f, 0,
                0f, 0f, 0f, 1.28125f, 0f
        }));
        return src;
    }

    /**
     * Diagonal scaling weighted toward blue, so blue 100 becomes 150 while red 100 becomes about
     * 104.
     */
    public static ImageView applyCoolFade(ImageView src) {
        src.setColorFilter(new ColorMatrixColorFilter(new float[]{
                1.0390625f, 0.0f, 0.0f, 0f, 0,
                0.0f, 1.3671875f, 0.0f, 0f, 0f,
                0.0f, 0.0f, 1.5f, 0f, 0,
                0f, 0f, 0f, 1.4921875f, 0}));
        return src;
    }

    /**
     * Red and green are scaled by about 1.56 and blue is left at 1.0, so grey 100 becomes roughly
     * 156, 157, 100.
     */
    public static ImageView applyGoldenGlow(ImageView src) {
        src.setColorFilter(new ColorMatrixColorFilter(new float[]{
                1.5625f, 0.0f, 0.0f, 0f, 0,
                0.0f, 1.565625f, 0.0f, 0f, 0,
                0.0f, 0.0f, 1.0f, 0f, 0,
                0f, 0f, 0f, 1.5234375f, 0f
        }));
        return src;
    }

    /**
     * Green and blue grow while red shrinks slightly, and alpha is scaled below 1, so an opaque
     * pixel ends near alpha 205.
     */
    public static ImageView applyMintFade(ImageView src) {
        src.setColorFilter(new ColorMatrixColorFilter(new float[]{
                0.9609375f, 0.0f, 0.0f, 0f, 0f,
                0.0f, 1.6171875f, 0.0f, 0f, 0,
                0.0f, 0.0f, 1.40625f, 0f, 0f,
                0f, 0f, 0f, 0.8046875f, 0
        }));
        return src;
    }
}
