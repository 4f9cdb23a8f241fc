package galaxy.backgrounchanger.activities;

class EraseCutProgressFormatter extends org.adw.library.widgets.discreteseekbar.f {
    final EraseCutActivity activityActivity;

    EraseCutProgressFormatter(EraseCutActivity activity) {
        super();
        activityActivity = activity;
    }

    /**
     * Returns the seek bar value unchanged, so the shown number equals the progress.
     */
    @Override
    public int a(int value) {
        return value;
    }
}
