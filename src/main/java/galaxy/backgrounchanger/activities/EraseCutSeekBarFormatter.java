/*
 * Seek bar label transformer that shows a tenth of the progress. It uses integer division, so
 * progress 57 is displayed as 5.
 */
package galaxy.backgrounchanger.activities;

import org.adw.library.widgets.discreteseekbar.DiscreteSeekBar;

class EraseCutSeekBarFormatter extends DiscreteSeekBar.NumericTransformer {

    final EraseCutActivity activity;

    EraseCutSeekBarFormatter(final EraseCutActivity activity) {
        this.activity = activity;
    }

    @Override
    public int transform(final int value) {
        return value / 10;
    }

}
