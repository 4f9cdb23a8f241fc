package galaxy.backgrounchanger.activities;

import org.adw.library.widgets.discreteseekbar.DiscreteSeekBar;

import galaxy.backgrounchanger.config.AppConfig;

class ImageSeekBarPreviewListener implements org.adw.library.widgets.discreteseekbar.g {
    final ImageEditingActivity activityActivity;

    ImageSeekBarPreviewListener(ImageEditingActivity activity) {
        activityActivity = activity;
    }

    @Override
    public void a(DiscreteSeekBar discreteSeekBar) {
        // Empty
    }

    @Override
    public void a(DiscreteSeekBar dsb, int i, boolean b) {
        // Radius is progress/4 + 1, so any progress of 0 or above gives at least 1. For example,
        // progress 10 gives 3 and progress 0 gives 1.
        activityActivity.blurRadius = (activityActivity.blurSeekBar.getProgress() / 4) + 1;
        activityActivity.backgroundImage.setImageBitmap(BitmapEffects.blur(activityActivity.getApplicationContext(), AppConfig.previewBitmap, activityActivity.blurRadius));
    }

    @Override
    public void b(DiscreteSeekBar discreteSeekBar) {
        // Empty
    }
}
