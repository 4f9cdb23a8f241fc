/*
 * Divides the seek bar value by ten for its on-screen indicator. Integer division truncates, so 9
 * shows as 0 and 10 shows as 1.
 */
package galaxy.backgrounchanger.activities;

import org.adw.library.widgets.discreteseekbar.DiscreteSeekBar;

class EraseCutSizeFormatter extends DiscreteSeekBar.NumericTransformer {

    final EraseCutActivity activity;

    EraseCutSizeFormatter(final EraseCutActivity activity) {
        this.activity = activity;
    }

    @Override
    public int transform(final int value) {
        return value / 10;
    }

}
