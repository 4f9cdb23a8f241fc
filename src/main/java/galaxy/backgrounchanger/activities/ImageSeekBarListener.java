package galaxy.backgrounchanger.activities;

import org.adw.library.widgets.discreteseekbar.DiscreteSeekBar;

class ImageSeekBarListener implements DiscreteSeekBar.OnProgressChangeListener {
    final ImageEditingActivity activityActivity;

    ImageSeekBarListener(ImageEditingActivity activity) {
        activityActivity = activity;
    }

    @Override
    public void onStartTrackingTouch(DiscreteSeekBar discreteSeekBar) {
        // do nothing
    }

    /**
     * Every progress change goes to applySaturation, whether it comes from the user or from code.
     */
    @Override
    public void onProgressChanged(DiscreteSeekBar seekBar, int value, boolean fromUser) {
        activityActivity.applySaturation(value);
    }

    @Override
    public void onStopTrackingTouch(DiscreteSeekBar discreteSeekBar) {
        // do nothing
    }
}
