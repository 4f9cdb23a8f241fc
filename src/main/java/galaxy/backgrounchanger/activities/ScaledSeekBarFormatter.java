/*
 * Shows one tenth of the seek bar value using integer division, which drops the remainder, so 57
 * shows as 5 and 9 as 0.
 */
package galaxy.backgrounchanger.activities;

import org.adw.library.widgets.discreteseekbar.DiscreteSeekBar;

class ScaledSeekBarFormatter extends DiscreteSeekBar.NumericTransformer {

    final ImageEditingActivity activity;

    @Override
    public int transform(int i) {
        return i / 10;
    }

    ScaledSeekBarFormatter(ImageEditingActivity imageeditingactivity) {
        this.activity = imageeditingactivity;
    }
}
