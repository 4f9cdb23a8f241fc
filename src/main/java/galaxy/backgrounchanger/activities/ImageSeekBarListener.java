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
     * Every progress change goes to applySeekValue, whether it comes from the user or from code.
     */
    @Override
    public void onProgressChanged(DiscreteSeekBar seekBar, int value, boolean fromUser) {
        activityActivity.applySeekValue(value);
    }

    @Override
    public void onStopTrackingTouch(DiscreteSeekBar discreteSeekBar) {
        // do nothing
    }
}
