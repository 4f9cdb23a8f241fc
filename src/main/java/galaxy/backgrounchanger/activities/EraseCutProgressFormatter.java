/*
 * Identity transformer, so the erase/cut discrete seek bar's bubble shows the raw progress value
 * unchanged.
 */
package galaxy.backgrounchanger.activities;

import org.adw.library.widgets.discreteseekbar.DiscreteSeekBar;

class EraseCutProgressFormatter extends DiscreteSeekBar.NumericTransformer {
    final EraseCutActivity activityActivity;

    EraseCutProgressFormatter(EraseCutActivity activity) {
        activityActivity = activity;
    }

    @Override
    public int transform(int value) {
        return value;
    }
}
