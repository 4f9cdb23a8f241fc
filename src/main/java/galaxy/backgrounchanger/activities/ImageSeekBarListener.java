package galaxy.backgrounchanger.activities;

import org.adw.library.widgets.discreteseekbar.DiscreteSeekBar;

class ImageSeekBarListener implements org.adw.library.widgets.discreteseekbar.g {
    final ImageEditingActivity activityActivity;

    ImageSeekBarListener(ImageEditingActivity activity) {
        activityActivity = activity;
    }

    @Override
    public void a(DiscreteSeekBar discreteSeekBar) {
        // do nothing
    }

    /**
     * Every progress change goes to applySeekValue, whether it comes from the user or from code.
     */
    @Override
    public void a(DiscreteSeekBar seekBar, int value, boolean fromUser) {
        activityActivity.applySeekValue(value);
    }

    @Override
    public void b(DiscreteSeekBar discreteSeekBar) {
        // do nothing
    }
}
