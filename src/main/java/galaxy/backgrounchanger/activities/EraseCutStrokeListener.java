package galaxy.backgrounchanger.activities;

import org.adw.library.widgets.discreteseekbar.DiscreteSeekBar;

class EraseCutStrokeListener implements org.adw.library.widgets.discreteseekbar.g {

    final EraseCutActivity activity;

    EraseCutStrokeListener(final EraseCutActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(final DiscreteSeekBar seekBar, final int value, final boolean fromUser) {
        // Stores the raw bar value with no offset or scaling, unlike opacity, which adds 20.
        activity.strokeWidth = value;
        activity.updateStroke();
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
