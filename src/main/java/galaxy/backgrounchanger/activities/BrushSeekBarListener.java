/*
 * Reacts to the threshold seek bar only when the user releases it. In tool modes 3 and 4 it stores
 * the new progress as the activity's threshold. If an erase is already under way, it then
 * reapplies the cut (mode 4) or refills from the last touch point (mode 3).
 */
package galaxy.backgrounchanger.activities;

import org.adw.library.widgets.discreteseekbar.DiscreteSeekBar;

class BrushSeekBarListener implements DiscreteSeekBar.OnProgressChangeListener {

    final EraseCutActivity activity;

    BrushSeekBarListener(final EraseCutActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onProgressChanged(final DiscreteSeekBar seekBar, final int value, final boolean fromUser) {
        // Do nothing...
    }

    @Override
    public void onStartTrackingTouch(final DiscreteSeekBar seekBar) {
        // Do nothing...
    }

    @Override
    public void onStopTrackingTouch(final DiscreteSeekBar seekBar) {
        if (activity.toolMode == 3 || activity.toolMode == 4) {
            activity.threshold = seekBar.getProgress();

            if (activity.erasing) {
                if (activity.toolMode == 4) {
                    activity.cutPending = true;
                    activity.applyCut();

                } else if (activity.toolMode == 3) {
                    // Refills using the colour of the source pixel at the last touch position as
                    // the colour to match.
                    activity.fillPixels(activity.sourceBitmap, activity.sourceBitmap.getPixel(activity.touchX, activity.touchY), 0);
                }
            }
        }
    }

}
