/*
 * Shows the seek bar's number as the progress itself, so 42 shows as 42. The stored activity is
 * not read by transform.
 */
package galaxy.backgrounchanger.activities;

import org.adw.library.widgets.discreteseekbar.DiscreteSeekBar;

class IdentitySeekBarFormatter extends DiscreteSeekBar.NumericTransformer {

    final ImageEditingActivity activity;

    @Override
    public int transform(int i) {
        return i;
    }

    IdentitySeekBarFormatter(ImageEditingActivity imageeditingactivity) {
        this.activity = imageeditingactivity;
    }
}
