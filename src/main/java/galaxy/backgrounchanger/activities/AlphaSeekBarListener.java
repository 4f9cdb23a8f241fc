/*
 * Turns each progress change of a discrete seek bar into an opacity for
 * ImageEditingActivity.applyAlpha. Touch start and stop are ignored, and the fromUser flag is not
 * checked, so changes set from code apply too.
 */
package galaxy.backgrounchanger.activities;

import org.adw.library.widgets.discreteseekbar.DiscreteSeekBar;

class AlphaSeekBarListener implements DiscreteSeekBar.OnProgressChangeListener {

    final ImageEditingActivity activity;

    @Override
    public void onStartTrackingTouch(DiscreteSeekBar discreteseekbar) {
    }

    @Override
    public void onStopTrackingTouch(DiscreteSeekBar discreteseekbar) {
    }

    AlphaSeekBarListener(ImageEditingActivity imageeditingactivity) {
        this.activity = imageeditingactivity;
    }

    @Override
    public void onProgressChanged(DiscreteSeekBar discreteseekbar, int i, boolean flag) {
        // Progress is divided by 256 in float, so 128 gives 0.5 and 256 gives 1.0.
        this.activity.applyAlpha((float) i / 256F);
    }
}
