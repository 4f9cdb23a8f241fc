/*
 * Passes every progress change of the opacity seek bar straight to the activity, so the opacity
 * updates live while dragging instead of on release.
 */
package galaxy.backgrounchanger.activities;

import org.adw.library.widgets.discreteseekbar.DiscreteSeekBar;

class EraseCutOpacityListener implements DiscreteSeekBar.OnProgressChangeListener {

    final EraseCutActivity activity;

    EraseCutOpacityListener(final EraseCutActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onProgressChanged(final DiscreteSeekBar seekBar, final int value, final boolean fromUser) {
        // Offsets progress by 20, so progress 0 gives opacity 20.0 and progress 50 gives 70.0.
        // updateOpacity then uses the new field.
        activity.opacity = value + 20.0f;
        activity.updateOpacity();
    }

    @Override
    public void onStartTrackingTouch(final DiscreteSeekBar seekBar) {
        // Do nothing...
    }

    @Override
    public void onStopTrackingTouch(final DiscreteSeekBar seekBar) {
        // Do nothing...
    }

}
