/*
 * Re-blurs the background whenever the blur seek bar moves. It derives a radius from the progress
 * and blurs AppConfig.backgroundBitmap, not the image on screen, so blur does not build up.
 */
package galaxy.backgrounchanger.activities;

import org.adw.library.widgets.discreteseekbar.DiscreteSeekBar;

import galaxy.backgrounchanger.config.AppConfig;

class ImageSeekBarPreviewListener implements DiscreteSeekBar.OnProgressChangeListener {
    final ImageEditingActivity activityActivity;

    ImageSeekBarPreviewListener(ImageEditingActivity activity) {
        activityActivity = activity;
    }

    @Override
    public void onStartTrackingTouch(DiscreteSeekBar discreteSeekBar) {
        // Empty
    }

    @Override
    public void onProgressChanged(DiscreteSeekBar dsb, int i, boolean b) {
        // Integer division: progress 10 gives 10/4 + 1 = 3, and 0 gives 1, so the radius never
        // drops below 1.
        activityActivity.blurRadius = (activityActivity.blurSeekBar.getProgress() / 4) + 1;
        activityActivity.backgroundImage.setImageBitmap(BitmapEffects.blur(activityActivity.getApplicationContext(), AppConfig.backgroundBitmap, activityActivity.blurRadius));
    }

    @Override
    public void onStopTrackingTouch(DiscreteSeekBar discreteSeekBar) {
        // Empty
    }
}
