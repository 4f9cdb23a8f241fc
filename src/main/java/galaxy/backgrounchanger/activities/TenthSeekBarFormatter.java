/*
 * Divides the seek bar value by ten for display. Java integer division truncates toward zero, so
 * 99 gives 9 and -15 gives -1.
 */
package galaxy.backgrounchanger.activities;

import org.adw.library.widgets.discreteseekbar.DiscreteSeekBar;

class TenthSeekBarFormatter extends DiscreteSeekBar.NumericTransformer {

    final ImageEditingActivity activity;

    @Override
    public int transform(int i) {
        return i / 10;
    }

    TenthSeekBarFormatter(ImageEditingActivity imageeditingactivity) {
        this.activity = imageeditingactivity;
    }
}
