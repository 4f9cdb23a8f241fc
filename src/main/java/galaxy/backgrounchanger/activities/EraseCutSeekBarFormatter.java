package galaxy.backgrounchanger.activities;

class EraseCutSeekBarFormatter extends org.adw.library.widgets.discreteseekbar.f {

    final EraseCutActivity activity;

    EraseCutSeekBarFormatter(final EraseCutActivity activity) {
        this.activity = activity;
    }

    @Override
    public int a(final int value) {
        // Shows a tenth of the raw value, truncated. For example, 75 shows as 7.
        return value / 10;
    }

}
