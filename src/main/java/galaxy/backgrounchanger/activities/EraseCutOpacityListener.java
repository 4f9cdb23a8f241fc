package galaxy.backgrounchanger.activities;

import org.adw.library.widgets.discreteseekbar.DiscreteSeekBar;

class EraseCutOpacityListener implements org.adw.library.widgets.discreteseekbar.g {

    final EraseCutActivity activity;

    EraseCutOpacityListener(final EraseCutActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(final DiscreteSeekBar seekBar, final int value, final boolean fromUser) {
        // Adds 20 to the bar value: 0 gives an opacity of 20.0, and 80 gives 100.0.
        activity.opacity = value + 20.0f;
        activity.updateOpacity();
    }

    @Override
    public void a(final DiscreteSeekBar seekBar) {
        // Do nothing...
    }

    @Override
    public void b(final DiscreteSeekBar seekBar) {
        // Do nothing...
    }

}
