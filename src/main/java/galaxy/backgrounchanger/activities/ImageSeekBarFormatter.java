/*
 * Identity transformer, so the editing screen's discrete seek bar bubble shows the raw progress
 * value unchanged.
 */
package galaxy.backgrounchanger.activities;

import org.adw.library.widgets.discreteseekbar.DiscreteSeekBar;

class ImageSeekBarFormatter extends DiscreteSeekBar.NumericTransformer {
    final ImageEditingActivity activityActivity;

    ImageSeekBarFormatter(ImageEditingActivity activity) {
        activityActivity = activity;
    }

    @Override
    public int transform(int value) {
        return value;
    }
}
