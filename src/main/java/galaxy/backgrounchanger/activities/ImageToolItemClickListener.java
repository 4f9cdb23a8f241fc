/*
 * Applies a filter to the foreground image when a tile in the filter strip is tapped. Each
 * position from 0 to 18 calls one ImageFilters method on activityActivity.foregroundImage.
 * Positions above 18 do nothing.
 */
package galaxy.backgrounchanger.activities;

import android.view.View;
import android.widget.AdapterView;

class ImageToolItemClickListener implements AdapterView.OnItemClickListener {
    final ImageEditingActivity activityActivity;

    ImageToolItemClickListener(ImageEditingActivity activity) {
        activityActivity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        // The branch order has to match the order of tiles in the strip, since the tapped position
        // is the only link between a tile and its filter. Adding a tile needs a new branch at the
        // matching index.
        if (i == 0) {
            ImageFilters.applyOriginal(activityActivity.foregroundImage);
        } else if (i == 1) {
            ImageFilters.applyGrayscale(activityActivity.foregroundImage);
        } else if (i == 2) {
            ImageFilters.applyWarmGrayscale(activityActivity.foregroundImage);
        } else if (i == 3) {
            ImageFilters.applyBrightContrast(activityActivity.foregroundImage);
        } else if (i == 4) {
            ImageFilters.applyMildContrast(activityActivity.foregroundImage);
        } else if (i == 5) {
            ImageFilters.applyOverexposure(activityActivity.foregroundImage);
        } else if (i == 6) {
            ImageFilters.applyHighlightDarken(activityActivity.foregroundImage);
        } else if (i == 7) {
            ImageFilters.applyWarmTint(activityActivity.foregroundImage);
        } else if (i == 8) {
            ImageFilters.applyTintedGrayscale(activityActivity.foregroundImage);
        } else if (i == 9) {
            ImageFilters.applyCoolTint(activityActivity.foregroundImage);
        } else if (i == 10) {
            ImageFilters.applyFadeFilter(activityActivity.foregroundImage);
        } else if (i == 11) {
            ImageFilters.applyWarmFade(activityActivity.foregroundImage);
        } else if (i == 12) {
            ImageFilters.applyCoolFade(activityActivity.foregroundImage);
        } else if (i == 13) {
            ImageFilters.applyGoldenGlow(activityActivity.foregroundImage);
        } else if (i == 14) {
            ImageFilters.applyMintFade(activityActivity.foregroundImage);
        } else if (i == 15) {
            ImageFilters.applyHighContrast(activityActivity.foregroundImage);
        } else if (i == 16) {
            ImageFilters.applyInvertedTone(activityActivity.foregroundImage);
        } else if (i == 17) {
            ImageFilters.applyDarkGrayscale(activityActivity.foregroundImage);
        } else if (i == 18) {
            ImageFilters.applyAlphaMask(activityActivity.foregroundImage);
        }
    }
}
