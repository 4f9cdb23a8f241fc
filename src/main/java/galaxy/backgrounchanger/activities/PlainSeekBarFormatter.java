/*
 * Leaves the seek bar value unchanged for display, so 7 gives 7. The activity field is only
 * stored.
 */
package galaxy.backgrounchanger.activities;

import org.adw.library.widgets.discreteseekbar.DiscreteSeekBar;

class PlainSeekBarFormatter extends DiscreteSeekBar.NumericTransformer {

    final ImageEditingActivity activity;

    @Override
    public int transform(int i) {
        return i;
    }

    PlainSeekBarFormatter(ImageEditingActivity imageeditingactivity) {
        this.activity = imageeditingactivity;
    }
}
