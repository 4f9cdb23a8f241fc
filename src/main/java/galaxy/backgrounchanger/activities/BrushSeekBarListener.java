package galaxy.backgrounchanger.activities;

import org.adw.library.widgets.discreteseekbar.DiscreteSeekBar;

class BrushSeekBarListener implements org.adw.library.widgets.discreteseekbar.g {

    final EraseCutActivity activity;

    BrushSeekBarListener(final EraseCutActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(final DiscreteSeekBar seekBar, final int value, final boolean fromUser) {
        // Do nothing...
    }

    @Override
    public void a(final DiscreteSeekBar seekBar) {
        // Do nothing...
    }

    /**
     * Of the three callbacks, only this one does any work. The other two are empty.
     */
    @Override
    public void b(final DiscreteSeekBar seekBar) {
        // Only modes 3 and 4 store the bar value. In every other mode the bar changes nothing
        // here.
        if (activity.mode == 3 || activity.mode == 4) {
            activity.progressValue = seekBar.getProgress();

            if (activity.erasing) {
                if (activity.mode == 4) {
                    // Flags the cut as pending so the periodic task finishes it before it runs its
                    // fill.
                    activity.cutPending = true;
                    activity.applyCut();

                } else if (activity.mode == 3) {
                    // Uses the colour under the last touch point as the colour to replace, and
                    // writes 0 in its place, which is fully transparent.
                    activity.fillPixels(activity.sourceBitmap, activity.sourceBitmap.getPixel(activity.touchX, activity.touchY), 0);
                }
            }
        }
    }

}
