package galaxy.backgrounchanger.activities;

import android.content.Context;
import android.graphics.Bitmap;

/**
 * Blurs a bitmap with a box blur of the given radius, run across the rows and then down the
 * columns; the result keeps the source's size.
 */
public class BitmapEffects {

    public static Bitmap blur(Context context, Bitmap source, int radius) {
        if (source == null) {
            return null;
        }
        int width = source.getWidth();
        int height = source.getHeight();
        int[] pixels = new int[width * height];
        int[] rows = new int[width * height];
        source.getPixels(pixels, 0, width, 0, 0, width, height);
        blurLines(pixels, rows, height, width, width, 1, radius);
        blurLines(rows, pixels, width, height, 1, width, radius);
        return Bitmap.createBitmap(pixels, width, height, Bitmap.Config.ARGB_8888);
    }

    // Averages each pixel with the radius pixels on either side of it along its line; past the
    // ends, the end pixel repeats.
    private static void blurLines(int[] in, int[] out, int lines, int length, int lineStep, int step, int radius) {
        int size = 2 * radius + 1;
        for (int line = 0; line < lines; line++) {
            int base = line * lineStep;
            int[] sums = new int[4];
            for (int k = -radius; k <= radius; k++) {
                add(sums, in[base + clamp(k, length) * step], 1);
            }
            for (int i = 0; i < length; i++) {
                out[base + i * step] = (sums[0] / size) << 24 | (sums[1] / size) << 16 | (sums[2] / size) << 8 | sums[3] / size;
                add(sums, in[base + clamp(i + radius + 1, length) * step], 1);
                add(sums, in[base + clamp(i - radius, length) * step], -1);
            }
        }
    }

    private static void add(int[] sums, int color, int sign) {
        sums[0] += sign * (color >>> 24);
        sums[1] += sign * ((color >> 16) & 255);
        sums[2] += sign * ((color >> 8) & 255);
        sums[3] += sign * (color & 255);
    }

    private static int clamp(int index, int length) {
        return Math.max(0, Math.min(length - 1, index));
    }
}
