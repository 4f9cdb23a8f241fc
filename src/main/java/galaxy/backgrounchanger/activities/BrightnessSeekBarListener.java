/*
 * Sends each brightness seek bar change to ImageEditingActivity.applyBrightness together with the
 * activity's foregroundImage. That field is read again on every change, so the change goes to
 * whatever image is current then. Touch start and stop do nothing, and the fromUser flag is
 * ignored, so changes set from code apply too.
 */
package galaxy.backgrounchanger.activities;

import org.adw.library.widgets.discreteseekbar.DiscreteSeekBar;

class BrightnessSeekBarListener implements DiscreteSeekBar.OnProgressChangeListener {

    final ImageEditingActivity activity;

    @Override
    public void onStartTrackingTouch(DiscreteSeekBar discreteseekbar) {
    }

    @Override
    public void onStopTrackingTouch(DiscreteSeekBar discreteseekbar) {
    }

    BrightnessSeekBarListener(ImageEditingActivity imageeditingactivity) {
        this.activity = imageeditingactivity;
    }

    @Override
    public void onProgressChanged(DiscreteSeekBar discreteseekbar, int i, boolean flag) {
        // Progress is offset by 50 before applyBrightness applies it to foregroundImage: 0 passes 50,
        // and 100 passes 150.
        this.activity.applyBrightness(this.activity.foregroundImage, i + 50);
    }
}
