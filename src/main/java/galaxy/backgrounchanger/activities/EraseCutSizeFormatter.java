package galaxy.backgrounchanger.activities;

class EraseCutSizeFormatter extends org.adw.library.widgets.discreteseekbar.f {

    final EraseCutActivity activity;

    EraseCutSizeFormatter(final EraseCutActivity activity) {
        this.activity = activity;
    }

    @Override
    public int a(final int value) {
        // Shows a tenth of the raw value, truncated. For example, 129 shows as 12.
        return value / 10;
    }

}
