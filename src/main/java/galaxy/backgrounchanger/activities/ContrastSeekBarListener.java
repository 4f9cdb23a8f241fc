/*
 * Hands each contrast seek bar change straight to ImageEditingActivity.applyContrast, with the raw
 * progress and the foregroundImage field as read at that moment. Touch start and stop do nothing,
 * and the fromUser flag is ignored.
 */
package galaxy.backgrounchanger.activities;

import org.adw.library.widgets.discreteseekbar.DiscreteSeekBar;

class ContrastSeekBarListener implements DiscreteSeekBar.OnProgressChangeListener {

    final ImageEditingActivity activity;

    @Override
    public void onStartTrackingTouch(DiscreteSeekBar discreteseekbar) {
    }

    @Override
    public void onStopTrackingTouch(DiscreteSeekBar discreteseekbar) {
    }

    ContrastSeekBarListener(ImageEditingActivity imageeditingactivity) {
        this.activity = imageeditingactivity;
    }

    @Override
    public void onProgressChanged(DiscreteSeekBar discreteseekbar, int i, boolean flag) {
        // Unlike the brightness listener, no offset is added here, so progress 0 passes 0.
        this.activity.applyContrast(this.activity.foregroundImage, i);
    }
}
