/*
 * Copies each progress value of the stroke seek bar into the activity's strokeWidth and calls
 * updateStroke, so the width follows the thumb during a drag. Touch start and stop are ignored.
 */
package galaxy.backgrounchanger.activities;

import org.adw.library.widgets.discreteseekbar.DiscreteSeekBar;

class EraseCutStrokeListener implements DiscreteSeekBar.OnProgressChangeListener {

    final EraseCutActivity activity;

    EraseCutStrokeListener(final EraseCutActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onProgressChanged(final DiscreteSeekBar seekBar, final int value, final boolean fromUser) {
        // Unlike the opacity bar, there is no offset, so progress 0 gives width 0.
        activity.strokeWidth = value;
        activity.updateStroke();
    }

    @Override
    public void onStartTrackingTouch(final DiscreteSeekBar seekBar) {
        // Do nothing...
    }

    @Override
    public void onStopTrackingTouch(final DiscreteSeekBar seekBar) {
        // Do nothing...
    }

}
